/*
 * Adds interaction to the render area. It registers itself as the SWT mouse, mouse-track and key
 * listener of its own canvas, converts each SWT event into a scene event through
 * SWTEventToSoEvent, and hands that event to the render area core. The rendered graph is a
 * SceneInteractor root with an SoGroup child holding the application scene, and setSceneGraph only
 * swaps that group's content, so the camera and interaction nodes above it stay in place. In AUTO
 * mode the root adjusts its clipping planes to the current viewport before each render. Stereo and
 * camera calls are delegated to the root's camera or camera interactor.
 */
package com.calnedor.inventor.viewercomponents.swt.glcanvas.renderareas;

import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.calnedor.inventor.SbEventListener;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoStereoCamera;
import com.calnedor.inventor.viewercomponents.SiRenderArea;
import com.calnedor.inventor.viewercomponents.nodes.SceneInteractor;

import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.widgets.Composite;

/**
 * <p>RenderAreaInteractive class. Enable processing events on interactive scene graphs.</p>
 */
public class RenderAreaInteractive extends RenderArea implements MouseListener, MouseMoveListener, MouseWheelListener, MouseTrackListener, KeyListener {

    /**
     * Decides whether render() asks the root scene graph to adjust the clipping planes before each
     * frame (AUTO) or skips that step (MANUAL).
     */
    public enum ClippingPlanesAdjustMode {
        AUTO,
        MANUAL;
    }

    /**
     * Top of the rendered graph. It is created here when bCreateScene is true; otherwise a
     * subclass assigns it before calling buildSceneGraph, as RenderAreaExaminer does.
     */
    protected SceneInteractor m_rootSceneGraph;

    /**
     * Holds the application scene as a child of the root; setSceneGraph clears and refills only
     * this group.
     */
    private SoGroup m_appSceneGraph;

    private ClippingPlanesAdjustMode m_clippingMode;

    public RenderAreaInteractive(Composite parent, int style) {
        super(parent, style);
        init(true);
    }

    public RenderAreaInteractive(Composite parent, int style, GLCapabilities capabilities) {
        super(parent, style, capabilities);
        init(true);
    }

    /**
     * Lets a subclass pass false and supply its own SceneInteractor root; the input listeners are
     * still registered.
     */
    protected RenderAreaInteractive(Composite parent, int style, boolean bCreateScene) {
        super(parent, style);
        init(bCreateScene);
    }

    protected RenderAreaInteractive(Composite parent, int style, boolean bCreateScene, GLCapabilities capabilities) {
        super(parent, style, capabilities);
        init(bCreateScene);
    }

    /**
     * The mode starts at AUTO. Listeners are registered on every construction path, but each
     * handler returns early until the GL init callback has created the core.
     */
    private void init(boolean bCreateScene) {
        m_clippingMode = ClippingPlanesAdjustMode.AUTO;

        if (bCreateScene) {
            m_rootSceneGraph = new SceneInteractor();
            buildSceneGraph();
        }

        addMouseListener(this);
        addMouseMoveListener(this);
        addMouseWheelListener(this);
        addMouseTrackListener(this);
        addKeyListener(this);

    }

    /**
     * Must run after m_rootSceneGraph is set. The base class either stores the root for the core
     * created later in init, or passes it to a core that already exists.
     */
    protected void buildSceneGraph() {
        m_appSceneGraph = new SoGroup();
        m_rootSceneGraph.addChild(m_appSceneGraph);
        // use the super class setSceneGraph: the override would add the root under its own application group
        super.setSceneGraph(m_rootSceneGraph);
    }

    @Override
    public void setSceneGraph(SoNode scene) {
        // A null scene leaves the application group empty but attached, so the interaction nodes
        // above it still render.
        m_appSceneGraph.removeAllChildren();
        if (scene != null) {
            m_appSceneGraph.addChild(scene);
        }
    }

    @Override
    protected void render() {
        // The viewport region comes from the core's scene manager, so the planes fit the size last
        // set by reshape.
        if (m_clippingMode == ClippingPlanesAdjustMode.AUTO)
            m_rootSceneGraph.adjustClippingPlanes(m_renderAreaCore.getSceneManager().getViewportRegion());

        super.render();
    }

    @Override
    public void init(GLAutoDrawable drawable) {
        super.init(drawable);

        // The listener can only be added here, once super.init has created the core. A
        // start-render event from the core calls the canvas display(), which leads back into
        // display(drawable) and render().
        m_renderAreaCore.onStartRender().addEventListener(new SbEventListener<SiRenderArea.RenderEventArg>() {
            @Override
            public void onEvent(SiRenderArea.RenderEventArg arg) {
                display();
            }
        });
    }


    public ClippingPlanesAdjustMode getClippingPlanesAdjustMode() {
        return m_clippingMode;
    }

    public void setClippingPlanesAdjustMode(ClippingPlanesAdjustMode mode) {
        // Renders at once only when the mode actually changes; setting the current mode again does
        // nothing.
        if (this.m_clippingMode != mode) {
            this.m_clippingMode = mode;
            render();
        }
    }

    public SceneInteractor getRootSceneGraph() {
        return m_rootSceneGraph;
    }

