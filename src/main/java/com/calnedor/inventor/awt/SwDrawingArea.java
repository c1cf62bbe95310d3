/*
 * Wraps an AWT Canvas around a native GL context that lives in a SwDrawingAreaPeer. addNotify
 * builds a SwGLGraphicsConfig from the current template and hands it to the peer, and removeNotify
 * destroys the context and disposes that config. The double-buffer, stereo and FSAA setters edit
 * the template and call resetNotify, which rebuilds the native side only once a context exists;
 * except when switching FSAA off, they put the old template back if the change throws. The context
 * itself is created lazily by the first paint on the event thread, under ObjectManager.globalLock
 * and the AWT lock, and doPaint then draws each frame.
 */
package com.calnedor.inventor.awt;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.awt.peer.SwDrawingAreaPeer;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.helpers.SbGLShareContext;

import java.awt.Canvas;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import sun.awt.SunToolkit;

@Deprecated
abstract public class SwDrawingArea extends Canvas {
	static final boolean DEBUG = Inventor.VERBOSE_LEVEL>0;

	/**
	 * Describes the pixel format to ask for; the setters edit it in place and addNotify reads it
	 * on every rebuild.
	 */
	private SwGLGraphicsConfigTemplate m_configTemplate = null;
	/**
	 * Built by addNotify and cleared by removeNotify, so it is null before the first addNotify,
	 * after removal, or when building failed; the double-buffer, stereo and FSAA queries then
	 * report false.
	 */
	private SwGLGraphicsConfig m_glConfig = null;
	protected SwDrawingAreaPeer m_areaPeer = null;
	/**
	 * Set by firstPaint once the peer has created a context and cleared by removeNotify; paint
	 * uses it to decide whether a first paint is due, and resetNotify rebuilds only while it is
	 * true.
	 */
	private boolean hascontext = false;
	private float m_lastFsaaQuality = 1.0f;
	/**
	 * Read by firstPaint to pick the multisample filter hint when FSAA is on.
	 */
	boolean m_isFsaaHighQuality = false;
	
	/**
	 * -1 means the maximum has not been probed yet; once probed the result is kept, even when it
	 * is 0.
	 */
	private int m_fsaaMaxSamplesCount = -1; // lazy load.
	/**
	 * These two record what the last successful setFullSceneAntialiasing call set up; the sample
	 * count is -1 while FSAA is off.
	 */
	private boolean m_fsaaEnabled = false;
	private int m_fsaaSamplesCount = -1;

	public SwDrawingArea() {
		this(new SwGLGraphicsConfigTemplate());
	}

	/**
	 * The peer is created here, but no GL config exists until addNotify and no context until the
	 * first paint.
	 */
	public SwDrawingArea(SwGLGraphicsConfigTemplate configTemplate) {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwDrawingArea.SwDrawingArea");
		m_configTemplate = configTemplate;
		m_areaPeer = SwDrawingAreaPeer.createDrawingAreaPeer(this);
	}

	/**
	 * Only replaces the reference; nothing is rebuilt, so the new template takes effect at the
	 * next addNotify.
	 */
	public void setGLGraphicsConfigTemplate(SwGLGraphicsConfigTemplate configTemplate) {
		m_configTemplate = configTemplate;
	}

	public SwGLGraphicsConfig getGLGraphicsConfig() {
		return m_glConfig;
	}

	/**
	 * Builds the GL config from the current template and attaches it and this canvas to the peer
	 * while holding the AWT lock. On failure the exception is printed rather than thrown.
	 */
	public void addNotify() throws UnsupportedOperationException {
		// take the AWT lock unless this thread already holds it
		boolean lockAWT = SunToolkit.isAWTLockHeldByCurrentThread()==false;
		if( lockAWT )
			SunToolkit.awtLock();
		try {
			// A new config is built on each call, so template edits made by the setters are picked
			// up here.
			m_glConfig = new SwGLGraphicsConfig( m_configTemplate );
			m_areaPeer.setArea( this );
			m_areaPeer.setGLGraphicsConfig( m_glConfig );
		}
		catch( Exception e ) {
			new UnsupportedOperationException("Cannot find any valid graphic configuration. \n" +
			"Please check the graphics board configuration.").printStackTrace();
			// When the config was built but attaching it to the peer failed, it is disposed and
			// cleared here so the getters report false.
			if( m_glConfig != null ) {
				m_glConfig.dispose();
				m_glConfig = null;
			}
		}
		finally {
			if( lockAWT )
				SunToolkit.awtUnlock();
			// Runs after the lock is released and whether or not the config was built.
			super.addNotify();
		}
	}


