/*
 * Creates Windows GL contexts for a drawing area and files each one into a shared-context group.
 * glCreateContext builds the native context from the area's antialiasing settings. The
 * OIV_SHARE_LISTS preference then decides how a group is picked: any group that accepts list
 * sharing, only groups of the same visual, or always a new group. setGraphicsConfiguration does
 * nothing here, and finalize frees the native resources tied to m_display.
 */
package com.calnedor.inventor.awt.peer.win32;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.awt.SwGLGraphicsConfig;
import com.calnedor.inventor.awt.peer.SbSharedContextGroup;
import com.calnedor.inventor.awt.peer.SwDrawingAreaPeer;

import java.awt.GraphicsConfiguration;
import java.util.Iterator;
import java.util.Vector;

@Deprecated
public class SwWin32DrawingAreaPeer extends SwDrawingAreaPeer {

	/**
	 * Native resources for the display are released before superclass finalization runs.
	 */
	protected void finalize() throws Throwable {
		releaseRessourcesNative(m_display);
		super.finalize();
	}

	protected native void releaseRessourcesNative(long display);

	/**
	 * The given configuration is ignored; nothing is stored.
	 */
	public void setGraphicsConfiguration(GraphicsConfiguration config) {
	};

	protected native long getDisplayNative(long lDI);

	protected native long getWindowNative(long lDI);

	protected native long getDrawingSurfaceInfo(long lToDrawableInfo);

	protected native void freeDrawingSurfaceInfo(long lToDrawableInfo, long lDSI);

	@Override
	protected void glDestroyNativeContext(long lToContext) {
		glDestroyNativeContextNative(lToContext);
	}

	@Override
	protected native boolean glIsDirectNative(long lContext, long lDisplay);

	@Override
	public void glCreateContext() {
		initEnvGl();
		lock();

		SwGLGraphicsConfig config = m_area.getGLGraphicsConfig();
		// The context is created with window 0 and before any group search, so glShareLists below
		// works on an existing context.
		m_glContext = glCreateContextNative(m_display, m_visual, (long) 0,
				config.isFullSceneAntialiasingEnabled(),
				config.getFullSceneAntialiasingNumSamples());

		SbSharedContextGroup contextGroup = null;

		String preference_key = "OIV_SHARE_LISTS";
		String preferenceValue = SoPreferences.getValue(preference_key);

		// An unset preference or "2" tries every non-empty group in iteration order and shares
		// with its first context; the first group that accepts wins. An id of -1 marks that no
		// group accepted.
		if (preferenceValue == null || preferenceValue.equals("2")) {
			m_cacheContextId = -1;
			Iterator listIt = contextKeeper.iterator();
			while (listIt.hasNext()) {
				contextGroup = (SbSharedContextGroup) listIt.next();
				Vector contextList = contextGroup.contextList;
				if (contextList.isEmpty()) {
					continue;
				}
				if (glShareLists(((Long) contextList.firstElement()).longValue(), m_glContext)) {
					m_cacheContextId = contextGroup.glRAcacheContextId;
					break;
				}
			}
			// No group accepted sharing, so the context gets a new id from the counter and a new
			// group of its own.
			if (m_cacheContextId == -1) {
				m_cacheContextId = s_cacheContextId++;
				contextGroup = contextKeeper.getNewGroup(m_cacheContextId);
			}
			contextGroup.contextList.add(new Long(m_glContext));
		} else if (preferenceValue.equals("1")) {
			long visualID = retrieveVisual();
			m_cacheContextId = -1;
			Iterator listIt = contextKeeper.iterator();
			while (listIt.hasNext()) {
				contextGroup = (SbSharedContextGroup) listIt.next();
				Vector contextList = contextGroup.contextList;
				if (contextGroup.groupId != visualID) {
					continue;
				}
				if (contextList.isEmpty()) {
					continue;
				}
				if (glShareLists(((Long) contextList.firstElement()).longValue(), m_glContext)) {
					m_cacheContextId = contextGroup.glRAcacheContextId;
					break;
				}
			}
			if (m_cacheContextId == -1) {
				m_cacheContextId = s_cacheContextId++;
				contextGroup = contextKeeper.getNewGroup(m_cacheContextId);
				contextGroup.groupId = visualID;
			}
			contextGroup.contextList.add(new Long(m_glContext));
		} else {
			m_cacheContextId = s_cacheContextId++;
			contextGroup = contextKeeper.getNewGroup(m_cacheContextId);
			contextGroup.contextList.add(new Long(m_glContext));
		}

		unlock();
	}

	private native void glDestroyNativeContextNative(long lTOContext);

	protected static native boolean glShareLists(long cacheContext,
			long parameterContext);

	protected static native long glCreateContextNative(long lDisplay,
			long lVisual, long lWindow, boolean antialising,
			int numberOfSamples);

	/**
	 * This counter is separate from the X11 peer's counter.
	 */
	static int s_cacheContextId = 0;
}
