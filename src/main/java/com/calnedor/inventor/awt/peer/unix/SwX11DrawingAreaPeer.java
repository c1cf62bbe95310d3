/*
 * Binds a drawing area to X11 and creates its GLX contexts. setGLGraphicsConfig finds the default
 * screen configuration whose X visual matches the GL config's visual id, then writes it into the
 * component's private graphicsConfig field through a reflective Field resolved once at class load.
 * glCreateContext runs initEnvGl first, then works between lock and unlock. For each display it
 * keeps one group of contexts, and every context after the first shares objects with the group's
 * first one. Native methods supply the drawing surface, display and window handles.
 */
package com.calnedor.inventor.awt.peer.unix;

import com.calnedor.inventor.awt.SwGLGraphicsConfig;
import com.calnedor.inventor.awt.peer.SbSharedContextGroup;
import com.calnedor.inventor.awt.peer.SwDrawingAreaPeer;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;

import sun.awt.X11GraphicsConfig;

@Deprecated
public class SwX11DrawingAreaPeer extends SwDrawingAreaPeer {

	public SwX11DrawingAreaPeer() {

	}

	public void setGLGraphicsConfig(SwGLGraphicsConfig c) {
		super.setGLGraphicsConfig(c);
		// If no configuration matches the visual id, the lookup returns null and null is written
		// into the component.
		setGraphicsConfiguration(getConfigurationFromVisualId(c.getVisualId()));
	}

	private GraphicsConfiguration getConfigurationFromVisualId(int visualId) {
		GraphicsConfiguration[] gc = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getDefaultScreenDevice()
				.getConfigurations();
		for (int i = 0; i < gc.length; i++) {
			// This cast assumes every configuration of the default screen is an X11GraphicsConfig;
			// any other kind raises ClassCastException.
			X11GraphicsConfig xc = (X11GraphicsConfig) gc[i];
			if (xc.getVisual() == visualId) {
				return gc[i];
			}
		}
		// Reached when no configuration on the default screen uses the requested visual.
		return null;
	}

	public void setGraphicsConfiguration(GraphicsConfiguration config) {
		try {
			// Writes the private Component.graphicsConfig field of m_area directly, which bypasses
			// the public API. Any reflective failure is printed and rethrown as InternalError.
			m_graphicsConfigComponentField.set(m_area, config);
		} catch (Exception e) {
			e.printStackTrace();
			throw new InternalError(e.toString());
		}
	}

	@Override
	protected native long getDrawingSurfaceInfo(long lToDrawableInfo);

	@Override
	protected native void freeDrawingSurfaceInfo(long lToDrawableInfo,
			long lDSI);

	@Override
	protected native long getDisplayNative(long lDI);

	@Override
	protected native long getWindowNative(long lDI);

	protected void glDestroyNativeContext(long lToContext) {
		glDestroyNativeContextNative(lToContext);
	}

	@Override
	public void glCreateContext() {
		initEnvGl();
		lock();

		SbSharedContextGroup contextGroup = contextKeeper
				.getContextGroup(m_display);
		// The first context on a display is created with share context 0, takes a fresh id from
		// the static counter and records that id on the group. Later contexts share with element 0
		// of the list and reuse the group's id. Example: with the counter at 0, the first context
		// gets id 0 and the counter moves to 1; a second context on the same display shares with
		// the first and also gets id 0.
		if (contextGroup.contextList.size() == 0) {
			m_glContext = glCreateContextNative(m_display, m_visual, m_window,
					(long) 0);
			m_cacheContextId = s_cacheContextId++;
			contextGroup.glRAcacheContextId = m_cacheContextId;
			contextGroup.contextList.add(new Long(m_glContext));
		} else {
			m_cacheContextId = contextGroup.glRAcacheContextId;
			long c_context = ((Long) contextGroup.contextList.get(0))
					.longValue();
			m_glContext = glCreateContextNative(m_display, m_visual, m_window,
					c_context);
			contextGroup.contextList.add(new Long(m_glContext));
		}

		unlock();
		/* Error handling */
		if (m_glContext == (long) 0) {
			UnsupportedOperationException t = new UnsupportedOperationException(
					"Cannot create GLX context ! Please check your graphics board configuration.");
			t.printStackTrace();
		}
	}

	@Override
	protected native boolean glIsDirectNative(long lContext, long lDisplay);

	private native void glDestroyNativeContextNative(long lTOContext);

	protected static native long glCreateContextNative(long lDisplay,
			long lVisual, long lWindow, long shareContext);

	/**
	 * One counter for all instances of this class; ids handed out to new display groups rise from
	 * 0.
	 */
	static int s_cacheContextId = 0;

	/**
	 * Resolved inside doPrivileged so that setAccessible can open the private field. If the lookup
	 * fails, InternalError is thrown while the class initializes.
	 */
	private static Field m_graphicsConfigComponentField = (Field) AccessController
			.doPrivileged(new PrivilegedAction() {

				@Override
				public Object run() {
					try {
						Field f = Component.class
								.getDeclaredField("graphicsConfig");
						f.setAccessible(true);
						return f;
					} catch (Exception e) {
						e.printStackTrace();
						throw new InternalError(e.toString());
					}
				}
			});
}
