/*
 * Turns two-finger rotation into bearing updates on the camera update queue. onRotateBegin picks a
 * bearing-only update or one that rotates around the gesture center in map coordinates, and sets
 * touchMode to 2. onRotate queues the same reused update with a new bearing once rotation has
 * started. onRotateEnd queues a gestureEnd marker if a rotation happened.
 */
package com.amap.api.mapcore;

import android.os.RemoteException;

import com.amap.api.mapcore.internal.RotateEvent;
import com.amap.api.mapcore.internal.RotateListener;
import com.autonavi.amap.mapcore.MapPointF;

final class RotateGestureListener implements RotateListener {
	final MapCore map;

	float accumulatedAngle;
	float targetAngle;
	MapPointF geoPoint;
	CameraUpdate update;

	RotateGestureListener(MapCore map) {
		this.map = map;

		accumulatedAngle = 0;
		targetAngle = 0;

		geoPoint = new MapPointF();//刚刚创建一个空的点
		update = CameraUpdate.create();
	}

	//旋转手势开始
	@Override
	public final boolean onRotateBegin(RotateEvent event) {
		//地图旋转被禁止直接返回
		try {
			if (!map.uiSettings.isRotateGesturesEnabled()) {
				return false;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		if (!map.useGestureCenter) {
			update.type = CameraUpdateType.changeBearing;
		} else {
			update.useGestureCenter = map.useGestureCenter;
			update.type = CameraUpdateType.changeBearingGeoCenter;

			map.screenToMapPoint(map.gestureCenterX, map.gestureCenterY, geoPoint);
			update.geoPoint = geoPoint;
		}

		map.isRotating = false;
		accumulatedAngle = 0;

		map.touchMode = 2;

		//返回是否开始旋转
		return !map.scaleRotateLocked && (float) map.getWidth() / 4 < event.getSpan();
	}

	//设置后type为changeBearingGeoCenter下接着旋转
	@Override
	public final boolean onRotate(RotateEvent event) {
		boolean handled = false;
		if (!map.scaleRotateLocked)
		{
			//计算旋转角度的变化量
			float value = event.getRotationDelta();
			accumulatedAngle += value;

			if (map.isRotating || Math.abs(accumulatedAngle) > 30 || Math.abs(accumulatedAngle) > 350)
			{
				map.isRotating = true;
				// Only the latest delta is applied: deltas of 12, 10 and 11 sum to 33 and start
				// rotating, but the bearing moves by 11. After that every delta passes, because
				// isRotating is set.
				targetAngle = map.mapState.getBearing() + value;
				update.bearing = targetAngle;
				map.cameraUpdateQueue.add(update);
				accumulatedAngle = 0;
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public final void onRotateEnd() {
		accumulatedAngle = 0;

		if (map.isRotating) {
			map.isRotating = false;

			CameraUpdate temp = CameraUpdate.create();
			temp.gestureEnd = true;
			map.cameraUpdateQueue.add(temp);
		}

		map.onGestureEnd();
	}
}
