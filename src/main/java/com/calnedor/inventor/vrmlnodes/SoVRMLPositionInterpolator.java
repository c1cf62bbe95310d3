package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec3f;

/**
 * <p class="hierarchy"> <code><span class="hierarchyItem">java.lang.Object</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.misc.SoBase</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.nodes.SoNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLNode</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLInterpolator</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPositionInterpolator</span>
 * </code> </p>
 */
public class SoVRMLPositionInterpolator
    extends SoVRMLInterpolator
{

    /**
     * Native allocation; only called through ctorImplSync.
     */
    private static native long ctorImpl();

    /**
     * Serializes native construction on the global lock; finally unlocks on exceptions.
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
    public final SoMFFloat key;
    public final SoMFVec3f keyValue;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPositionInterpolator'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPositionInterpolator(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Base binding of the handle must precede the key and keyValue lookups.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        key = ObjectManager.getManagedObjectFor(SoMFFloat.class,getFieldHandle(getNativeResourceHandle(), "key"));
        // keyValue holds 3D vectors; the cast must match the native field type.
        keyValue = ObjectManager.getManagedObjectFor(SoMFVec3f.class,getFieldHandle(getNativeResourceHandle(), "keyValue"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPositionInterpolator() {
        // Native interpolator is created under lock before delegation.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
