/*
 * Makes a SlidingMenu the activity's real content view and sends every setContentView overload
 * into the menu's content slot. setBehindContentView fills the menu slot. Subclasses must call
 * super.onCreate before setting content, since slidingMenu is null until then.
 */
package cn.com.lorviria.imovie.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.lorviria.imovie.lib.SlidingMenu;

/**
 * 带侧滑菜单的页面：setContentView设置的内容放在菜单前面，setBehindContentView设置菜单
 */
public class SlidingFragmentActivity extends FragmentActivity {
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slidingMenu = new SlidingMenu(this);
		super.setContentView(slidingMenu);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		slidingMenu.setContent(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// The layout params are dropped, and the view goes into the menu's content slot as it is.
		slidingMenu.setContent(view);
	}

	public void setBehindContentView(View view) {
		slidingMenu.setMenu(view);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
}
