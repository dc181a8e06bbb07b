/*
 * Runs the map's authorization check on its own thread. It polls SdkState every 2000 ms until the
 * SDK is ready, then initializes MapConfig and runs AuthChecker. When the resulting status is 0 it
 * sends message 2 to the main handler, and it then calls onAuthComplete. An AuthFailureException
 * skips both of those steps and is only logged.
 */
package com.amap.api.mapcore;

import android.util.Log;

import com.amap.api.mapcore.internal.MapConfig;
import com.amap.api.maps.AuthFailureException;
import com.amap.api.maps.SdkState;

final class AuthCheckThread extends Thread {
	final MapCore map;

	AuthCheckThread(MapCore map) {
		this.map = map;
	}

	@Override
	public final void run() {
		try {
			// 等待SDK就绪
			while (!SdkState.isReady()) {
				Thread.sleep(2000L);
			}
			MapConfig.init(this.map.context);
			AuthChecker.check(this.map.context);
			interrupt();
			if (AuthChecker.status==0) {
				this.map.mainHandler.sendEmptyMessage(2);
			}
			map.onAuthComplete();
		} catch (AuthFailureException localAuthFailureException) {
			interrupt();
			Log.i("AuthFailure", localAuthFailureException.getErrorMessage());
			localAuthFailureException.printStackTrace();
		} catch (InterruptedException localInterruptedException) {
			// Sets the interrupt flag again, since the sleep cleared it when it threw.
			Thread.currentThread().interrupt();
		}
	}
}
