package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * <p class="hierarchy"> <code><span class="hierarchyItem">java.lang.Object</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.misc.SoBase</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.nodes.SoNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLLight</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPointLight</span>
 * </code> </p>
 */
public class SoVRMLPointLight
    extends SoVRMLLight
{

    /**
     * Native allocation; only reached through ctorImplSync, which holds the lock.
     */
    private static native long ctorImpl();

    /**
     * Global lock guards native construction; it is released in finally.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static native String getClassTypeId();

    //------------- Fields --------------------
    public final SoSFVec3f location;
    public final SoSFFloat radius;
    public final SoSFVec3f attenuation;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPointLight'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPointLight(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Base binding must precede the location, radius and attenuation lookups.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        location = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "location"));
        // radius is a single float while the other two fields are 3-vectors; the casts must match
        // these native types.
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(), "radius"));
        attenuation = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "attenuation"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPointLight() {
        // Builds the native light under lock, then wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
