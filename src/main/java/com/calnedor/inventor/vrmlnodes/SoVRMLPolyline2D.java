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
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPolyline2D</span>
 * </code> </p>
 */
public class SoVRMLPolyline2D
    extends SoVRMLGeometry
{

    /**
     * Native allocation, run only under the global lock.
     */
    private static native long ctorImpl();

    /**
     * Holds the global lock just for construction; finally guarantees release.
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
    public final SoMFVec2f lineSegments;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPolyline2D'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPolyline2D(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // The handle must be bound before the lineSegments lookup uses it.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        lineSegments = ObjectManager.getManagedObjectFor(SoMFVec2f.class,getFieldHandle(getNativeResourceHandle(), "lineSegments"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPolyline2D() {
        // Creates the native polyline under lock, then wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
