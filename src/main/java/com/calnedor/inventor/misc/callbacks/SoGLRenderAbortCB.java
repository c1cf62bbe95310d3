/*
 * Render-abort callback whose invoke returns the numeric value of the stored abort code.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.actions.SoGLRenderAction;

public class SoGLRenderAbortCB extends NCallback {
	/**
	 * Starts as CONTINUE and is package-visible, so code in the same package can change the code
	 * that invoke reports.
	 */
	SoGLRenderAction.AbortCodes abortCode = SoGLRenderAction.AbortCodes.CONTINUE;
	
	public SoGLRenderAbortCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public int invoke() {
		return abortCode.getValue();
	}
}
