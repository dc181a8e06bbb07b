/*
 * When a network request from the payment screen fails, this shows a long toast asking the user to
 * retry later and dismisses the screen's progress dialog.
 */
package cn.com.lorviria.imovie.ui;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

final class PaymentNetworkErrorListener implements ErrorListener {

	final PaymentWayActivity activity;
	
	PaymentNetworkErrorListener(PaymentWayActivity paymentWayActivity) {
		activity = paymentWayActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "网络连接失败，请稍后重试...", Toast.LENGTH_LONG).show();
		activity.progressDialog.dismiss();
	}
}
