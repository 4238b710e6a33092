package com.garlano.duaas.ui;

import android.os.Bundle;

import com.android.vending.billing.BillingService;
import com.garlano.duaas.R;
import com.garlano.duaas.ui.base.BlundellActivity;

/**
 * Purchase screen: asks the store to buy ItemPur.SKU and returns RESULT_OK when it is paid.
 */
public class PurchasePassportActivity extends BlundellActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);
		// The result must be set before finish() so that onActivityResult under REQUEST_PURCHASE
		// receives it.
		setResult(BillingService.purchase(ItemPur.SKU) ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
