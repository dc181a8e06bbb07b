/*
 * Queues message 19 on the map's main handler, so it is handled on that handler's thread.
 */
package com.amap.api.mapcore;

final class RenderMessageTask implements Runnable {
	final MapCore owner;

	RenderMessageTask(MapCore owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.mainHandler.obtainMessage(19).sendToTarget();
	}
}