	/**
	 * The context is destroyed under the AWT lock while the native component still exists, then
	 * super.removeNotify runs outside the lock, and only after that are the config and this canvas
	 * detached from the peer.
	 */
	public void removeNotify() {
		boolean lockAWT = SunToolkit.isAWTLockHeldByCurrentThread()==false;
		if( lockAWT )
			SunToolkit.awtLock();
		try {
			// Cleared first so the next paint runs firstPaint and creates a fresh context.
			hascontext = false;
			m_areaPeer.glDestroyContext();
		}
		finally {
			if( lockAWT )
				SunToolkit.awtUnlock();
		}

		super.removeNotify();

		m_areaPeer.setGraphicsConfiguration(null);
		// If addNotify failed it left m_glConfig null, and there is no config to dispose.
		if( m_glConfig != null )
			m_glConfig.dispose(); 
		m_glConfig = null;

		m_areaPeer.setArea(null);
	}

	/**
	 * Hides the canvas, removes and re-adds it, then restores its previous visibility, so
	 * addNotify builds a config from the current template. It does nothing until a context exists;
	 * template edits made before then wait for the next addNotify.
	 */
	protected void resetNotify() throws UnsupportedOperationException {
		if( haveContext() ) {
			boolean vis = isVisible();
			setVisible( false );
			removeNotify();
			addNotify();
			setVisible( vis );
		}
	}
	
	public boolean haveContext() {
		return hascontext;
	}

	public SwDrawingAreaPeer getAreaPeer() {
		return m_areaPeer;
	}

	public void setDoubleBuffer( boolean dbfr ) throws UnsupportedOperationException {
		// The clone is put back if the rebuild throws, so a failed change leaves the previous
		// template in place.
		SwGLGraphicsConfigTemplate oldTemplate = (SwGLGraphicsConfigTemplate)m_configTemplate.clone();

		// The template uses REQUIRED to request the feature and UNNECESSARY to refuse it. The same
		// encoding is used for stereo and FSAA.
		int dblFlag = dbfr ? SwGLGraphicsConfigTemplate.REQUIRED : SwGLGraphicsConfigTemplate.UNNECESSARY;
		// Unlike the stereo setter, this rebuilds even when the setting is unchanged.
		m_configTemplate.setDoubleBuffer( dblFlag );
		try {
			resetNotify();
		}
		catch( UnsupportedOperationException uoe ) {
			m_configTemplate = oldTemplate;
			throw uoe;
		}
	}

	public boolean isDoubleBuffer() {
		if( m_glConfig != null )
			return m_glConfig.getDoubleBuffer();
		return false;
	}

	/**
	 * Returns early when the live config already has the requested state; with no config stereo
	 * counts as off, so switching it off is then a no-op.
	 */
	public void setOpenGlStereoConfiguration( boolean on ) throws UnsupportedOperationException {
		if( hasOpenGlStereoConfiguration() == on ) return;

		SwGLGraphicsConfigTemplate oldTemplate = (SwGLGraphicsConfigTemplate)m_configTemplate.clone();

		int bf = on ? SwGLGraphicsConfigTemplate.REQUIRED : SwGLGraphicsConfigTemplate.UNNECESSARY;
		m_configTemplate.setStereo( bf );
		try {
			// A trial config tests the modified template before rebuilding; a visual id of 0 is
			// taken as no matching format, and the catch restores the old template.
			SwGLGraphicsConfig createdGLConfig = new SwGLGraphicsConfig(m_configTemplate);
			if( createdGLConfig.getVisualId() == 0 ) {
				throw new UnsupportedOperationException("Cannot find any graphic configuration that with stereo support.\n" +
				"Please check the graphics board configuration.");
			}
			
			resetNotify();
		}
		catch( UnsupportedOperationException uoe ) {
			m_configTemplate = oldTemplate;
			throw uoe;
		}
	}

	public boolean hasOpenGlStereoConfiguration() {
		if( m_glConfig != null )
			return m_glConfig.getStereo();
		return false;
	}

