/*
 * Refreshes the map only while refreshEnabled is set, calling performRefresh before finishRefresh;
 * run is synchronized, so calls on one instance never overlap.
 */
package com.amap.api.mapcore;

final class DeferredRefreshTask implements Runnable {
	final MapCore map;

	DeferredRefreshTask(MapCore owner) {
		this.map = owner;
	}

	@Override
	public final synchronized void run() {
		if (map.refreshEnabled) {
			map.performRefresh();
			map.finishRefresh();
		}
	}
}
