/*
 * Callback whose invoke receives an SoEventCallback node; the default invoke ignores it, so any
 * handling comes from an override.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.nodes.SoEventCallback;

public class SoEventCallbackCB extends NCallback {
	public SoEventCallbackCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoEventCallback node) {}
}
