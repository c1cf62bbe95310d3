/*
 * Wraps a native plane sensor node and binds ten public field objects to the native fields of the
 * same names. The protected constructor calls super, then initializeFields, then resolves each
 * field handle by its string name and wraps it through ObjectManager. Two static methods switch
 * and query events for the whole class rather than for one instance; like allocation, they run
 * under ObjectManager.globalLock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2f;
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
 *   <span class="hierarchyItemCurrent">com.calnedor.inventor.vrmlnodes.SoVRMLPlaneSensor</span>
 * </code> </p>
 */
public class SoVRMLPlaneSensor
    extends SoVRMLNode
{

    /**
     * These natives take no node handle, so the setting they touch is shared by every instance;
     * callers reach them only through the locked static wrappers below.
     */
    private static native void enableEventsImpl(boolean value);
    private static native boolean isEventsEnabledImpl();

    /**
     * Locks directly because no instance exists yet; the finally unlock covers a throwing
     * ctorImpl.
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

    private static native long ctorImpl();


    static native String getClassTypeId();

    //------------- Fields --------------------
    public final SoSFVec2f minPosition;
    /**
     * Each final reference is assigned once in the protected constructor, and binding is by the
     * string passed to getFieldHandle, so renaming a Java field alone does not change which native
     * field it wraps.
     */
    public final SoSFVec2f maxPosition;
    public final SoSFBool enabled;
    public final SoSFVec3f offset;
    public final SoSFBool autoOffset;
    public final SoSFString description;
    public final SoSFBool isActive;
    public final SoSFBool isOver;
    public final SoSFVec3f trackPoint_changed;
    public final SoSFVec3f translation_changed;

    /**
     * Constructs or wraps a native instance of class 'SoVRMLPlaneSensor'
     *
     * @param runtimeTypeCommand command to use when invoking the base class constructor
     * @param nativeHandle address of the native instance to wrap
     */
    protected SoVRMLPlaneSensor(Inventor.ConstructorCommand runtimeTypeCommand, long nativeHandle) {
        super(runtimeTypeCommand,nativeHandle);
        // Runs before the lookups below; each lookup asks getFieldHandle for a named field on this
        // node's native handle and has ObjectManager.getManagedObjectFor wrap it in the given
        // field class.
        initializeFields();

        
        // initialize fields
        minPosition = ObjectManager.getManagedObjectFor(SoSFVec2f.class,getFieldHandle(getNativeResourceHandle(), "minPosition"));
        maxPosition = ObjectManager.getManagedObjectFor(SoSFVec2f.class,getFieldHandle(getNativeResourceHandle(), "maxPosition"));
        enabled = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(), "enabled"));
        offset = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "offset"));
        autoOffset = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(), "autoOffset"));
        description = ObjectManager.getManagedObjectFor(SoSFString.class,getFieldHandle(getNativeResourceHandle(), "description"));
        isActive = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(), "isActive"));
        isOver = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(), "isOver"));
        trackPoint_changed = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "trackPoint_changed"));
        translation_changed = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(), "translation_changed"));
    }

    /**
     * Constructor.
     */
    public SoVRMLPlaneSensor() {
        // Allocates the native node under the lock, then hands its handle to the protected
        // constructor with CreateInstance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Enable or disable all events for this node class.
     */
    static public void enableEvents(boolean b) {
        ObjectManager.globalLock.lock();
        try {
            enableEventsImpl(b);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Used to query whether or not events are enabled for this node class.
     */
    static  public boolean isEventsEnabled() {
        // Reads under the same lock that enableEvents writes under, so a query does not interleave
        // with a change.
        ObjectManager.globalLock.lock();
        try {
            return isEventsEnabledImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }


}
