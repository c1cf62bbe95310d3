/*
 * Wraps a native action, a subclass of SoToVRMLAction, whose native getter returns a converted
 * scene as an SoVRMLGroup. It adds switches to reuse appearance, geometry and property nodes, each
 * a setter paired with a query. Like its parent, it keeps no Java-side state: each method forwards
 * to a static native function on this object's handle while holding ObjectManager's global lock.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.vrmlnodes.SoVRMLGroup;

public class SoToVRML2Action extends SoToVRMLAction {
    private static native void reusePropertyNodesImpl(long nativeHandle, boolean state);
    /**
     * This class has its own private ctorImpl. The public constructor therefore creates the native
     * object for this subclass rather than reusing the parent's creation path.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void reuseAppearanceNodesImpl(long nativeHandle, boolean state);
    private static native boolean doReuseAppearanceNodesImpl(long nativeHandle);
    private static native void reuseGeometryNodesImpl(long nativeHandle, boolean state);
    private static native boolean areTextureNodeExpandedImpl(long nativeHandle);
    private static native void enableElementImpl(String aClassname, int aElement);
    private static native boolean doReuseGeometryNodesImpl(long nativeHandle);
    private static native void expandTexture2NodeImpl(long nativeHandle, boolean state);
    private static native long getVRML2SceneGraphImpl(long nativeHandle);
    private static native boolean doReusePropertyNodesImpl(long nativeHandle);
    private static native long ctorImpl();

    /**
     * The handle passes up through SoToVRMLAction's protected constructor to SoAction, and
     * initializeFields() runs again here after that chain returns.
     */
    protected SoToVRML2Action(ConstructorCommand nativeResource, long nativeHandle) {
        super(nativeResource, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    public void reuseAppearanceNodes(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            reuseAppearanceNodesImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * This static method hides the parent's enableElement rather than overriding it.
     * SoToVRML2Action.enableElement calls this class's native registration, while
     * SoToVRMLAction.enableElement calls the parent's.
     */
    public static void enableElement(Class<? extends Inventor> aClassname, int id) {
        String objectClassName = NativeTypeMap.getNativeTypeName(aClassname);
        if (objectClassName == null) throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            enableElementImpl(objectClassName, id);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public void reusePropertyNodes(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            reusePropertyNodesImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean doReusePropertyNodes() {
        acquireLock(ObjectManager.globalLock);
        try {
            return doReusePropertyNodesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The raw native pointer is wrapped by ObjectManager.getManagedObjectFor as an SoVRMLGroup
     * while the lock is still held. What a zero pointer yields depends on that method.
     */
    public SoVRMLGroup getVRML2SceneGraph() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoVRMLGroup.class, getVRML2SceneGraphImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean doReuseAppearanceNodes() {
        acquireLock(ObjectManager.globalLock);
        try {
            return doReuseAppearanceNodesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void reuseGeometryNodes(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            reuseGeometryNodesImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoToVRML2Action() {
        // Native resource constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This reads this class's own native flag. The inherited areTexture2NodeExpanded queries the
     * parent's native function instead, so the two getters are separate methods.
     */
    public boolean areTextureNodeExpanded() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areTextureNodeExpandedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean doReuseGeometryNodes() {
        acquireLock(ObjectManager.globalLock);
        try {
            return doReuseGeometryNodesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The override routes to this class's native expandTexture2NodeImpl. Calls made through a
     * SoToVRMLAction reference on this object therefore reach the subclass native rather than the
     * parent's.
     */
    @Override
    public void expandTexture2Node(boolean value) {
        acquireLock(ObjectManager.globalLock);
        try {
            expandTexture2NodeImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
