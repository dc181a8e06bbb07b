/*
 * Turns single-finger gestures into map actions. onDown stops any fling, resets touchMode and
 * records the pressed point in screen and map coordinates. onScroll pans the map from that point,
 * onFling starts the fling scroller, onLongPress starts a marker drag or reports a long click, and
 * onSingleTapUp sends a tap to the info window, a marker or the map. Through MapCore it shares
 * touchMode with the scale and rotate listeners and doubleTapped with the double-tap listener.
 */
package com.amap.api.mapcore;

import android.graphics.Rect;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.MapPointD;
import com.autonavi.amap.mapcore.MapPointF;
import com.autonavi.amap.mapcore.MapPointI;

final class MapGestureListener implements GestureDetector.OnGestureListener {
	final MapCore map;

	MapPointI downPoint;
	/**
	 * Map coordinates under the finger at onDown; onScroll never updates this, so every scroll
	 * step measures from the original press.
	 */
	MapPointF lastPoint;
	MapPointF scrollPoint;
	/**
	 * Built once around scrollPoint and queued again on every scroll step, so each step only
	 * rewrites scrollPoint's coordinates.
	 */
	CameraUpdate scrollUpdate;

	MapGestureListener(MapCore map) {
		this.map = map;
		downPoint = new MapPointI();
		lastPoint = new MapPointF();
		scrollPoint = new MapPointF();
		scrollUpdate = CameraUpdate.changeCenter(scrollPoint);
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		map.isScrolling = false;
		// 立即停止
		if (!map.doubleTapped && !map.flingScroller.isFinished()) {
			map.flingScroller.forceFinished();
			map.onFlingAborted();
			if (map.flingStopListener != null) {
				map.flingStopListener.onFlingStop();
			}
			map.cancelCameraAnimation();
		}
		map.doubleTapped = false;
		// 手势状态置为0
		map.touchMode = 0;
		//记录按下点的屏幕坐标
		downPoint.x = e.getX();
		downPoint.y = e.getY();
		//将屏幕坐标转换成地图坐标
		map.screenToMapPoint((int)downPoint.x, (int)downPoint.y, lastPoint);

		return true;
	}

