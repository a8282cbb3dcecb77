/*
 * Casts its two inputs to Long and Integer and passes them, with the stored AdsManager, to
 * AdsManager.combine.
 */
package app.billing;

public final class PairResultMapper implements da.b_2 {
    public final AdsManager manager;

    public PairResultMapper(AdsManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object apply(Object o, Object o1) {
        return AdsManager.combine(manager, (Long) o, (Integer) o1);
    }
}
