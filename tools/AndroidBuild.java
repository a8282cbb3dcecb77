/*
 * Turns a Maven listing of AAR dependencies into unpacked class files, one linked resource package
 * and generated R classes, then writes the Robolectric config. main runs the steps in a fixed
 * order: parse aars.txt, purge stale unpacked AARs with the classes they extracted, unpack and
 * patch each AAR, run aapt only when an input changed, then write one R.java per library from the
 * app's R.txt. State carried between runs lives in stamp files (.unpacked, .extracted,
 * META-INF/aar/G-A, aapt.cmd), each holding the id or command line compared on the next run; the
 * helpers are static and keep no state.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin at generate-sources (java source-launcher, JDK 17):
 *   java tools/AndroidBuild.java BASEDIR TARGETDIR FRAMEWORK_RES_APK [MAX_RES_API]
 * Reads TARGET/android/aars.txt (written by dependency:list, resolution order), then
 *  1. unpacks each AAR to target/android/aar/G-A; its classes.jar (and libs/*.jar) go into
 *     target/classes (compile/runtime scope) or target/test-classes (test scope), and its res
 *     gets small rewrites for aapt v1 (see patchValues);
 *  2. runs Debian's aapt v1 over src/main/res + every AAR's res (overlays, in resolution order)
 *     into target/android/resources.ap_, R.java for the app package and R.txt; then writes
 *     R.java for each library package from the library's own R.txt with the app's ids;
 *  3. writes com/android/tools/test_config.properties for Robolectric.
 * Needs Debian's packages aapt and android-framework-res.
 */
public class AndroidBuild {
  /**
   * Groups are group, artifact, version, scope and file; a trailing " -- ..." is dropped. Example:
   * "   com.x:lib:aar:1.2:compile:/repo/lib.aar -- module lib" gives com.x, lib, 1.2, compile and
   * /repo/lib.aar.
   */
  static final Pattern LINE =
      Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:([^:]+):([a-z]+):(.+?)(\\s+--.*)?$");

  /**
   * The key leaves out the version, so a new version reuses the same folder and is caught by the
   * stamp comparison, not by a new folder name.
   */
  record Aar(String group, String artifact, String version, String scope, Path file) {
    String key() { return group + "-" + artifact; }
  }

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path target = Paths.get(args[1]).toAbsolutePath();
    Path frameworkRes = Paths.get(args[2]);
    // 0 turns off the pruning of -vN resource folders.
    int maxApi = args.length > 3 ? Integer.parseInt(args[3].trim()) : 0;
    Path android = target.resolve("android");
    Path classes = target.resolve("classes");
    Path testClasses = target.resolve("test-classes");
    Path gen = target.resolve("generated-sources/r");
    Path apk = android.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");

    List<Aar> aars = new ArrayList<>();
    // Lines that don't match, such as jar dependencies and headers, are skipped.
    for (String l : Files.readAllLines(android.resolve("aars.txt"))) {
      Matcher m = LINE.matcher(l);
      if (m.matches()) {
        aars.add(new Aar(m.group(1), m.group(2), m.group(3), m.group(4), Paths.get(m.group(5).trim())));
      }
    }
    if (aars.isEmpty()) throw new IllegalStateException("no AARs listed in " + android.resolve("aars.txt"));

    // 0. forget AARs that left the list or changed version: delete the classes they put
    //    into target/classes, so a version switch needs no "mvn clean"
    Map<String, String> wantedIds = new HashMap<>();
    for (Aar a : aars) {
      // The id joins path, modification time and maxApi, so a change to any of them re-unpacks the
      // AAR; it must be built exactly as at the id below or every run would purge everything.
      wantedIds.put(a.key(), a.file() + "|" + Files.getLastModifiedTime(a.file()).toMillis() + "|" + maxApi);
    }
    boolean aarsChanged = false;
    Path aarRoot = android.resolve("aar");
    if (Files.isDirectory(aarRoot)) {
      try (Stream<Path> s = Files.list(aarRoot)) {
        for (Path dir : s.collect(Collectors.toList())) {
          Path stamp = dir.resolve(".unpacked");
          String have = Files.exists(stamp) ? Files.readString(stamp) : "";
          // A folder whose AAR left the list gets null from the map and a missing stamp reads as
          // "", and neither ever equals an id, so both are purged.
          if (!have.equals(wantedIds.get(dir.getFileName().toString()))) {
            aarsChanged = true;
            Path list = dir.resolve(".extracted");
            if (Files.exists(list)) {
              // .extracted lists every file copied into the class folders, the classes stamp
              // included, so deleting them removes this AAR's classes.
              for (String f : Files.readAllLines(list)) Files.deleteIfExists(Paths.get(f));
            }
            deleteTree(dir);
          }
        }
      }
    }

