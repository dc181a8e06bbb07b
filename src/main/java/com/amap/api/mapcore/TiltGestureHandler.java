/*
 * Turns a two-finger vertical drag into a change of map tilt. setStartAndEnd must run at gesture
 * start. It records both finger positions and their slope, clears the Y baselines, and prepares
 * one reused CameraUpdate with zoom and bearing fixed. Each onRotateScroll then compares the
 * fingers with those start values. If the move is accepted, it writes a new tilt into that same
 * CameraUpdate and queues it on the map. settle is separate: it animates a one-level zoom-out
 * unless the map is scaling.
 */
package com.amap.api.mapcore;

import android.os.RemoteException;

import com.autonavi.amap.mapcore.MapPointF;

// two fingers moving vertically in the same direction change the map tilt
final class TiltGestureHandler implements com.amap.api.mapcore.internal.ScrollListener {
	private float startX;
	private float endX;
	private float startY;
	private float endY;
	private float slope;
	Float lastPointerA;
	Float lastPointerB;

	MapPointF tempPoint;//a reused object
	
	float targetTilt;
	CameraUpdate cameraUpdate;
	
	final MapCore map;

	TiltGestureHandler(MapCore map) {
		this.map = map;
		lastPointerA = null;
		lastPointerB = null;
		tempPoint = new MapPointF();
		targetTilt = 0;
		// One CameraUpdate is made per handler and reused for every gesture, so its fields carry
		// over unless setStartAndEnd overwrites them.
		cameraUpdate = CameraUpdate.create();
	}

	//未缩放时缩小一级
	@Override
	public final void settle() {
		if (map.isScaling) {
			return;
		}
		// A RemoteException is only printed, so a failed animation leaves the camera as it was and
		// the caller is not told.
		try {
			map.animateCamera(CameraUpdate.zoomOut());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	//设置开始和结束位置
	@Override
	public final void setStartAndEnd(float startX, float startY, float endX,
			float endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		// This is the slope between the two fingers at gesture start. Equal X values give an
		// infinite or NaN float, not an exception.
		slope = (this.endY - this.startY) / (this.endX - this.startX);
		// The baselines are cleared so the first scroll event of this gesture sets them.
		lastPointerA = null;
		lastPointerB = null;

		if (map.useGestureCenter) {
			cameraUpdate.type = CameraUpdateType.changeGeoCenterZoomTiltBearing;

			// tempPoint is reused and held by cameraUpdate, so each new gesture overwrites the
			// previous geo point.
			map.screenToMapPoint(map.gestureCenterX, map.gestureCenterY, tempPoint);
			cameraUpdate.geoPoint = tempPoint;
			cameraUpdate.useGestureCenter = map.useGestureCenter;
		} else {
			cameraUpdate.type = CameraUpdateType.changeTilt;
		}

		// Zoom and bearing are frozen at gesture start, so only tilt changes while the gesture
		// runs.
		cameraUpdate.zoom = map.mapState.getZoom();
		cameraUpdate.bearing = map.mapState.getBearing();
	}

	@Override
	public final boolean onRotateScroll(float startX, float startY, float endX,
			float endY) {
		// It returns true without tilting in three cases: tilt gestures are off, the setting can't
		// be read, or the map is scaling or rotating. An accepted tilt also returns true; only a
		// rejected move returns false.
		try {
			if (!map.uiSettings.isTiltGesturesEnabled()) {
				return true;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return true;
		}
		// no tilt while scaling or rotating
		if (map.isScaling || map.isRotating) {
			return true;
		}
		boolean tilted = false;
		if (lastPointerB == null) {
			lastPointerB = endY;
		}
		if (lastPointerA == null) {
			lastPointerA = startY;
		}
		// It counts as a tilt only when the finger slope stays within 0.2 of the start, both
		// fingers move the same vertical way, and their horizontal moves do not oppose.
		float diffA = this.startY - startY;
		float diffB = this.endY - endY;
		float diffC = this.startX - startX;
		float diffD = this.endX - endX;
		float currentSlope = (endY - startY) / (endX - startX);
		// tilt gesture recognition
		if (Math.abs(this.slope - currentSlope) < 0.2
				&& (diffA > 0 && diffB > 0 || diffA < 0 && diffB < 0)
				&& (diffC >= 0 && diffD >= 0 || diffC <= 0 && diffD <= 0)) {
			// Tilt changes by a quarter of the first finger's vertical move since the last
			// accepted event. Moving up 40 px lowers the tilt by 10.
			float accumulatedChange = lastPointerA
					- startY;
			float delta = accumulatedChange / 4f;
			map.onTiltGesture();
			// The new tilt starts from the map's current tilt, not from targetTilt. Example: tilt
			// 30 and the first finger moves down from y 160 to 200, so accumulatedChange is -40,
			// delta -10 and the target is 40.
			targetTilt = map.mapState.getTilt() - delta;
			cameraUpdate.tilt = targetTilt;
			// The same CameraUpdate object is queued on every accepted event.
			map.cameraUpdateQueue.add(cameraUpdate);
			// Baselines move only on accepted events, so movement during rejected events counts
			// toward the next accepted one.
			lastPointerA = startY;
			lastPointerB = endY;
			tilted = true;
		}
		return tilted;
	}

}
