/*
 * Routes taps on the account screen: the avatar and sex rows open dialogs; the name, phone and
 * password rows start their screens; logout clears the session and closes the activity. Only the
 * branches that set intent start an activity.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.R;

final class MyAccountClickListener implements View.OnClickListener {

	final MyAccountActivity activity;

	MyAccountClickListener(MyAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.account_avatar_row:
			MyAccountActivity.showPortraitDialog(activity);
			break;
		case R.id.account_name_row:
			intent = new Intent(activity, MyNameActivity.class);
			break;
		case R.id.account_sex_row:
			MyAccountActivity.showSexDialog(activity);
			break;
		case R.id.account_phone_row:
			intent = new Intent(activity, MyPhoneActivity.class);
			// While the shared phone countdown runs, its remaining time is passed as "time".
			if (activity.appContext.thirdCountdownRunning) {
				intent.putExtra("time", activity.appContext.thirdCountdownRemaining);
			}
			break;
		case R.id.account_sign_row:
			intent = new Intent(activity, MyPasswordActivity.class);
			break;
		// Logout sets no intent, so nothing starts after finish.
		case R.id.account_logout_button:
			activity.appContext.logout();
			activity.finish();
			break;
		default:
			break;
		}
		if (intent != null) {
			activity.startActivity(intent);
		}
	}
}
