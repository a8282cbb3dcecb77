/*
 * Casts its input to Long and returns AdsManager.mapLong of it.
 */
package app.billing;

public final class LongMapper implements da.f_2 {
    @Override
    public final Object apply(Object o) {
        return AdsManager.mapLong((Long) o);
    }
}
