/*
 * Declares how a render area's antialiasing is chosen and tuned: a mode taken from the scene
 * manager's modes, plus a separate quality value.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.inventor.SoSceneManager;

/**
 * A render area whose rendering can be antialiased.
 */
public interface SiRenderAreaAntialiasing {

    public void setAntialiasingMode(SoSceneManager.AntialiasingModes mode);

    public SoSceneManager.AntialiasingModes getAntialiasingMode();

    /**
     * Quality is a plain float; the interface sets no range for it and leaves that to each
     * implementation.
     */
    public void setAntialiasingQuality(float quality);

    public float getAntialiasingQuality();
}
