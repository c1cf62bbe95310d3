package com.calnedor.inventor.viewercomponents.swt.glcanvas.renderareas;

import com.jogamp.opengl.GLAutoDrawable;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLCapabilitiesChooser;
import com.jogamp.opengl.GLCapabilitiesImmutable;
import com.jogamp.opengl.GLEventListener;
import com.jogamp.opengl.swt.GLCanvas;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.viewercomponents.SoRawStereoParameters;
import com.calnedor.inventor.viewercomponents.SoRenderAreaCore;
import com.calnedor.inventor.viewercomponents.swt.Timer;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>RenderArea class. This class encapsulates a GLCanvas and uses
 * a SoRenderAreaCore to render its scene graph.</p>
 *
 */
public class RenderArea extends GLCanvas implements GLEventListener {

    /**
     * Stays null until init(GLAutoDrawable) runs; render, reshape, dispose and activateStereo use
     * it without a check, so they must not run before then.
     */
    protected SoRenderAreaCore m_renderAreaCore = null ;
    /**
     * Kept here so that a scene set before init is handed to the core once the core is created.
     */
    protected SoNode m_sceneGraph = null ;

    /**
     * <p>Constructs and initializes a render area canvas with a default set of capabilities.</p>
     *
     * @param parent the parent for the render area
     * @param style the style of the render area
     */
    public RenderArea(Composite parent, int style) {
        this(parent, style, null, new OptionalStereoGLCapabilitiesChooser());
    }


    public RenderArea(Composite parent, int style, GLCapabilities glCapabilities ) {
        this(parent, style, glCapabilities, new OptionalStereoGLCapabilitiesChooser());
    }

    private RenderArea(Composite parent, int style, GLCapabilitiesImmutable capabilities, GLCapabilitiesChooser chooser) {
        super(parent, style, capabilities, chooser);
        // The system timer is global to SoDB, so every new render area replaces it with a fresh
        // Timer.
        SoDB.setSystemTimer(new Timer());
        // Registers itself so that the canvas calls init, display, reshape and dispose on this
        // object.
        addGLEventListener(this);
    }

    /**
     * <p>Enables or disables stereoscopic rendering</p>
     *
     * @param enabled true to enable stereo, false to disable it
     */
    public void activateStereo(boolean enabled){
        if(enabled){
            // Stereo needs quad buffers in the capabilities the canvas actually obtained, and this
            // is checked before the core is touched.
            if(!isRawStereoAvailable())
                throw new UnsupportedOperationException("Stereo buffers are not enabled");
            SoRawStereoParameters stereoParameters = new SoRawStereoParameters();
            m_renderAreaCore.setStereoParameters(stereoParameters);
            m_renderAreaCore.activateStereo(true);
        }
        else
            m_renderAreaCore.activateStereo(false);
    }

    /**
     * <p>Returns the stereo capability</p>
     * @return true if stereo quad buffers are enabled, false otherwise
     */
    public boolean isRawStereoAvailable(){
        return this.getChosenGLCapabilities().getStereo();
    }

    public void setSceneGraph(SoNode scene) {
        m_sceneGraph = scene ;

        // Before init there is no core yet, and init passes the stored scene instead.
        if(m_renderAreaCore != null)
            m_renderAreaCore.setSceneGraph(m_sceneGraph);
    }

    protected void render() {
        m_renderAreaCore.render() ;
    }

    /**
     * <p>Initialization of the canvas. This method is called once by the rendering context during
     * the first redraw phase</p>
     *
     * @param drawable the new render area
     */
    @Override
    public void init(GLAutoDrawable drawable) {
        // Runs with the canvas context current, so the core is built on that context.
        SoGLContext ctxt = SoGLContext.getCurrent(true);
        m_renderAreaCore = new SoRenderAreaCore(ctxt);
        m_renderAreaCore.setSceneGraph(m_sceneGraph);
    }

    /**
     * <p>Dispose the render area RenderAreaCore</p>
     *
     * @param drawable the render area to dispose
     */
    @Override
    public void dispose(GLAutoDrawable drawable) {
        m_renderAreaCore.dispose();
    }

    /**
     * <p>Display of the canvas. This method is called by the rendering context when
     * a redraw event is generated</p>
     *
     * @param drawable the render area to display
     */
    @Override
    public void display(GLAutoDrawable drawable) {
        render();
    }

    /**
     * <p>Reshaping of the canvas. This method is called when the canvas is resized with
     * a new size: the render area core size is set with the new canvas size</p>
     *
     * @param drawable the new render area's drawable
     * @param x the x-coordinate of the viewport rectangle
     * @param y the y-coordinate of the viewport rectangle
     * @param width the width of the viewport rectangle
     * @param height the height of the viewport rectangle
     */
    @Override
    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        // Only the size is forwarded; the viewport origin x, y is ignored.
        m_renderAreaCore.setSize(new SbVec2i32(width, height));
    }

}
