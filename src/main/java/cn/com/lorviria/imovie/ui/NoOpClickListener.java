/*
 * Click listener whose onClick does nothing; the activity reference it holds is never read here.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

/**
 * 空点击事件实例类
 */
 final class NoOpClickListener implements View.OnClickListener {
	final CinemaInfoActivity activity;
	NoOpClickListener(CinemaInfoActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {}
}
