/*
 * Click handler for MyAccountActivity that chooses the value "女". It reads the user id at click
 * time and passes it, with the two images and the dialog unchanged, to updateMemberSex.
 */
package cn.com.lorviria.imovie.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

final class SexFemaleClickListener implements View.OnClickListener {

	final MyAccountActivity activity;
	private final ImageView firstImage;
	private final ImageView secondImage;
	private final Dialog dialog;

	SexFemaleClickListener(MyAccountActivity activity, ImageView firstImage, ImageView secondImage, Dialog dialog) {
		this.activity = activity;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Read on click rather than at construction, so the id is current even if the dialog was
		// opened earlier.
		int userId = activity.appContext.getUserId();
		String sex = "女";
		activity.updateMemberSex(userId, sex, firstImage, secondImage, dialog);
	}
}
