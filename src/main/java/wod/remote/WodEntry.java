/*
 * Realm-persisted record of one workout entry keyed by id, holding its content HTML, date text and
 * a plain-text clipboard copy. Construction injects the Realm object context when the instance is
 * a proxy and then sets every field through the interface setters. The read methods go through the
 * matching getters, so a proxy subclass that overrides those accessors supplies the values.
 */
package wod.remote;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.wod_remote_WodEntryRealmProxyInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Model of the Wod entry used to build data class into local DB
 */
public class WodEntry extends RealmObject implements wod_remote_WodEntryRealmProxyInterface {
    @PrimaryKey
    private String id;
    private String content;
    private String date;
    private String clipBoardContent;

    public WodEntry() {
        // Mask 15 sets all four low bits, so every field defaults to the empty string.
        this(null, null, null, null, 15, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public WodEntry(String id, String date, String content, String clipBoardStr) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(clipBoardStr, "clipBoardContent");
        // Injection comes before the setter calls below, which a proxy may override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        c(id);
        t(date);
        k(content);
        U0(clipBoardStr);
    }

    public WodEntry(String id, String date, String content, String clipBoardStr, int mask, DefaultConstructorMarker marker) {
        // Each mask bit replaces one argument with "": 1 id, 2 date, 4 content, 8 clipboard text.
        // Mask 5 therefore blanks id and content and keeps date and clipboard text.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : date,
                (mask & 4) != 0 ? "" : content,
                (mask & 8) != 0 ? "" : clipBoardStr);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void U0(String str) {
        this.clipBoardContent = str;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public void c(String id) {
        this.id = id;
    }

    @Override
    public void k(String content) {
        this.content = content;
    }

    @Override
    public String l() {
        return this.date;
    }

    @Override
    public String m() {
        return this.content;
    }

    @Override
    public String p() {
        return this.clipBoardContent;
    }

    @Override
    public void t(String date) {
        this.date = date;
    }

    /**
     * The read methods call the accessors rather than the fields, so an overriding proxy supplies
     * the stored value.
     */
    public final String readClipBoardContent() {
        return p();
    }

    public final String readContent() {
        return m();
    }

    public final String readDate() {
        return l();
    }

    public final String readId() {
        return a();
    }
}
