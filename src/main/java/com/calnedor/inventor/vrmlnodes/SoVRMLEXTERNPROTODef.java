/*
 * Wraps a native definition object for an externally defined prototype and exposes a way to read
 * its name. Creation runs the native constructor under the global lock. The getter passes this
 * object's native handle to a native call, also under that lock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoBase;

public class SoVRMLEXTERNPROTODef extends SoBase {
    static native String getClassTypeId();
    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}

    private static native String getEXTERNPROTONameImpl(long nativeHandle);

    protected SoVRMLEXTERNPROTODef(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();

    }

    public SoVRMLEXTERNPROTODef() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public String getEXTERNPROTOName() {
        // This goes through the inherited acquireLock and releaseLock rather than locking
        // directly, and the finally block releases the lock when the native call throws.
        acquireLock(ObjectManager.globalLock); try { return getEXTERNPROTONameImpl(getNativeResourceHandle());} finally { releaseLock(ObjectManager.globalLock); }
    }
}
