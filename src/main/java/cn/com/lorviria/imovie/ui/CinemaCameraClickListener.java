/*
 * Click handler in CinemaInfoActivity that gates the camera on login: isUserLoggedIn on the
 * activity's shared appContext picks between CinemaInfoActivity.startCamera and
 * CommonHelper.startLoginActivity.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class CinemaCameraClickListener  implements View.OnClickListener {
	final CinemaInfoActivity activity;
	CinemaCameraClickListener(CinemaInfoActivity activity){
		this.activity = activity;
	}
	
	/**
	 * A logged-in user gets the camera; without login the login screen opens.
	 */
	public void onClick(View v) {
		if (activity.appContext.isUserLoggedIn()) {
			CinemaInfoActivity.startCamera(activity);
		} else {

			CommonHelper.startLoginActivity(activity);
		}
	}

}
