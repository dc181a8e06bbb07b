/*
 * Reports a side-menu choice by broadcasting the menu action with a "menu" extra that names the
 * chosen section.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.R;

final class MenuItemClickListener implements View.OnClickListener {

	final MenuFragment fragment;

	MenuItemClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		final Intent menu = new Intent("cn.com.lorviria.imove.action.menu");

		// An id outside the four items still sends the broadcast, but with no "menu" extra.
		switch (v.getId()) {
		case R.id.first:
			menu.putExtra("menu", "影片");
			break;
		case R.id.second:
			menu.putExtra("menu", "影院");
			break;
		case R.id.third:
			menu.putExtra("menu", "活动");
			break;
		case R.id.fourth:
			menu.putExtra("menu", "我");
			break;
		}
		fragment.activity.sendBroadcast(menu);
	}
}
