/*
 * Wraps a native VRML inline node, reading and setting its child data and URL state, and also
 * reaches inline settings that belong to no single node. Static methods for bounding-box color,
 * bounding-box visibility and the read-as-SoFile flag pass no node handle and lock
 * ObjectManager.globalLock directly. Instance methods lock through acquireLock and releaseLock
 * around calls on this node's handle. Child data moves as native handles: getChildData and
 * copyChildren wrap returned handles in Java objects, and setChildData sends a null node as
 * Inventor.ZeroHandle.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoNode;

public class SoVRMLInline extends SoVRMLNode {
    /**
     * BboxVisibilities constants take their int values from native getters when the enum is
     * initialized; valueOf maps a native int back to a constant.
     */
    private static native long ctorImpl();    private static native void getBoundingBoxColorImpl(float[] color);    private static native void setBoundingBoxColorImpl(float[] color);    public enum BboxVisibilities implements IntegerValuedEnum {
        NEVER(getNEVER()),
        UNTIL_LOADED(getUNTILLOADED()),
        ALWAYS(getALWAYS());
        private static native int getNEVER();
        private static native int getUNTILLOADED();
        private static native int getALWAYS();
        private int value;

        private BboxVisibilities(int value) { this.value = value; }
        @Deprecated
        public static BboxVisibilities fromValue(int value) { return valueOf(value); }
        public static BboxVisibilities valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(SoVRMLInline.BboxVisibilities.class, value); }
        public int getValue() { return value; }

    }

    public static SbColor getBoundingBoxColor() {
        // Native code fills a newly allocated SbColor's backing array in place, so each call
        // returns a separate object.
        SbColor color = new SbColor();
        ObjectManager.globalLock.lock();
        try {
            getBoundingBoxColorImpl(color.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return color;
    }

    public static void setBoundingBoxColor(SbColor color) {
        ObjectManager.globalLock.lock();
        try {
            // A null color passes a null array to native code; the Java side makes no check.
            setBoundingBoxColorImpl((color == null) ? null : color.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public final SoMFFilePathString url;
    public final SoSFBool load;
    @Deprecated
    public static final int NEVER = BboxVisibilities.getNEVER();
    @Deprecated
    public static final int UNTIL_LOADED = BboxVisibilities.getUNTILLOADED();
    @Deprecated
    public static final int ALWAYS = BboxVisibilities.getALWAYS();

    static native String getClassTypeId();

    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl();  } finally { ObjectManager.globalLock.unlock(); }  }
    /**
     * No node handle is passed, so this flag is not tied to any instance, and the lock is taken
     * directly because the method is static.
     */
    public static boolean getReadAsSoFile() {
        ObjectManager.globalLock.lock();
        try {
            return getReadAsSoFileImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Wraps the native child handle as an SoNode through ObjectManager.getManagedObjectFor while
     * the lock is held.
     */
    private static native long getChildDataImpl(long nativeHandle);    private static native boolean getReadAsSoFileImpl();    private static native void setReadAsSoFileImpl(boolean readAsSoFile);    private static native int getBoundingBoxVisibilityImpl();    private static native void setBoundingBoxVisibilityImpl(int bbv);    private static native String getFullURLNameImpl(long nativeHandle);    private static native void requestURLDataImpl(long nativeHandle);    private static native boolean isURLDataRequestedImpl(long nativeHandle);    private static native void cancelURLDataRequestImpl(long nativeHandle);    private static native boolean isURLDataHereImpl(long nativeHandle);    public SoNode getChildData() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNode.class, getChildDataImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public final SoSFVec3f bboxCenter;
    /**
     * Sets the flag that getReadAsSoFile reads back, again with no node handle involved.
     */
    public final SoSFVec3f bboxSize;    public static void setReadAsSoFile(boolean readAsSoFile) {
        ObjectManager.globalLock.lock();
        try {
            setReadAsSoFileImpl(readAsSoFile);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    public static BboxVisibilities getBoundingBoxVisibility() {
        ObjectManager.globalLock.lock();
        try {
            // The native int is mapped to a BboxVisibilities constant before the lock is released.
            return BboxVisibilities.valueOf(getBoundingBoxVisibilityImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void setBoundingBoxVisibility(BboxVisibilities bbv) {
        ObjectManager.globalLock.lock();
        try {
            // bbv must not be null: getValue() would throw NullPointerException before the native
            // call, and the finally block still releases the lock.
            setBoundingBoxVisibilityImpl(bbv.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the native node's full URL name as a String, read under the lock.
     */
    private static native void setChildDataImpl(long nativeHandle, long node);    public String getFullURLName() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getFullURLNameImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void requestURLData() {
        acquireLock(ObjectManager.globalLock);
        try {
            // This method and its companions below only forward to native code on this node's
            // handle; any effect on the node's URL data is decided there.
            requestURLDataImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }    public boolean isURLDataRequested() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isURLDataRequestedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void cancelURLDataRequest() {
        acquireLock(ObjectManager.globalLock);
        try {
            cancelURLDataRequestImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void setChildData(SoNode node) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null node is sent as Inventor.ZeroHandle rather than being dereferenced; otherwise
            // the node's own native handle is passed.
            setChildDataImpl(getNativeResourceHandle(), (node == null) ? Inventor.ZeroHandle : node.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isURLDataHere() {
        acquireLock(ObjectManager.globalLock);
        try {
            return isURLDataHereImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }    private static native void setFullURLNameImpl(long nativeHandle, String urlName);    private static native long copyChildrenImpl(long nativeHandle);    public void setFullURLName(String urlName) {
        acquireLock(ObjectManager.globalLock);
        try {
            // urlName goes to native code unchanged, including null.
            setFullURLNameImpl(getNativeResourceHandle(), urlName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoGroup copyChildren() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The handle returned by copyChildrenImpl is wrapped as an SoGroup while the lock is
            // still held.
            return ObjectManager.getManagedObjectFor(SoGroup.class, copyChildrenImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }



    protected SoVRMLInline(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        // initializeFields runs first, then the four final fields are looked up by name on the
        // native node, each assigned exactly once.
        initializeFields();
        this.bboxCenter = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "bboxCenter"));
        this.bboxSize = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "bboxSize"));
        this.url = ObjectManager.getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "url"));
        this.load = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "load"));
    }
    public SoVRMLInline() {
        // Creates the native inline node under the global lock and wraps it through the protected
        // constructor.
        this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
