/*
 * Exposes a native state element that stores a PoMesh1DHints.GeomInterpretations value per
 * SoState, through static set, get and getDefault calls. Each call takes ObjectManager.globalLock,
 * converts its arguments to native handles or ints, invokes a private native method and releases
 * the lock in finally, so an exception never leaves the lock held. Enum values cross the native
 * boundary as ints and come back through IntegerValuedEnumHelper.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.nodes.PoMesh1DHints;

public class PoMesh1DHintsElement extends SoReplacedElement {
    static {
        // Runs once when the class is loaded, so native setup is in place before any static method
        // or constructor here is used.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected PoMesh1DHintsElement() {
        // The explicit constructor call must come first, so native allocation under the lock is
        // done inside ctorImplSync; the handle must exist before getNativeResourceHandle is read
        // below.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class type = this.getClass();
        // Registers the runtime class, which may be a subclass, with the native side and stores
        // the stack index it returns, passing in any index saved earlier for that class.
        ElementManager.saveClassStackIndex(type,
                initCustomClass(getNativeResourceHandle(), this,
                        NativeTypeMap.processCustomClass(type),
                        NativeTypeMap.getNativeTypeName(type),
                        ElementManager.getSavedClassStackIndex(type)));
    }

    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static long ctorImpl();

    protected PoMesh1DHintsElement(Inventor.ConstructorCommand allocType, String id, Object... args) {
        super(allocType, id, args);

        initializeFields();
    }

    protected PoMesh1DHintsElement(Inventor.ConstructorCommand allocType, long nativeHandle) {
        super(allocType, nativeHandle);

        initializeFields();
    }

    public static PoMesh1DHints.GeomInterpretations getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return IntegerValuedEnumHelper.fromIntValue(PoMesh1DHints.GeomInterpretations.class, getDefaultImpl());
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

    public static void set(SoState state, SoNode node, PoMesh1DHints.GeomInterpretations gi) {
        ObjectManager.globalLock.lock();
        try {
            // A null state or node is sent as Inventor.ZeroHandle, but gi is dereferenced, so a
            // null gi throws NullPointerException before the native call; the finally block still
            // releases the lock.
            setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    gi.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PoMesh1DHints.GeomInterpretations get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return IntegerValuedEnumHelper.fromIntValue(PoMesh1DHints.GeomInterpretations.class,
                    getImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static int initCustomClass(long nativeHandle,
                                              Inventor instance,
                                              boolean isCustomClass,
                                              String typeName,
                                              int stackIndex);

    private native static void nativeDerivedClassInit();

    private native static void setImpl(long state, long node, int gi);
    private native static int getImpl(long state);
    private native static int getDefaultImpl();
    private native static int getClassStackIndexImpl();

}
