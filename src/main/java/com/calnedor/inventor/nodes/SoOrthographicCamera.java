/*
 * Wraps a native orthographic camera node and adds one float field, height, to what the camera
 * superclass provides. The public constructor creates the native node under the global lock, and
 * the protected one binds height by name to that node.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoOrthographicCamera extends SoCamera {

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SoOrthographicCamera(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        this.height = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "height"));
    }

    static native String getClassTypeId();

    /**
     * Creates a new native camera for this wrapper.
     */
    public SoOrthographicCamera() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public final com.calnedor.inventor.fields.SoSFFloat
        height;

}
