/*
 * Wraps a native element that holds the current DirectViz shader of a traversal state. Calls pass
 * the native handles of Java wrappers to native functions. Each entry point runs its native call
 * while holding ObjectManager.globalLock and releases the lock in a finally block. The static set
 * and get act on a state handle, and get turns the returned handle back into a SoDirectVizShader
 * wrapper through ObjectManager. The no-argument constructor first creates the native element,
 * then registers the runtime class and stores its class stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.directviznodes.SoDirectVizShader;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/** 
* Element that stores the current DirectViz shader.
*/
public class SoDirectVizShaderElement extends SoReplacedElement {

    static {
        // Runs when the class is initialized, before any static or instance member here can be
        // used.
        nativeDerivedClassInit();
    }

    // Java native interface methods

    private static native void setImpl(long stateHandle, long nodeHandle, long shaderHandle);
    private static native long ctorImpl();
    private static native void setShaderImpl(long nativeHandle, long shaderHandle);
    private static native void initImpl(long nativeHandle, long stateHandle);
    private static native long getImpl(long stateHandle);
    private static native void nativeDerivedClassInit();
    /**
     * Static so that the native constructor can run under the global lock while a constructor is
     * still inside its this(...) call, when no instance method such as acquireLock can be called
     * yet.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native int getClassStackIndexImpl();
    /* Inventor-level native method */

    private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean init, String nativeTypeName, int index);

    /* Constructor */

    protected SoDirectVizShaderElement(ConstructorCommand cmd, String nativeTypeId, Object... args) {
        super(cmd, nativeTypeId, args);
        initializeFields();
    }
    protected SoDirectVizShaderElement(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /* This class's native type id conversion functions */

    static native String getClassTypeId();

    /* Protected / Public methods */
    
    @Override
    protected void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent to native code as ZeroHandle rather than being dereferenced.
            initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    protected void setShader(com.calnedor.inventor.directviznodes.SoDirectVizShader shader) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null shader is passed as ZeroHandle, so the native element receives a zero handle
            // instead of Java throwing.
            setShaderImpl(getNativeResourceHandle(), (shader != null) ? shader.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /** Base constructor */
    protected SoDirectVizShaderElement() {
        // ctorImplSync runs as the argument of this(...), so the native object exists and its
        // handle is set before the class registration on the next lines uses
        // getNativeResourceHandle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class c = getClass();
        // getClass returns the runtime class, so a subclass is registered under its own native
        // type name. The stack index saved earlier for that class is passed in, and the index
        // returned by initCustomClass replaces it.
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }
    
      /** Sets both the shader and the node that it is associated with.
 * 
 */
public static void set(SoState state, SoNode node, SoDirectVizShader shader)
    {
        ObjectManager.globalLock.lock();
        try {
            // Each null argument becomes ZeroHandle, so state, node and shader are each checked on
            // their own.
            setImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle, (node != null) ? node.getNativeResourceHandle(): ZeroHandle, (shader != null) ? shader.getNativeResourceHandle() : ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /** Gets the current shader that is active in the state.
     *
     */
    public static com.calnedor.inventor.directviznodes.SoDirectVizShader get(SoState state)
    {
        ObjectManager.globalLock.lock();
        try {
            // The native call returns a handle, and getManagedObjectFor maps that handle to the
            // SoDirectVizShader wrapper that Java code sees.
            return ObjectManager.getManagedObjectFor(com.calnedor.inventor.directviznodes.SoDirectVizShader.class, Long.valueOf(getImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle)));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
}
