/*
 * Shows the fixed network-failure message, then dismisses CommentDialogActivity's progressDialog,
 * the same field CommentDialogResponseListener dismisses, so either outcome releases the screen.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.com.lorviria.imovie.common.CommonHelper;

/**
 * Volley error callback for the comment request made from CommentDialogActivity.
 */
final class CommentDialogErrorListener implements Response.ErrorListener {
	final CommentDialogActivity activity;

	CommentDialogErrorListener(CommentDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		CommonHelper.showMessage(activity, "网络连接失败，请检查网络设置");
		activity.progressDialog.dismiss();
	}
}
