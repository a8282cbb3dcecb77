package app.settings;

import com.android.billingclient.api.e_2;

import runtime.DefaultWorkoutSettings;

import functions.Function2;

import java.util.List;

public interface BillingListener {
  /**
   * The callback gets a success flag and a product list that may be null.
   */
  void loadSkuDetails(Function2<? super Boolean, ? super List<e_2>, DefaultWorkoutSettings> callback);
  void purchase(String id);
}