	void setColorMask( boolean r, boolean g, boolean b, boolean a ) {
		m_areaPeer.glColorMask( r, g, b, a );
	}

	public void setFullSceneAntialiasing( boolean fsaaSetting ) throws UnsupportedOperationException {
		setFullSceneAntialiasing(fsaaSetting, 1.0f);
	}

	/**
	 * Maps quality onto an even sample count between 2 and the probed maximum, checks with a trial
	 * config that the count is usable, then rebuilds. Switching off while FSAA is already off
	 * returns at once.
	 */
	public void setFullSceneAntialiasing( boolean fsaaSetting, float quality ) throws UnsupportedOperationException {
		// quality is a factor that maps the number of samples between 2 and the maximum supported

		if( !m_fsaaEnabled && !fsaaSetting ) return;
		
		int fsaaSamples = 0;
		
		if( fsaaSetting ) {
			int maxsamples;
			try {
				// A maximum of 0 or less, or an IllegalArgumentException from the probe, reaches
				// the caller as an UnsupportedOperationException.
				maxsamples = getFullSceneAntialiasingMaxSamples();
				if( maxsamples <= 0 )
					throw new IllegalArgumentException("GL config is not supported.");
			}
			catch( IllegalArgumentException e ) {
				throw new UnsupportedOperationException("setFullSceneAntialiasing: FSAA is not available on this device, " + e.getMessage());
			}
			
			// Negative quality becomes 0, giving the minimum of 2 samples; values above 1 are not
			// clamped, so with a maximum of 8 a quality of 2.0 gives (8-2)*2+2 = 14.
			if( quality < 0 )
				quality = 0;
			
			int mx = maxsamples;
			int min = 2;
			// With a maximum of 8 and quality 0.5: (8-2)*0.5 = 3, plus 2 gives 5, rounded down to
			// 4 samples; quality 1.0 gives 8.
			int interpol = (int)((mx-min)*quality) + min;
			// round down to a multiple of 2
			fsaaSamples = ((interpol>>1)<<1);

			// m_fsaaSamplesCount holds the count the config actually got, so when that differs
			// from the request every call with the same quality rebuilds again.
			if( fsaaSamples != m_fsaaSamplesCount || !m_fsaaEnabled ) {
				// only reset fsaa if it is different
				SwGLGraphicsConfigTemplate oldTemplate = (SwGLGraphicsConfigTemplate)m_configTemplate.clone();
				
				final int fsaaFlag = SwGLGraphicsConfigTemplate.REQUIRED;
				m_configTemplate.setFullSceneAntialiasing( fsaaFlag, fsaaSamples, fsaaSamples );
				try {
					SwGLGraphicsConfig createdGLConfig = new SwGLGraphicsConfig(m_configTemplate);
					// A zero visual id, zero samples or FSAA reported off each reject the change.
					if( createdGLConfig.getVisualId() == 0 ||
						createdGLConfig.getFullSceneAntialiasingNumSamples() == 0 ||
								!createdGLConfig.isFullSceneAntialiasingEnabled() ) {
						throw new UnsupportedOperationException("setFullSceneAntialiasing: Error cannot set any FSAA configuration, looks like FSSA is incompatible with the current pixel format, " +
								"visualId:" + createdGLConfig.getVisualId() + ", " +
								"numSamples:" + createdGLConfig.getFullSceneAntialiasingNumSamples() + ", " +
							"fsaaEnabled:" + createdGLConfig.isFullSceneAntialiasingEnabled());
					}
	
					// The state is recorded before the rebuild, taking the sample count from the
					// trial config rather than the request.
					m_fsaaEnabled = true;
					m_fsaaSamplesCount = createdGLConfig.getFullSceneAntialiasingNumSamples();
					resetNotify();
				}
				catch( UnsupportedOperationException uoe ) {
					m_configTemplate = oldTemplate;
					throw uoe;
				}
			}
		}
		else {
			// Reached only when FSAA was on, because of the early return; this path has no trial
			// config and no template restore.
			m_fsaaEnabled =false;
			m_fsaaSamplesCount = -1;
			m_configTemplate.setFullSceneAntialiasing( SwGLGraphicsConfigTemplate.UNNECESSARY, 0, 0 );
			resetNotify();
		}
	}

