/*
 * Drives the zoom-in button. While the zoom level is below 20 and zoom is enabled, a press shows
 * the pressed bitmap, and the release restores the normal bitmap and animates a zoomIn camera
 * update.
 */
package com.amap.api.mapcore;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

final class ZoomInTouchListener implements View.OnTouchListener {
	final ZoomControlsView owner;

	ZoomInTouchListener(ZoomControlsView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (owner.mapController.getZoomLevel() >= 20.0F) {
			return false;
		}
		if (!owner.mapController.isZoomEnabled()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.zoomInButton.setImageBitmap(owner.zoomInPressedBitmap);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.zoomInButton.setImageBitmap(owner.zoomInBitmap);

			try {
				CameraUpdate update = CameraUpdate.create();
				update.type = CameraUpdateType.zoomIn;
				owner.mapController.animateCamera(update);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}

		// Returning false leaves the touch to the view's own handling as well.
		return false;
	}
}
