/*
 * Wraps a native nodekit so its parts can be read, created and replaced by name from Java. Each
 * instance method holds the global ObjectManager lock around one native call on this kit's handle.
 * Node arguments cross to the native side as handles, with null sent as Inventor.ZeroHandle.
 * Returned handles are turned back into Java objects through ObjectManager.getManagedObjectFor.
 * The search flag and the class catalog are static and lock ObjectManager.globalLock directly,
 * since no instance is involved.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SoGetView;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.misc.SoBase;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Base class for nodekits. Parts of a kit are accessed by name and are held by the native instance.
 */
public class SoBaseKit extends SoNode implements SoGetView {
    /**
     * Bound to the native "boundingBoxIgnoring" field.
     */
    public final SoSFBool boundingBoxIgnoring;

    private static native boolean setPartImpl(long thisHandle, String partName, long part);

    private static native String getPartStringImpl(long thisHandle, long part);

    private static native boolean setImpl1(long thisHandle, String name, String parameters);

    private static native boolean setImpl(long thisHandle, String name);

    private static native long getPartImpl(long thisHandle, String partName, boolean makeIfNecessary);

    private static native void setSearchingChildrenImpl(boolean newValue);

    /**
     * The flag is static, so it is shared by the class rather than held per kit, and is paired
     * with setSearchingChildren.
     */
    public static boolean isSearchingChildren() {
        ObjectManager.globalLock.lock();
        try {
            return isSearchingChildrenImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Reports a fixed, disabled viewport with origin (0, 0) and size (1, 1); none of these three
     * values comes from the native instance.
     */
    @Override
    public boolean getViewportIsEnabled() {
        return false;
    }

    @Override
    public SbVec2f getViewportOrigin() {
        return new SbVec2f(0, 0);
    }

    @Override
    public SbVec2f getViewportSize() {
        return new SbVec2f(1, 1);
    }

    /**
     * This overload passes a part name and a parameter string to setImpl1 and returns the native
     * boolean, whereas set(String) sends only the parameter string.
     */
    public boolean set(String partName, String parameters) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setImpl1(getNativeResourceHandle(), partName, parameters);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /**
     * The lock is taken in a static helper because the constructor's this(...) call must be its
     * first statement, so nothing in the constructor body can lock before the native instance is
     * created.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getNodekitCatalogImpl(long thisHandle);

    private static native boolean isSearchingChildrenImpl();

    public static void setSearchingChildren(boolean newValue) {
        ObjectManager.globalLock.lock();
        try {
            setSearchingChildrenImpl(newValue);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoNodekitCatalog getNodekitCatalog() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getNodekitCatalogImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null part is sent as Inventor.ZeroHandle rather than failing on getNativeResourceHandle,
     * leaving its handling to the native call whose boolean is returned.
     */
    public boolean setPart(String partName, SoNode part) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setPartImpl(getNativeResourceHandle(), partName, part != null ? part.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    public boolean set(String parameters) {
        acquireLock(ObjectManager.globalLock);
        try {
            return setImpl(getNativeResourceHandle(), parameters);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    static native String getClassTypeId();

    protected SoBaseKit(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // Binds the field to the native field named "boundingBoxIgnoring", so the string must
        // match that native name; it runs after super(command, handle) has received the handle.
        boundingBoxIgnoring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxIgnoring"));
    }

    public SoBaseKit() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SoNode getPart(String partName) {
        return getPart(partName, true); // creates the part if it does not exist yet
    }

    /**
     * makeIfNecessary is passed through unchanged, and whatever handle the native lookup returns
     * is wrapped as an SoNode.
     */
    public SoNode getPart(String partName, boolean makeIfNecessary) {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNode.class, getPartImpl(getNativeResourceHandle(), partName, makeIfNecessary));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the string the native call gives for the part's handle; a null part is sent as
     * Inventor.ZeroHandle.
     */
    public String getPartString(SoBase part) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getPartStringImpl(getNativeResourceHandle(), part != null ? part.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
