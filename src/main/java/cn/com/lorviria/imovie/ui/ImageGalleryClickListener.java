/*
 * Handles the image viewer's buttons by view id: close, share, toggle, save, next and previous.
 * Share, save, next and previous all work from gallery.index, the position the page listener keeps
 * in step with the selected image.
 */
package cn.com.lorviria.imovie.ui;

import android.content.Intent;
import android.view.View;

import cn.com.lorviria.imovie.R;

final class ImageGalleryClickListener implements View.OnClickListener {

	ImageGalleryClickListener(ImageGallery imageGallery) {
		this.gallery = imageGallery;
	}

	final ImageGallery gallery;

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.closeBtn: {
				// Type 0 also finishes the screen held in FilmPhotoListActivity.instance, so both
				// close together.
				if (gallery.type == 0) {
					FilmPhotoListActivity.instance.finish();
					gallery.finish();
				} else {
					gallery.finish();
				}
				return;
			}
			case R.id.shareBtn: {
				// Shares a text message through the system chooser, with the film name in it.
				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				intent.putExtra("android.intent.extra.SUBJECT", "好友分享");
				intent.putExtra("android.intent.extra.TEXT", "我们一起去看<<" + gallery.name + ">>吧! - 爱电影网, 方便您的电影生活!" + gallery.imageUrls.get(gallery.index));
				// The URL of the image on screen is appended to the text.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				gallery.startActivity(Intent.createChooser(intent, gallery.getTitle()));
				return;
			}
			case R.id.toggleBtn: {
				if (gallery.type == 0) {
					gallery.finish();
				} else {
					// Type 1 updates CinemaCommentActivity's static photo view and upload state
					// before closing.
					gallery.toggleButton.setImageResource(R.drawable.btn_favories_normal);
					CinemaCommentActivity.avatarView.setImageResource(R.drawable.list_like);
					CinemaCommentActivity.uploadState = 1;
					gallery.finish();
				}

				return;
			}
			case R.id.favoriteBtn: {
				// Saves the image on screen in the background; the gallery is both the task's
				// source and its context.
				new ImageSaveTask(gallery, gallery).execute(new String[] { (String) gallery.imageUrls.get(gallery.index) });
				return;
			}
			case R.id.nextBtn: {
				System.out.println("changdu" + gallery.index + "|||" + gallery.imageUrls.size());
				// Selection changes update index and the counter through the page listener; at the
				// last image the tap does nothing.
				if (gallery.index < gallery.imageUrls.size() - 1) {
					gallery.gallery.setSelection(gallery.index + 1);
				}
				return;
			}
			case R.id.previousBtn: {
				System.out.println("aaaa" + gallery.index);
				// At the first image the tap does nothing.
				if (gallery.index > 0) {
					gallery.gallery.setSelection(gallery.index - 1);
				}
				return;
			}
		}
	}
}
