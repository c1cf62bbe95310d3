/*
 * Callback taking a callback action and the three primitive vertices of a triangle; the default
 * invoke ignores them, so overrides do the work.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.SoPrimitiveVertex;
import com.calnedor.inventor.actions.SoCallbackAction;

public class SoTriangleCB extends NCallback {
	public SoTriangleCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoCallbackAction action,
					SoPrimitiveVertex v0,
					SoPrimitiveVertex v1,
					SoPrimitiveVertex v2) {}
}
