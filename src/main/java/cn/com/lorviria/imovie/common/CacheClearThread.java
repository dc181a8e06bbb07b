/*
 * Clears the app cache off the main thread and reports the outcome to a Handler, as what 1 on
 * success or -1 when an exception is caught.
 */
package cn.com.lorviria.imovie.common;

import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.app.AppContext;

final class CacheClearThread extends Thread {
	private final AppContext app;
	private final Handler handler;
	
	CacheClearThread (AppContext app, Handler handler) {
		super();
		this.app = app;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = new Message();
		try {
			app.clearCache();
			msg.what = 1;
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = -1;
		}		
		// The message is sent after either outcome, so the handler hears of failures too.
		this.handler.sendMessage(msg);
	}
}
