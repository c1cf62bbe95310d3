/*
 * Callback whose invoke receives an SoSelection node; the default invoke ignores the node unless
 * overridden.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.nodes.SoSelection;

public class SoSelectionClassCB extends NCallback {
	public SoSelectionClassCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoSelection node) {}
}
