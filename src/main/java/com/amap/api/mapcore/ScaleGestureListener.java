/*
 * Turns pinch gestures into absolute zoom updates on the camera update queue. onScaleBegin records
 * the starting zoom and chooses between zooming in place and zooming around the gesture center in
 * map coordinates. onScale queues startZoom plus the log of the accumulated factor, clamped by
 * ZoomHelper. onScaleEnd queues a gestureEnd marker if scaling happened and always reports the
 * gesture's end.
 */
package com.amap.api.mapcore;

import android.os.RemoteException;
import android.view.ScaleGestureDetector;

import com.amap.api.mapcore.internal.ZoomHelper;
import com.autonavi.amap.mapcore.MapPointF;

final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener
{
	final MapCore map;

	private float startZoom;
	private MapPointF focusPoint;
	CameraUpdate update;

	ScaleGestureListener(MapCore map) {
		this.map = map;

		startZoom = 0.0F;

		focusPoint = new MapPointF();
		update = CameraUpdate.create();
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		if (!map.scaleRotateLocked) {
			float scaleFactor = detector.getScaleFactor();
			//判断是否进行捏合操作 0.92 - 1.08
			if(map.isScaling || (scaleFactor > 1.08 || scaleFactor < 0.92))
			{
				map.isScaling = true;
				float logScale = (float) (Math.log(scaleFactor) / MapCore.ZOOM_LOG_BASE);

				float level = startZoom + logScale;
				update.zoom = ZoomHelper.limitZoomLevel(level);

				//发送层级调整消息
				map.cameraUpdateQueue.add(update);
			}
		}
		// Returning false keeps ScaleGestureDetector accumulating, so the factor is relative to
		// the gesture start. This matches the absolute level built from startZoom.
		return false;
	}

	//设置捏合方式的模式是中心点还是兴趣面捏合
	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector) {
		try {
			if (!map.uiSettings.isZoomGesturesEnabled()) {
				// Returning false here makes ScaleGestureDetector ignore the rest of this gesture.
				return false;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		// Set even when scaling is locked, so double taps and scrolls still hold back.
		map.touchMode = 2;
		if (!map.scaleRotateLocked) {
			if (!map.useGestureCenter) {
				update.type = CameraUpdateType.zoomTo;
			} else {
				update.useGestureCenter = map.useGestureCenter;
				update.type = CameraUpdateType.changeGeoCenterZoom;

				map.screenToMapPoint(map.gestureCenterX, map.gestureCenterY, focusPoint);
				update.geoPoint = focusPoint;
			}

			map.isScaling = false;
			// startZoom is the base that every zoom in this gesture is computed from.
			startZoom = map.mapState.getZoom();
			return true;
		}
		return false;
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector) {
		startZoom = 0.0F;
		if (map.isScaling) {
			map.isScaling = false;

			CameraUpdate temp = CameraUpdate.create();
			temp.gestureEnd = true;
			map.cameraUpdateQueue.add(temp);
		}

		map.onGestureEnd();
	}
}
