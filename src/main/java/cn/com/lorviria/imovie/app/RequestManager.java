/*
 * Holds one Volley request queue and one image loader for the process. Both are created by init,
 * and the getters throw until init has run. The image loader shares the queue and caches bitmaps
 * in memory, sized by bytes.
 */
package cn.com.lorviria.imovie.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 网络请求队列（Volley）与图片加载器，应用内共用一份
 */
public final class RequestManager {
	private static Context appContext;
	private static RequestQueue requestQueue;
	private static ImageLoader imageLoader;

	private RequestManager() {
	}

	/** 初始化请求队列，同一个应用已初始化时不再重复创建 */
	public static synchronized void init(Context context) {
		if (requestQueue != null && appContext == context.getApplicationContext()) {
			return;
		}
		// A queue built for another application context is stopped before its replacement is made.
		if (requestQueue != null) {
			requestQueue.stop();
		}
		appContext = context.getApplicationContext();
		requestQueue = Volley.newRequestQueue(appContext);
		// 4 * 1024 * 1024 is 4 MB. Because sizeOf counts bytes, entries are evicted once their
		// summed bitmap bytes pass this limit.
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache(4 * 1024 * 1024));
	}

	public static RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			throw new IllegalStateException("RequestManager not initialized");
		}
		return requestQueue;
	}

	public static ImageLoader getImageLoader() {
		if (imageLoader == null) {
			throw new IllegalStateException("RequestManager not initialized");
		}
		return imageLoader;
	}

	/** 按字节数计算大小的内存图片缓存 */
	private static final class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

		BitmapLruCache(int maxBytes) {
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			// Row bytes times height: for example, a 100-pixel-wide ARGB_8888 bitmap that is 50
			// high counts 400 * 50 = 20000 bytes.
			return bitmap.getRowBytes() * bitmap.getHeight();
		}

		@Override
		public Bitmap getBitmap(String url) {
			return get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			put(url, bitmap);
		}
	}
}
