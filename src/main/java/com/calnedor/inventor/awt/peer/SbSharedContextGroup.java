/*
 * Holds one context group, keyed by either a group id or a cache context id, with an initially
 * empty, untyped list of context entries.
 */
package com.calnedor.inventor.awt.peer;

import java.util.Vector;

@Deprecated
public class SbSharedContextGroup {

	public long groupId;

	public Vector contextList;

	public int glRAcacheContextId;

	public SbSharedContextGroup (long id) {
		groupId = id;
		contextList = new Vector();
	}

	public SbSharedContextGroup (int id) {
		this.glRAcacheContextId = id;
		contextList = new Vector();
	}

}
