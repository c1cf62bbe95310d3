/*
 * Base for platform peers that tie a native GL context to an AWT drawing area. A factory picks the
 * Win32 or X11 subclass by OS name; subclasses create and destroy the context and read display,
 * window and surface info. Most GL wrappers return early when no context exists, then bracket the
 * native call with lock()/unlock(), which acquire the drawing surface, lock it and fetch its info,
 * and release them in reverse on the outermost unlock. initEnvGl caches the display, window and
 * visual handles that later calls pass to native code.
 */
package com.calnedor.inventor.awt.peer;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.awt.Sw3D;
import com.calnedor.inventor.awt.SwDrawingArea;
import com.calnedor.inventor.awt.SwGLGraphicsConfig;

import java.awt.Component;
import java.awt.GraphicsConfiguration;

@Deprecated
public abstract class SwDrawingAreaPeer implements Sw3D {

	/**
	 * Static, so one keeper is shared by every peer in the process; glDestroyContext removes this
	 * peer's context from whichever group lists it.
	 */
	protected static SbSharedContextGroupKeeper contextKeeper = new SbSharedContextGroupKeeper();

	/**
	 * Set by setArea; lock passes it to getDrawingSurface and retrieveVisual reads its GL config,
	 * so it must be set before either runs.
	 */
	protected SwDrawingArea m_area;

	/**
	 * Native surface and surface-info handles, nonzero only between a successful outermost lock
	 * and its unlock; 0 means nothing is held.
	 */
	private long m_drawingSurface = 0;
	private long m_drawingSurfaceInfo = 0;

	/**
	 * Display, window and visual are cached by initEnvGl; getDisplay and getWindow return these
	 * cached values, which stay 0 until then.
	 */
	protected long m_display = 0;

	protected long m_window = 0;

	protected long m_visual = 0;

	/**
	 * Native GL context handle, 0 when none exists; glDestroyContext zeroes it and most wrappers
	 * become no-ops while it is 0.
	 */
	protected long	m_glContext;

	protected int m_cacheContextId;

	/**
	 * Chooses the subclass from os.name: a name starting with "win" in any case gives the Win32
	 * peer, one starting with "Mac" (case-sensitive) throws UnsupportedOperationException,
	 * anything else gives the X11 peer. For example "Windows" lowercases to "windows" and picks
	 * Win32, while "Linux" picks X11.
	 */
	public static SwDrawingAreaPeer createDrawingAreaPeer(SwDrawingArea area) {
		SwDrawingAreaPeer peer = null;

		String className=null;
		String osName = System.getProperty("os.name");

		if (osName.toLowerCase().startsWith("win")) {
			className="com.calnedor.inventor.awt.peer.win32.SwWin32DrawingAreaPeer";
		}
		else {
			if(osName.startsWith("Mac")) {
				throw new UnsupportedOperationException("Unsupported platform.");
			}
			else {
				className="com.calnedor.inventor.awt.peer.unix.SwX11DrawingAreaPeer";
			}
		}

		// Reflection needs an accessible no-arg constructor on the chosen class; any failure
		// (class not found, instantiation error, failed cast) is printed and the method returns
		// null instead of throwing.
		try {
			peer = (SwDrawingAreaPeer)Class.forName(className).newInstance();
			peer.setArea(area);
			return peer;
		}
		catch (Exception e) {
			System.out.println("SwDrawingAreaPeer: could not create instance of: "+className);
			e.printStackTrace();
		}
		return null;
	}

	public static boolean supportFsaaHighQuality() {
		return supportFsaaHighQualityNative();
	}

	private native static boolean supportFsaaHighQualityNative();

	public void setArea(SwDrawingArea a) {
		m_area = a;
	}

	public abstract void setGraphicsConfiguration(GraphicsConfiguration gc);

	/**
	 * The config is only activated, not stored; retrieveVisual reads the config from the area
	 * instead.
	 */
	public void setGLGraphicsConfig(SwGLGraphicsConfig config) {
		config.activate();
	}

	// nesting depth of lock()/unlock(); only the outermost pair touches the surface
	protected int lockCount=0;

