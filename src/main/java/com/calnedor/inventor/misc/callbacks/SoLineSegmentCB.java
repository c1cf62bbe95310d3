/*
 * Callback taking a callback action and the two primitive vertices of a line segment; the default
 * invoke ignores them, leaving the handling to overrides.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.SoPrimitiveVertex;
import com.calnedor.inventor.actions.SoCallbackAction;

public class SoLineSegmentCB extends NCallback {
	public SoLineSegmentCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoCallbackAction action, 
					SoPrimitiveVertex v0,
					SoPrimitiveVertex v1) {}
	
}
