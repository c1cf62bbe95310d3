/*
 * Callback with empty pre and post hooks that each take an SoInput; a subclass overrides either
 * hook.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.SoInput;

public class SoDBHeaderCB extends NCallback {
	/* User defined callback methods */

	public void invokePre(SoInput in) {}


	public void invokePost(SoInput in) {}

}