	/**
	 * Probes once by asking a copy of the template for 256 samples and caching the count the
	 * resulting config reports; the real template is left untouched, and later template edits do
	 * not refresh the cache.
	 */
	private int getFullSceneAntialiasingMaxSamples() {
		if( m_fsaaMaxSamplesCount == -1 ) {
			SwGLGraphicsConfigTemplate dftemp = new SwGLGraphicsConfigTemplate(m_configTemplate);
			dftemp.setFullSceneAntialiasing( SwGLGraphicsConfigTemplate.REQUIRED, 256, 256 );
			SwGLGraphicsConfig createdGLConfig = new SwGLGraphicsConfig(dftemp);
			m_fsaaMaxSamplesCount = createdGLConfig.getFullSceneAntialiasingNumSamples();
		}
		return m_fsaaMaxSamplesCount;
	}

	/**
	 * Reads the live config, so it can differ from m_fsaaEnabled, which records the last request.
	 */
	public boolean isFullSceneAntialiasingEnabled() {
		if( m_glConfig != null )
			return m_glConfig.isFullSceneAntialiasingEnabled();
		return false;   
	}

	/**
	 * Divides the live sample count by the probed maximum under the AWT lock; this does not invert
	 * the quality mapping: with a maximum of 8, quality 0.3 gives (int)1.8 + 2 = 3, rounded down
	 * to 2 samples, and this returns 2/8 = 0.25.
	 */
	public float getFullSceneAntialiasingQuality() {
		boolean lockAWT = SunToolkit.isAWTLockHeldByCurrentThread()==false;
		if( lockAWT )
			SunToolkit.awtLock();
		try {
			if( m_glConfig == null ) return 0.0f;
			float samples = getFullSceneAntialiasingMaxSamples();
			if( samples == 0.0f ) return 0.0f;
			return ((float)m_glConfig.getFullSceneAntialiasingNumSamples()) / samples;
		}
		finally {
			if( lockAWT )
				SunToolkit.awtUnlock();
		}
	}

	/**
	 * Skips Canvas.update's background fill and paints directly.
	 */
	@Override
	public void update(Graphics g) {
		paint(g);
	}

