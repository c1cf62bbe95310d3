package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFRotation;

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
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLOrientationInterpolator</span>
 * </code> </p>
 */
public class SoVRMLOrientationInterpolator
    extends SoVRMLInterpolator
{

    /**
     * Native allocation of the node; only called through ctorImplSync so that it runs under the
     * global lock.
     */
    private static native long ctorImpl();

    /**
     * Serializes native construction on the global lock; finally guarantees the unlock when
     * ctorImpl throws.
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
    public final SoMFRotation keyValue;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLOrientationInterpolator'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLOrientationInterpolator(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Base construction binds the native handle that the field lookups below read, so it must
        // run first.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        key = ObjectManager.getManagedObjectFor(SoMFFloat.class,getFieldHandle(getNativeResourceHandle(), "key"));
        // keyValue wraps rotations here, not vectors; the cast type must match the native field
        // type named by the string.
        keyValue = ObjectManager.getManagedObjectFor(SoMFRotation.class,getFieldHandle(getNativeResourceHandle(), "keyValue"));
    }

    /**
     * Constructor.
     */
    public SoVRMLOrientationInterpolator() {
        // The handle is created under lock before delegation and wrapped as a new instance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
