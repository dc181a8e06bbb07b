/*
 * Turns a double tap into an animated one-level zoom centered on the tapped point. It does nothing
 * when zoom gestures are off, when a scale or rotate gesture holds touchMode above 1, or when the
 * map already sits at maximum zoom.
 */
package com.amap.api.mapcore;

import android.graphics.Point;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
	final MapCore map;

	DoubleTapListener(MapCore map) {
		this.map = map;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		try {
			if (!map.uiSettings.isZoomGesturesEnabled()) {
				return true;
			}
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// 缩放或旋转手势进行中时不响应
		if (map.touchMode > 1) {
			return true;
		}
		// Set before the max-zoom check, so the onDown that GestureDetector delivers after
		// onDoubleTap skips stopping a running fling.
		map.doubleTapped = true;
		// 如果地图已经在最大级别，不响应
		if (map.mapState.getZoom() == MapCore.getMaxZoomLevel()) {
			return true;
		}
		float x = e.getX();
		float y = e.getY();
		Point tapPoint = new Point((int)x, (int)y);
		CameraUpdate cameraUpdate = CameraUpdate.create();
		cameraUpdate.type = CameraUpdateType.zoomBy;
		cameraUpdate.amount = 1.0f;
		cameraUpdate.focus = tapPoint;
		try {
			map.animateCamera(cameraUpdate);
		} catch (RemoteException e1) {
			e1.printStackTrace();
		}
		// Every path returns true, so the detector treats the double tap as consumed.
		return true;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}
}
