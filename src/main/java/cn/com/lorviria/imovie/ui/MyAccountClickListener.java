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
		case R.id.panel_avatar:
			MyAccountActivity.showAvatarChoice(activity);
			break;
		case R.id.panel_name:
			intent = new Intent(activity, MyNameActivity.class);
			break;
		case R.id.panel_sex:
			MyAccountActivity.showSexChoice(activity);
			break;
		case R.id.panel_phone:
			intent = new Intent(activity, MyPhoneActivity.class);
			if (activity.appContext.phoneCountdownActive) {
				intent.putExtra("time", activity.appContext.phoneCountdownTime);
			}
			break;
		case R.id.panel_password:
			intent = new Intent(activity, MyPasswordActivity.class);
			break;
		case R.id.panel_logout:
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
