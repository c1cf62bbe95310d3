package com.calnedor.inventor.awt;

import com.calnedor.inventor.nodes.SoCamera;

/**
 * Base class for stereoscopic renderers, which render the scene
 * into a left and a right buffer.
 */
@Deprecated
abstract class SwStereoscopicRenderer extends SwRenderer {

    protected SoCamera m_camera;
    
    protected boolean m_switched = false;

    protected boolean m_renderFastEdit   = false;


    //
    //
    // Default Constructor 
    //
    //
    public SwStereoscopicRenderer(SwActiveArea renderArea) {
    	super(renderArea);
    }


    abstract public boolean canClearBeforeRender();

    //
    //
    // Set whether fast edit nodes are rendered (default is false)
    //
    //
    public void setRenderFastEditNodes(boolean flag) {
    	m_renderFastEdit = flag;
    }


    //
    // Swap the left and right buffers
    //
    public void switchLeftRight(boolean sw) {
    	m_switched = sw;
    }


    //
    //
    // Select the buffer used for left rendering, changed if switchLeftRight() is called.
    //
    //
    protected void selectLeftBuffer() {

    	// When m_switched is set, left rendering goes to the right buffer, so the two eyes are
    	// swapped.
    	if (!m_switched) {
            m_renderArea.drawLeftBuffer();
        } else {
            m_renderArea.drawRightBuffer();
        }

    }


    //
    //
    // Select the buffer used for right rendering, changed if switchLeftRight() is called.
    //
    //
    protected void selectRightBuffer() {
	
        // This mirrors selectLeftBuffer so the two selections always target opposite buffers.
        if (m_switched) {
            m_renderArea.drawLeftBuffer();
        } else {
            m_renderArea.drawRightBuffer();
        }
    
    }

}
