/*
 * Java wrapper over a native texture element that holds a boolean per texture unit, with static
 * get and set calls made against an SoState and overridden init, push and pop methods that act on
 * one element instance. Every method that reaches native code wraps exactly one native call in
 * ObjectManager.globalLock, and any null state, node or element is sent as ZeroHandle. The
 * protected no-argument constructor must create the native object before it registers the run-time
 * class through initCustomClass, because that call needs the new handle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCubeMapEnabledElement extends SoReplacedTextureElement {
    private native static void nativeDerivedClassInit();

    static {
        // Runs the native class setup once, when the JVM initializes this class, so it comes
        // before any constructor or static query below can reach native code.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoTextureCubeMapEnabledElement(Inventor.ConstructorCommand command, String nativeTypeName, Object... objectParameters) {
        super(command, nativeTypeName, objectParameters);
        // initialize all fields with default values.
        initializeFields();
    }
    protected SoTextureCubeMapEnabledElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // initialize all fields with default values.
        initializeFields();
    }

    private native static long ctorImpl();
    private native static int initCustomClass(long thisObj, Inventor obj, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    /**
     * Creates the native element first, then passes its handle, this object and the run-time class
     * to initCustomClass so a Java subclass is set up as a custom native class; the returned class
     * stack index is saved per run-time class and passed back in the next time that class is
     * constructed.
     */
    protected SoTextureCubeMapEnabledElement() {
        // retain super constructor code that assigns clazz & instance/handle values.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        // derived class constructor implementation.
        Class localClazz = this.getClass();  // get run-time class of current object.

        // call native method to setup customized native class, or obtain predefined native class.
        //   Pass this into native method to get handle to user-defined custom class.
        ElementManager.saveClassStackIndex(localClazz,
            initCustomClass(this.getNativeResourceHandle(), this,
                NativeTypeMap.processCustomClass(localClazz),
                NativeTypeMap.getNativeTypeName(localClazz),
                ElementManager.getSavedClassStackIndex(localClazz)));
    }
    /**
     * The lock is taken in this helper because this(...) must be the constructor's first
     * statement, which leaves no room for a try block there; the lock is released as soon as the
     * new handle is returned.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void initImpl(long l, long stat);
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent as ZeroHandle instead of throwing a NullPointerException on the
            // Java side.
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    private native static boolean getDefaultImpl();
    public static boolean getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return getDefaultImpl();
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static int getClassStackIndexImpl();
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    public static boolean get(SoState state) {
        // Queries texture unit 0, so get(s) returns the same value as get(s, 0).
        return get(state, 0);
    }
    private native static boolean getImpl(long state, int texnum);
    public static boolean get(SoState state, int texUnit) {
        ObjectManager.globalLock.lock();
        try {
            return getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, texUnit);
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    public static void set(SoState state, boolean on) {
        set(state, on, (SoNode)null);
    }
    private native static void setImpl(long state, boolean on, long node);
    public static void set(SoState state, boolean on, SoNode node) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, on, node != null ? node.getNativeResourceHandle() : ZeroHandle);
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void pushImpl(long thisElt, long state);
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Passes this element's own handle with the state's handle, so the native push acts on
            // this instance.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    private native static void popImpl(long thisElt, long state, long prevTopElement);
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Both the state and the previous top element may be null; each is sent as ZeroHandle
            // on its own.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle() : ZeroHandle);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
}
