/*
 * Handles the follow request's reply, which counts as success only for code "200" with message
 * "success". On success it sets the label and icon, stores a guanzhu and loginid row, adds one to
 * the saved user.filmNum and clears followFlag. Any other reply or exception shows a failure
 * message.
 */
package cn.com.lorviria.imovie.ui;

import android.content.ContentValues;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;

final class FollowSuccessListener implements Listener<JSONObject> {
		final FilmCommentActivity activity;
		private final int filmId;
		FollowSuccessListener(FilmCommentActivity theActivity, int theFilmId) {
			activity = theActivity;
			filmId = theFilmId;
		}

		@Override
		public final void onResponse(JSONObject jobj) {

			try {
				String status = jobj.getString("code");
				if (jobj.getString("message").equals("success") && status.equals("200")) {
					CommonHelper.showMessage(activity, "关注成功");
					activity.followText.setText("已关注");
					activity.followIcon.setImageResource(R.drawable.guanzhu_icon);
					ContentValues values = new ContentValues();
					values.put("guanzhu", filmId);
					values.put("loginid", activity.appContext.getUserId());
					// The row is inserted before the counter update, so if the counter fails to
					// parse, the row stays and the catch message is shown.
					activity.dbHelper.insertRecord(values);
					// user.filmNum is read back as a string and incremented, so "4" becomes "5".
					activity.appContext.saveValue("user.filmNum", String.valueOf(Integer.parseInt(activity.appContext.getValue("user.filmNum"))
							+ 1));
					activity.appContext.followFlag = false;
				} else {
					CommonHelper.showMessage(activity, "关注失败，请稍后重试");
				}
			} catch (Exception e) {
				e.printStackTrace();
				CommonHelper.showMessage(activity, "关注失败，请检查网络数据");
			} finally {
				// The progress dialog is dismissed and dbHelper is closed whatever the outcome.
				activity.progressDialog.dismiss();
				if (activity.dbHelper != null) {
				activity.dbHelper.close();
				}
			}
		}
	}