    		/**
    		 * Reentrant by count: only the call that raises lockCount from 0 to 1 acquires
    		 * anything. It gets the surface, locks it, then gets its info; each failure prints a
    		 * trace, undoes earlier steps and returns with both handles 0, while lockCount stays
    		 * incremented so the matching unlock still balances it. For example lock, lock,
    		 * unlock, unlock acquires once and releases once.
    		 */
    		public void lock() {
    			lockCount++;
    			if (lockCount > 1)
    			 return;
    			// Handles still set at depth 1 are reported and left as they are; nothing new is
    			// acquired.
    			if ((m_drawingSurface != 0)||(m_drawingSurfaceInfo != 0)) {
    				new IllegalStateException("Already locked").printStackTrace();
    				return;
    			}
    			m_drawingSurface = getDrawingSurface(m_area);
    			if (m_drawingSurface == 0) {
    				new IllegalStateException("Can't get drawing surface").printStackTrace();
    				return;
    			}
    			// When this fails, the surface is freed and cleared, so unlock reports "Nothing to
    			// unlock".
    			if (!lockDrawingSurface(m_drawingSurface)) {
    				new IllegalStateException("Can't lock drawing surface").printStackTrace();
    				freeDrawingSurface(m_drawingSurface);
    				m_drawingSurface = 0;
    				return;
    			}
    			m_drawingSurfaceInfo = getDrawingSurfaceInfo(m_drawingSurface);
    			// The surface is unlocked before it is freed, the reverse of the order it was
    			// acquired in.
    			if (m_drawingSurfaceInfo == 0) {
    				new IllegalStateException("Can't get drawing surface info").printStackTrace();
    				unlockDrawingSurface(m_drawingSurface);
    				freeDrawingSurface(m_drawingSurface);
    				m_drawingSurface = 0;
    				return;
    			}
    		}

		/**
		 * Decrements first, so only the call that brings lockCount to 0 or below releases. Release
		 * order is info, surface unlock, surface free, the reverse of lock; if lock had failed the
		 * handles are 0 and only a trace is printed.
		 */
		public void unlock() {
                    lockCount--;
                    if (lockCount >0)
                         return;
    			if ((m_drawingSurface == 0)||(m_drawingSurfaceInfo == 0)) {
    				new IllegalStateException("Nothing to unlock").printStackTrace();
    				return;
    			}
    			freeDrawingSurfaceInfo(m_drawingSurface, m_drawingSurfaceInfo);
    			m_drawingSurfaceInfo = 0;
    			unlockDrawingSurface(m_drawingSurface);
    			freeDrawingSurface(m_drawingSurface);
    			m_drawingSurface = 0;
    		}

        /**
         * The lock keeps m_drawingSurfaceInfo valid during the native query; if lock failed, the
         * info handle is 0 and is passed anyway. A 0 result prints a trace but is still returned.
         */
        protected long retrieveDisplay() {
			lock();
			long display = getDisplayNative(m_drawingSurfaceInfo);
			unlock();

			if (display == 0) {
				new RuntimeException().printStackTrace();
			}

			return display;
		}

        /**
         * Same pattern as retrieveDisplay, with its own lock/unlock pair, reading the window
         * handle from the surface info.
         */
        protected long retrieveWindow() {
			lock();
			long window = getWindowNative(m_drawingSurfaceInfo);
			unlock();

			if (window== 0) {
				new RuntimeException().printStackTrace();
			}

			return window;
		}

		/**
		 * Reads only Java state, so no lock is taken; returns 0 when the area has no GL config.
		 */
		protected final long retrieveVisual() {
			if (m_area.getGLGraphicsConfig() == null)
				return 0;
			else
				return m_area.getGLGraphicsConfig().getVisualId();
		}

    	public long getDisplay() {
    		return	m_display;
    	}

    	public long getWindow() {
    		return	m_window;
    	}

		public long getGlContext() {
			return m_glContext;
		}

   		public int getCacheContextId() {
            return m_cacheContextId;
        }

		/**
		 * No-op without a context; otherwise passes the native addresses of both actions with the
		 * cached window, context and display, so initEnvGl must have run for those handles to be
		 * nonzero.
		 */
		public void updateWindowElement(SoAction action, SoGLRenderAction renderAction) {
			if (m_glContext == 0)
                return;

			updateWindowElementNative( action.getAddress(),
									   renderAction.getAddress(),
									   m_window,
									   m_glContext,
									   m_display);
		}

		private native void updateWindowElementNative( 	long actionAddress,
							   							long renderActionAddress,
							   							long window,
							   							long glxContext,
							   							long dpy);

