package com.calnedor.inventor;

/**
 * Argument of an event raised through an SbEventHandler.
 */
public interface SbEventArg {

    /**
     * Returns the object that raised the event.
     */
    Object getSource();
}
