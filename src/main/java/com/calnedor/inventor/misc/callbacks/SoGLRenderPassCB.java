package com.calnedor.inventor.misc.callbacks;

/**
 * Callback called by SoGLRenderAction before each of its rendering passes.
 */
public class SoGLRenderPassCB extends NCallback {
	public SoGLRenderPassCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(Object userData) {}
}
