/*
 * Contract the remove-ads dialog relies on: load product details asynchronously into a (success,
 * list) callback, and start a purchase by product id.
 */
package app.settings;

import com.android.billingclient.api.ProductDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public interface BillingListener {
  void loadSkuDetails(Function2<? super Boolean, ? super List<ProductDetails>, Unit> callback);
  void purchase(String id);
}
