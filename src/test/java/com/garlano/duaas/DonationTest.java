/*
 * Drives the donation screen reached from the dashboard's menu. It first checks the empty-amount
 * toast. It then posts an amount, follows the purchase screen started for a result, and hands that
 * screen's result code back to the donation screen. BillingService's static paid flag decides each
 * purchase's answer, so the test flips it between the two donations.
 */
package com.garlano.duaas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.android.vending.billing.BillingService;
import com.garlano.duaas.ui.Dashboard;
import com.garlano.duaas.ui.MainActivity;
import com.garlano.duaas.ui.PurchasePassportActivity;
import com.garlano.duaas.ui.StartUpActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The donation flow from the footer's Donate to the store's answer. */
public class DonationTest extends AppTestCase {

	@After
	public void unpaid() {
		// The paid flag is static and outlives the test, so it is reset here; otherwise a later
		// test's purchases would answer paid.
		BillingService.setPaid(false);
	}

	/** Asks to donate the amount and hands the purchase screen's answer back to the donation screen. */
	private static void donate(MainActivity donation, String amount) {
		((TextView) donation.findViewById(R.id.txtDonate)).setText(amount);
		donation.findViewById(R.id.btnDonate).performClick();
		// The click must start the purchase screen for a result; the request is captured so its
		// intent can be replayed on a real purchase activity.
		ShadowActivity.IntentForResult request = shadowOf(donation).getNextStartedActivityForResult();
		assertEquals(PurchasePassportActivity.class.getName(), request.intent.getComponent().getClassName());
		// The purchase screen decides during start and finishes at once, leaving its result code
		// on its shadow.
		Activity purchase = start(PurchasePassportActivity.class, request.intent);
		assertTrue(purchase.isFinishing());
		// Results are not passed between activities on their own here, so the code is delivered by
		// hand, with no data intent.
		shadowOf(donation).receiveResult(request.intent, shadowOf(purchase).getResultCode(), null);
	}

	@Test
	public void donateRefusesEmptyAmountFailsUnpaidAndSucceedsWhenPaid() throws Exception {
		Dashboard dashboard = launch();
		pressMenu(dashboard);
		dashboard.findViewById(R.id.rl2).performClick();
		StartUpActivity startUp = next(dashboard, StartUpActivity.class);
		assertTrue(startUp.isFinishing());
		MainActivity donation = next(startUp, MainActivity.class);

		// With the amount still blank, the click only toasts.
		donation.findViewById(R.id.btnDonate).performClick();
		assertEquals("Please enter amount to donate", ShadowToast.getTextOfLatestToast());

		donate(donation, "5");
		assertEquals("Failed to Donate amount", ShadowToast.getTextOfLatestToast());
		assertFalse(donation.isFinishing());

		// From here purchases answer paid: the same amount of 5 now succeeds and the donation
		// screen finishes.
		BillingService.setPaid(true);
		donate(donation, "5");
		assertEquals("you have donate 5 USD sucessfully", ShadowToast.getTextOfLatestToast());
		assertTrue(donation.isFinishing());
	}
}
