/*
 * Callback whose invoke receives a URL string and a WWW anchor node; the default invoke ignores
 * both.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.nodes.SoWWWAnchor;

public class SoWWWAnchorCB extends NCallback {
	public SoWWWAnchorCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(String urlString, SoWWWAnchor wwwAnchorNode) {}
}
