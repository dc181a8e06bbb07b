/*
 * Handles messages for the map on the Handler's looper. It runs Handler's default handling and
 * then, when MapCore has a message listener, reads that listener and the message payload, printing
 * any Throwable.
 */
package com.amap.api.mapcore;

import android.os.Handler;
import android.os.Message;

import com.amap.api.maps.MapMessageListener;

final class MapMessageHandler extends Handler {
	final MapCore map;

	MapMessageHandler(MapCore map) {
		this.map = map;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		try {
			if (this.map.messageListener != null) {
				MapMessageListener listener = this.map.messageListener;
				Object obj = msg.obj;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
