/*
 * Callback with a no-argument invoke that does nothing unless a subclass overrides it.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoSensorManagerCB extends NCallback {
	public SoSensorManagerCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke() {}
}
