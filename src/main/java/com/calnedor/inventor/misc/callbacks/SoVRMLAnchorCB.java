/*
 * Deprecated callback whose invoke receives a URL string and a VRML anchor node; the default
 * invoke ignores both.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.vrmlnodes.SoVRMLAnchor;

@Deprecated
public class SoVRMLAnchorCB extends NCallback {
	public SoVRMLAnchorCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(String urlString, SoVRMLAnchor vrmlAnchorNode) {}
}