	@Override
	public void paint(Graphics g) {
		if(DEBUG) System.err.println("DEBUG: JAVA MTHD->SwDrawingArea.paint");
		if( !haveContext() )
			createBufferStrategy(2);
		
		ObjectManager.globalLock.lock();

		assert EventQueue.isDispatchThread();
		// The asserts expect the event thread with the AWT lock already held; when assertions are
		// off and the lock is not held, it is taken here and released in finally.
		boolean assertLock = SunToolkit.isAWTLockHeldByCurrentThread() == false;
		assert !assertLock;
		if( assertLock )
			SunToolkit.awtLock();
		try {
			if( !haveContext() )
				firstPaint();
			doPaint();
		}
		catch(Exception e) {
			e.printStackTrace();

			// if paint failed, reset all graphic objects later on the event thread
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					System.err.println("Oops! Trying to repair render area...");
					resetNotify();
				}
			} );
		}
		finally {
			if( assertLock )
				SunToolkit.awtUnlock();
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Calls SoDB's declared initGuiThread by reflection through ObjectManager's helper, passing
	 * null for the target and arguments; a missing method or a security refusal is printed, not
	 * thrown.
	 */
	private static void callInitGuiThread() {
		try {
			final Method helperMethod = SoDB.class.getDeclaredMethod("initGuiThread");
			ObjectManager.helperFor(SoDB.class).invokeMethod( helperMethod, null, null );
		}
		catch( SecurityException se ) {
			se.printStackTrace();
		}
		catch( NoSuchMethodException nsme ) {
			nsme.printStackTrace();
		}
	}

	/**
	 * Throws unless called on the event dispatch thread, so firstPaint cannot go on to create a
	 * context elsewhere.
	 */
	private void initGuiThread() {
		if( SwingUtilities.isEventDispatchThread() ) {
			callInitGuiThread();
		}
		else {
			throw new IllegalStateException("Current thread is not EventDispatchThread.");
		}
	}

	/**
	 * Runs GUI-thread setup and creates the context, then with it bound turns multisampling on or
	 * off with its filter hint and unbinds. The flag is set right after creation, so if a later
	 * step throws, the next paint does not create a second context.
	 */
	void firstPaint() {

		initGuiThread();

		m_areaPeer.glCreateContext();
		hascontext = true;

		m_areaPeer.glBindContext();

		// 32925: multisample capability
		if( isFullSceneAntialiasingEnabled() ) {
			m_areaPeer.glEnable( 32925 );
			
			if( SwDrawingAreaPeer.supportFsaaHighQuality() ) {
				// multisample filter hint: 4354 nicest, 4353 fastest
				m_areaPeer.glHint( 34100, (m_isFsaaHighQuality ? 4354 : 4353) );
			}
			
		}
		else {
			// With FSAA off, multisampling is disabled and, where supported, the fastest hint is
			// set.
			m_areaPeer.glDisable( 32925 );
			
			if( SwDrawingAreaPeer.supportFsaaHighQuality() ) {
				m_areaPeer.glHint( 34100, 4353 );
			}
			
		}
		m_areaPeer.glUnbindContext();
	}

	/**
	 * Draws a fixed image each frame with the context bound: clears to red, maps the canvas to
	 * 0..1 on both axes and fills a white four-vertex shape spanning 0.1 to 0.9. Subclasses can
	 * override it.
	 */
	protected void doPaint() {
		m_areaPeer.glBindContext();
		m_areaPeer.glClearColor( 1.0f, 0.0f, 0.0f, 0.0f );
		// color buffer bit
		m_areaPeer.glClear(16384);

		// The size is read on every frame, so resizes need no extra handling.
		m_areaPeer.glViewport( 0, 0, getWidth(), getHeight() );
		// glOrtho multiplies the current matrix, so without this reset the projection would
		// compound on every paint.
		m_areaPeer.glLoadIdentity();

		// target coords range from 0-1 over the viewport
		double margin = 0.0;
		m_areaPeer.glOrtho( margin, 1.0 - margin, margin, 1.0 - margin, -1.0, 1.0 );
		m_areaPeer.glColor3ub( 255, 255, 255 );
		m_areaPeer.glBegin( 0x0009 );
		{
			m_areaPeer.glVertex3fv( new float[]{0.1f, 0.1f, 0.0f} );
			m_areaPeer.glVertex3fv( new float[]{0.9f, 0.1f, 0.0f} );
			m_areaPeer.glVertex3fv( new float[]{0.9f, 0.9f, 0.0f} );
			m_areaPeer.glVertex3fv( new float[]{0.1f, 0.9f, 0.0f} );
		}
		m_areaPeer.glEnd();
		m_areaPeer.glFlush();

		// Swaps only when the live config is double buffered; a single-buffered config relies on
		// the glFlush above.
		if( isDoubleBuffer() )
			m_areaPeer.glSwapBuffers();
		m_areaPeer.glUnbindContext();
	}

	/**
	 * Maps a display handle, boxed as a Long, to a Vector of Long context handles.
	 */
	private class ContextKeeper extends Hashtable
	{
		/**
		 * Returns the display's list, creating and storing an empty one on first use, so callers
		 * can add to it directly.
		 */
		Vector find(long dpy) {
			if(SwDrawingArea.DEBUG) System.err.println("DEBUG: JAVA MTHD->SwDrawingAreaPeer$ContextKeeper.find");
			Long k = new Long(dpy);
			if (containsKey(k))
				return (Vector)get(k);
			Vector v = new Vector();
			put(k, v);
			return v;
		}
		/**
		 * Searches every display's list for the context handle and returns that display's key, or
		 * -1 when no list holds it.
		 */
		long whichDisplay(long ctx) {
			if(SwDrawingArea.DEBUG) System.err.println("DEBUG: JAVA MTHD->SwDrawingAreaPeer$ContextKeeper.whichDisplay");
			for (Enumeration e = keys(); e.hasMoreElements();) {
				Long key = (Long)e.nextElement();
				for (Enumeration ee = ((Vector)get(key)).elements();
						ee.hasMoreElements();)
					if (((Long)ee.nextElement()).longValue() == ctx)
						return key.longValue();
			}
			return -1;
		}
	}

	/**
	 * Looks up the managed SoGLContext for the peer's current context handle and pairs it with the
	 * peer's cache context id; a new SbGLShareContext is built on each call.
	 */
	public SbGLShareContext getGLSharedContext() {
		SoGLContext context = ObjectManager.getManagedObjectFor(SoGLContext.class, Long.valueOf(m_areaPeer.getGlContext()));
		return new SbGLShareContext( context, m_areaPeer.getCacheContextId() );
	}
}
