/*
 * Immutable value pairing a content string with a title string; equals, hashCode and toString are
 * all based on both fields.
 */
package app.clock.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RoundsIntervalSection {
    private final String content;
    private final String title;

    /**
     * The first argument becomes content and the second becomes title, so swapping them changes
     * equality and display.
     */
    public RoundsIntervalSection(String str, String str2) {
        this.content = str;
        this.title = str2;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundsIntervalSection)) {
            return false;
        }
        RoundsIntervalSection roundsIntervalSection = (RoundsIntervalSection) obj;
        if (!Intrinsics.areEqual(this.content, roundsIntervalSection.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, roundsIntervalSection.title)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the two field hashes with multiplier 31; for content "a" and title "b" this gives
        // 97 * 31 + 98 = 3105.
        return (this.content.hashCode() * 31) + this.title.hashCode();
    }

    public String toString() {
        return "RoundsIntervalSection(content=" + this.content + ", title=" + this.title + ")";
    }
}
