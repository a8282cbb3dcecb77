/*
 * Casts its input to Long and passes it, with the stored tb.v_2 reference, to
 * AdsManager.mapWithRef.
 */
package app.billing;

public final class LongToResultMapper implements da.f_2 {
    public final tb.v_2 ref;

    public LongToResultMapper(tb.v_2 ref) {
        this.ref = ref;
    }

    @Override
    public final Object apply(Object o) {
        return AdsManager.mapWithRef(this.ref, (Long) o);
    }
}
