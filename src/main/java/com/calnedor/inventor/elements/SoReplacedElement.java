/*
 * Java side of the native base for elements whose value replaces the previous one. It looks up
 * elements in a state by native type name and stack index, and it passes match-info copying and
 * matching through to native code. Each native call runs under ObjectManager.globalLock, null
 * arguments become Inventor.ZeroHandle, and returned native handles are mapped to Java objects
 * through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Base class for elements whose value replaces the previous one when set.
 */
public class SoReplacedElement extends SoElement
{
    private static native void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
    protected SoReplacedElement(Inventor.ConstructorCommand command, String javaTypeName, Object...args) {
        super(command, javaTypeName, args);
        initializeFields();
    }

    protected SoReplacedElement(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    protected static <E  extends  SoReplacedElement> E getElement(SoState state, Class<E> clazz, SoNode getFromContext) {
        // Gets the stack index from the class, then narrows the result with Class.cast. That
        // throws ClassCastException when the element found is not an instance of clazz, and lets a
        // null result pass through as null.
        return clazz.cast(getElement(state, clazz, getClassStackIndex(clazz), getFromContext));
    }

    protected static SoElement getElement(SoState state, Class<? extends Inventor> clazz, int stackIndex, SoNode getFromContext) {
        // The class needs a registered native type name. If it has none, IllegalArgumentException
        // is thrown before the lock is taken, so no native call is made.
        String className = NativeTypeMap.getNativeTypeName(clazz);
        if (className == null)
            throw new IllegalArgumentException();

        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, getElementImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, className, stackIndex, getFromContext != null? getFromContext.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getElementImpl(long stateHandle, String className, int stackIndex, long getFromContextHandle);

    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native side produces the copy's handle, and getManagedObjectFor maps it to the
            // SoElement object that is returned.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long copyMatchInfoImpl(long instanceHandle);

    private static native boolean matchesImpl(long instanceHandle, long elt);

    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null elt is not rejected here; it is sent to the native comparison as
            // Inventor.ZeroHandle.
            return SoReplacedElement.matchesImpl(getNativeResourceHandle(), elt != null? elt.getNativeResourceHandle() : Inventor.ZeroHandle);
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

    protected SoReplacedElement() {
        // ctorImplSync runs before the delegated constructor, because its handle is that
        // constructor's argument. After it, initCustomClass links the Java subclass to the new
        // native element, and the stack index it returns is stored per class.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        int stackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz),
                NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndex);
    }

    private static native void initImpl(long instanceHandle, long stateHandle);

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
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
}
