/*
 * Click listener whose handler does nothing; it only keeps a reference to MainActivity.
 */
package cn.com.lorviria.imovie;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	final MainActivity activity;

	EmptyClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
	}
}
