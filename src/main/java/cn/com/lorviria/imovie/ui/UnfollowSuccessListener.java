/*
 * Handles the unfollow request's reply. On code "200" with message "success" it resets the label
 * to "关注" and the icon, and deletes the guanzhu row for this film and user. It also lowers the
 * saved user.filmNum by one and sets followFlag. Otherwise it shows the server's message.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;

final class UnfollowSuccessListener implements Listener<JSONObject> {
		final FilmCommentActivity activity;
		private final int filmId;
		UnfollowSuccessListener(FilmCommentActivity theActivity, int theFilmId) {
			activity = theActivity;
			filmId = theFilmId;
		}

		@Override
		public final void onResponse(JSONObject jobj) {
				try {
					String status = jobj.getString("code");
					String message = jobj.getString("message");
					if (message.equals("success") && status.equals("200")) {
						CommonHelper.showMessage(activity, "取消关注成功");
						activity.followText.setText("关注");
						activity.followIcon.setImageResource(R.drawable.jiaguanzhu);
						// The bound arguments are strings, so both the film id and the user id are
						// converted to strings.
						activity.dbHelper
								.deleteRecords("guanzhu=? and loginid=?",
										new String[] { String.valueOf(filmId),
												String.valueOf(activity.appContext
														.getUserId()) });
						// The saved count is parsed, lowered and stored as a string, so "5"
						// becomes "4". A value that does not parse lands in the catch block.
						activity.appContext.saveValue("user.filmNum", String.valueOf(Integer
								.parseInt(activity.appContext.getValue("user.filmNum")) - 1));
						activity.appContext.followFlag = true;
					} else {
						CommonHelper.showMessage(activity, "取消关注失败，"
								+ message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					CommonHelper.showMessage(activity, "取消关注失败，请检查网络数据");
				} finally {
					// The progress dialog is dismissed and dbHelper is closed in every outcome.
					activity.progressDialog.dismiss();
				if (activity.dbHelper != null) {
					activity.dbHelper.close();
					}
				}
			}
		
	}
