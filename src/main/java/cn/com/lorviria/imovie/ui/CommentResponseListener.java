/*
 * Handles the reply to posting a cinema comment. When code is "200" and message is "success", it
 * asks CinemaCommentActivity to reload comments for the cinema id given at construction. Otherwise
 * it shows a retry message. The finally block dismisses the progress dialog on every path, even
 * after starting the reload.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.common.CommonHelper;

final class CommentResponseListener implements Listener {

	CommentResponseListener(CinemaCommentActivity activity, int cinemaId) {
		this.commentActivity = activity;
		this.cinemaId = cinemaId;
	}

	@Override
	public final void onResponse(Object response) {
		JSONObject resultJSONObject = (JSONObject) response;
		try {
			String code = resultJSONObject.getString("code");
			String message = resultJSONObject.getString("message");
			if (message.equals("success") && code.equals("200")) {
				this.commentActivity.loadComments(this.cinemaId);
				return;
			} else {
				String info = "发表失败，请稍后重试";
				CommonHelper.showMessage(this.commentActivity, info);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(this.commentActivity, "发表失败，请检查网络数据");
		} finally {
			this.commentActivity.progressDialog.dismiss();
		}
	}

	private final int cinemaId;
	private final CinemaCommentActivity commentActivity;
}
