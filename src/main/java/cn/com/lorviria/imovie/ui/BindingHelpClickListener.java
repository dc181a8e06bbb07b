/*
 * Click handler that starts HelpActivity from BindingActivity and passes the integer extra "type"
 * set to 1 to pick which help content opens.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

final class BindingHelpClickListener implements View.OnClickListener {

	final BindingActivity activity;

	BindingHelpClickListener(BindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// 会员与积分 help, as the menu's 如何兑换 link opens it
		Intent intent = new Intent(activity, HelpActivity.class);
		intent.putExtra("type", 1);
		activity.startActivity(intent);
	}
}
