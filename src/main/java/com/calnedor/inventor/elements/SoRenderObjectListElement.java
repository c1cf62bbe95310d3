/*
 * Wraps a native element that holds two lists of render objects, an ordinary list and a
 * transparent list, and gives them to Java as Vectors of SoRenderObject. push and init pass this
 * element's handle and the state's handle to native code. The two list getters ask the native side
 * for an array of handles and convert it with toVector. Every native call runs while
 * ObjectManager.globalLock is held, and a null state or node is sent as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoRenderObject;

import java.util.Vector;

/**
 * Holds the lists of render objects and transparent render objects.
 */
public class SoRenderObjectListElement extends SoReplacedElement
{
    private static native void nativeDerivedClassInit();

    static {
        // Runs once, at class initialization, before any native call made from this class.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoRenderObjectListElement(Inventor.ConstructorCommand command, String javaTypeName, Object...args) {
        super(command, javaTypeName, args);
        initializeFields();
    }

    protected SoRenderObjectListElement(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    private static native void pushImpl(long instanceHandle, long stateHandle);

    /**
     * Called when a new element is pushed onto the stack.
     *
     * @param state
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The class has no Java fields of its own, so any per-push work on the lists is done
            // by the native pushImpl.
            pushImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long instanceHandle, long stateHandle);

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // init follows the same pattern as push: only handles cross to the native side, and
            // the lock is released in finally.
            initImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    protected SoRenderObjectListElement() {
        // The native element is created first, and only then is the Java subclass registered
        // against its handle. The class's stack index, returned by initCustomClass, is saved for
        // later instances of the same class.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        int stackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz),
                NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndex);
    }

    private static native int initCustomClass(long instanceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long[] getTransparentObjectListImpl(long stateHandle, long getFromContextHandle);

    /**
     * Returns the list of transparent render objects.
     *
     * @param state
     * @param getFromContext
     * @return list of render objects
     */
    public static Vector<SoRenderObject> getTransparentObjectList(SoState state, SoNode getFromContext) {
        ObjectManager.globalLock.lock();
        try {
            // toVector runs inside the try, so the handle array is turned into wrapper objects
            // before the lock is released. The node's handle is passed along with the state's, or
            // ZeroHandle when the node is null.
            return toVector(SoRenderObject.class, getTransparentObjectListImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                    getFromContext != null? getFromContext.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long[] getRenderObjectListImpl(long stateHandle, long getFromContextHandle);

    /**
     * Returns the list of render objects.
     *
     * @param state
     * @param getFromContext
     * @return list of render objects
     */
    public static Vector<SoRenderObject> getRenderObjectList(SoState state, SoNode getFromContext) {
        ObjectManager.globalLock.lock();
        try {
            // Same steps as getTransparentObjectList, but it reads the other list through its own
            // native call.
            return toVector(SoRenderObject.class, getRenderObjectListImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle,
                    getFromContext != null? getFromContext.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
