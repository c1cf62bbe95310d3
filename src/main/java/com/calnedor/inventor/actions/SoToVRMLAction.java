/*
 * Wraps a native action that converts a scene and returns the result from getVRMLSceneGraph as an
 * SoNode. The options, set through setter and query pairs, cover: expanding file references,
 * expanding texture nodes, writing texture coordinates, keeping unknown nodes, converting inline
 * nodes, conditional conversion and a URL name. No option is stored in Java. Each method passes
 * the native handle to a static native function while holding ObjectManager's global lock, and
 * releases the lock in finally, so a native exception still frees the lock. SoToVRML2Action
 * extends this class and overrides expandTexture2Node.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class SoToVRMLAction extends SoAction {
    private static native void conditionalConversionImpl(long nativeHandle, boolean doCondConv);
    private static native String getUrlNameImpl(long nativeHandle);
    private static native boolean doConvertInlineNodesImpl(long nativeHandle);
    private static native boolean areSoFileExpandedImpl(long nativeHandle);
    private static native boolean doConditionalConversionImpl(long nativeHandle);
    private static native void setUrlNameImpl(long nativeHandle, String aPref);
    private static native void writeTexCoordsImpl(long nativeHandle, boolean state);
    private static native void expandTexture2NodeImpl(long nativeHandle, boolean state);
    private static native boolean areTexture2NodeExpandedImpl(long nativeHandle);
    private static native void keepUnknownNodesImpl(long nativeHandle, boolean state);
    private static native void convertInlineNodesImpl(long nativeHandle, boolean state);
    private static native boolean areTexCoordWrittenImpl(long nativeHandle);
    private static native boolean areUnknownNodeKeptImpl(long nativeHandle);
    /**
     * An explicit this(...) call must come first in a constructor, so the native instance is
     * created here under the global lock before the public constructor delegates to the protected
     * one.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    private static native void expandSoFileImpl(long nativeHandle, boolean state);
    private static native void enableElementImpl(String aClassname, int aElement);
    private static native long getVRMLSceneGraphImpl(long nativeHandle);

    /**
     * This constructor is shared by the public constructor and by subclasses such as
     * SoToVRML2Action, which pass their own handle upward. It stores the handle through SoAction
     * and then runs initializeFields().
     */
    protected SoToVRMLAction(ConstructorCommand nativeResource, long nativeHandle) {
        super(nativeResource, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * The flag goes straight to the native object. areSoFileExpanded reads it back from the same
     * place, not from any Java copy.
     */
    public void expandSoFile(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            expandSoFileImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean areUnknownNodeKept() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areUnknownNodeKeptImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native result pointer is wrapped through ObjectManager.getManagedObjectFor as an SoNode
     * while the lock is held. SoToVRML2Action offers getVRML2SceneGraph separately, typed as
     * SoVRMLGroup.
     */
    public SoNode getVRMLSceneGraph() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoNode.class, getVRMLSceneGraphImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SoToVRMLAction() {
        // Native resource constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This is the query side of writeTexCoords and reports the native flag directly.
     */
    public boolean areTexCoordWritten() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areTexCoordWrittenImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean doConvertInlineNodes() {
        acquireLock(ObjectManager.globalLock);
        try {
            return doConvertInlineNodesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void writeTexCoords(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeTexCoordsImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean areTexture2NodeExpanded() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areTexture2NodeExpandedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * SoToVRML2Action overrides this method. On that subclass the call reaches a different native
     * function, while areTexture2NodeExpanded here still queries this class's native.
     */
    public void expandTexture2Node(boolean value) {
        acquireLock(ObjectManager.globalLock);
        try {
            expandTexture2NodeImpl(getNativeResourceHandle(), value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void convertInlineNodes(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            convertInlineNodesImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * This is paired with doConditionalConversion, which reads the same native setting back.
     */
    public void conditionalConversion(boolean doCondConv) {
        acquireLock(ObjectManager.globalLock);
        try {
            conditionalConversionImpl(getNativeResourceHandle(), doCondConv);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Registration is by class, not by instance: the Java type is resolved to its native name, and
     * IllegalArgumentException is thrown when no mapping exists. The static context has no
     * instance lock helpers, so globalLock is locked and unlocked directly.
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

    public boolean areSoFileExpanded() {
        acquireLock(ObjectManager.globalLock);
        try {
            return areSoFileExpandedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void keepUnknownNodes(boolean state) {
        acquireLock(ObjectManager.globalLock);
        try {
            keepUnknownNodesImpl(getNativeResourceHandle(), state);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The string comes straight from the native side and may be whatever setUrlName last stored,
     * including null if null was passed.
     */
    public String getUrlName() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getUrlNameImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean doConditionalConversion() {
        acquireLock(ObjectManager.globalLock);
        try {
            return doConditionalConversionImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * aPref is forwarded without any check, so null reaches the native side as is.
     */
    public void setUrlName(String aPref) {
        acquireLock(ObjectManager.globalLock);
        try {
            setUrlNameImpl(getNativeResourceHandle(), aPref);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
