package com.calnedor.inventor.viewercomponents;

import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.nodes.SoInteractiveComplexity;

import java.util.Collection;

/**
 * A render area that hands events to its scene graph and renders interactively while they come.
 */
public interface SiRenderAreaInteractive {

    public boolean processEvent(SoEvent event);

    /**
     * Takes the whole collection in one call instead of one processEvent call per event.
     */
    public boolean processEvents(Collection<SoEvent> eventList);

    public void setInteractiveMode(SoInteractiveComplexity.InteractiveModes mode);

    public SoInteractiveComplexity.InteractiveModes getInteractiveMode();
}
