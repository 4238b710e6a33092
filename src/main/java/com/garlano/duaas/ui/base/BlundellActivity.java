package com.garlano.duaas.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garlano.duaas.ui.PurchasePassportActivity;

/**
 * Base of the donation screens: toasts and the way to the purchase screen.
 */
public abstract class BlundellActivity extends Activity {

	/** Request code under which the purchase screen reports back. */
	public static final int REQUEST_PURCHASE = 2012;

	/**
	 * Each call returns a new Navigator that only holds this activity for starting screens.
	 */
	protected Navigator navigate() {
		return new Navigator(this);
	}

	protected void popToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public static class Navigator {
		private final Activity activity;

		Navigator(Activity activity) {
			this.activity = activity;
		}

		/**
		 * The answer comes back to onActivityResult with REQUEST_PURCHASE, and RESULT_OK only when
		 * the purchase succeeded.
		 */
		public void toPurchasePassportActivityForResult() {
			activity.startActivityForResult(new Intent(activity, PurchasePassportActivity.class),
					REQUEST_PURCHASE);
		}
	}
}
