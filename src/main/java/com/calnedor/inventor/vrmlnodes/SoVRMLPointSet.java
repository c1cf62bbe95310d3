package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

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
 *   <span class="hierarchyItem">com.calnedor.inventor.vrmlnodes.SoVRMLVertexPoint</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPointSet</span>
 * </code> </p>
 */
public class SoVRMLPointSet
    extends SoVRMLVertexPoint
{

    /**
     * Native allocation; callers hold the global lock via ctorImplSync.
     */
    private static native long ctorImpl();

    /**
     * Serializes native construction, unlocking in finally on any failure.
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

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPointSet'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPointSet(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Only binds the handle; all fields come from the superclasses.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
    }

    /**
     * Constructor.
     */
    public SoVRMLPointSet() {
        // Creates a native point set under the global lock and wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
