/*
 * Callback whose invoke receives a URL string and a WWW inline node; the default invoke does
 * nothing with them.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.nodes.SoWWWInline;

public class SoWWWInlineFetchURLCB extends NCallback {
	public SoWWWInlineFetchURLCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(String urlString, SoWWWInline wwwInlineNode) {}
}
