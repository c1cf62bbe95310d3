/*
 * Wraps a native node that calls back into Java. setCallback stores a CB and registers the native
 * hook for this node on its first call only. invoke then looks up the Java wrappers for the node
 * and action handles and runs the stored callback, if one is set.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;

public class SoCallback extends com.calnedor.inventor.nodes.SoNode {
    private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    static native String getClassTypeId();

    public interface CB {
        void invoke(SoAction action);
    }

    private boolean m_nativeCallbackInitialized = false;
    private CB m_callback = null;
    /**
     * Later calls only swap the Java reference. Passing null leaves the native hook registered but
     * makes invoke do nothing.
     */
    public void setCallback(CB callback) {
        m_callback = callback;
        if(!m_nativeCallbackInitialized) {
            initNativeCallback(getAddress());
            m_nativeCallbackInitialized = true;
        }
    }
    private static native void initNativeCallback(long nativeNodeHandle);

    private static void invoke(long nativeNodeHandle, long nativeActionHandle) {
        SoCallback node = ObjectManager.<SoCallback>getManagedObjectFor(SoCallback.class, nativeNodeHandle);

        if(node.m_callback != null) {
            SoAction action = ObjectManager.<SoAction>getManagedObjectFor(SoAction.class, nativeActionHandle);
            node.m_callback.invoke(action);
        }
    }

    protected SoCallback(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    public SoCallback() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
