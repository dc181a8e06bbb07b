/*
 * Downloads a bitmap off the main thread through AppContext.downloadBitmap and posts the result to
 * the handler. Success sends what 1 with the bitmap in obj; a caught exception sends what -1 with
 * the exception in obj.
 */
package cn.com.lorviria.imovie.common;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.app.AppContext;

final class ImageDownloadThread extends Thread {
	private final String url;
	private final Handler handler;
	
	ImageDownloadThread(final String url, Handler handler) {
		super();
		this.url = url;
		this.handler = handler;
	}
	
	public void run() {
		Message msg = new Message();
		try {
			Bitmap bitmap = AppContext.downloadBitmap(url);
			msg.what = 1;
			msg.obj = bitmap;

		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
			msg.obj = e;
		}
		// Sent on both paths, so the handler learns about failures as well as results.
		handler.sendMessage(msg);
	}
}
