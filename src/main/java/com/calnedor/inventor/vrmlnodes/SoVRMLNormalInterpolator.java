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
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLNormalInterpolator</span>
 * </code> </p>
 */
public class SoVRMLNormalInterpolator
    extends SoVRMLInterpolator
{

    /**
     * Native allocation of the underlying node; callers must hold the global lock, so only
     * ctorImplSync invokes it.
     */
    private static native long ctorImpl();

    /**
     * Takes the global lock around native construction, so creation never races other wrapper
     * calls into the native library; the lock is released in finally even if ctorImpl throws.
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
     * Constructs or wraps a native instance of class 'SoVRMLNormalInterpolator'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLNormalInterpolator(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // The superclass registers the native handle first; getNativeResourceHandle below depends
        // on it, so the field lookups must come after this call.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        key = ObjectManager.getManagedObjectFor(SoMFFloat.class,getFieldHandle(getNativeResourceHandle(), "key"));
        // Each field wrapper is resolved by its native field name; the string must match the
        // native field exactly or the lookup yields no handle.
        keyValue = ObjectManager.getManagedObjectFor(SoMFVec3f.class,getFieldHandle(getNativeResourceHandle(), "keyValue"));
    }

    /**
     * Constructor.
     */
    public SoVRMLNormalInterpolator() {
        // Native construction runs before this() delegation, so the handle exists when the
        // protected constructor wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
