package com.calnedor.inventor.viewercomponents;

import com.calnedor.inventor.actions.SoGLRenderAction;

/**
 * A render area whose transparency algorithm can be chosen.
 */
public interface SiRenderAreaTransparency {

    /**
     * Takes the same transparency types as SoGLRenderAction.
     */
    public void setTransparencyType(SoGLRenderAction.TransparencyTypes type);

    public SoGLRenderAction.TransparencyTypes getTransparencyType();
}
