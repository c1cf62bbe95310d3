/*
 * Deprecated callback whose invoke receives a URL and a VRML image-texture node; the default
 * invoke leaves both unused.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.vrmlnodes.SoVRMLImageTexture;

@Deprecated
public class SoVRMLPrequalifyFileCB extends NCallback {
	public SoVRMLPrequalifyFileCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(String url, SoVRMLImageTexture imageTextureNode) {}
}
