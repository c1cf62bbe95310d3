package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFString;

/**
 * A VRML node holding a title string and a multi-valued info string field.
 */
public class SoVRMLWorldInfo extends SoVRMLNode {
    
    static native String getClassTypeId();
    
    // Define a single field for each instance variable on this class.
    public final SoSFString title;
    public final SoMFString info;
    
    private static native long ctorImpl();
    /**
     * Native construction holds the global lock; unlocking in finally releases it even on failure.
     */
    private static long ctorImplSync() {
        long instance;
        ObjectManager.globalLock.lock();
        try {
            instance = ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return instance;
    }
    
    /**
    * Not meant to be called by user code.
    */
    protected SoVRMLWorldInfo( ConstructorCommand constructorCommand, long nativeResourceHandle ) {
        super(constructorCommand, nativeResourceHandle);
        initializeFields();
        
        // Before assigning the fields, each field needs to be constructed.
        // Since the native layer builds the object hierarchy, the sub-field's
        // handle needs to be queried from the native layer.
        this.title = ObjectManager.getManagedObjectFor(
            SoSFString.class,
            getFieldHandle(getNativeResourceHandle(), "title")
        );
        // info is a multi-valued SoMFString, unlike title, so its wrapper class differs.
        this.info = ObjectManager.getManagedObjectFor(
            SoMFString.class,
            getFieldHandle(getNativeResourceHandle(), "info")
        );
    }
    
    /**
    * Default constructor.
    */
    public SoVRMLWorldInfo() {
        // Creates the native node under the global lock, then wraps it through the protected
        // constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
