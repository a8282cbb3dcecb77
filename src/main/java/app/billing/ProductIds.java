package app.billing;

/**
 * The three remove-ads product ids, as remote config names them.
 */
public final class ProductIds {
    public static final ProductIds INSTANCE = new ProductIds();

    private ProductIds() {
    }

    public final String getFirstProductId() {
        return RemoteConfigValues.getRemoveAdsSku1();
    }

    public final String getSecondProductId() {
        return RemoteConfigValues.getRemoveAdsSku2();
    }

    public final String getThirdProductId() {
        return RemoteConfigValues.getRemoveAdsSku3();
    }
}
