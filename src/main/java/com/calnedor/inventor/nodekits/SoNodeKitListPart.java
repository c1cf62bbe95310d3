/*
 * Wraps a native list part: a node holding children inside a container whose child and container
 * types can be controlled. Each method holds the global ObjectManager lock for one native call on
 * this node's handle. Child nodes are sent as handles, with null sent as Inventor.ZeroHandle.
 * Methods that take a Java class first turn it into a native type name with NativeTypeMap and
 * throw IllegalArgumentException before locking if there is none. Type settings come from
 * addChildClass, setContainerClass, containerSet and lockTypes, and are queried through
 * isTypePermitted, isChildPermitted and isTypeLocked.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * List part of a nodekit: a container node whose permitted child types and container type can be controlled.
 */
public class SoNodeKitListPart extends SoNode {
    private static native void addChildImpl(long thisHandle, long child);

    private static native void insertChildImpl(long thisHandle, long child, int newChildIndex);

    private static native long getChildImpl(long thisHandle, int index);

    private static native boolean isTypeLockedImpl(long thisHandle);

    private static native boolean isChildPermittedImpl(long thisHandle, long child);

    private static native void containerSetImpl(long thisHandle, String newContainerTypeName);

    private static native void lockTypesImpl(long thisHandle);

    private static native void replaceChildImpl(long thisHandle, int index, long newChild);

    private static native void replaceChildImpl1(long thisHandle, long oldChild, long newChild);

    private static native void removeChildImpl1(long thisHandle, long child);

    private static native int findChildImpl(long thisHandle, long child);

    /**
     * Locking happens in this static helper because this(...) must be the first statement of the
     * public constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void removeChildImpl(long thisHandle, int index);

    private static native void addChildTypeImpl(long thisHandle, String childTypeName);

    private static native String getContainerTypeImpl(long thisHandle);

    private static native void setContainerTypeImpl(long thisHandle, String nodeTypeName);

    private static native long ctorImpl();

    private static native boolean isTypePermittedImpl(long thisHandle, String childTypeName);

    private static native int getNumChildrenImpl(long thisHandle);

    protected SoNodeKitListPart(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Asks the native side about a concrete node, whereas isTypePermitted asks about a Java class;
     * a null child is sent as Inventor.ZeroHandle.
     */
    public boolean isChildPermitted(SoNode child) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isChildPermittedImpl(getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void addChild(SoNode child) {
        acquireLock(ObjectManager.globalLock);
        try {
            addChildImpl(getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The class is resolved before the lock is taken, so a class absent from NativeTypeMap throws
     * IllegalArgumentException and nothing is added to the native list.
     */
    public void addChildClass(Class<? extends Inventor> childClass) {
        String nativeTypeName = NativeTypeMap.getNativeTypeName(childClass);
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }

        acquireLock(ObjectManager.globalLock);
        try {
            addChildTypeImpl(getNativeResourceHandle(), nativeTypeName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The Java side does no range check on the index; the returned handle is wrapped as an SoNode
     * through ObjectManager.
     */
    public SoNode getChild(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNode.class, getChildImpl(getNativeResourceHandle(), index));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * newChildIndex is passed unchanged and unchecked, so any range rules are those of the native
     * insert.
     */
    public void insertChild(SoNode newChild, int newChildIndex) {
        acquireLock(ObjectManager.globalLock);
        try {
            insertChildImpl(getNativeResourceHandle(), newChild != null ? newChild.getNativeResourceHandle() : Inventor.ZeroHandle, newChildIndex);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isTypePermitted(Class<? extends Inventor> childClass) {
        String nativeTypeName = NativeTypeMap.getNativeTypeName(childClass);
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }

        acquireLock(ObjectManager.globalLock);
        try {
            return isTypePermittedImpl(getNativeResourceHandle(), nativeTypeName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Unlike setContainerClass, this takes a native type name directly and skips NativeTypeMap, so
     * no IllegalArgumentException is raised here for an unknown name.
     */
    public void containerSet(String nodeTypeName) {
        acquireLock(ObjectManager.globalLock);
        try {
            containerSetImpl(getNativeResourceHandle(), nodeTypeName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isTypeLocked() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isTypeLockedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void lockTypes() {
        acquireLock(ObjectManager.globalLock);
        try {
            lockTypesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A class with no NativeTypeMap entry throws IllegalArgumentException before any native call,
     * so the container type stays as it was.
     */
    public void setContainerClass(Class<? extends Inventor> containerClass) {
        String nativeTypeName = NativeTypeMap.getNativeTypeName(containerClass);
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }

        acquireLock(ObjectManager.globalLock);
        try {
            setContainerTypeImpl(getNativeResourceHandle(), nativeTypeName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoNodeKitListPart() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Removes by node, while removeChild(int) removes by index; each overload uses its own native
     * call.
     */
    public void removeChild(SoNode child) {
        acquireLock(ObjectManager.globalLock);
        try {
            removeChildImpl1(getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Matches the old node, while replaceChild(int, SoNode) works by index; either node may be
     * null and is then sent as Inventor.ZeroHandle.
     */
    public void replaceChild(SoNode oldChild, SoNode newChild) {
        acquireLock(ObjectManager.globalLock);
        try {
            replaceChildImpl1(getNativeResourceHandle(), oldChild != null ? oldChild.getNativeResourceHandle() : Inventor.ZeroHandle, newChild != null ? newChild.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void replaceChild(int index, SoNode newChild) {
        acquireLock(ObjectManager.globalLock);
        try {
            replaceChildImpl(getNativeResourceHandle(), index, newChild != null ? newChild.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native count unchanged.
     */
    public int getNumChildren() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumChildrenImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native integer for the child unchanged; a null child is looked up as
     * Inventor.ZeroHandle.
     */
    public int findChild(SoNode child) {
        acquireLock(ObjectManager.globalLock);
        try {
            return findChildImpl(getNativeResourceHandle(), child != null ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void removeChild(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            removeChildImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Maps the native container type name back to a Java class through NativeTypeMap.getJavaClass,
     * the reverse of the lookup in setContainerClass.
     */
    public Class<? extends Inventor> getContainerClass() {
        acquireLock(ObjectManager.globalLock);
        try {
            return NativeTypeMap.getJavaClass(getContainerTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
