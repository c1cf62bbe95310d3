package com.calnedor.inventor.viewercomponents;

/**
 * A render area that supersamples its still frames, after a delay without interaction.
 */
public interface SiRenderAreaStillSuperSampling {

    public void setStillSuperSamplingQuality(float quality);

    public float getStillSuperSamplingQuality();

    /**
     * The delay is an int count of milliseconds.
     */
    public void setStillSuperSamplingDelay(int delayInMilliseconds);

    public int getStillSuperSamplingDelay();
}
