/*
 * Callback whose invoke receives a callback action and the node being visited; subclasses override
 * invoke to act on them.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.nodes.SoNode;

public class SoCallbackActionCB extends NCallback {
	public SoCallbackActionCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public int invoke(SoCallbackAction action, SoNode node) {
		
		// The default result is 0 when invoke is not overridden.
		return 0;
	}
}
