/*
 * Handles the server's reply to a like request: on success it updates the like icon and count,
 * marks the comment as liked, records the like in the local database and sets an app-wide flag; on
 * any other reply or a parse failure it shows an error message.
 */
package cn.com.lorviria.imovie.ui;

import android.content.ContentValues;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

final class FilmCommentLikeResponseListener implements com.android.volley.Response.Listener {

	FilmCommentLikeResponseListener(FilmCommentDetailActivity activity) {
		this.activity = activity;
	}

	final FilmCommentDetailActivity activity;

	@Override
	public void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		try {
			String code = json.getString("code");
			// Both message "success" and code "200" are needed; a missing key throws and lands in
			// the catch as a network error.
			if (json.getString("message").equals("success") && code.equals("200")) {
				CommonHelper.showMessage(activity, "点赞成功");
				activity.supportIcon.setImageResource(R.drawable.support_h);
				// Shows getYear()+1 as the new count, so 12 likes reads 13, and the model is then
				// set to match.
				activity.supportText.setText(activity.filmComment.getYear() + 1 + "");
				activity.filmComment.setYear(activity.filmComment.getYear() + 1);
				activity.filmComment.setAvailable(true);

				ImoveDatabaseHelper dbHelper = new ImoveDatabaseHelper(activity);
				ContentValues values = new ContentValues();
				values.put("zan", Integer.valueOf(activity.filmComment.getDuration()));
				values.put("loginid", Integer.valueOf(activity.appContext.getUserId()));
				dbHelper.insertRecord(values);
				dbHelper.close();
				activity.appContext.setCommentLiked(true);
			} else {
				CommonHelper.showMessage(activity, "点赞失败，请稍后重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonHelper.showMessage(activity, "点赞失败，请检查网络数据");
		} finally {
			// Runs on every outcome so the progress dialog is closed either way.
			activity.progressDialog.dismiss();
		}
	}
}