    public void viewAll(SbViewportRegion region) {
        m_rootSceneGraph.viewAll(region);
    }

    public void viewAxis(SbVec3f desiredCameraTarget, SbVec3f desiredCameraPosition) {
        m_rootSceneGraph.viewAxis(desiredCameraTarget, desiredCameraPosition);
    }

    /**
     * Paired with restoreCamera through the camera interactor's push and pop calls.
     */
    public void saveCamera() {
        m_rootSceneGraph.getCameraInteractor().pushCamera();
    }

    public void restoreCamera() {
        m_rootSceneGraph.getCameraInteractor().popCamera();
    }

    public void setCameraType(SceneInteractor.CameraMode cameraMode) {
        m_rootSceneGraph.setCameraMode(cameraMode);
    }

    @Override
    public void activateStereo(boolean enabled) {
        // The camera check runs before the base class checks for stereo buffers, so a non-stereo
        // camera is reported even when the buffers exist. Disabling stereo skips both checks.
        if(enabled && !isStereoSupported())
            throw new UnsupportedOperationException("Cannot activate stereo: current camera is not a SoStereoCamera!");

        super.activateStereo(enabled);
    }

    public boolean isStereoSupported() {
        return m_rootSceneGraph.getCamera() instanceof SoStereoCamera;
    }

    public void setStereoCameraOffset(float offset) {
        SoCamera nodeCamera = m_rootSceneGraph.getCamera();
        // A camera that is not a SoStereoCamera is reported as UnsupportedOperationException, the
        // same type activateStereo throws, instead of a ClassCastException.
        try {
            ((SoStereoCamera)nodeCamera).offset.setValue(offset);
        }
        catch(ClassCastException cce) {
            throw new UnsupportedOperationException("Current camera is not a SoStereoCamera!");
        }

    }

    public void setStereoCameraBalance(float balance) {
        SoCamera camera = m_rootSceneGraph.getCamera();
        // Same cast handling as setStereoCameraOffset, applied to the balance field.
        try {
            ((SoStereoCamera)camera).balance.setValue(balance);
        }
        catch(ClassCastException cce) {
            throw new UnsupportedOperationException("Current camera is not a SoStereoCamera!");
        }

    }

    @Override
    public void mouseDown(MouseEvent mouseEvent) {
        // Events that arrive before the GL init callback has created the core are dropped rather
        // than queued.
        if (m_renderAreaCore == null)
            return;

        SoMouseButtonEvent event = SWTEventToSoEvent.getMousePressEvent(mouseEvent, this);
        m_renderAreaCore.processEvent(event);
    }

    @Override
    public void mouseScrolled(MouseEvent mouseEvent) {
        if (m_renderAreaCore == null)
            return;

        SoMouseWheelEvent event = SWTEventToSoEvent.getMouseWheelEvent(mouseEvent, this);
        m_renderAreaCore.processEvent(event);
    }

    @Override
    public void mouseMove(MouseEvent mouseEvent) {
        if (m_renderAreaCore == null)
            return;

        SoLocation2Event event = SWTEventToSoEvent.getMouseMoveEvent(mouseEvent, this);
        m_renderAreaCore.processEvent(event);
    }





    @Override
    public void mouseDoubleClick(MouseEvent mouseEvent) {
        if (m_renderAreaCore == null)
            return;

        SoMouseButtonEvent event = SWTEventToSoEvent.getMouseDoubleClickEvent(mouseEvent, this);
        m_renderAreaCore.processEvent(event);
    }

    @Override
    public void mouseUp(MouseEvent mouseEvent) {
        if (m_renderAreaCore == null)
            return;

        SoMouseButtonEvent event = SWTEventToSoEvent.getMouseReleaseEvent(mouseEvent, this);
        m_renderAreaCore.processEvent(event);
    }

    @Override
    public void mouseEnter(MouseEvent e) {
        if (m_renderAreaCore == null)
            return;

        SoLocation2Event event = SWTEventToSoEvent.getMouseEnterEvent(e, this);
        m_renderAreaCore.processEvent(event);
    }

    @Override
    public void mouseExit(MouseEvent e) {
        if (m_renderAreaCore == null)
            return;

        SoLocation2Event event = SWTEventToSoEvent.getMouseLeaveEvent(e, this);
        m_renderAreaCore.processEvent(event);
    }

    /**
     * Hover is not forwarded. Pointer positions reach the scene only through mouseMove, mouseEnter
     * and mouseExit.
     */
    @Override
    public void mouseHover(MouseEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
        // Uses the same early return as the mouse handlers. Press and release are converted
        // separately, so each key produces two scene events.
        if (m_renderAreaCore == null)
            return;

        SoKeyboardEvent event = SWTEventToSoEvent.getKeyPressEvent(e, this);
        m_renderAreaCore.processEvent(event);
    }

    @Override
    public void keyReleased(KeyEvent e) {
        if (m_renderAreaCore == null)
            return;

        SoKeyboardEvent event = SWTEventToSoEvent.getKeyReleaseEvent(e, this);
        m_renderAreaCore.processEvent(event);
    }
}