    // 1. unpack
    List<Path> resDirs = new ArrayList<>();
    Map<String, List<Path>> rTxtByPackage = new LinkedHashMap<>();
    for (Aar a : aars) {
      Path dir = android.resolve("aar").resolve(a.key());
      Path stamp = dir.resolve(".unpacked");
      String id = a.file().toString() + "|" + Files.getLastModifiedTime(a.file()).toMillis() + "|" + maxApi;
      Path dest = a.scope().equals("test") ? testClasses : classes;
      // The classes stamp lives inside the class output, so if that folder is wiped while
      // target/android survives, the classes are extracted again.
      Path classesStamp = dest.resolve("META-INF/aar/" + a.key());
      if (!Files.exists(stamp) || !Files.readString(stamp).equals(id)) {
        deleteTree(dir);
        aarsChanged = true;
        unzip(a.file(), dir);
        // Pruning runs before patching so deleted folders are never rewritten.
        if (maxApi > 0) dropNewerThan(dir.resolve("res"), maxApi);
        patchValues(dir.resolve("res"));
        Files.writeString(stamp, id);
        // Dropping the classes stamp makes the extraction below run again from the fresh unpack.
        Files.deleteIfExists(classesStamp);
      }
      if (!Files.exists(classesStamp)) {
        List<String> extracted = new ArrayList<>();
        // Files present in several AARs are overwritten, so the last AAR in resolution order wins.
        if (Files.exists(dir.resolve("classes.jar"))) extracted.addAll(unzip(dir.resolve("classes.jar"), dest));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
          try (Stream<Path> s = Files.list(libs)) {
            for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
              extracted.addAll(unzip(j, dest));
            }
          }
        }
        Files.createDirectories(classesStamp.getParent());
        Files.writeString(classesStamp, id);
        // Recording the stamp itself means a later purge deletes it too, forcing re-extraction.
        extracted.add(classesStamp.toString());
        Files.write(dir.resolve(".extracted"), extracted);
      }
      // Test-scope AARs add no resources and get no R class.
      if (a.scope().equals("test")) continue; // test-only AARs: classes only
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && !isEmptyDir(res)) resDirs.add(res);
      String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
      Path rTxt = dir.resolve("R.txt");
      // Only libraries with a manifest package and a non-empty R.txt get an R; AARs sharing a
      // package pool their R.txt files.
      if (pkg != null && Files.exists(rTxt) && Files.size(rTxt) > 0) {
        rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
      }
    }

    // 2. aapt, only when an input changed
    String appPkg = packageOf(manifest);
    if (!Files.isRegularFile(frameworkRes)) {
      System.err.println("[android] " + frameworkRes + " missing: apt-get install -y aapt android-framework-res");
      System.exit(2);
    }
    // -m and -J write the app's R.java into gen; --output-text-symbols writes R.txt into the
    // android folder, which the library R step reads.
    List<String> cmd = new ArrayList<>(List.of(
        "aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", frameworkRes.toString(),
        "-F", apk.toString(), "-m", "-J", gen.toString(),
        "--output-text-symbols", android.toString()));
    // Resource folders go in as app res first, then each library's res in aars.txt order.
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }

    Path cmdStamp = android.resolve("aapt.cmd");
    String cmdLine = String.join(" ", cmd);
    // newest walks whole trees, counting a missing path as 0; including tools makes an edit to
    // this script rerun aapt.
    long newestInput = Math.max(newest(manifest), newest(appRes));
    newestInput = Math.max(newestInput, newest(appAssets));
    newestInput = Math.max(newestInput, newest(base.resolve("tools")));
    // Skipping aapt needs all four: no AAR re-unpacked or purged, an existing apk, the same
    // command line as last time, and an apk no older than any input.
    boolean upToDate = !aarsChanged && Files.exists(apk) && Files.exists(cmdStamp)
        && Files.readString(cmdStamp).equals(cmdLine)
        && Files.getLastModifiedTime(apk).toMillis() >= newestInput;
    if (!upToDate) {
      // Clearing gen removes R.java files for packages no longer present.
      deleteTree(gen);
      Files.createDirectories(gen);
      // Deleting the apk first means a failed aapt leaves no apk, so the next run cannot count as
      // up to date.
      Files.deleteIfExists(apk);
      Process p;
      try {
        p = new ProcessBuilder(cmd).inheritIO().start();
      } catch (IOException e) {
        System.err.println("[android] cannot run aapt (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
        System.exit(2);
        // The return lets the compiler treat p as assigned after the catch.
        return;
      }
      int rc = p.waitFor();
      // On failure the command stamp is not written, so the next run tries again.
      if (rc != 0) {
        System.err.println("aapt failed (" + rc + "): " + cmdLine);
        System.exit(rc);
      }
      // R for each library package: the library's own R.txt symbols, with the app's final ids
      // (what the Android Gradle plugin does; --extra-packages would give every package all ids).
      Map<String, String> ids = readRTxt(android.resolve("R.txt"));
      int libs = 0;
      for (Map.Entry<String, List<Path>> e : rTxtByPackage.entrySet()) {
        // The app package is skipped because aapt already wrote its R.
        if (e.getKey().equals(appPkg)) continue;
        // Only the keys of the library's symbols are used; the values come from the app's table,
        // sorted by the TreeMap.
        Map<String, String> wanted = new TreeMap<>();
        for (Path r : e.getValue()) wanted.putAll(readRTxt(r));
        writeR(gen, e.getKey(), wanted.keySet(), ids);
        libs++;
      }
      // Written only after success, so it marks a finished link.
      Files.writeString(cmdStamp, cmdLine);
      System.out.println("[android] aapt: " + resDirs.size() + " library res dirs, R for " + appPkg
          + " + " + libs + " library packages -> " + apk);
    } else {
      System.out.println("[android] resources up to date");
    }

    // 3. Robolectric build-system API config (Robolectric 4.18.1 reads these three keys)
    Path cfg = target.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    String props = "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n";
    // Rewriting only on a change keeps the file's modification time for anything that checks it.
    if (!Files.exists(cfg) || !Files.readString(cfg).equals(props)) Files.writeString(cfg, props);
  }

  /**
   * Example: <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
   * format="fraction">30%</item>; group 1 keeps its leading space.
   */
  static final Pattern DIMEN_FRACTION =
      Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * Only the self-closing form is matched: <id name="x"/> becomes <item type="id" name="x"/>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\")\\s*/>");
  /**
   * The first alternative handles format before name, the second name before format, both inside
   * one tag; only names with the android: prefix match. Example: <attr format="float"
   * name="android:alpha"/> becomes <attr name="android:alpha"/>.
   */
  static final Pattern ANDROID_ATTR_WITH_FORMAT =
      Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?\\bname=\"android:[^\"]+\"[^>]*>)"
          + "|(<attr\\b[^>]*?\\bname=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"([^>]*>)");

  /**
   * Matches a -vN qualifier at the end of a folder name, e.g. values-v31 gives 31.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)$");

  /** Deletes res/TYPE-...-vN folders with N > maxApi (they may name framework attrs aapt's -I lacks). */
  static void dropNewerThan(Path res, int maxApi) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.list(res)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
        // With maxApi 28, values-v31 is deleted, values-v21 stays, and folders without -vN stay.
        if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d);
      }
    }
  }

  /** Rewrites aapt2-era resource syntax that aapt v1 rejects. */
  static void patchValues(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        final String orig = Files.readString(f);
        String x = orig;
        // Layouts, drawables and other non-values XML only get the @id rewrite.
        if (!f.getParent().getFileName().toString().startsWith("values")) {
          // aapt v1 can't resolve a forward reference "@id/x" to an "@+id/x" later in the same
          // file; "@+id/x" works anywhere.
          String y = x.replace("\"@id/", "\"@+id/");
          // Files are written only when changed, which keeps their modification times.
          if (!y.equals(orig)) Files.writeString(f, y);
          continue;
        }
        // <dimen name="x">30%</dimen>: aapt2 stores a fraction, v1 says "Fraction types not allowed"
        x = DIMEN_FRACTION.matcher(x).replaceAll("<item$1 type=\"dimen\" format=\"fraction\">$2</item>");
        // <id name="x"/> (aapt2) -> <item type="id" name="x"/> (aapt v1)
        String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\"$1/>");
        // <attr name="android:alpha" format="float"/> inside declare-styleable: v1 says
        // "Attribute android:alpha has already been defined"; drop the format.
        Matcher m = ANDROID_ATTR_WITH_FORMAT.matcher(y);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          // Exactly one alternative matched, so the other pair of groups is null; quoteReplacement
          // stops "$" or "\" in the tag text from being read as group references.
          String rep = m.group(1) != null ? m.group(1) + m.group(2) : m.group(3) + m.group(4);
          m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        y = sb.toString();
        if (!y.equals(orig)) Files.writeString(f, y);
      }
    }
  }

  /** R.txt lines: "int attr foo 0x7f010000" or "int[] styleable Bar { 0x.., 0x.. }"; key "type name". */
  static Map<String, String> readRTxt(Path f) throws IOException {
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(f)) {
      // The limit of 4 keeps an array literal such as "{ 0x1, 0x2 }" whole in the last part.
      // Example: "int attr foo 0x7f010000" maps key "attr foo" to "int 0x7f010000"; shorter lines
      // are skipped and a repeated key keeps the last value.
      String[] p = l.split(" ", 4);
      if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    return m;
  }

  /**
   * Looks up each symbol in the app's table and writes it into a nested class per type, types
   * sorted by name; symbols keep the order of the given collection, and any not found are left out
   * and reported.
   */
  static void writeR(Path gen, String pkg, Collection<String> symbols, Map<String, String> ids)
      throws IOException {
    Map<String, StringBuilder> byType = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    for (String key : symbols) {
      String v = ids.get(key);
      if (v == null) { missing.add(key); continue; }
      // Example: key "styleable Bar" with value "int[] { 0x1, 0x2 }" becomes an int[] field Bar
      // initialised with that brace list.
      String[] tn = key.split(" ");
      String[] jv = v.split(" ", 2);
      StringBuilder b = byType.computeIfAbsent(tn[0], k -> new StringBuilder());
      if (jv[0].equals("int[]")) {
        b.append("    public static final int[] ").append(tn[1]).append(" = ").append(jv[1]).append(";\n");
      } else {
        b.append("    public static final int ").append(tn[1]).append(" = ").append(jv[1]).append(";\n");
      }
    }
    if (!missing.isEmpty()) {
      // At most the first five missing symbols are printed.
      System.out.println("[android] warning: " + pkg + ".R: " + missing.size()
          + " symbols not in the linked table, e.g. " + missing.subList(0, Math.min(5, missing.size())));
    }
    StringBuilder out = new StringBuilder("/* generated from R.txt by tools/AndroidBuild.java */\n");
    out.append("package ").append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
      out.append("  public static final class ").append(t.getKey()).append(" {\n    private ")
          .append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    }
    out.append("}\n");
    Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, out.toString());
  }

  static String packageOf(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    // Takes the first package="..." anywhere in the manifest text; null when the file or attribute
    // is absent.
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
  }

  static long newest(Path p) throws IOException {
    if (!Files.exists(p)) return 0;
    try (Stream<Path> s = Files.walk(p)) {
      // The largest modification time of the path and everything beneath it; a plain file works
      // too, since walk includes the start path.
      return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
    }
  }

  /**
   * Returns the paths of the files written, which the caller stores in .extracted; folders are
   * created but not listed.
   */
  static List<String> unzip(Path zip, Path dest) throws IOException {
    List<String> files = new ArrayList<>();
    Files.createDirectories(dest);
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        // Skipping the manifest stops each jar from overwriting the previous one's in the shared
        // class folder.
        if (name.equals("META-INF/MANIFEST.MF")) continue;
        Path out = dest.resolve(name).normalize();
        // An entry whose path resolves outside dest, such as ../x, fails the whole unzip.
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + name);
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        files.add(out.toString());
      }
    }
    return files;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each folder is already empty when it
      // is deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
