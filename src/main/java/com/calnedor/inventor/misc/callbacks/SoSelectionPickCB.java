/*
 * Callback that maps a picked point to an SoPath.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.SoPickedPoint;

public class SoSelectionPickCB extends NCallback {
	public SoSelectionPickCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public SoPath invoke(SoPickedPoint pick) {
		// Returns null unless invoke is overridden to build a path from the pick.
		return null;
	}
}
