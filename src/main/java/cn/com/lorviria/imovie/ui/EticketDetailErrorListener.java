/*
 * On any Volley error from an EticketDetailActivity request, shows the connection-failed message
 * and dismisses that activity's progress dialog; the error details are not used.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

final class EticketDetailErrorListener implements ErrorListener {

	final EticketDetailActivity activity;

	EticketDetailErrorListener(EticketDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		CommonHelper.showMessage(activity, "网络连接失败，请检查网络设置");
		activity.progressDialog.dismiss();
	}
}
