/*
 * Callback whose invoke receives an SoCallback node; the default invoke is empty, so any behavior
 * comes from an override.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.nodes.SoCallback;

public class SoCallbackCB extends NCallback {
	public SoCallbackCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoCallback node) {
		
	}
}
