/*
 * Receives the result posted by CacheClearThread and shows a toast: what 1 means the cache was
 * cleared, and any other value means it failed.
 */
package cn.com.lorviria.imovie.common;

import android.os.Handler;
import android.os.Message;

import cn.com.lorviria.imovie.app.AppContext;

final class CacheClearHandler extends Handler {
	private final AppContext app;
	
	CacheClearHandler(AppContext app) {
		super();
		this.app = app;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			CommonHelper.showMessage(app, "缓存清除成功");
		} else {
			CommonHelper.showMessage(app, "缓存清除失败");
		}
	}
}