		/**
		 * Unlike most wrappers, this neither checks the context nor locks the surface.
		 */
		public void clearWindowElement( SoAction action) {
			clearWindowElementNative( action.getAddress());
		}

		private native void clearWindowElementNative( long action);

		// create current gl context
		public abstract void glCreateContext();

		/**
		 * Needs setArea first, since lock and retrieveVisual both read m_area; each retrieve call
		 * takes its own lock/unlock pair.
		 */
		protected void initEnvGl() {
			// get display, window and visual
			m_display = retrieveDisplay();
			m_window = retrieveWindow();
			m_visual = retrieveVisual();
		}

		// destroy current gl context
		public void glDestroyContext() {
			lock();

			if (m_glContext != 0) {
				contextKeeper.removeContext( m_glContext);
				glDestroyNativeContext( m_glContext);
				m_glContext = 0;
			}

			unlock();
		}

		protected abstract void glDestroyNativeContext( long context);

		/**
		 * Does not check for a missing context; the cached display and current context, possibly
		 * 0, go straight to the subclass.
		 */
		public boolean glIsDirect() {
			lock();

			boolean direct = glIsDirectNative( m_display, m_glContext);

			unlock();

			return direct;
		}

		public void glBindContext() {
			if (m_glContext == 0)
				return;

			lock();

			bindContextNative( m_glContext);

			unlock();
		}

		public void glUnbindContext() {
			if (m_glContext == 0)
				return;

			lock();

			unbindContextNative( m_glContext);

			unlock();
		}

		/**
		 * A false native result prints an IllegalArgumentException trace; the failure is not
		 * reported to the caller.
		 */
		public void glSwapBuffers() {
			if (m_glContext == 0)
				return;

			lock();

			boolean res = glSwapBuffersNative( m_glContext);

			unlock();

			if (res == false) {
				new IllegalArgumentException().printStackTrace();
			}
		}

		/**
		 * Returns false both when no context exists and when the queried state is false, so
		 * callers cannot tell these apart.
		 */
		public boolean glGetBooleanv(int pname) {
			if (m_glContext == 0)
				return false;

			lock();

			boolean res =  glGetBooleanvNative( pname);

			unlock();

			return res;
		}

		/**
		 * Same shape as the wrappers that follow: a silent no-op when m_glContext is 0, otherwise
		 * the native call runs while the drawing surface is locked.
		 */
		public void glBegin(long mode) {
			if (m_glContext == 0)
				return;

			lock();

			glBeginNative( mode);

			unlock();
		}

		public void glClear(int mask) {
			if (m_glContext == 0)
				return;

			lock();

			glClearNative( mask);

			unlock();
		}

		public void glClearColor(float r, float g, float b, float a) {
			if (m_glContext == 0)
				return;

			lock();

			glClearColorNative( r, g, b, a);

			unlock();
		}

		public void glClearIndex(float c) {
			if (m_glContext == 0)
				return;

			lock();

			glClearIndexNative( c);

			unlock();
		}

		public void glColor3ub(int r, int g, int b) {
			if (m_glContext == 0)
				return;

			lock();

			glColor3ubNative( r, g, b);

			unlock();
		}

		public void glColor3ubv(int[] v) {
			if (m_glContext == 0)
				return;

			lock();

			glColor3ubvNative( v);

			unlock();
		}

		public void glDepthRange(double zNear, double zFar) {
			if (m_glContext == 0)
				return;

			lock();

			glDepthRangeNative( zNear, zFar);

			unlock();
		}

		public void glDisable(int cap) {
			if (m_glContext == 0)
				return;

			lock();

			glDisableNative( cap);

			unlock();
		}

		public void glDrawBuffer(int mode) {
			if (m_glContext == 0)
				return;

			lock();

			glDrawBufferNative( mode);

			unlock();
		}

		public void glEnable(int cap) {
			if (m_glContext == 0)
				return;

			lock();

			glEnableNative( cap);

			unlock();
		}

		public void glEnd() {
			if (m_glContext == 0)
				return;

			lock();

			glEndNative();

			unlock();
		}

		public void glFlush() {
			if (m_glContext == 0)
				return;

			lock();

			glFlushNative();

			unlock();
		}

		public void glColorMask(boolean red, boolean green, boolean blue, boolean alpha) {
			if (m_glContext == 0)
				return;

			lock();

			glColorMaskNative( red, green, blue, alpha);

			unlock();
		}

