/*
 * Keeps gallery.index equal to the selected position and shows a 1-based counter, so position 2 of
 * 10 images reads "3/10".
 */
package cn.com.lorviria.imovie.ui;

import android.view.View;
import android.widget.AdapterView;

final class ImageGalleryPageListener implements AdapterView.OnItemSelectedListener {
	ImageGalleryPageListener(ImageGallery imageGallery) {
		this.gallery = imageGallery;
	}

	final ImageGallery gallery;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		gallery.infoText.setText(position + 1 + "/" + gallery.imageUrls.size());
		gallery.index = position;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
