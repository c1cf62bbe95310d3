package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoBase;
import com.calnedor.inventor.nodes.SoGroup;

/**
 * <p class="hierarchy"> <code><span class="hierarchyItem">java.lang.Object</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItem">com.calnedor.inventor.misc.SoBase</span>
 *   <span class="hierarchySeparator">&gt;</span>
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPROTODef</span>
 * </code> </p>
 */
public class SoVRMLPROTODef
    extends SoBase
{

    /**
     * Raw native allocation; callers must hold the global lock, as ctorImplSync does.
     */
    private static native long ctorImpl();

    /**
     * Holds the global lock only for the duration of native construction, releasing it in finally
     * on any exception.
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
     * Read under the caller's lock; see getPROTOName.
     */
    private static native String getPROTONameImpl(long nativeHandle);


    /**
     * node_group is reached through this dedicated accessor rather than a lookup by field name.
     */
    private static native long getNodegroupFieldHandle(long nativeHandle);

    static native String getClassTypeId();

    //------------- Fields --------------------
    public final SoGroup node_group;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPROTODef'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPROTODef(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        // Handle binding must precede the node_group lookup, which reads getNativeResourceHandle.
        super(runtimeTypeCommand,nativeHandle);
        initializeFields();

        
        // initialize fields
        node_group = ObjectManager.getManagedObjectFor(SoGroup.class,getNodegroupFieldHandle(getNativeResourceHandle()));
    }

    /**
     * Constructor.
     */
    public SoVRMLPROTODef() {
        // Creates a fresh native definition under the global lock, then wraps it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns the name the native definition reports, read while holding the global lock.
     */
    public String getPROTOName() {
        // Uses acquireLock/releaseLock on this instance rather than locking directly, unlike the
        // static constructor path.
        acquireLock(ObjectManager.globalLock);
        try {
            return getPROTONameImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
