/*
 * Effect types the main activity acts on: nothing, launching or consuming a purchase, selecting
 * the WOD tab, showing a snackbar text or starting an Intent. Types without data are singletons
 * behind private constructors, and the others keep immutable fields with getters. No class
 * overrides equals, so states compare by identity.
 */
package app.main;

import android.content.Intent;

/**
 * One-off effects MainActivity runs.
 */
public abstract class MainViewState {

	/**
	 * Placeholder that carries no effect; because it is a singleton it can be checked with ==.
	 */
	public static final class Empty extends MainViewState {
		public static final Empty INSTANCE = new Empty();

		private Empty() {
		}

		@Override
		public String toString() {
			return "Empty";
		}
	}

	/** Starts the billing flow for the product. */
	public static final class LaunchPurchase extends MainViewState {
		private final String productId;

		public LaunchPurchase(String productId) {
			this.productId = productId;
		}

		public String getProductId() {
			return productId;
		}

		@Override
		public String toString() {
			return "LaunchPurchase(productId=" + productId + ")";
		}
	}

	/** Consumes the stored ads purchase. */
	public static final class ConsumePurchase extends MainViewState {
		public static final ConsumePurchase INSTANCE = new ConsumePurchase();

		private ConsumePurchase() {
		}

		@Override
		public String toString() {
			return "ConsumePurchase";
		}
	}

	public static final class SelectWodTab extends MainViewState {
		public static final SelectWodTab INSTANCE = new SelectWodTab();

		private SelectWodTab() {
		}

		@Override
		public String toString() {
			return "SelectWodTab";
		}
	}

	/**
	 * The message is stored as given, and a null passes through unchanged to getMessage and
	 * toString.
	 */
	public static final class ShowSnackbar extends MainViewState {
		private final String message;

		public ShowSnackbar(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}

		@Override
		public String toString() {
			return "ShowSnackbar(message=" + message + ")";
		}
	}

	public static final class StartActivity extends MainViewState {
		private final Intent intent;

		public StartActivity(Intent intent) {
			this.intent = intent;
		}

		public Intent getIntent() {
			return intent;
		}

		@Override
		public String toString() {
			return "StartActivity(intent=" + intent + ")";
		}
	}
}
