package com.android.vending.billing;

/**
 * Stand-in for the app store's billing service, which is not available here. No store is asked:
 * every purchase answers unpaid unless a test's own call to setPaid says otherwise.
 */
public final class BillingService {

	private static boolean paid = false;

	private BillingService() {
	}

	/** Asks to buy the product; true when it is paid. */
	public static boolean purchase(String sku) {
		android.util.Log.i("BillingService", "purchase " + sku + (paid ? ": paid" : ": unpaid"));
		return paid;
	}

	/** For tests only: whether the next purchases are paid. */
	public static void setPaid(boolean value) {
		paid = value;
	}
}
