/*
 * Immutable value pairing a non-null Shortcut with a long count, where equality, hash code and
 * string form are all built from both fields.
 */
package com.syvevex.crossfittimer.models;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutsFrequency {
    private final Shortcut shortcut;
    private final long numberOfTimes;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ShortcutsFrequency) {
                ShortcutsFrequency shortcutsFrequency = (ShortcutsFrequency) obj;
                if (Intrinsics.areEqual(this.shortcut, shortcutsFrequency.shortcut)) {
                    if (this.numberOfTimes == shortcutsFrequency.numberOfTimes) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the enum's hash with Long.hashCode of the count, matching equals; an enum hash is
        // identity-based and can differ between runs.
        return this.shortcut.hashCode() * 31 + Long.hashCode(this.numberOfTimes);
    }

    @Override
    public String toString() {
        return "ShortcutsFrequency(shortcut=" + this.shortcut + ", numberOfTimes=" + this.numberOfTimes + ")";
    }

    public ShortcutsFrequency(Shortcut shortcut, long numberOfTimes) {
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        this.shortcut = shortcut;
        this.numberOfTimes = numberOfTimes;
    }

    public final long getNumberOfTimes() {
        return this.numberOfTimes;
    }

    public final Shortcut getShortcut() {
        return this.shortcut;
    }
}
