package com.syvevex.crossfittimer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way Android does, under Robolectric (outside the test suite):
 *   mvn -q test-compile exec:exec@start                          the launcher intent
 *   mvn -q test-compile exec:exec@start -Dapp.action=ACTION     a shortcut's intent action
 * The application (AppSingleton) is created first, then the launcher activity from its intent;
 * the main looper is idled and the screen is written as a PNG to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

  public static void main(String[] args) {
    System.setProperty("app.launch", "true");
    Result r = JUnitCore.runClasses(AppLauncher.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    Assume.assumeTrue("launcher only; run with -Dapp.launch=true", Boolean.getBoolean("app.launch"));
    File dir = new File(System.getProperty("app.screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    String action = System.getProperty("app.action", "");
    boolean shortcut = !action.isEmpty() && !action.startsWith("${");

    // Android creates the manifest's content providers before the first screen; Robolectric only on
    // first query, and Coil reads its context from its provider.
    Robolectric.setupContentProvider(coil.util.CoilContentProvider.class);

    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0);
    String cls = found.get(0).activityInfo.name;
    Intent intent = shortcut ? new Intent(action) : main;
    intent.setClassName(RuntimeEnvironment.getApplication(), cls);
    System.out.println("[launch] application=" + RuntimeEnvironment.getApplication().getClass().getName()
        + " launcher=" + cls + " action=" + intent.getAction());

    @SuppressWarnings("unchecked")
    Class<? extends Activity> activityClass = (Class<? extends Activity>) Class.forName(cls);
    Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    nl.joery.animatedbottombar.AnimatedBottomBar bar = activity.findViewById(com.syvevex.intervaltimer.R.id.bottom_navigation);
    if (bar != null && bar.getSelectedTab() != null) {
      System.out.println("[launch] selected tab: " + bar.getSelectedTab().getTitle());
    }
    Intent next = shadowOf(activity).getNextStartedActivity();
    if (next != null) {
      System.out.println("[launch] started: " + next.getComponent());
    }
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    File file = new File(dir, shortcut ? action.replaceAll("[^A-Za-z0-9_]", "_") + ".png" : "main.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("[launch] wrote " + file.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
  }
}
