package com.calnedor.inventor;

/**
 * Receives the events of an SbEventHandler it is added to.
 */
public interface SbEventListener<ArgType extends SbEventArg> {

    /**
     * Called once per event for each time this listener was added.
     */
    void onEvent(ArgType arg);
}
