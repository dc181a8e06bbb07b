/*
 * Main-thread receiver for one ImageLoadTask result, bound to a single view and URL. It applies
 * the result only if ImageLoader.viewUrls still maps the view to this URL, so a view that has
 * since been given another URL is not overwritten. A downloaded bitmap is shown and then saved
 * through FileBitmapCache under the URL's file name. A null result shows a default drawable scaled
 * to the requested size.
 */
package cn.com.lorviria.imovie.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import cn.com.lorviria.imovie.R;

import java.io.IOException;

final class ImageLoadHandler extends Handler {
	private final int height;
	private final ImageView view;
	private final String url;
	private final int width;
	final ImageLoader loader;

	ImageLoadHandler(ImageLoader loader, ImageView view, String url, int width,
			int height) {
		this.loader = loader;
		this.view = view;
		this.url = url;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void handleMessage(Message message) {
		String imageViewUrl = (String) ImageLoader.viewUrls.get(view);
		if (imageViewUrl != null && imageViewUrl.equals(url)) {
			if (message.obj != null) {
				view.setImageBitmap((Bitmap) message.obj);
				// Saving runs on the main thread after display; a failed write is only logged.
				try {
					FileBitmapCache.saveBitmap(
							view.getContext(),
							FileUtils.getFileName(this.url),
							(Bitmap) message.obj);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Bitmap b = null;
					// A width with zero height picks the wide default at 2:1, e.g. width 300 gives
					// 300x150. Every other case uses the 16:9 default at width x height.
					if (this.width > 0 && this.height == 0) {
						Bitmap b0 = BitmapFactory.decodeResource(
								view.getResources(),
								R.drawable.movief_default_background);
						b = Bitmap.createScaledBitmap(b0, width, width / 2,
								true);
					} else {
						Bitmap b0 = BitmapFactory
								.decodeResource(
										view.getResources(),
										R.drawable.movief_default_background_169);
						b = Bitmap.createScaledBitmap(b0, width, height, true);
					}
					view.setImageBitmap(b);
				} catch (Exception e) {
					e.printStackTrace();
					// Scaling throws when a size is 0, as on the display(url, view) path that
					// passes 0,0, so the unscaled 16:9 default is shown instead.
					view.setImageResource(R.drawable.movief_default_background_169);
				}
			}
		}
	}
}
