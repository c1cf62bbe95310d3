package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.awt.event.SwKeyboard;
import com.calnedor.inventor.awt.event.SwMouse;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.misc.callbacks.SoSelectionClassCB;
import com.calnedor.inventor.mpeg.SoMPEGRenderer;
import com.calnedor.inventor.nodes.SoLocateHighlight;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSelection;
import com.calnedor.scaleviz.SoScaleViz;
import com.calnedor.scaleviz.awt.SoComponentBase;
import com.calnedor.scaleviz.awt.SoFrameGrabber;

import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import sun.awt.EmbeddedFrame;
import sun.awt.SunToolkit;

/**
 * Render area. This component can be embedded in AWT or Swing.
 */
@Deprecated
public class SwRenderArea extends SwDrawingArea {

   private static final String helpDialogTitle = "Help Card Error Dialog";
   private static final String helpCardError = "Inventor Help Cards not installed.";
   private static final String helpPrgError = "help viewer not installed.";

   /**
    * Set on the first scene event; the window element is then pushed once to the handle-event and
    * render actions, and the flag is never reset.
    */
   private boolean firstEvent = true;

   /**
    * Constructor with mouse and keyboard support.
    */
   public SwRenderArea() {
      this(true, true);
   }

   /**
    * Constructor with optional mouse and keyboard support.
    */
   public SwRenderArea(boolean supportMouse, boolean supportKeyboard) {
      super();
      if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwRenderArea.<init>");
      // Created before the listeners below because every one of them writes into its fields;
      // sceneMgr also comes from it, so nothing may use sceneMgr before line 109.
      m_componentBase = new SoComponentBase(m_areaPeer);
      addComponentListener(new ComponentAdapter(){
         public void componentMoved(ComponentEvent e) {
            screenLocationChanged();
         }
         // Pushes the new size into the component base and, when a remote client is connected,
         // forces a full redraw because a scheduled redraw alone may be skipped.
         public void componentResized(ComponentEvent c) {
            Dimension dim = getSize();
            m_componentBase.size.setValue(dim.width, dim.height);
            screenLocationChanged();
            if (m_componentBase.isRemoteClientConnected()) {
               sceneMgr.scheduleForcedRedraw();
            }
         }
      });
      addHierarchyListener(new HierarchyListener() {
         public void hierarchyChanged(HierarchyEvent e) {
            // Hierarchy changes cover reparenting and showing or hiding of any ancestor, so
            // visibility is taken from isShowing rather than isVisible.
            m_componentBase.visible.setValue(SwRenderArea.this.isShowing());
         }
      });
      addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
         public void ancestorMoved(HierarchyEvent e) {
            screenLocationChanged();
         }
      });
      addFocusListener(new FocusListener() {
         public void focusGained(FocusEvent e) {
            m_componentBase.focus.setValue(true);
         }
         public void focusLost(FocusEvent e) {
            m_componentBase.focus.setValue(false);
         }
      });

      sceneMgr = m_componentBase.getSceneManager();
      // Cached so processEvent can peek at the next pending event without looking up the queue
      // each time.
      sysQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
      if (supportMouse) addMouse(new SwMouse());
      if(supportKeyboard) addKeyboard(new SwKeyboard());
      // A second resize listener; the size it passes to the scene manager is truncated to short,
      // so sides over 32767 pixels wrap.
      addComponentListener(new SizeListener());
      addHierarchyListener(new VisibilityListener());
      addMouseListener(new Mouse());

      // Gives a default 400 by 400 size, which fires the resize listeners above once the component
      // is realized.
      setSize(400, 400);
   }

   // Top-level ancestor; null when embedded in an EmbeddedFrame
   Component motherwin;
   EventQueue sysQueue;
   /**
    * Overrides <code>Component.addNotify</code> 
    */
   public void addNotify() {
      boolean toolhelp = false;
      Applet applet = null;

      // Walks up to the top-level ancestor. getParent is not null-checked here, so addNotify
      // assumes the component already has a parent.
      motherwin = getParent();
      if (motherwin instanceof Applet) {
         applet = (Applet)motherwin;
      }
      if (motherwin instanceof EmbeddedFrame) {
         toolhelp = true;
      }
      while (motherwin.getParent() != null) {
         motherwin = motherwin.getParent();
         if (motherwin instanceof Applet) {
            applet = (Applet)motherwin;
         }
         if (motherwin instanceof EmbeddedFrame) {
            toolhelp = true;
         }
      }
      // Inside an EmbeddedFrame the top-level is not a usable Window for focus lookup, so
      // motherwin is cleared and Mouse.mouseEntered skips its focus request.
      if (toolhelp == true) {
         motherwin = null;
      }

      // Re-registers the selection callback that removeNotify disposed, so redraw-on-selection
      // survives removing and re-adding the component.
      if(selection != null)
         redrawOnSelectionChange(selection);
      super.addNotify();
   }

   /**
    * Overrides <code>Component.removeNotify</code> 
    */
   public void removeNotify() {
      // The scene manager keeps its render task until here, so scheduled redraws stop only after
      // the peer is gone.
      if(super.isDisplayable())
         super.removeNotify();
      motherwin = null;
      sceneMgr.setRenderTask(null);
      if(selection != null) {
         selection.removeChangeCallback(selectionChangeCB, this);
         selectionChangeCB.dispose();
         selectionChangeCB = null;
      }
   }

   /**
    * Overrides <code>SwDrawingArea.firstPaint</code> 
    */
   void firstPaint() {
      super.firstPaint();
      // GL state is set only when a GL configuration exists; without one the render task is still
      // installed but actualRedraw draws nothing locally.
      if(getGLGraphicsConfig() != null) {
         // The context must be bound around these calls because they touch GL state and cache ids
         // that belong to this area's context.
         getAreaPeer().glBindContext();
         // enable depth test
         if(getGLGraphicsConfig().getDepthBits() > 0) {
            getAreaPeer().glEnable(2929); // GL_DEPTH_TEST
         }
         sceneMgr.reinitialize();
         sceneMgr.setRGBMode(!getGLGraphicsConfig().getColorIndex());
         SoGLRenderAction glAction = sceneMgr.getGLRenderAction();
         glAction.setCacheContext(getAreaPeer().getCacheContextId());
         glAction.setRenderingIsRemote(!getAreaPeer().glIsDirect());
         getAreaPeer().glUnbindContext();
      }
      // Installed after the GL setup so the first scheduled redraw already finds a configured
      // render action.
      sceneMgr.setRenderTask(new RenderTask());
   }

   /**
    * Enables or disables GL multisampling according to the full scene
    * antialiasing setting.
    */
   protected void glFullSceneAntialiasing() {
      if (isFullSceneAntialiasingEnabled()) {
         m_areaPeer.glEnable(32925); // GL_MULTISAMPLE
      }
      else {
         m_areaPeer.glDisable(32925); // GL_MULTISAMPLE
      }
   }

   /**
    * Overrides <code>SwDrawingArea.processEvent</code> 
    */
   protected void processEvent(AWTEvent e) {
      super.processEvent(e);
      // Coalesces bursts: if the next queued event has the same id and source, only the last one
      // is forwarded; key events and button presses and releases are never coalesced. For
      // example, five queued MOUSE_DRAGGED events give one scene event.
      AWTEvent next = sysQueue.peekEvent();
      if(next != null && !(e instanceof KeyEvent) &&
          e.getID() != MouseEvent.MOUSE_PRESSED && e.getID() != MouseEvent.MOUSE_RELEASED &&
          next.getID() == e.getID() &&
          next.getSource() == this) {
         return;
      }
      // The IvTune shortcut is let through even in viewing mode, when common events are otherwise
      // withheld.
      if (isProcessCommonEvents() || isIvTuneLauncher(e)) {
         if(e instanceof KeyEvent)
         {
            processKeyboard((KeyEvent)e);
         }
         else if(e instanceof MouseEvent)
         {
            processMouseFocus((MouseEvent)e);
         }
      }
   }

   private boolean isIvTuneLauncher(AWTEvent event) {
      if (!(event instanceof KeyEvent))
         return false;

      if (SoPreferences.getBoolean("OIV_NO_IVTUNE", false))
         return false;

      KeyEvent keyEvent = (KeyEvent)event;
      // The shortcut may be given in hex with a 0x prefix or in decimal; any other text makes
      // parseInt throw NumberFormatException while the event is being handled.
      String keyStr = SoPreferences.getValue("OIV_IVTUNE_SHORTCUT", "0xFFC9");
      int key;
      if (keyStr.startsWith("0x")) {
         key = Integer.parseInt(keyStr.substring(2), 16);
      }
      else {
         key = Integer.parseInt(keyStr);
      }

      // Use Shift + the configured key to launch IvTune
      if (SoKeyboardEvent.getKeySym(keyEvent.getKeyCode()).getValue() == key
            && keyEvent.getModifiersEx() == KeyEvent.SHIFT_DOWN_MASK)
         return true;

      return false;
   }

   /**
    * Overrides <code>SwDrawingArea.doPaint</code> 
    */
   protected void doPaint() {
      redraw();
   }

   /**
    * Place holder for Viewer to disable displaying processes from SwRenderArea.
    */
   protected boolean isProcessCommonEvents() {
      return !isViewing();
   }

   /**
    * @return False for <code>SwRenderArea</code>
    */
   boolean isViewing() {
      return false;
   }

   /**
    * Forwards key pressed and released events to the keyboard object.
    */
   void processKeyboard(KeyEvent e) {
      if(keyboard != null) {
         if(e.getID() == KeyEvent.KEY_PRESSED)
            keyboard.keyPressed(e);
         else if(e.getID() == KeyEvent.KEY_RELEASED)
            keyboard.keyReleased(e);
      }
   }//processKeyboard

   /**
    * Forwards mouse events to the mouse object.
    */
   void processMouseFocus(MouseEvent e) {
      if(mouse != null) {
         if(e.getID() == MouseEvent.MOUSE_DRAGGED)
            mouse.mouseDragged(e);
         else if(e.getID() == MouseEvent.MOUSE_MOVED)
            mouse.mouseMoved(e);
         else if(e.getID() == MouseEvent.MOUSE_PRESSED)
            mouse.mousePressed(e);
         else if(e.getID() == MouseEvent.MOUSE_RELEASED)
            mouse.mouseReleased(e);
         else if(e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 2)
            mouse.mouseDoubleClicked(e);
         else if(e.getID() == MouseEvent.MOUSE_WHEEL)
            mouse.mouseWheelMoved(e);
      }
   }//processMouseFocus

   /**
    * Simulates a SoEvent. The Mouse and Keyboard class create this event type.
    */
   public void processSoEvent(SoEvent event) {
      // Events reaching here before a GL context exists are discarded, not queued.
      if(haveContext()) {
         boolean handled = sceneMgr.processEvent(event);
         if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea processSoEvent : sceneMgr processEvent : "+handled);
         if (firstEvent) {
            getAreaPeer().updateWindowElement(
               sceneMgr.getHandleEventAction(), getGLRenderAction());
            firstEvent = false;
         }
      }
   }//processSoEvent

   /**
    * Adds a mouse listener to this component.
    */
   void addMouse(SwMouse _mouse) {
      if(_mouse != null) {
         // Enabling the masks is what makes processEvent see mouse events even when no listener of
         // those types is registered.
         enableEvents(AWTEvent.MOUSE_EVENT_MASK);
         enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
         enableEvents(AWTEvent.MOUSE_WHEEL_EVENT_MASK);
      }
      mouse = _mouse;
   }//addMouse

   /**
    * Removes the mouse listener to this component.
    */
   void removeMouse() {
      mouse = null;
   }//removeMouse


   /**
    * Adds the keyboard listener to this component.
    */
   void addKeyboard(SwKeyboard _kb) {
      if(_kb != null)
         enableEvents(AWTEvent.KEY_EVENT_MASK);
      keyboard = _kb;
   }//addKeyboard

   /**
    * Removes the keyboard listener from this component.
    */
   void removeKeyboard() {
      keyboard = null;
   }//removeKeyboard


   /**
    * Sets the size of this component.
    */
   public void setSize(SbVec2s size) {
      // SbVec2s components are shorts, so the largest size this can set is 32767 in each
      // direction.
      super.setSize(new Dimension(size.getX(), size.getY()));
   }//setSize

   /**
    * Sets the scene graph that is rendered in this component.
    */
   public void setSceneGraph(SoNode sceneGraph) {
      if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.setSceneGraph");
      // Deactivated around the swap so no scheduled redraw renders a half-changed graph; it is
      // reactivated only when visible with auto-redraw on.
      sceneMgr.deactivate();
      sceneMgr.setSceneGraph(sceneGraph);
      if(isVisible() && autoRedraw) {
         sceneMgr.activate();
         sceneMgr.scheduleRedraw();
      }
   }//setSceneGraph

   /**
    * @return The scene graph currently rendered.
    */
   public SoNode getSceneGraph() {
      return sceneMgr.getSceneGraph();
   }//getSceneGraph

   /**
    * Sets the background color of the render area.
    */
   public void setBackgroundColor(SbColor color) {
      sceneMgr.setBackgroundColor(color);
   }//setBackgroundColor

   /**
    * @return The current background color of the render area.
    */
   public SbColor getBackgroundColor() {
      return sceneMgr.getBackgroundColor();
   }//getBackgroundColor

   /**
    * Sets the background index (CI mode only).
    */
   public void setBackgroundIndex(int index) {
      sceneMgr.setBackgroundIndex(index);
   }//setBackgroundIndex

   /**
    * @return The background index (CI mode only).
    */
   public int getBackgroundIndex() {
      return sceneMgr.getBackgroundIndex();
   }//getBackgroundIndex

   /**
    * Sets the viewport region for this render area.
    */
   public void setViewportRegion(SbViewportRegion viewport) {
      sceneMgr.getGLRenderAction().setViewportRegion(viewport);
   }//setViewportRegion

   /**
    * @return The viewport region for this render area.
    */
   public SbViewportRegion getViewportRegion() {
      return sceneMgr.getGLRenderAction().getViewportRegion();
   }//getViewportRegion

   /**
    * Sets the rendering transparency quality.
    * <BR>Related methods:</BR>
    * <UL>
    * <LI><code>getTransparencyType</code></LI>
    * <LI><code>getSortedTrianglesNumCaches</code></LI>
    * <LI><code>getSortedTrianglesSortFrequency</code></LI>
    * <LI><code>SoGLRenderAction.setTransparencyThreshold</code></LI>
    * </UL>
    */
   public void setTransparencyType(SoGLRenderAction.TransparencyTypes transType) {
      sceneMgr.getGLRenderAction().setTransparencyType(transType);
      sceneMgr.scheduleRedraw();
   }//setTransparencyType

   /**
    * Returns the transparency sort frequency.
    * <BR>Related methods:</BR>
    * <UL>
    * <LI><code>setTransparencyType</code></LI>
    * <LI><code>SoGLRenderAction.setTransparencyThreshold</code></LI>
    * <LI><code>getTransparencyType</code></LI>
    * </UL>
    */
   public int getSortedTrianglesSortFrequency() {
      return sceneMgr.getGLRenderAction().getSortedTrianglesSortFrequency();
   }//getSortedTrianglesSortFrequency

   /**
    * Returns the number of caches for a nodes marked with transparent triangles.
    * <BR>Related methods:</BR>
    * <UL>
    * <LI><code>setTransparencyType</code></LI>
    * <LI><code>SoGLRenderAction.setTransparencyThreshold</code></LI>
    * <LI><code>getTransparencyType</code></LI>
    * </UL>
    */
   public int getSortedTrianglesNumCaches() {
      return sceneMgr.getGLRenderAction().getSortedTrianglesNumCaches();
   }//getSortedTrianglesNumCaches


   /**
    * Returns the current transparency quality mode rendering.
    * <UL>
    * <LI><code>setTransparencyType</code></LI>
    * <LI><code>getSortedTrianglesNumCaches</code></LI>
    * <LI><code>getSortedTrianglesSortFrequency</code></LI>
    * </UL>
    */
   public SoGLRenderAction.TransparencyTypes getTransparencyType() {
      return sceneMgr.getGLRenderAction().getTransparencyType();
   }//getTransparencyType

   /**
    * Sets the antialiasing rendering mode.
    * <BR>Related methods:</BR>
    * <UL>
    * <LI><code>getAntialiasing</code></LI>
    * </UL>
    */
   public void setAntialiasing(boolean smoothing, int numPasses) {
      SoGLRenderAction rendAction = getGLRenderAction();
      // Does nothing when neither setting changes, so no redraw is scheduled needlessly.
      if(smoothing != rendAction.isSmoothing() || numPasses != rendAction.getNumPasses()) {
         boolean rebuildTree = (numPasses > 1 && (rendAction.getNumPasses() == 1)) ||
             (numPasses == 1 && (rendAction.getNumPasses() > 1));
         sceneMgr.scheduleRedraw();
         sceneMgr.setAntialiasing(smoothing, numPasses);
      }
   }//setAntialiasing


   /**
    * Retrieves the antialiasing rendering mode.
    * <BR>Related methods:</BR>
    * <UL>
    * <LI><code>setAntialiasing</code></LI>
    * </UL>
    */
   public void getAntialiasing(boolean[] smoothing, int[] numPasses) {
      smoothing[0] = sceneMgr.getGLRenderAction().isSmoothing();
      numPasses[0] = sceneMgr.getGLRenderAction().getNumPasses();
   }//getAntialiasing

   /**
    * If set to true, the frame buffer is cleared before rendering the scene.
    */
   public void setClearBeforeRender(boolean onoff) {
      clearFirst = onoff;
   }//setClearBeforeRender

   /**
    * Returns true if the frame buffer is cleared before rendering the scene.
    */
   public boolean isClearBeforeRender() {
      return clearFirst;
   }//isClearBeforeRender

   /**
    *
    * Turns auto-redraw on/off.
    * <UL>
    * <LI><code>isAutoRedraw</code></LI>
    * </UL>
    */
   public void setAutoRedraw(boolean onoff) {
      // Returns early when unchanged, so repeated calls do not activate or deactivate again.
      if(onoff == autoRedraw)
          return;
      autoRedraw = onoff;
      if(autoRedraw) {
         if(isVisible())
            activate();
      }
      else
         deactivate();
   }//setAutoRedraw

   /**
    * @return True when auto redraw is on.
    * <UL>
    * <LI><code>setAutoRedraw</code></LI>
    * </UL>
    */
   public boolean isAutoRedraw() {
       return autoRedraw;
   }//isAutoRedraw

   /**
    * Sets the scheduled redraw priority. Note that this call is non JDK standard.
    */
   public void setRedrawPriority(long priority) {
      // The long is narrowed to int; values outside the int range wrap.
      sceneMgr.setRedrawPriority((int)priority);
   }//setRedrawPriority

   /**
    * Gets the scheduled redraw priority. Note that this call is non JDK standard.
    */
   public long getRedrawPriority() {
      return sceneMgr.getRedrawPriority();
   }//getRedrawPriority

   /**
    * @return The default scheduled redraw priority. Note that this call is
    * <b>non JDK standard.</b>
    */
   public static long getDefaultRedrawPriority() {
      return (long)SoSceneManager.getDefaultRedrawPriority();
   }//getDefaultRedrawPriority


   /**
    * Renders the scene graph graph.
    */
   public void redraw() {
      if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.redraw");
      // Must run on the event dispatch thread; any other caller gets IllegalStateException.
      if(!EventQueue.isDispatchThread())
      {
         throw new IllegalStateException();
      }
      // Takes the AWT lock only if this thread does not hold it already; the assert expects
      // callers to hold it.
      boolean lockAWT = !SunToolkit.isAWTLockHeldByCurrentThread();
      assert !lockAWT;

      if(haveContext()) {
         // A hidden or non-displayable area is never drawn, even when redraw is called directly.
         if(!isShowing() || !isDisplayable())
            return;

         if (lockAWT) {
            SunToolkit.awtLock();
         }
         try {
            // The context stays bound from here until postRedraw, so any GL call in between goes
            // to this area.
            getAreaPeer().glBindContext();
            m_componentBase.preRedraw();
            if(m_componentBase.isLocalRedraw())
            {
                SoFrameGrabber grabber = m_componentBase.getFrameGrabber();
                if (grabber != null) {
                   Dimension dim = getSize();
                   // Width and height are narrowed to short for the grabber viewport.
                   grabber.setViewport(new SbVec2s((short)dim.getWidth(), (short)dim.getHeight()).array);
                   grabber.begin();
                }

                glFullSceneAntialiasing();
                actualRedraw();

                if (grabber != null) {
                   grabber.end();
                }

                getAreaPeer().glFlush();
                // Buffers are swapped only in double-buffer mode, when no cluster compositing is
                // active and the remote side requires drawing.
                if(isDoubleBuffer() && SoScaleViz.isComposing() == SoScaleViz.CompositingTypes.NONE && m_componentBase.isRemoteMustDraw())
                   getAreaPeer().glSwapBuffers();
            }
            if(SoScaleViz.isRunningCluster() && m_componentBase.getSynchronize()) {
                // In a cluster without local redraw, the scene is drawn here for the remote nodes,
                // since the local branch above was skipped.
                if(!SoScaleViz.isLocalRedraw())
                    actualRedraw();
                m_componentBase.notifyRedraw();
            }
            m_componentBase.postRedraw();
            getAreaPeer().glUnbindContext();
         } finally {
            if (lockAWT) {
               SunToolkit.awtUnlock();
            }
         }
      }
   }//redraw

   /**
    * Redraws only the overlay planes in this component. This is not implemented
    * and only for JDK compatibility.
    */
   public void redrawOverlay() {
   }//redrawOverlay


    /**
     * Schedules a call to <code>redraw</code>.
     */
    public void scheduleRedraw() {
        if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.scheduleRedraw");
        if(haveContext()) {
            // With auto-redraw off nothing is scheduled, so the area is redrawn at once instead.
            if(isAutoRedraw()) {
               sceneMgr.scheduleRedraw();
            }
           else
               redraw();
        }
    }//scheduleRedraw


    private SelectionChangeCB selectionChangeCB;

   /**
    * Schedules a redraw of this component whenever the given selection
    * changes. Passing null stops watching the previous selection.
    */
   public void redrawOnSelectionChange(SoSelection selection) {
      // The old callback is unregistered and disposed before the new one is made, so one selection
      // never holds two callbacks from this area.
      if(this.selection != null && selectionChangeCB != null) {
         this.selection.removeChangeCallback(selectionChangeCB, this);
         selectionChangeCB.dispose();
      }
      this.selection = selection;
      if(this.selection != null)
      {
         selectionChangeCB = new SelectionChangeCB();
         this.selection.addChangeCallback(selectionChangeCB, this);
      }
   }//redrawOnSelectionChange

  class SelectionChangeCB extends SoSelectionClassCB {

     /**
      * userData is the area passed to addChangeCallback, which is why the cast holds.
      */
     public void invoke(SoSelection importer) {
        ((SwRenderArea)userData).scheduleRedraw();
     }//invoke

  }//SelectionChangeCB


   /**
    * @return The scene manager.
    */
   public SoSceneManager getSceneManager() {
      return sceneMgr;
   }//getSceneManager

   /**
    * Sets the <code>SoGLRenderAction</code> used by this RenderArea.
    */
   public void setGLRenderAction(SoGLRenderAction ra) {
      sceneMgr.setGLRenderAction(ra);
   }//setGLRenderAction

   /**
    * @return The <code>SoGLRenderAction</code> used by this RenderArea.
    */
   public SoGLRenderAction getGLRenderAction() {
      return sceneMgr.getGLRenderAction();
   }//getGLRenderAction

   /**
    * Sets the invalidate cache mode.
    */
   public void setInvalidateCacheMode(SoGLRenderAction.InvalidateCacheModes mode) {
      sceneMgr.getGLRenderAction().setInvalidateCacheMode(mode);
   }//setInvalidateCacheMode

   /**
    * @return The current invalidate cache mode.
    */
   public SoGLRenderAction.InvalidateCacheModes getInvalidateCacheMode() {
      return sceneMgr.getGLRenderAction().getInvalidateCacheMode();
   }//getInvalidateCacheMode


   /**
    * Sets the object whose goal is to save recorded frames to a file.
    */
   public void setMPEGRecorder(SoMPEGRenderer recorder) {
      m_componentBase.setMPEGRecorder(recorder);
   }//setMPEGRecorder

   /**
    * Gets the object whose goal is to save recorded frames to a file.
    */
   public SoMPEGRenderer getMPEGRecorder() {
      return m_componentBase.getMPEGRecorder();
   }//getMPEGRecorder

   /**
    * Sets the overlay for this component. This render area does not support
    * GL overlay so these methods are not implemented.
    */
   public void setOverlayColorMap(int start, int num, SbColor color[]) {
   }//setOverlayColorMap

   /**
    * Interactive mode is not implemented in this version. Returns false.
    */
   public boolean isInteractive() {
      return false;
   }//isInteractive

   /**
    * Writes the object out to the output stream.
    * Used by Serializable
    */
   private void writeObject(ObjectOutputStream stream) throws IOException {
      if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.writeObject");
   }//writeObject

   /**
    * Reads the object from the input stream.
    * Used by Serializable
    *
    * @param stream the stream from where the object is read
    * @throws IOException Reading error
    */
   private void readObject(ObjectInputStream stream) throws IOException {
      if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.readObject");
   }//readObject

   /**
    * Actual redraw call. This method performs its work only if a display context
    * is bound to this instance.
    */
    protected void actualRedraw() {
       if(haveContext()) {
           // With a remote client connected, the area is filled with the VNC mask colour, through
           // GL when possible and otherwise through AWT Graphics, and the scene is not rendered.
           if(m_componentBase.isRemoteClientConnected()) {
               if(getGLGraphicsConfig() != null) {
                    m_componentBase.applyVncColorMask();
               }
               else {
                  Graphics g = getGraphics();
                  if(g != null) {
                     g.setColor(m_componentBase.vncColorMask.getValue().toAWTColor());
                     g.fillRect(0, 0, getWidth(), getHeight());
                  }
               }
           }
           else {
              if (getGLGraphicsConfig() != null) {
                 sceneMgr.render(clearFirst);
              }
           }
       }
   }//actualRedraw

    protected void sizeChanged(SbVec2s newSize)
    {
        if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.sizeChanged");
        sceneMgr.setWindowSize(newSize);
    }
    protected void sizeChanged(Dimension newSize)
    {
        sizeChanged(new SbVec2s((short)newSize.width, (short)newSize.height));
    }

   private void screenLocationChanged() {
      try {
         // getLocationOnScreen throws when the component is not on screen; that case is ignored
         // and the position is left unchanged.
         Point loc = getLocationOnScreen();
         m_componentBase.posChanged(loc);
         if (SoScaleViz.isConnected() && SoScaleViz.isUsingVnc()) {
            sceneMgr.scheduleRedraw();
         }
      }
      catch (IllegalComponentStateException ex) {
      }
   }

   protected SoComponentBase m_componentBase = null;

    /**
     * Reinitializes the scene manager when a new window is attached.
     */
    void windowChanged(long window)
    {
        if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.windowChanged");
        // A zero handle means no window, so nothing is reinitialized then.
        if(window != 0)
        {
            sceneMgr.reinitialize();
        }

    }//windowChanged

    void activate()
    {
        // Keeps the scene manager idle while auto-redraw is off, whatever the visibility.
        if(!autoRedraw)
            return;
        sceneMgr.activate();
    }//activate

    void deactivate()
    {
        sceneMgr.deactivate();
    }//deactivate

    void clearWindowElement(SoAction action)
    {
        if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.clearWindowElement");
        if(haveContext())
        {
            getAreaPeer().clearWindowElement(action);
        }
    }//clearWindowElement


    void updateWindowElement(SoAction action, SoGLRenderAction ra)
    {
        if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwRenderArea.updateWindowElement");
        if(haveContext())
        {
            getAreaPeer().updateWindowElement(action, ra);
        }
    }//updateWindowElement

    /**
     * Data members.
     */
    SoSceneManager sceneMgr;
    boolean autoRedraw = true;

    private boolean clearFirst = true;  // before each render

    SoSelection selection;

    class Mouse extends MouseAdapter {

        public void mouseEntered(MouseEvent event) {
            SwRenderArea win = (SwRenderArea)event.getSource();
            if (win.motherwin != null) {
                // Focus is taken on hover only when the top-level window already owns focus
                // somewhere, so hovering never pulls focus from another application. The cast
                // assumes a top-level that is not embedded is a Window.
                if (((Window)win.motherwin).getFocusOwner() != null) {
                    win.requestFocus();
                }
            }
            // Both actions are pointed at this window on entry so that picking and rendering use
            // this area's window while the pointer is inside.
            win.updateWindowElement(
                        win.sceneMgr.getHandleEventAction(),
                        win.getGLRenderAction());
            win.updateWindowElement(
                        win.sceneMgr.getGLRenderAction(),
                        win.getGLRenderAction());
        }

        public void mouseClicked(MouseEvent event) {
            SwRenderArea win = (SwRenderArea)event.getSource();
            if (!win.hasFocus()) {
                win.requestFocus();
            }
        }

        public void mouseExited(MouseEvent event) {
            SwRenderArea win = (SwRenderArea)event.getSource();
            if (win.hasFocus()) {
               // Focus leaves with the pointer, matching the hover focus in mouseEntered.
               win.transferFocus();
            }
            SoGLRenderAction glAction = win.sceneMgr.getGLRenderAction();
            if (glAction != null) {
               // Clears any highlight left by locate-highlight nodes, which would otherwise stay
               // lit after the pointer leaves.
               SoLocateHighlight.turnOffCurrentHighlight(glAction);
            }
            SwRenderArea.this.clearWindowElement(win.sceneMgr.getHandleEventAction());
            SwRenderArea.this.clearWindowElement(win.sceneMgr.getGLRenderAction());
        }
    }

    /**
     * the mouse object
     */
    SwMouse mouse;

    /**
     * the key board object
     */
    SwKeyboard keyboard;

    class SizeListener extends ComponentAdapter {

        public void componentResized(ComponentEvent event) {
            SwRenderArea win = (SwRenderArea)event.getSource();
           win.sizeChanged(new SbVec2s(
                (short)SwRenderArea.this.getWidth(), (short)SwRenderArea.this.getHeight()
            ));
        }
    }

    class RenderTask implements Runnable {
        public void run() {
            SwRenderArea.this.redraw();
        }
    }

    class VisibilityListener implements HierarchyListener {

       public void hierarchyChanged(HierarchyEvent event) {
          long changeFlags = event.getChangeFlags();
          // Reacts only to changes in showing state, not to other hierarchy changes.
          boolean isNow = ((changeFlags & HierarchyEvent.SHOWING_CHANGED) != 0);
          if (isNow) {
             // The component has become visible
             if (isShowing()) {
                SwRenderArea.this.activate();
                // A repaint is requested right away so the area does not stay blank after becoming
                // visible.
                SwRenderArea.this.repaint(0);
             }
             // It means the component has hidden
             else {
                SwRenderArea.this.deactivate();
             }
          }
       }//hierarchyChanged
    }

    public enum FloatColorBufferSize {
       /**
        * The ordinals are what the scene manager receives, so their order is part of that
        * contract.
        */
       FLOAT_16_COLOR_BUFFER, FLOAT_32_COLOR_BUFFER
    };

    public void setFloatingColorBuffer(boolean enable, FloatColorBufferSize colorSize) {
      sceneMgr.setFloatingColorBuffer(enable, colorSize.ordinal());
    }

    public FloatColorBufferSize getFloatingPointRenderingPrecision() {
      int ord = sceneMgr.getFloatingPointRenderingPrecision();
      for (FloatColorBufferSize size : FloatColorBufferSize.values()) {
         if (size.ordinal() == ord)
            return size;
      }
      // Returns null when the scene manager reports a precision with no matching ordinal.
      return null;
    }

    public static boolean isFloatingColorBufferSupported() {
      return SoGLRenderFromPBuffer.isFloatingColorBufferSupported();
    }
}//SwRenderArea
