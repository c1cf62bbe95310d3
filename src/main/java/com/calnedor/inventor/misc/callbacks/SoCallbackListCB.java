/*
 * Callback that holds one pending data object: internInvoke passes the stored data to invoke, or
 * its own argument when nothing was stored, then clears the stored data.
 */
package com.calnedor.inventor.misc.callbacks;

public class SoCallbackListCB extends NCallback implements com.calnedor.inventor.misc.Callback {
	private Object callbackData;
	public SoCallbackListCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	void setCallbackData(Object userData) {
		this.callbackData = userData;
	}
	
	void internInvoke(Object userData) {
		// Set callback data if not already set
		if (callbackData == null) {
			callbackData = userData;
		}
		invoke(callbackData);
		// Clearing means each stored value is used once: after setCallbackData(a), internInvoke(b)
		// calls invoke(a), and a second internInvoke(b) calls invoke(b).
		callbackData = null;
	}

	@Override
	public void invoke(Object userData) {}
}
