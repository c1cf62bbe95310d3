/*
 * Exposes a native state element that stores a PbMiscTextAttr per SoState through static set and
 * get. Each call takes ObjectManager.globalLock, maps null arguments to Inventor.ZeroHandle, calls
 * a private native method and unlocks in finally; get wraps the returned handle with
 * ObjectManager.getManagedObjectFor.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.graph.PbMiscTextAttr;

public class PoMiscTextAttrElement extends SoReplacedElement {
    static {
        // Native class setup runs once at class load, before any other member here is used.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected PoMiscTextAttrElement() {
        // Allocation is delegated to ctorImplSync because the lock cannot be taken ahead of this
        // explicit constructor call.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class type = this.getClass();
        // Registers the runtime class with the native side and keeps the returned stack index, so
        // a subclass is tracked under its own entry.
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

    protected PoMiscTextAttrElement(Inventor.ConstructorCommand allocType, String id, Object... args) {
        super(allocType, id, args);

        initializeFields();
    }

    /**
     * Adopts an existing native handle; initializeFields runs after super so the base object is
     * set up first.
     */
    protected PoMiscTextAttrElement(Inventor.ConstructorCommand allocType, long nativeHandle) {
        super(allocType, nativeHandle);

        initializeFields();
    }
    private native static int getClassStackIndexImpl();
    private native static void setImpl(long state, long node, long mta);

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

    public static void set(SoState state, SoNode node, PbMiscTextAttr mta)
    {
        ObjectManager.globalLock.lock();
        try {
            // A null mta is passed as Inventor.ZeroHandle rather than rejected in Java.
            setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((mta != null) ? mta.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PbMiscTextAttr get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The handle read from the state is converted to a PbMiscTextAttr object under the
            // same lock that guards the native read.
            return ObjectManager.getManagedObjectFor(PbMiscTextAttr.class,
                    getImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
