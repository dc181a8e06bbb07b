/*
 * Click listener that finishes the Activity it was built with, so any view can act as a back
 * button; CommonHelper.createBackClickListener hands it out.
 */
package cn.com.lorviria.imovie.common;

import android.app.Activity;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	private final Activity activity;
	
	FinishClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}

}
