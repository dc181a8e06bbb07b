/*
 * On click, opens the e-ticket info screen for the current grab info, passing null for the other
 * two arguments.
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;

import cn.com.lorviria.imovie.common.CommonHelper;

final class GrabDetailShareListener implements View.OnClickListener {

	GrabDetailShareListener(GrabDetailActivity activity) {
		this.activity = activity;
	}

	final GrabDetailActivity activity;

	@Override
	public final void onClick(View view) {
		CommonHelper.openEticketInfo(activity, null, null, activity.grabInfo);
	}
}
