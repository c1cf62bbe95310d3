/*
 * Exposes a native state element that stores a PbNumericDisplayFormat per SoState. Static set and
 * get take ObjectManager.globalLock around a private native call, convert a null state, node or
 * format to Inventor.ZeroHandle, and release the lock in finally; get turns the returned handle
 * into a Java object through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbNumericDisplayFormat;

public class PoNumericDisplayFormatElement extends SoReplacedElement {
    static {
        // Runs once at class load, before any constructor or static call.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected PoNumericDisplayFormatElement() {
        // ctorImplSync allocates the native element under the lock, since that step cannot be
        // written before this explicit constructor call.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class type = this.getClass();
        // Passes the new handle, this instance, the runtime class's native type name and any
        // previously saved stack index to initCustomClass, then saves the index it returns for
        // that class.
        ElementManager.saveClassStackIndex(type,
                initCustomClass(getNativeResourceHandle(), this,
                        NativeTypeMap.processCustomClass(type),
                        NativeTypeMap.getNativeTypeName(type),
                        ElementManager.getSavedClassStackIndex(type)));
    }

    private static long ctorImplSync()
    {
        // Only the native allocation is done while the global lock is held.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private native static long ctorImpl();

    /**
     * Allocation by id with extra arguments is left to the superclass; fields are initialized
     * afterwards.
     */
    protected PoNumericDisplayFormatElement(Inventor.ConstructorCommand allocType, String id, Object... args) {
        super(allocType, id, args);

        initializeFields();
    }

    protected PoNumericDisplayFormatElement(Inventor.ConstructorCommand allocType, long nativeHandle) {
        super(allocType, nativeHandle);

        initializeFields();
    }

    private native static int getClassStackIndexImpl();
    private native static void setImpl(long state, long node, long numFormat);

    private native static long getImpl(long state);

    private native static int initCustomClass(long nativeHandle,
                                              Inventor instance,
                                              boolean isCustomClass,
                                              String typeName,
                                              int stackIndex);

    private native static void nativeDerivedClassInit();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void set(SoState state, SoNode node, PbNumericDisplayFormat numFormat)
    {
        ObjectManager.globalLock.lock();
        try {
            // Each of state, node and numFormat may be null and is then sent as
            // Inventor.ZeroHandle.
            setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((numFormat != null) ? numFormat.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PbNumericDisplayFormat get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The native handle is wrapped as a PbNumericDisplayFormat before the lock is released
            // in finally.
            return ObjectManager.getManagedObjectFor(PbNumericDisplayFormat.class,
                    getImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
