/*
 * Keeps context groups, newest first: lookups by group id return the first match or create and
 * prepend a new group, and context removal scans groups in order, deleting one matching entry.
 */
package com.calnedor.inventor.awt.peer;

import java.util.LinkedList;
import java.util.ListIterator;

@Deprecated
public class SbSharedContextGroupKeeper extends LinkedList {

	public SbSharedContextGroup getContextGroup( long groupId) {
		ListIterator it;
		SbSharedContextGroup sg;
		for (it = listIterator(0); it.hasNext(); ) {
			sg = (SbSharedContextGroup)it.next();
			if (sg.groupId == groupId)
			 return sg;
		}
		sg = new SbSharedContextGroup (groupId);
		addFirst(sg);
		return sg;
	}

	public SbSharedContextGroup getNewGroup (int glRAcache) {
		SbSharedContextGroup sg = new SbSharedContextGroup( glRAcache);
		addFirst( sg);
		return sg;
	}

	public void removeContext( long contextId) {
		// Boxing to Long means indexOf matches only entries equal to a Long of the same value; the
		// scan stops at the first group containing it, so duplicates in later groups stay.
		Long id = new Long (contextId);
		ListIterator it;
		SbSharedContextGroup sg;
		int i;

		for (it = listIterator(0); it.hasNext(); ) {
			sg = (SbSharedContextGroup)it.next();
			i = sg.contextList.indexOf( id);
			if (i != -1) {
				sg.contextList.remove( i);
				return;
			}
		}
	}

}
