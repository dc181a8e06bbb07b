/*
 * Shows a downloaded bitmap in the ImageView and writes it to FileBitmapCache under fileName, or
 * shows failText when the message has no usable bitmap. The ImageView's context is used both for
 * the cache write and for the failure message.
 */
package cn.com.lorviria.imovie.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Runs on the thread that created it. The image is shown and cached only when what is 1 and a
 * bitmap arrived; otherwise failText is shown.
 */
final class ImageDownloadHandler extends Handler {
	private final ImageView imageView;
	private final String fileName;
	private final String failText;
	
	ImageDownloadHandler(final ImageView imageView, final String fileName, final String failText) {
		this.imageView = imageView;
		this.fileName = fileName;
		this.failText = failText;
	}

	@Override
	public void handleMessage(Message msg) {
		// Both checks are needed: a message with what 1 but a null obj still goes to the failure
		// text.
		if (msg.what == 1 && msg.obj != null) {
			imageView.setImageBitmap((Bitmap)msg.obj);
			try {
				// The bitmap is already on screen before the save, so a failed write only loses
				// the cached copy, and the error is just logged.
				FileBitmapCache.saveBitmap(imageView.getContext(), fileName, (Bitmap)msg.obj);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			CommonHelper.showMessage(imageView.getContext(), failText);
		}
	}
}
