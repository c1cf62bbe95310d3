/*
 * Exposes a native state element that holds the current mesh of a SoState. Typed set overloads
 * take 1D, 2D or 3D meshes, and getters return the mesh as PbMesh, PbMesh1D, PbMesh2D or PbMesh3D.
 * Every public call takes ObjectManager.globalLock, turns null arguments into Inventor.ZeroHandle,
 * calls a private native method and unlocks in finally. Returned handles become Java objects
 * through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.data.PbMesh;
import com.calnedor.meshviz.data.PbMesh1D;
import com.calnedor.meshviz.data.PbMesh2D;
import com.calnedor.meshviz.data.PbMesh3D;

public class PoMeshElement extends SoReplacedElement {
    static {
        // Runs once at class load, ahead of any static call or construction.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected PoMeshElement() {
        // Native allocation happens in ctorImplSync because the lock cannot be taken before an
        // explicit constructor call, which must be the first statement.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());

        Class type = this.getClass();
        // Uses the handle created above to register the runtime class with the native side; the
        // returned stack index is saved per class for later instances.
        ElementManager.saveClassStackIndex(type,
                initCustomClass(getNativeResourceHandle(), this,
                        NativeTypeMap.processCustomClass(type),
                        NativeTypeMap.getNativeTypeName(type),
                        ElementManager.getSavedClassStackIndex(type)));
    }

    /**
     * Holds the global lock only for the native allocation and returns the new handle to the
     * constructor.
     */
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

    protected PoMeshElement(Inventor.ConstructorCommand allocType, String id, Object... args) {
        super(allocType, id, args);

        initializeFields();
    }

    /**
     * Wraps an already existing native element handle instead of allocating one.
     */
    protected PoMeshElement(Inventor.ConstructorCommand allocType, long nativeHandle) {
        super(allocType, nativeHandle);

        initializeFields();
    }
    private native static int getClassStackIndexImpl();
    /**
     * set(PbMesh2D) calls setImpl1, set(PbMesh3D) calls setImpl2 and set(PbMesh1D) calls setImpl,
     * so these names do not follow the mesh dimension.
     */
    private native static void setImpl1(long state, long node, long mesh);
    private native static void setImpl2(long state, long node, long mesh);
    private native static void setImpl(long state, long node, long mesh);

    private native static long getMesh1DImpl(long state);
    private native static long getMeshImpl(long state);
    private native static long getMesh2DImpl(long state);
    private native static long getMesh3DImpl(long state);

    private native static int initCustomClass(long nativeHandle,
                                              Inventor instance,
                                              boolean isCustomClass,
                                              String typeName,
                                              int stackIndex);

    private native static void nativeDerivedClassInit();

    public static PbMesh2D getMesh2D(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // ObjectManager.getManagedObjectFor turns the native handle of the state's mesh into a
            // PbMesh2D Java object.
            return ObjectManager.getManagedObjectFor(PbMesh2D.class,
                    getMesh2DImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PbMesh3D getMesh3D(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(PbMesh3D.class,
                    getMesh3DImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Follows the same pattern as getMesh2D but requests the general PbMesh wrapper for the handle
     * from getMeshImpl.
     */
    public static PbMesh getMesh(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(PbMesh.class,
                    getMeshImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PbMesh1D getMesh1D(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(PbMesh1D.class,
                    getMesh1DImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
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

    /**
     * The static type of the mesh argument picks the native setter. A null mesh is sent as
     * Inventor.ZeroHandle, but it must be typed, because a bare null literal is ambiguous among
     * the three overloads and does not compile.
     */
    public static void set(SoState state, SoNode node, PbMesh2D mesh2D)
    {
        ObjectManager.globalLock.lock();
        try {
            setImpl1(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((mesh2D != null) ? mesh2D.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sends the PbMesh1D handle through setImpl, with the same null-to-ZeroHandle mapping for
     * state, node and mesh.
     */
    public static void set(SoState state, SoNode node, PbMesh1D mesh1D)
    {
        ObjectManager.globalLock.lock();
        try {
            setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((mesh1D != null) ? mesh1D.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sends the PbMesh3D handle through setImpl2.
     */
    public static void set(SoState state, SoNode node, PbMesh3D mesh3D)
    {
        ObjectManager.globalLock.lock();
        try {
            setImpl2(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((mesh3D != null) ? mesh3D.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
