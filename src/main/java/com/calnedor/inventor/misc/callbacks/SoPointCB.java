/*
 * Callback taking a callback action and one primitive vertex; the default invoke does nothing, so
 * behavior comes from an override.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.SoPrimitiveVertex;
import com.calnedor.inventor.actions.SoCallbackAction;

public class SoPointCB extends NCallback {
	public SoPointCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoCallbackAction action, SoPrimitiveVertex v) {}
}
