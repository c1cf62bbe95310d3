/*
 * Callback whose invoke receives an SoPath; the default invoke does nothing, so an override
 * supplies the behavior.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.SoPath;

public class SoSelectionPathCB extends NCallback {
	public SoSelectionPathCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoPath path) {}
}
