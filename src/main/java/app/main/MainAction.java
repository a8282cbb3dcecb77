package app.main;

import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Actions the main screen sends to MainPresenter.
 */
public abstract class MainAction {

	/** A tab chosen by the user or by a shortcut; the intent, when set, is started after the switch. */
	public static final class TabSelected extends MainAction {
		private final int tab;
		private final Intent intent;

		public TabSelected(int tab, Intent intent) {
			this.tab = tab;
			this.intent = intent;
		}

		// Kotlin default-argument constructor: bit 2 of mask leaves the intent null
		public TabSelected(int tab, Intent intent, int mask, DefaultConstructorMarker marker) {
			this(tab, (mask & 2) != 0 ? null : intent);
		}

		public int getTab() {
			return tab;
		}

		public Intent getIntent() {
			return intent;
		}

		@Override
		public String toString() {
			return "TabSelected(tab=" + tab + ", intent=" + intent + ")";
		}
	}

	/** The launch intent or one delivered later through onNewIntent. */
	public static final class NewIntent extends MainAction {
		private final Intent intent;

		public NewIntent(Intent intent) {
			this.intent = intent;
		}

		public Intent getIntent() {
			return intent;
		}

		@Override
		public String toString() {
			return "NewIntent(intent=" + intent + ")";
		}
	}

	/** The user asked to buy a product. */
	public static final class Purchase extends MainAction {
		private final String productId;

		public Purchase(String productId) {
			this.productId = productId;
		}

		public String getProductId() {
			return productId;
		}

		@Override
		public String toString() {
			return "Purchase(productId=" + productId + ")";
		}
	}

	/** A purchase ended with a billing response code other than OK. */
	public static final class PurchaseError extends MainAction {
		private final int responseCode;

		public PurchaseError(int responseCode) {
			this.responseCode = responseCode;
		}

		public int getResponseCode() {
			return responseCode;
		}

		@Override
		public String toString() {
			return "PurchaseError(responseCode=" + responseCode + ")";
		}
	}

	/** A purchase or consume went through: the cached tab fragments are built again. */
	public static final class PurchaseComplete extends MainAction {
		public static final PurchaseComplete INSTANCE = new PurchaseComplete();

		private PurchaseComplete() {
		}

		@Override
		public String toString() {
			return "PurchaseComplete";
		}
	}
}