    		/**
    		 * Package-private and, unlike its neighbours, has no context check, so the native
    		 * query runs even when m_glContext is 0.
    		 */
    		String glGetString( long id) {
			lock();
			String str = glGetStringNative( id);
			unlock();
			return str;
		}

		public void glHint(int target, int mode) {
			if (m_glContext == 0)
				return;

			lock();

			glHintNative( target, mode);

			unlock();
		}

		/**
		 * Like glGetBooleanv, a missing context and a disabled capability both yield false.
		 */
		public boolean glIsEnabled( int cap) {
			if (m_glContext == 0)
				return false;

			lock();

			boolean res = glIsEnabledNative( cap);

			unlock();
			return res;
		}

		public void glLineWidth( float width) {
			if (m_glContext == 0)
				return;

			lock();

			glLineWidthNative( width);

			unlock();
		}

		public void glLoadIdentity() {
			if (m_glContext == 0)
				return;

			lock();

			glLoadIdentityNative();

			unlock();
		}

		public void glMatrixMode(long mode) {
			if (m_glContext == 0)
				return;

			lock();

			glMatrixModeNative( mode);

			unlock();
		}

		public void glOrtho( double left, double right,
						     double bottom, double top,
				 		     double zNear, double zFar) {
			if (m_glContext == 0)
				return;

			lock();

			glOrthoNative( left, right, bottom, top, zNear, zFar);

			unlock();
	   	}

		public void glPopAttrib() {
			if (m_glContext == 0)
				return;

			lock();

			glPopAttribNative();

			unlock();
		}

		public void glPopMatrix() {
			if (m_glContext == 0)
				return;

			lock();

			glPopMatrixNative();

			unlock();
		}

		public void glPushAttrib(long mask) {
			if (m_glContext == 0)
				return;

			lock();

			glPushAttribNative( mask);

			unlock();
		}

		public void glPushMatrix() {
			if (m_glContext == 0)
				return;

			lock();

			glPushMatrixNative();

			unlock();
		}

		public void glRasterPos2s(short x, short y) {
			if (m_glContext == 0)
				return;

			lock();

			glRasterPos2sNative( x, y);

			unlock();
		}

		public void glReadBuffer(int mode) {
			if (m_glContext == 0)
				return;

			lock();

			glReadBufferNative( mode);

			unlock();
		}

		public void glRotatef(float angle, float x, float y, float z) {
			if (m_glContext == 0)
				return;

			lock();

			glRotatefNative( angle, x, y, z);

			unlock();
		}

		public void glScalef(float sx, float sy, float sz) {
			if (m_glContext == 0)
				return;

			lock();

			glScalefNative( sx, sy, sz);

			unlock();
		}

		public void glTranslatef(float tx, float ty, float tz) {
			if (m_glContext == 0)
				return;

			lock();

			glTranslatefNative( tx, ty, tz);

			unlock();
		}

		public void glVertex2s(short x, short y) {
			if (m_glContext == 0)
				return;

			lock();

			glVertex2sNative( x, y);

			unlock();
		}

		public void glVertex3fv(float[] v) {
			if (m_glContext == 0)
				return;

			lock();

			glVertex3fvNative( v);

			unlock();
		}

		public void glViewport(int x, int y, int w, int h) {
			if (m_glContext == 0)
				return;

			lock();

			glViewportNative( x, y, w, h);

			unlock();
		}

		public void gluDeleteQuadric(long quadric) {
			if (m_glContext == 0)
				return;

			lock();

			gluDeleteQuadricNative( quadric);

			unlock();
		}

		public void gluDisk(long quad,
					  		double inner,
							double outer,
							int slices,
					  		int loops) {
			if (m_glContext == 0)
				return;

			lock();

			gluDiskNative( quad, inner, outer, slices, loops);

			unlock();
		}

		/**
		 * Returns 0 without a context; the returned handle is later given to gluDisk,
		 * gluPartialDisk and gluDeleteQuadric, which are themselves no-ops when the context is 0.
		 */
		public long gluNewQuadric() {
			if (m_glContext == 0)
				return 0;

			lock();

			long quadric = gluNewQuadricNative();

			unlock();

			return quadric;
		}

		public void gluPartialDisk(long quad,
								   double inner,
								   double outer,
								   int slices,
								   int loops,
								   double start,
								   double sweep) {
			if (m_glContext == 0)
				return;

			lock();

			gluPartialDiskNative( quad, inner, outer, slices, loops, start, sweep);

			unlock();
		}

