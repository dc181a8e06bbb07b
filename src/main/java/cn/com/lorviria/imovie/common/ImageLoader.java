/*
 * Shows network images in ImageViews through three tiers: a soft-referenced in-memory map keyed by
 * URL, files saved by FileBitmapCache in the app files directory, and a download on a shared
 * five-thread pool. displayImage first records the view's latest URL in viewUrls, which lets
 * ImageLoadHandler drop stale results. On a miss it shows the default bitmap; ImageLoadTask then
 * calls loadBitmap off the main thread, and its handler shows and saves the result. cache,
 * viewUrls and executor are static, so every instance shares them.
 */
package cn.com.lorviria.imovie.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import cn.com.lorviria.imovie.app.AppContext;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ImageLoader类加载Bitmap图片，并用软引用缓存
 *
 */
public final class ImageLoader {
	/**
	 * Values are SoftReference wrappers that the garbage collector may clear, so a present key can
	 * still yield a null bitmap.
	 */
	private static Map cache = Collections.synchronizedMap(new HashMap());
    private Bitmap defaultBitmap;	/* 默认的存储位图 */
    private static ExecutorService executor;	/* 任务执行器(线程池) */
    /**
     * Weak keys let a discarded ImageView drop its entry, and only the last URL put for a view
     * counts.
     */
    public static Map viewUrls = Collections.synchronizedMap(new WeakHashMap());	/* 临时不用的对象会被垃圾回收机制回收 */
    
    static {
    	executor = Executors.newFixedThreadPool(5);
    }
    
	public ImageLoader() {

	}

	/** 构造方法，定义默认的图照片 */
    public ImageLoader(Bitmap defaultBitmap) {
        this.defaultBitmap = defaultBitmap;
    }

    public ImageLoader(Bitmap defaultBitmap, int width, int height) {
        // The default is scaled once up front, so width and height must both be positive here.
        this.defaultBitmap = Bitmap.createScaledBitmap(defaultBitmap, width, height, true);
    }

	/** 显示网络图片(如果图片已经加载，直接显示，否则使用线程加载图片) */
    private void displayImage(String url, ImageView imageView, Bitmap defaultBitmap, int width,
			int height) {
		viewUrls.put(imageView, url);
		Bitmap bitmap = null;
		// A cleared soft reference leaves bitmap null and falls through to the file and network
		// tiers.
		if (cache.containsKey(url)) {
			bitmap = ((SoftReference<Bitmap>) cache.get(url)).get();
		}
		if (bitmap != null) {
			// 获取到bitmap对象，显示图片位bitmap
			imageView.setImageBitmap(bitmap);
		} else {
			String fileName = FileUtils.getFileName(url);
			// The file lookup uses only the URL's last path segment, so two URLs ending in the
			// same file name share one cached file.
			String path = imageView.getContext().getFilesDir() + File.separator + fileName;
			File file = new File(path);
			if (file.exists()) {
				bitmap = FileBitmapCache.loadCachedBitmap(imageView.getContext(), fileName);
				imageView.setImageBitmap(bitmap);
			} else {
				// With the no-argument constructor defaultBitmap is null, which clears the view
				// while the download runs.
				imageView.setImageBitmap(defaultBitmap);
				// 加入下载列表
				Handler handler = new ImageLoadHandler(this, imageView, url, width, height);
				// 加入线程池
				executor.execute(new ImageLoadTask(this, url, width, height, handler));
			}
		}
	}

    /**
     * 加载网络图片
     * @param url
     * @return
     */
    static Bitmap loadBitmap(String url, int width, int height) {
		Bitmap b = null;
		try {
			b = AppContext.downloadBitmap(url);
			// Both sizes positive scale exactly. Width only keeps the aspect ratio, e.g. an
			// 800x600 download at width 400 becomes 400x300. Both zero halve each side. Any other
			// combination keeps the download as it is.
			if(width > 0 && height > 0){
				b = Bitmap.createScaledBitmap(b, width, height, true);
				System.out.println("宽高" + width + height);
			} else if(width > 0 && height == 0){
				b = Bitmap.createScaledBitmap(b, width, b.getHeight() * width / b.getWidth(), true);
			} else if(width == 0 && height == 0){
				int h0 = b.getHeight();
				b = Bitmap.createScaledBitmap(b, b.getWidth() / 2, h0 / 2, true);
			}
			// Only successful results enter the memory cache; any exception during download or
			// scaling returns null and caches nothing.
			cache.put(url, new SoftReference(b));
		} catch (Exception e) {
			e.printStackTrace();
			b = null;
		}
		return b;
    }

    
	public final void display(String url, ImageView imageView) {
        // Passes 0,0, so a downloaded image is halved on each side.
        displayImage(url, imageView, defaultBitmap, 0, 0);
    }
    
    public final void displayResized(String url, ImageView imageView, int width, int height){
    	displayImage(url, imageView, defaultBitmap, width, height);
    }
}
