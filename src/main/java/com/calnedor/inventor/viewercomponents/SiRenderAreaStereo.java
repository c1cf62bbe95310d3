package com.calnedor.inventor.viewercomponents;

/**
 * A render area that can render in stereo, with the given stereo parameters.
 */
public interface SiRenderAreaStereo {

    public void activateStereo(boolean activate);

    public boolean isStereoActivated();

    /**
     * Setting parameters is separate from activating stereo; SoRawStereoParameters is one such
     * kind.
     */
    public void setStereoParameters(SoStereoParameters parameters);

    public SoStereoParameters getStereoParameters();
}
