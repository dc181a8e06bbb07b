/*
 * Handles the unlike reply on the comment detail screen. On success it restores the like icon and
 * lowers the count held in filmComment's year field by one. It marks the comment not available,
 * deletes the zan row keyed by the comment's duration value and the user id, and flags a like
 * change in the app context.
 */
package cn.com.lorviria.imovie.ui;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

import cn.com.lorviria.imovie.R;
import cn.com.lorviria.imovie.common.CommonHelper;
import cn.com.lorviria.imovie.common.ImoveDatabaseHelper;

final class UnlikeSuccessListener implements Listener<JSONObject> {
		final FilmCommentDetailActivity activity;

		UnlikeSuccessListener(FilmCommentDetailActivity theActivity) {
			activity = theActivity;
		}

		@Override
		public final void onResponse(JSONObject jobj) {

			try {
				String status = jobj.getString("code");
				String message = jobj.getString("message");
				if (message.equals("success") && status.equals("200")) {
					CommonHelper.showMessage(activity, "取消点赞成功");
					activity.supportIcon.setImageResource(R.drawable.dianzan_icon);
					// The shown count is computed before the model is lowered. For example, year
					// 12 displays "11" and is then stored as 11.
					activity.supportText.setText(String.valueOf(activity.filmComment.getYear()-1));
					activity.filmComment.setYear(activity.filmComment.getYear()-1);
					activity.filmComment.setAvailable(false);
					// Opens its own database helper and closes it right after the delete, rather
					// than using a shared helper.
					ImoveDatabaseHelper movieDB=new ImoveDatabaseHelper(activity);
					movieDB.deleteRecords(
							"zan=? and loginid=?",
							new String[] { String.valueOf(activity.filmComment.getDuration()),
									String.valueOf(activity.appContext.getUserId()) });
					movieDB.close();
					activity.appContext.setLikeChanged(true);
				} else {
					CommonHelper.showMessage(activity, "取消点赞失败，" + message);
				}
			} catch (Exception e) {
				e.printStackTrace();
				CommonHelper.showMessage(activity, "取消点赞失败，请检查网络数据");
			} finally {
				// The progress dialog is dismissed on success, failure and exception alike.
				activity.progressDialog.dismiss();
			}
		}
	}
