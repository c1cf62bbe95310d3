package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Base of the handles whose release is decided by the type of the native object, such as the
 * reference-counted one.
 */
public abstract class TypedNativeResourceHandle extends AbstractNativeResourceHandle {

    /**
     * Only subclasses create it, and the arguments pass straight to AbstractNativeResourceHandle.
     */
    protected TypedNativeResourceHandle(Inventor referent, long handle, Inventor.ConstructorCommand command) {
        super(referent, handle, command);
    }
}
