/*
 * Click handler for one item of a MyAccountActivity dialog: it starts the camera through
 * MyAccountActivity.takePhoto and then cancels the dialog it was given.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Dialog;
import android.view.View;

final class CameraItemClickListener implements View.OnClickListener {

	final MyAccountActivity activity;
	private final Dialog dialog;

	CameraItemClickListener(MyAccountActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		MyAccountActivity.takePhoto(activity);
		dialog.cancel();
	}
}
