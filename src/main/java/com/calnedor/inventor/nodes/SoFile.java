/*
 * Wraps a native file-reference node: the public constructor creates it under the global lock, the
 * protected one binds its name field, and copyChildren returns a copy of its children as a managed
 * SoGroup. A static searchOK flag is read and written through native calls under
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFilePathString;

public class SoFile extends SoNode {

    public final SoSFFilePathString name;

    private static native long copyChildrenImpl(long nativeResourceHandle);

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getSearchOKImpl();

    private static native void setSearchOKImpl(boolean searchOK);

    protected SoFile(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        this.initializeFields();

        this.name = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class, getFieldHandle(this.getNativeResourceHandle(), "name"));
    }

    static native String getClassTypeId();

    public SoFile() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Static, so it locks the global lock directly; getSearchOK reads the same native setting.
     */
    public static void setSearchOK(boolean searchOK) {
        ObjectManager.globalLock.lock();
        try {
            setSearchOKImpl(searchOK);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoGroup copyChildren() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The native call returns a raw handle that ObjectManager turns into a SoGroup
            // wrapper; both steps finish before finally releases the lock.
            return ObjectManager.getManagedObjectFor(SoGroup.class, copyChildrenImpl(this.getNativeResourceHandle()));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public static boolean getSearchOK() {
        ObjectManager.globalLock.lock();
        try {
            return getSearchOKImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
