package com.calnedor.inventor.viewercomponents.swt.glcanvas.renderareas;

import com.jogamp.nativewindow.CapabilitiesImmutable;
import com.jogamp.nativewindow.NativeWindowException;
import com.jogamp.opengl.DefaultGLCapabilitiesChooser;
import com.jogamp.opengl.GLCapabilities;
import com.jogamp.opengl.GLCapabilitiesImmutable;

import java.util.List;

/**
 * Chooses the capabilities like the default chooser, but takes stereo as a wish: when no
 * configuration offers the stereo buffers asked for, the best one without stereo is taken. The
 * render area then reports stereo as unavailable instead of failing to open.
 */
public class OptionalStereoGLCapabilitiesChooser extends DefaultGLCapabilitiesChooser {

    @Override
    public int chooseCapabilities(CapabilitiesImmutable desired, List<? extends CapabilitiesImmutable> available,
                                  int windowSystemRecommendedChoice) {
        try {
            return super.chooseCapabilities(desired, available, windowSystemRecommendedChoice);
        } catch (NativeWindowException e) {
            // Only stereo GL requests are retried; any other request keeps its original failure.
            if (!(desired instanceof GLCapabilitiesImmutable) || !((GLCapabilitiesImmutable) desired).getStereo())
                throw e;
            // The change is made on a copy, so the caller's desired capabilities still ask for
            // stereo.
            GLCapabilities mono = (GLCapabilities) ((GLCapabilitiesImmutable) desired).cloneMutable();
            mono.setStereo(false);
            // The system's recommendation was made for the stereo request, so it is not passed on.
            return super.chooseCapabilities(mono, available, -1);
        }
    }
}
