/*
 * Volley calls onErrorResponse when the request fails. It shows a fixed network-failure message
 * through CommonHelper, then dismisses the progress dialog of the activity it was built with.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

/**
 * Volley error callback for the unfollow request made from FilmCommentActivity.
 */
final class UnfollowErrorListener implements Response.ErrorListener {
	final FilmCommentActivity activity;

	UnfollowErrorListener(FilmCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		CommonHelper.showMessage(activity, "网络连接失败，请检查网络设置");
		// The dialog field is read when the error arrives, so it must be non-null by then or this
		// line throws.
		activity.progressDialog.dismiss();
	}
}
