/*
 * Opens RegisterActivity from the login screen, passing the remaining time of the first shared
 * countdown as "time" only while that countdown runs.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {

	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent register = new Intent(activity, RegisterActivity.class);
		if (activity.appContext.firstCountdownRunning) {
			register.putExtra("time", activity.appContext.firstCountdownRemaining);
		}
		activity.startActivity(register);
	}
}
