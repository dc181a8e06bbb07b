/*
 * Chains a bounds-fitting camera animation after an earlier one. When that animation finishes,
 * this animates the camera to fit bounds in a width-by-height area with padding over duration, and
 * hands the caller's callback to the new animation. A cancel is passed straight to the callback
 * instead.
 */
package com.amap.api.mapcore;

import com.amap.api.maps.AnimationCallback;
import com.amap.api.maps.model.LatLngBounds;

final class LatLngBoundsAnimateTask implements AnimationCallback {
	final MapCore map;
	final LatLngBounds bounds;
	final int width;
	final int height;
	final int padding;
	final long duration;
	final AnimationCallback callback;

	LatLngBoundsAnimateTask(final MapCore map, final LatLngBounds bounds, final int width,
			final int height, final int padding, final long duration, final AnimationCallback callback) {
		this.map = map;
		this.bounds = bounds;
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.duration = duration;
		this.callback = callback;
	}

	@Override
	public final void onFinish() {
		try {
			CameraUpdate update = CameraUpdate.create();
			update.type = CameraUpdateType.newLatLngBoundsWithSize;
			update.bounds = bounds;
			update.padding = padding;
			update.width = width;
			update.height = height;
			map.animateCamera(update, duration, callback);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCancel() {
		// The callback may be null, so a cancel is forwarded only when one was given.
		if (callback != null) {
			callback.onCancel();
		}
	}
}
