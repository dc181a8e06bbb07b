/*
 * Click listener that sends the user to the login screen through CommonHelper.startLoginActivity,
 * using MainActivity as the context.
 */
package cn.com.lorviria.imovie;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class LoginPromptClickListener implements View.OnClickListener {

	final MainActivity activity;

	LoginPromptClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		CommonHelper.startLoginActivity(activity);
	}

}
