/*
 * Callback taking a handle-event action and a poly-line screen drawer and returning a boolean;
 * unlike the other callbacks, its native constructor hook is private.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.drawers.SoPolyLineScreenDrawer;

public class SoPolyLineScreenDrawerCB extends NCallback {
	public SoPolyLineScreenDrawerCB() {
		constructor();
	}
	
	private native void constructor();
	
	/* User defined callback methods */
	
	public boolean invoke(SoHandleEventAction handleEventAction, SoPolyLineScreenDrawer drawer) {
		// The default result is false when invoke is not overridden.
		return false;
	}
}
