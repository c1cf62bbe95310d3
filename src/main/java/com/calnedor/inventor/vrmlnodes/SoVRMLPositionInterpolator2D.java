package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;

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
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPositionInterpolator2D</span>
 * </code> </p>
 */
public class SoVRMLPositionInterpolator2D
    extends SoVRMLInterpolator
{

    /**
     * Native allocation; only called through ctorImplSync.
     */
    private static native long ctorImpl();

    /**
     * Global lock guards native construction and is released in finally.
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
    public final SoMFVec2f keyValue;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPositionInterpolator2D'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPositionInterpolator2D(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Handle binding must come before the field lookups below.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        key = ObjectManager.getManagedObjectFor(SoMFFloat.class,getFieldHandle(getNativeResourceHandle(), "key"));
        // keyValue holds 2D vectors here, unlike the 3D position interpolator; the cast must
        // match.
        keyValue = ObjectManager.getManagedObjectFor(SoMFVec2f.class,getFieldHandle(getNativeResourceHandle(), "keyValue"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPositionInterpolator2D() {
        // Creates the native node under lock, then wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
