/*
 * Reactive mapping step that turns a File into the fragment's realm export result; an IOException
 * thrown by the export propagates out of apply.
 */
package app.settings;

import java.io.File;
import java.io.IOException;

import reactive.Function;

public final class FileMapFunction implements Function {
    public final SettingsFragment owner;

    public FileMapFunction(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        return SettingsFragment.exportRealmFile(this.owner, (File) obj);
    }
}
