/*
 * Opens PasswordActivity from the login screen, passing the remaining time of the second shared
 * countdown as "time" only while that countdown runs.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

final class PasswordClickListener implements View.OnClickListener {

	final LoginActivity activity;

	PasswordClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent password = new Intent(activity, PasswordActivity.class);
		if (activity.appContext.secondCountdownRunning) {
			password.putExtra("time", activity.appContext.secondCountdownRemaining);
		}
		activity.startActivity(password);
	}
}
