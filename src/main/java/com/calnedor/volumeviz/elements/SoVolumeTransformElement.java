/*
 * Wraps a native accumulated state element that holds the SoVolumeTransform in effect, forwarding
 * every call to a native static method while ObjectManager.globalLock is held. The static set and
 * get work against a traversal state: set records a node and a transform in that state, and get
 * reads the transform handle back and wraps it as a Java object. The protected no-argument
 * constructor lets Java subclasses register with the native element stack. The instance methods
 * setElt, init and push act on one element through its own native handle.
 */
package com.calnedor.volumeviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.volumeviz.nodes.SoVolumeTransform;

/*
\ingroup VolumeVizElements

\class SoVolumeTransformElement
\brief The SoVolumeTransformElement class is to define the current transform
that applies to the currently visibleVolumes.

*/
public class SoVolumeTransformElement extends SoAccumulatedElement {
    private static native void setEltImpl(long obj, long inst);
    private static native void initImpl(long obj, long action);
    private static native void pushImpl(long obj, long state);
    private static native int getClassStackIndexImpl();
    private static native void  setImpl(long state, long node, long inst);
    private static native void getImpl(long state, long[] inst);

/**
 * The native element is created inside ctorImplSync so that even construction runs under the same
 * global lock as every other native call in this class.
 */
private static native long ctorImpl();
private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    private static native int  initCustomClass(long instance, Inventor owner, boolean processCustomClass, String nativeTypeName, int saveStackIndex);
    private static native void nativeDerivedClassInit();

    static {
        // Runs once, when the class is loaded, so native class setup is done before any
        // constructor or static method of this class can execute.
        nativeDerivedClassInit();
    }

    /**
     * The command-based constructors only pass through to the superclass and then call
     * initializeFields, because this class binds no Java field wrappers of its own.
     */
    protected SoVolumeTransformElement(ConstructorCommand command, String nativeName, Object... args) {
        super(command, nativeName, args);
        initializeFields();
    }

    protected SoVolumeTransformElement(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    // Registers the custom Java subclass with the native element stack
    protected SoVolumeTransformElement() {
        // The native element is created first. initCustomClass then receives the new handle, this
        // object, whether the subclass needs custom processing, its native type name and any stack
        // index already saved for that class. The index it returns is stored per Java class and
        // passed back on the next construction of the same subclass.
        this(ConstructorCommand.CreateFromInstance, SoVolumeTransformElement.ctorImplSync() );
        Class clazz = getClass();
        ElementManager.saveClassStackIndex(clazz, initCustomClass( getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz),
            ElementManager.getSavedClassStackIndex(clazz) ) );
    }
        protected void setElt(SoVolumeTransform instance)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null instance is sent as ZeroHandle, so the native side always gets a handle value
            // rather than a Java null.
            setEltImpl(getNativeResourceHandle(), instance != null ? instance.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected void init(SoState s)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), s != null ? s.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Deprecated
    public static int getClassStackIndex()
    {
        // Static methods lock ObjectManager.globalLock directly, because there is no instance on
        // which to call acquireLock and releaseLock.
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public void push(SoState s)
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state becomes ZeroHandle, the same rule that init and setElt follow.
            pushImpl(getNativeResourceHandle(), s != null ? s.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

        public static void set(SoState state, SoNode node, SoVolumeTransform instance)
    {
        ObjectManager.globalLock.lock();
        try {
            // Each handle is replaced by ZeroHandle on its own when its argument is null. For
            // example, set(state, null, t) passes the state and transform handles with a zero node
            // handle.
            setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, node != null ? node.getNativeResourceHandle() : ZeroHandle, instance != null ? instance.getNativeResourceHandle() : ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
        public static SoVolumeTransform get(SoState state)
    {
        // Native code writes the transform handle into this one-element array as an out-parameter.
        // The array element starts at 0 until native code stores a value.
        long[] nativeHandle = new long[1];
        ObjectManager.globalLock.lock();
        try {
             getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, nativeHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }

        // The handle is turned into a Java wrapper only after the lock is released, so the lookup
        // does not run inside the critical section.
        return ObjectManager.getManagedObjectFor(SoVolumeTransform.class, nativeHandle[0]);

    }


}
