/*
 * Cancels the dialog given at construction when the bound view is clicked; cancel also runs any
 * cancel listener set on that dialog.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

	final MyAccountActivity activity;
	private final Dialog dialog;

	DialogCancelListener(MyAccountActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
