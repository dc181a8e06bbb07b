/*
 * Sends an add or a remove favourite request for the current cinema depending on
 * activity.isFavorite. When no user is logged in, it opens the login screen instead. The response
 * listeners flip isFavorite on success, so the next click takes the other branch.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class FavoriteToggleListener implements View.OnClickListener{
	final CinemaInfoActivity activity;
	FavoriteToggleListener(CinemaInfoActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
			if (activity.isFavorite == false) {
				// 如果已经登录则收藏
				if (activity.appContext.isUserLoggedIn()) {
					activity.addAttention(activity.cinemaId,  activity.appContext.getUserId(),  activity.appContext.getUniqueId());
				} else {
					CommonHelper.startLoginActivity(activity);
				}
			} else {
				if (activity.appContext.isUserLoggedIn()) {
					activity.cancelAttention(activity.cinemaId,  activity.appContext.getUserId(), activity.appContext.getUniqueId());
				} else {
					CommonHelper.startLoginActivity(activity);
				}
			}
	}

}