		/**
		 * Same effect as glBindContext, since getGlContext returns m_glContext.
		 */
		public void bindNormalContext() {
			if (m_glContext == 0)
				return;
			lock();
			bindContextNative(getGlContext());
			unlock();
		}

		public void unbindNormalContext() {
			if (m_glContext == 0)
				return;

			lock();

			unbindContextNative(getGlContext());

			unlock();
		}


		/**
		 * Runs when the peer is garbage collected; a still-live context goes through
		 * glDestroyContext, which locks the surface and updates the shared keeper.
		 */
		protected void finalize() throws Throwable{
			if( m_glContext!=0)
				glDestroyContext();
		}

 		/**
 		 * Surface helpers used by lock and unlock; getting and freeing surface info are left to
 		 * subclasses, while getting, locking, unlocking and freeing the surface are native here.
 		 */
 		private native long getDrawingSurface(Component component);
		private native boolean lockDrawingSurface(long drawingSurface);
    		protected abstract long getDrawingSurfaceInfo(long drawingSurface);

		private native void freeDrawingSurface(long drawingSurface);
		private native void unlockDrawingSurface(long drawingSurface);

    		protected abstract void freeDrawingSurfaceInfo(long drawingSurface, long drawingSurfaceInfo);

    		/**
    		 * Display and window are read from surface info and are called only between lock and
    		 * unlock in retrieveDisplay and retrieveWindow.
    		 */
    		protected abstract long getDisplayNative(long drawingSurfaceInfo);

    		protected abstract long getWindowNative(long drawingSurfaceInfo);

 		protected abstract boolean glIsDirectNative( long dpy, long ctx);

 		/**
 		 * Unlike bindContextNative and glSwapBuffersNative, these GL entry points take no context
 		 * argument, so they act on the current context as OpenGL calls of this form do.
 		 */
 		protected native boolean glGetBooleanvNative(int pname);

		protected native void glBeginNative(long mode);

		protected native void glClearNative( int mask);

		protected native void glClearColorNative(float r, float g, float b, float a);

		protected native void glClearIndexNative(float c);

		protected native void glColor3ubNative(int r, int g, int b);

		protected native void glColor3ubvNative(int[] v);

		protected native void glDepthRangeNative(double zNear, double zFar);

		protected native void glDisableNative(int cap);

		protected native void glDrawBufferNative(int mode);

		protected native void glEnableNative(int cap);

		protected native void glEndNative();

		protected native void glFlushNative();

		protected native void glColorMaskNative(boolean red, boolean green, boolean blue, boolean alpha);

		protected native String glGetStringNative( long name);

		protected native void glHintNative(int target, int mode);

		protected native boolean glIsEnabledNative( int cap);

		protected native void glLineWidthNative( float width);

		protected native void glLoadIdentityNative();

		protected native void glMatrixModeNative(long mode);

		protected native void glOrthoNative( double left, double right,
									   	     double bottom, double top,
									 		 double zNear, double zFar);

		protected native void glPopAttribNative();

		protected native void glPopMatrixNative();

		protected native void glPushAttribNative( long mask);

		protected native void glPushMatrixNative();

		protected native void glRasterPos2sNative( short x, short y);

		protected native void glReadBufferNative( int mode);

		protected native void glRotatefNative( float angle, float x, float y, float z);

		protected native void glScalefNative( float sx, float sy, float sz);

		protected native void glTranslatefNative( float tx, float ty, float tz);

		protected native void glVertex2sNative( short x, short y);

		protected native void glVertex3fvNative( float[] v);

		protected native void glViewportNative( int x, int y, int w, int h);

		protected native void gluDeleteQuadricNative( long quad);

		protected native void gluDiskNative(long quad,
							  				double inner,
											double outer,
											int slices,
								  			int loops);

		protected native long gluNewQuadricNative();

		protected native void gluPartialDiskNative(long quad,
											   	   double inner,
											   	   double outer,
											       int slices,
											   	   int loops,
											   	   double start,
											   	   double sweep);

		protected native void bindContextNative( long ctx);

		protected native void unbindContextNative( long ctx);

		/**
		 * Static, so the swap depends only on the context handle, not on the cached display or
		 * window.
		 */
		protected native static boolean glSwapBuffersNative( long ctx);

}
