package app.di;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.Gson;

/**
 * Module bodies for the clipboard and Gson factories of this package.
 */
public final class Effect {
    private Effect() {
    }

    public static ClipboardManager getClipboardManager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static Gson createGson() {
        return new Gson();
    }
}
