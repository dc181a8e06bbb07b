/*
 * Click handler for the follow button. The label text chooses the action: "已关注" means unfollow and
 * any other text means follow. Both actions need a logged-in user, and otherwise the login
 * activity is started instead.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.lorviria.imovie.common.CommonHelper;

final class FollowClickListener implements OnClickListener {
	final FilmCommentActivity activity;

	FollowClickListener(FilmCommentActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onClick(View v) {

		if (!activity.followText.getText().toString().equals("已关注")) {
			if (activity.appContext.isUserLoggedIn()) {
				System.out.println("aaaaaaa影片id" + activity.filmId);
				// Passes the film id, the user id and the unique id from the app context.
				activity.addAttention(activity.filmId, activity.appContext.getUserId(),
						activity.appContext.getUniqueId());// 关注
			} else { // 当前未登录
				CommonHelper.startLoginActivity(activity);
			}
		} else {
			// Unfollowing checks login as well, so a logged-out user gets the login screen in both
			// branches.
			if (activity.appContext.isUserLoggedIn()) {
				activity.cancelAttention(activity.filmId,
						activity.appContext.getUserId(), activity.appContext.getUniqueId());// 取消关注
			} else { // 当前未登录
				CommonHelper.startLoginActivity(activity);
			}
		}
	}
}
