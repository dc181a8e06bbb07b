/*
 * Drives the zoom-out button. It ignores touches when zoom is disabled or the zoom level is 4 or
 * below. Otherwise a press shows the pressed bitmap, and the release restores the normal bitmap
 * and animates CameraUpdate.zoomOut().
 */
package com.amap.api.mapcore;

import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

final class ZoomOutTouchListener implements View.OnTouchListener {
	final ZoomControlsView owner;

	ZoomOutTouchListener(ZoomControlsView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// At exactly 4.0 the button already stops responding.
		if (owner.mapController.getZoomLevel() <= 4.0F) {
			return false;
		}

		if (!owner.mapController.isZoomEnabled()) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.zoomOutButton.setImageBitmap(owner.zoomOutPressedBitmap);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			owner.zoomOutButton.setImageBitmap(owner.zoomOutBitmap);

			try {
				owner.mapController.animateCamera(CameraUpdate.zoomOut());
			} catch (RemoteException e) {
				e.printStackTrace();
			}

		}

		return false;
	}

}
