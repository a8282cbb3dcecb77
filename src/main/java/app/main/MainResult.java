/*
 * Value types for the outcomes of the main screen's logic: a switched tab with its fragment, an
 * Intent to show, an error message, a product id to consume, and a ConsumeInTest that carries no
 * data. Each is a final nested subclass whose fields are set once in the constructor and read
 * through getters, and each toString spells out those fields. None overrides equals or hashCode,
 * so two results are equal only when they are the same object.
 */
package app.main;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Results MainPresenter derives from its actions.
 */
public abstract class MainResult {

	public static final class TabChanged extends MainResult {
		private final int tab;
		private final Fragment fragment;

		public TabChanged(int tab, Fragment fragment) {
			this.tab = tab;
			this.fragment = fragment;
		}

		public int getTab() {
			return tab;
		}

		public Fragment getFragment() {
			return fragment;
		}

		@Override
		public String toString() {
			return "TabChanged(tab=" + tab + ", fragment=" + fragment + ")";
		}
	}

	public static final class ShowIntent extends MainResult {
		private final Intent intent;

		public ShowIntent(Intent intent) {
			this.intent = intent;
		}

		public Intent getIntent() {
			return intent;
		}

		@Override
		public String toString() {
			return "ShowIntent(intent=" + intent + ")";
		}
	}

	public static final class Error extends MainResult {
		private final String message;

		public Error(String message) {
			this.message = message;
		}

		public String getMessage() {
			return message;
		}

		@Override
		public String toString() {
			return "Error(message=" + message + ")";
		}
	}

	/**
	 * Holds no data, so the private constructor leaves only the shared INSTANCE, and callers can
	 * test for it with ==.
	 */
	public static final class ConsumeInTest extends MainResult {
		public static final ConsumeInTest INSTANCE = new ConsumeInTest();

		private ConsumeInTest() {
		}

		@Override
		public String toString() {
			return "ConsumeInTest";
		}
	}

	public static final class ConsumeProduct extends MainResult {
		private final String productId;

		public ConsumeProduct(String productId) {
			this.productId = productId;
		}

		public String getProductId() {
			return productId;
		}

		@Override
		public String toString() {
			return "ConsumeProduct(productId=" + productId + ")";
		}
	}
}
