/*
 * Asks the map for a render each time the Timer runs this task.
 */
package com.amap.api.mapcore;

import java.util.TimerTask;

final class RenderTimerTask extends TimerTask {
	MapCore map;

	public RenderTimerTask(MapCore map) {
		this.map = map;
	}

	@Override
	public final void run() {
		map.requestRender();
	}
}
