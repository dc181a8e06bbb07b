/*
 * Builds Volley ImageLoader listeners that put a loaded bitmap into an ImageView only while the
 * view's tag still equals the request URL. On error they show a loading placeholder instead.
 */
package cn.com.lorviria.imovie.app;

import android.widget.ImageView;

import cn.com.lorviria.imovie.R;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * Volley图片请求的回调
 */
public final class ImageListeners {

	private ImageListeners() {
	}

	/**
	 * 图片加载完成后显示在view上；view的tag记录了它当前要显示的地址，列表复用view时旧请求的结果不再显示
	 */
	public static ImageLoader.ImageListener forImageView(final ImageView view) {
		return new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
				// A null bitmap is skipped, which covers the immediate callback Volley makes
				// before anything is cached.
				if (container.getBitmap() != null && container.getRequestUrl().equals(view.getTag())) {
					view.setImageBitmap(container.getBitmap());
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				view.setImageResource(R.drawable.ic_photo_loading);
			}
		};
	}
}
