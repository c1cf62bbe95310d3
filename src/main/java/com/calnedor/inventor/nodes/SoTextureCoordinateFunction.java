package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Base of the nodes that compute texture coordinates. It binds no fields of its own; each subclass
 * binds its fields after this constructor has attached the native handle.
 */
public class SoTextureCoordinateFunction extends SoNode {

    static native String getClassTypeId();

    /**
     * This is the only constructor and it is protected, so no public path allocates a new native
     * node of this exact class.
     */
    protected SoTextureCoordinateFunction(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }
}
