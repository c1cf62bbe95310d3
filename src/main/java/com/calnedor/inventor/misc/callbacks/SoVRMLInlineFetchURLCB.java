/*
 * Deprecated callback whose invoke receives a URL and a VRML inline node; the default invoke does
 * nothing with either.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.vrmlnodes.SoVRMLInline;

@Deprecated
public class SoVRMLInlineFetchURLCB extends NCallback {
	public SoVRMLInlineFetchURLCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(String url, SoVRMLInline inlineNode) {}
}
