/*
 * Decides what a tap on the comment image does. When the static uploadState is 0, it opens
 * ImageGallery on a one-item list holding the current image URL. Otherwise it starts
 * CinemaCommentActivity.takePhoto. ImageUploadThread sets uploadState to 0 after a complete
 * upload.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class CinemaCommentImageClickListener implements View.OnClickListener {
	CinemaCommentImageClickListener(CinemaCommentActivity activity) {
		this.commentActivity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (CinemaCommentActivity.uploadState == 0) {
			ArrayList imageUrls = new ArrayList();
			imageUrls.add(this.commentActivity.imageUrl);
			Intent intent = new Intent(this.commentActivity, ImageGallery.class);
			intent.putExtra("index", 0);
			intent.putStringArrayListExtra("imgUrl", imageUrls);
			intent.putExtra("type", 1);
			this.commentActivity.startActivity(intent);
		} else {
			CinemaCommentActivity.takePhoto(this.commentActivity);
		}
	}

	private final CinemaCommentActivity commentActivity;
}
