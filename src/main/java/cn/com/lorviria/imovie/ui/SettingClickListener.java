/*
 * Opens SettingActivity from the side menu with the same slide animation as the city picker, set
 * on the host activity right after the start call.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.R;

final class SettingClickListener implements View.OnClickListener {
	final MenuFragment fragment;

	SettingClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent settings = new Intent(fragment.activity, SettingActivity.class);
		fragment.startActivity(settings);
		fragment.activity.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}

}
