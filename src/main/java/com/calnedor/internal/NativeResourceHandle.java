package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Handle of a native object that the wrapper does not own: releasing it never deletes the native
 * object.
 */
public final class NativeResourceHandle extends AbstractNativeResourceHandle {

    public NativeResourceHandle(Inventor referent, long handle, Inventor.ConstructorCommand command) {
        super(referent, handle, command);
    }

    @Override
    boolean deleteNativeResourceWhenReleased() {
        // False makes addObjectMapping skip the duplicate-wrapper check for an old entry of this
        // class.
        return false;
    }
}
