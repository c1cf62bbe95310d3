package com.calnedor.inventor.misc;

/**
 * A callback that receives the user data it was registered with.
 */
public interface Callback {

    /**
     * Single abstract method, so a lambda can implement this interface.
     */
    void invoke(Object userData);
}
