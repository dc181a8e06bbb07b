/*
 * Volley error callback for the points request. Any failure first dismisses the activity's
 * progress dialog, then shows a network-failure message; the error object itself is ignored.
 */
package cn.com.lorviria.imovie;

import cn.com.lorviria.imovie.common.CommonHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed points request closes the dialog and says so.
 */
final class PointsErrorListener implements Response.ErrorListener {
	final MainActivity activity;

	PointsErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		CommonHelper.showMessage(activity, "相关数据获取失败，请检查网络数据");
	}
}
