package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;

/**
 * A SoWriteAction traverses a scene graph and writes it to an SoOutput.
*/
public class SoWriteAction extends SoAction {

    /**
     * Runs the native constructor under the global lock so it cannot interleave with other native
     * calls. A null output is passed to native code as ZeroHandle rather than causing a
     * NullPointerException.
     */
    private static long ctorImpl1Sync(com.calnedor.inventor.SoOutput out) {
        ObjectManager.globalLock.lock();
        try {
            return SoWriteAction.ctorImpl1(out != null ? out.getNativeResourceHandle().longValue() : ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void writeEXTERNPROTOImpl(long thisObj, long protoDef);

    private static native void writeAllPROTOImpl(long thisObj);

    /**
     * Creates the native write action while the global lock is held, which serializes it with
     * every other native call made through ObjectManager.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoWriteAction.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void writePROTOImpl(long thisObj, long protoDef);

    private static native long ctorImpl();

    private static native long getOutputImpl(long thisObj);

    private static native long ctorImpl1(long out);

    private static native void enableElementImpl(String className, int slot);
    
    /**
     * Wraps an existing native handle. The public constructors pass CreateInstance through this
     * constructor, and initializeFields runs only after the superclass has the handle bound.
     */
    protected SoWriteAction(ConstructorCommand NULL, long resourceHandle) {
        super(NULL, resourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
    * Writes the given EXTERNPROTO definition.
    * @param def a <code>SoVRMLEXTERNPROTODef</code>
    */
    public void writeEXTERNPROTO(com.calnedor.inventor.vrmlnodes.SoVRMLEXTERNPROTODef def) {
        // Uses acquireLock and releaseLock instead of locking directly, so the lock is always
        // released in finally even when the native write throws. A null definition is sent as
        // ZeroHandle.
        acquireLock(ObjectManager.globalLock);
        try {
            writeEXTERNPROTOImpl(getNativeResourceHandle(), def != null ? def.getNativeResourceHandle().longValue() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
    * Writes the given PROTO definition.
    * @param def a <code>SoVRMLPROTODef</code>
    */
    public void writePROTO(com.calnedor.inventor.vrmlnodes.SoVRMLPROTODef def) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null definition is sent to native code as ZeroHandle, the same way as in
            // writeEXTERNPROTO.
            writePROTOImpl(getNativeResourceHandle(), def != null ? def.getNativeResourceHandle().longValue() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
    * Writes all the unique PROTOs found in the current traversal.
    */
    public void writeAllPROTO() {
        acquireLock(ObjectManager.globalLock);
        try {
            writeAllPROTOImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Informs the write action that an element of the given type is to be written out, rather than skipped.
     * @param type a <code>Class<? extends Inventor></code>.  
     * @param slot an <code>int</code>.
     */
    public static void enableElement(Class<? extends com.calnedor.inventor.Inventor> type, int slot) {
        // The class must map to a native type name. Any unmapped class is rejected with
        // IllegalArgumentException before the lock is taken, so nothing reaches native code.
        String className = NativeTypeMap.getNativeTypeName(type);
        if (className==null)
            throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(className, slot);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
    * Gets the SoOutput out of the SoWriteAction.
    * @return a <code>SoOutput</code>
    */
    public com.calnedor.inventor.SoOutput getOutput() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native output handle is mapped back to its Java wrapper through ObjectManager,
            // so repeated calls go through the same lookup rather than wrapping the pointer
            // directly.
            return ObjectManager.getManagedObjectFor(com.calnedor.inventor.SoOutput.class,getOutputImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoWriteAction () {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SoWriteAction (com.calnedor.inventor.SoOutput out) {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(out));
    }
}
