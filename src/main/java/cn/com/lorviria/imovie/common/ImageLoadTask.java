/*
 * Worker-thread half of an ImageLoader fetch. It downloads and scales one URL through
 * ImageLoader.loadBitmap, then posts the bitmap, or null on failure, to the ImageLoadHandler made
 * for the requesting view.
 */
package cn.com.lorviria.imovie.common;

import android.os.Handler;
import android.os.Message;

final class ImageLoadTask implements Runnable {
	private final int height;

	private final Handler handler;

	private final String url;

	private final int width;

	final ImageLoader loader;

	ImageLoadTask(ImageLoader loader, String url, int width, int height,
			Handler handler) {
		this.loader = loader;
		this.url = url;
		this.width = width;
		this.height = height;
		this.handler = handler;
	}

	@Override
	public final void run() {
		// Message.obtain takes a pooled message, and the handler decides what a null obj means.
		Message msg = Message.obtain();
		// loadBitmap，从网络上获取到bitmap对象
		msg.obj = ImageLoader.loadBitmap(url, width, height);
		// 将消息交给handler去处理
		handler.sendMessage(msg);
	}
}
