/*
 * Exposes a native state element that holds the current PoProfile of a SoState, plus queries on
 * that profile: its 2D bounding box and its vertices, returned either as SbVec2f objects or as a
 * read-only FloatBuffer. Each public call locks ObjectManager.globalLock around a private native
 * call, maps a null state or node to Inventor.ZeroHandle and unlocks in finally. Results come back
 * as handles wrapped by ObjectManager.getManagedObjectFor, as arrays filled in place, or through a
 * one-element int out-parameter.
 */
package com.calnedor.meshviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2f;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshviz.nodes.PoProfile;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PoProfileElement extends SoReplacedElement {
    static {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected PoProfileElement() {
        // Native allocation goes through ctorImplSync because the explicit constructor call must
        // come first and the lock cannot precede it.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class type = this.getClass();

        // Registers the runtime class with the native side and saves the returned stack index for
        // that class.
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

    protected PoProfileElement(Inventor.ConstructorCommand allocType, String id, Object... args) {
        super(allocType, id, args);

        initializeFields();
    }

    protected PoProfileElement(Inventor.ConstructorCommand allocType, long nativeHandle) {
        super(allocType, nativeHandle);

        initializeFields();
    }

    private native static int getClassStackIndexImpl();
    private native static void setImpl(long state, long node, long profile);

    private native static long getImpl(long state);

    /**
     * getProfile reads numVertices[0] back as the vertex count that goes with the returned
     * pointer.
     */
    private native static long getProfileImpl(long state, float deviationFromNormal, int[] numVertices);
    private native static Object getDirectProfileImpl(long state, float deviationFromNormal, int[] numVertices);

    private native static long getDefaultImpl();
    private native static void getBBoxImpl(long state, float[] resultArray);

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

    public static void set(SoState state, SoNode node, PoProfile profile)
    {
        ObjectManager.globalLock.lock();
        try {
            setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle),
                    ((profile != null) ? profile.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PoProfile get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(PoProfile.class,
                    getImpl((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static PoProfile getDefault() {
        ObjectManager.globalLock.lock();
        try {
            // Requests the default profile's handle, which needs no state, and wraps it as a
            // PoProfile.
            return ObjectManager.getManagedObjectFor(PoProfile.class,
                    getDefaultImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static SbBox2f getBBox(SoState state) {
        // The box is created before locking; getBBoxImpl writes into its backing array, and the
        // same object is returned after the lock is released.
        SbBox2f outBBox = new SbBox2f();
        ObjectManager.globalLock.lock();
        try {
            getBBoxImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    outBBox.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return outBBox;
    }

    public static SbVec2f[] getProfile(SoState state, float deviationFromNormal)
    {
        int[] numVerticesCount = new int[1];
        long nativePtrToArray = Inventor.ZeroHandle;
        ObjectManager.globalLock.lock();
        try {
            // numVerticesCount[0] carries the vertex count out of the native call alongside the
            // returned pointer.
            nativePtrToArray = getProfileImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    deviationFromNormal,
                    numVerticesCount);
        } finally {
            ObjectManager.globalLock.unlock();
        }

        // Converts the native pointer and count into SbVec2f objects after the lock is released,
        // so the conversion runs outside the global lock.
        return SbVec2f.toArray(nativePtrToArray, numVerticesCount[0]);
    }

    public static FloatBuffer getDirectProfile(SoState state, float deviationFromNormal) {
        int[] numVerticesCount = new int[1];
        ByteBuffer nativePtrToArray = null;
        ObjectManager.globalLock.lock();
        try {
            // The native call returns a ByteBuffer typed as Object, so it is cast here.
            nativePtrToArray = (ByteBuffer) getDirectProfileImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
                    deviationFromNormal,
                    numVerticesCount);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        ByteBuffer bufCopy = nativePtrToArray;
        // order() returns the buffer itself, so bufCopy refers to the same ByteBuffer, now set to
        // native byte order.
        if (bufCopy.order() != ByteOrder.nativeOrder()) {
            bufCopy = bufCopy.order(ByteOrder.nativeOrder());
        }

        // asReadOnlyBuffer gives a view in big-endian order, so native order is set again before
        // asFloatBuffer, which fixes its order when it is created. The read-only view keeps
        // callers from writing the underlying bytes, and a 32-byte buffer yields 8 floats.
        return bufCopy.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
    }
}
