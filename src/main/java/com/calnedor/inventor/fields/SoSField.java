package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * Base of the fields that hold a single value.
 */
public abstract class SoSField extends SoField {

    /**
     * initializeFields() runs only after the superclass has bound the native handle.
     */
    protected SoSField(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        // The native handle is bound here, before initializeFields() below relies on it.
        super(command, nativeResourceHandle);

        initializeFields();
    }

    /**
     * Subclasses declare their own static version, which hides this one.
     */
    static native String getClassTypeId();
}
