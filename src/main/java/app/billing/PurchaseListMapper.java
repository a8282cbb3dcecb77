/*
 * Casts its input to List and returns AdsManager.mapList of it.
 */
package app.billing;

import java.util.List;

public final class PurchaseListMapper implements da.f_2 {
    @Override
    public final Object apply(Object o) {
        return AdsManager.mapList((List) o);
    }
}