	//用户手势飞速离开屏幕后，基于用户离开屏幕时的瞬时速度初始化的一系列参数
	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
		map.isScrolling = false;
		//是否支持滑动手势
		try {
			if (!map.uiSettings.isScrollGesturesEnabled()) {
				return true;
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// 地图动画进行中时不惯性滑动
		if (map.cameraAnimator.isRunning()) {
			return true;
		}
		// e1 is the down event, so a fling starts only when that press comes at least 30 ms after
		// the camera animator's last update; onScroll uses the same 30 ms gap.
		if (e1.getEventTime() - map.cameraAnimator.getLastUpdateTime() >= 30L) {
			//视图的宽高
			int width = map.getMapWidth(), height = map.getMapHeight();
			int maxX = width * 2, maxY = height * 2;
			// 设定惯性滑动中心位置
			map.flingCenterX = width / 2;
			map.flingCenterY = height / 2;
			map.cancelCameraAnimation();
			// The cast binds to the negated velocity before the integer scaling: velocityX 1000.7
			// gives (int)-1000.7 = -1000, then -3000 / 5 = -600. The sign flip matches onScroll,
			// where the center moves opposite to the finger.
			map.flingScroller.fling(map.flingCenterX, map.flingCenterY, (int) -velocityX * 3 / 5, (int) -velocityY * 3 / 5, -maxX,
					maxX, -maxY, maxY);
			if (map.flingStartListener != null) {
				map.flingStartListener.onFlingStart();
			}
		}

		return true;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
		map.isScrolling = false;
		//查找长按位置的Marker
		map.pressedMarker = map.overlayManager.getMarkerAt(event);

		if (map.markerDragListener != null && map.pressedMarker != null && map.pressedMarker.isDraggable()) {
			//由内部Marker生成对外的Marker对象
			map.draggedMarker = new Marker(map.pressedMarker);
			LatLng ll = map.draggedMarker.getPosition();
			LatLng ll2 = map.pressedMarker.getPosition();
			MapPointF temp = new MapPointF();
			//由Marker的经纬度转换为屏幕坐标
			map.latLngToScreenPoint(ll2.latitude, ll2.longitude, temp);
			// Converting the lifted point back gives the offset: new position = marker position +
			// (lifted LatLng − marker LatLng), with x holding longitude and y latitude.
			temp.y -= 60;
			MapPointD temp2 = new MapPointD();
			map.screenToLatLng(temp.x, temp.y, temp2);
			//把拖动中的Marker在屏幕上上移60像素
			LatLng latLng = new LatLng((ll.latitude + temp2.y - ll2.latitude), (ll.longitude + temp2.x - ll2.longitude));
			map.draggedMarker.setPosition(latLng);
			map.overlayManager.setTopMarker(map.pressedMarker);
			map.startMarkerDrag();

		} else {
			if (map.mapLongClickListener != null) {
				MapPointD temp = new MapPointD();
				//将屏幕坐标转换成经纬度
				map.screenToLatLng((int)event.getX(), (int)event.getY(), temp);

				map.mapLongClickListener.onMapLongClick(new LatLng(temp.y, temp.x));
				// Makes the next onSingleTapUp skip its click handling once; it is set only when a
				// long-click listener exists.
				map.longPressHandled = true;
			}
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1,
								  MotionEvent e2, float distanceX, float distanceY) {
		map.isScrolling = true;
		if ((!map.flingScroller.isFinished())
				&& (map.flingScroller.getState() == 1))
			map.isScrolling = false;
		else {
			if (map.cameraAnimator.isRunning())
				map.isScrolling = false;
			else {
				if (e2.getEventTime() - map.cameraAnimator.getLastUpdateTime() < 30L)
					map.isScrolling = false;
				else {
					if (e2.getPointerCount() >= 2)
						map.isScrolling = false;
					else {
						try {
							//是否支持滑动手势
							if (!map.uiSettings.isScrollGesturesEnabled()) {
								map.isScrolling = false;
								return true;
							}
						} catch (RemoteException ex) {
							ex.printStackTrace();
						}
						// 缩放或旋转手势进行中则退出移动地图的操作
						if (map.touchMode > 1)
							map.isScrolling = false;
						else {
							MapPointF touchPoint = new MapPointF();
							// 将屏幕坐标转换成地图坐标
							map.screenToMapPoint((int)e2.getX(), (int)e2.getY(), touchPoint);

							// 按下点与当前点的地图坐标差
							int x = (int) (lastPoint.x - touchPoint.x);
							int y = (int) (lastPoint.y - touchPoint.y);
							MapPointF center = new MapPointF();
							map.mapState.getCenter(center);
							scrollPoint.x = (center.x + x);
							scrollPoint.y = (center.y + y);
							scrollUpdate.geoPoint = scrollPoint;
							map.cameraUpdateQueue.add(scrollUpdate);
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent e) {

	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		map.isScrolling = false;
		if (map.longPressHandled)
			map.longPressHandled = false;
		else
			try {
				if (map.infoWindowView != null) {
					Rect infoWindowRect = new Rect(map.infoWindowView.getLeft(), map.infoWindowView
							.getTop(), map.infoWindowView.getRight(), map.infoWindowView.getBottom());
					//判断点击位置是否在信息窗口区域内
					if (OverlayManager.isInRect(infoWindowRect, (int) e.getX(), (int) e.getY())
							&& (map.infoWindowClickListener != null)) {
						MapMarker marker = map.overlayManager.getHitMarker();
						if (marker.isVisible()) {
							map.infoWindowClickListener.onInfoWindowClick(new Marker(marker));
						}
						return true;
					}
				}
				if (map.overlayManager.hitTest(e)) {
					MapMarker marker = map.overlayManager.getHitMarker();
					if ((marker != null) && (marker.isVisible())) {
						new Marker(marker);
						if (map.markerClickListener != null) {
							// If the listener returns true, or the overlay manager holds no
							// markers, the marker is only raised to the top; otherwise its info
							// window is shown and the camera centers on it.
							if (map.markerClickListener.onMarkerClick() || map.overlayManager.getMarkerCount() <= 0) {
								map.overlayManager.setTopMarker(marker);
								return true;
							}
							try {
								if (map.overlayManager.getHitMarker() != null)
									map.showInfoWindow(marker);
								LatLng position = marker.getPosition();
								if (position != null) {
									MapPointF p = new MapPointF();
									MapCore.latLngToMapPoint(position.latitude, position.longitude, p);
									map.moveCamera(CameraUpdate.changeCenter(p));
								}
							} catch (RemoteException e1) {
								e1.printStackTrace();
							}
						}
						// Without a marker click listener, the hit marker is raised to the top
						// with no info window and no camera move.
						map.overlayManager.setTopMarker(marker);
					}
				} else if (map.mapClickListener != null) {
					MapPointD point = new MapPointD();
					map.screenToLatLng((int) e.getX(), (int)e.getY(), point);
					map.mapClickListener.onMapClick(new LatLng(point.y, point.x));
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}

		return true;
	}
}
