/*
 * Deprecated callback whose invoke receives an SoError; the default invoke ignores the error
 * unless overridden.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.errors.SoError;

@Deprecated
public class SoErrorCB extends NCallback {
	public SoErrorCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoError err) {}
}
