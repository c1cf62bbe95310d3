/*
 * Gives Java access to a native accumulated state element that holds uniform-grid clipping nodes.
 * The instance methods init, push, pop and setElt act on this element's own handle. The static
 * set, get and getAll act on whatever element the given SoState holds. Each native call runs
 * inside ObjectManager.globalLock, a null argument is sent as Inventor.ZeroHandle, and returned
 * handles are turned into Java objects through ObjectManager.getManagedObjectFor. The static block
 * runs nativeDerivedClassInit once, when the class is loaded.
 */
package com.calnedor.volumeviz.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.volumeviz.nodes.SoUniformGridClipping;

import java.util.ArrayList;

public class SoUniformGridClippingElement extends SoAccumulatedElement {
    private static native int initCustomClass(long handle, Inventor object, boolean isCustom, String typeName, int stackIndex);

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    private static native long ctorImpl();

    /**
     * Creates the native element under the global lock and returns only its raw handle. The lock
     * is released before the Java object is built around that handle.
     */
    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = SoUniformGridClippingElement.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    protected SoUniformGridClippingElement(Inventor.ConstructorCommand cc, String nativeTypeName, Object ... args) {
        super(cc, nativeTypeName, args);
        this.initializeFields();
    }

    protected SoUniformGridClippingElement(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        this.initializeFields();
    }

    /**
     * Used by Java subclasses. The native object is made first, and then initCustomClass registers
     * the runtime class with its native type name and any stack index already saved for that
     * class. The index it returns is stored back, so later instances of the same subclass reuse
     * it.
     */
    protected SoUniformGridClippingElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = this.getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state is passed on as Inventor.ZeroHandle rather than rejected here, and
            // every method in this class maps null the same way.
            SoUniformGridClippingElement.initImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    @Override
    public void pop(SoState state, SoElement prevElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The state and the previous element are both sent as handles, and either one becomes
            // ZeroHandle if null was given.
            SoUniformGridClippingElement.popImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, prevElement != null ? prevElement.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long handle, long stateHandle, long prevElementHandle);

    @Override
    public void push(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            SoUniformGridClippingElement.pushImpl(this.getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long handle, long stateHandle);

    protected void setElt(SoNode grid) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            SoUniformGridClippingElement.setEltImpl(this.getNativeResourceHandle(), grid != null ? grid.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, long gridHandle);

    /**
     * This method is static, so it locks globalLock directly instead of going through acquireLock
     * on an instance.
     */
    public static void set(SoState state, SoNode grid) {
        ObjectManager.globalLock.lock();
        try {
            SoUniformGridClippingElement.setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, grid != null ? grid.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long stateHandle, long gridHandle);

    public static SoUniformGridClipping get(SoState state) {
        // The native side writes the result handle into slot 0 of this one-element array. Mapping
        // it to a Java object happens only after the lock is released.
        long[] _retval = new long[1];
        ObjectManager.globalLock.lock();
        try {
            SoUniformGridClippingElement.getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, _retval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return ObjectManager.getManagedObjectFor(SoUniformGridClipping.class, Long.valueOf(_retval[0]));
    }

    private static native void getImpl(long stateHandle, long[] result);

    public static ArrayList<SoUniformGridClipping> getAll(SoState state) {
        long[] _retval;
        ObjectManager.globalLock.lock();
        try {
            _retval = SoUniformGridClippingElement.getAllImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        ArrayList<SoUniformGridClipping> _javaList = null;
        // A null or empty native array yields null, not an empty list, so callers must check for
        // null. For example, a native result of length 2 gives a list of 2 mapped objects in the
        // native order.
        if (_retval != null && _retval.length != 0) {
            _javaList = new ArrayList<>(_retval.length);
            for (long i : _retval) {
                _javaList.add(ObjectManager.getManagedObjectFor(SoUniformGridClipping.class, Long.valueOf(i)));
            }
        }
        return _javaList;
    }

    private static native long[] getAllImpl(long stateHandle);

    @Deprecated
    public static int getClassStackIndex() {
        int n;
        ObjectManager.globalLock.lock();
        try {
            n = SoUniformGridClippingElement.getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return n;
    }

    private static native int getClassStackIndexImpl();

    static {
        // Runs the native class setup once, when the JVM first initializes this class, before any
        // instance is created or any static method here is called.
        SoUniformGridClippingElement.nativeDerivedClassInit();
    }
}
