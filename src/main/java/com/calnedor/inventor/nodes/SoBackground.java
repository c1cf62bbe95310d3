package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Base of the background nodes. It binds no fields of its own; each subclass binds its fields
 * after this constructor has attached the native handle.
 */
public class SoBackground extends SoNode {

    /**
     * Static native lookup of the native type name; it needs no instance.
     */
    static native String getClassTypeId();

    protected SoBackground(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }
}
