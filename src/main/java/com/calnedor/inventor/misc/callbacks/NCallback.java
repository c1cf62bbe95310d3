package com.calnedor.inventor.misc.callbacks;

/**
 * Base of the callbacks handed to native code. Each subclass constructor calls its native
 * constructor(), which creates the native peer that calls the subclass's invoke methods;
 * dispose() releases that peer.
 */
public abstract class NCallback {

    /**
     * Shared with subclasses; nothing in this base class reads or writes it.
     */
    protected Object userData;

    public native void dispose();
}
