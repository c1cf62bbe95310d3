/*
 * Java peer of a native profile node that holds two float fields, xRadius and yRadius. The public
 * constructor first creates the native object under the global lock, then the protected
 * constructor wraps that handle and binds both fields by their native names.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

public class PoEllipticProfile extends PoProfile {


    /** Field <b>xRadius</b>      */
    public final SoSFFloat xRadius;
    /** Field <b>yRadius</b> */
    public final SoSFFloat yRadius;

    private static native long ctorImpl();

    /* Creates the native object while holding the global lock */
    private static  long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoEllipticProfile(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // Fields are final, so they are bound once here, after initializeFields, by looking up the
        // name on the native handle.
        xRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "xRadius"));
yRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "yRadius"));
}
    static native String getClassTypeId();            
        

    /** Constructor. */
    public PoEllipticProfile() {
        this(Inventor.ConstructorCommand.CreateInstance, PoEllipticProfile.ctorImplSync());
    }
}
