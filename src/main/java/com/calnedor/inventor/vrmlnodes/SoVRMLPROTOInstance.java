/*
 * Wraps a native PROTO instance node, created either bare or from a SoVRMLPROTODef, and exposes
 * its PROTO type as a Java class plus a setupInstance call. Each native call, including both
 * allocations, runs between taking ObjectManager.globalLock and releasing it in a finally block.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.NativeTypeMap;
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
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPROTOInstance</span>
 * </code> </p>
 */
public class SoVRMLPROTOInstance
    extends SoVRMLNode
{

    /**
     * ctorImpl takes no input and ctorImpl1 takes a definition handle; each is reached only
     * through its locked Sync wrapper.
     */
    private static native long ctorImpl();
    private static native String getPROTOTypeImpl(long nativeHandle);

    private static native long ctorImpl1(long protodef);
    private static native void setupInstanceImpl(long nativeHandle);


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
     * A null definition is not rejected here; it is sent to ctorImpl1 as Inventor.ZeroHandle. Only
     * the definition's handle crosses to native code, not the Java wrapper.
     */
    private static long ctorImpl1Sync(SoVRMLPROTODef protoDef) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1( (protoDef!=null) ? protoDef.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static native String getClassTypeId();

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPROTOInstance'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPROTOInstance(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
    }


    /**
     * Converts the type name reported natively into a Java class via NativeTypeMap, inside the
     * same locked region.
     */
    public Class<? extends Inventor> getPROTOClass() {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getPROTOTypeImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Constructor.
     */
    public SoVRMLPROTOInstance(SoVRMLPROTODef protoDef) {
        // The native object is allocated, and the lock released, before the protected constructor
        // runs, because the arguments to this(...) are evaluated first.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(protoDef));
    }

    /**
     * Constructor.
     */
    public SoVRMLPROTOInstance() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns nothing to check; any exception from the native call still reaches finally, which
     * releases the lock.
     */
    public void setupInstance() {
        acquireLock(ObjectManager.globalLock);
        try {
            setupInstanceImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
