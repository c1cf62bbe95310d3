package com.calnedor.inventor.elements;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Has only the handle constructor, so instances come from existing native objects only.
 */
public class SoGLColorMapElement extends SoColorMapElement {

    private static native int getClassStackIndexImpl();


    /**
     * constructor of the class.
     * @noargctor
     */
    protected SoGLColorMapElement( Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Return the unique index that relates to this element class
     * @see SoElement#getClassStackIndex
     */
    @Deprecated
    public static int getClassStackIndex() {
        // The stack index is read from native code under the global lock.
        ObjectManager.globalLock.lock();
        try {


            final int returnValue = getClassStackIndexImpl();

            return returnValue;
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

}
