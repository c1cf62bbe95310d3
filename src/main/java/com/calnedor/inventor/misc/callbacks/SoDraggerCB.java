/*
 * Callback whose invoke receives a dragger; the default invoke does nothing, so a subclass
 * overrides it.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.draggers.SoDragger;

public class SoDraggerCB extends NCallback {
	public SoDraggerCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoDragger userData) {}
}
