package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Base of the transformation nodes. It binds no fields of its own; each subclass binds its fields
 * after this constructor has attached the native handle.
 */
public class SoTransformation extends SoNode {

    static native String getClassTypeId();

    /**
     * This is the only constructor and it is protected, so this class only wraps handles passed in
     * by subclasses or package code.
     */
    protected SoTransformation(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }
}
