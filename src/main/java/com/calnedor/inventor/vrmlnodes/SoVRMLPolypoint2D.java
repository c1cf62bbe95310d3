package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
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
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLGeometry</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPolypoint2D</span>
 * </code> </p>
 */
public class SoVRMLPolypoint2D
    extends SoVRMLGeometry
{

    /**
     * Native allocation, run only under the global lock.
     */
    private static native long ctorImpl();

    /**
     * Global lock around native construction, released in finally.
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

    /**
     * Native type identifier for this class.
     */
    static native String getClassTypeId();

    //------------- Fields --------------------
    public final SoMFVec2f point;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPolypoint2D'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPolypoint2D(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // The handle must be bound before the point lookup uses it.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        point = ObjectManager.getManagedObjectFor(SoMFVec2f.class,getFieldHandle(getNativeResourceHandle(), "point"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPolypoint2D() {
        // Creates the native node under lock, then wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
