/*
 * Binds a MapListener to its owning MapCore and holds only that reference.
 */
package com.amap.api.mapcore;

import com.amap.api.maps.MapListener;

final class CameraListenerHolder implements MapListener {
	final MapCore owner;

	CameraListenerHolder(MapCore owner) {
		this.owner = owner;
	}
}
