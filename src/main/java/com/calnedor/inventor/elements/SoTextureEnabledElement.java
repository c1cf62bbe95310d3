/*
 * Java wrapper over a native texture-enabled element that exposes a per-unit boolean through
 * static get and set calls on an SoState. It also offers the protected instance pair isEnabled and
 * setEnabled, keyed by an int index, for subclasses. Each call into native code runs under
 * ObjectManager.globalLock: static methods call lock and unlock directly, and instance methods use
 * acquireLock and releaseLock. Null Java arguments become ZeroHandle. Construction must create the
 * native object under the lock before registering the run-time class with initCustomClass.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureEnabledElement extends SoReplacedTextureElement {
    private native static void nativeDerivedClassInit();

    static {
        // Native class setup runs once at class initialization, before any native method in this
        // class is used.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoTextureEnabledElement(Inventor.ConstructorCommand command, String nativeTypeName, Object... objectParameters) {
        super(command, nativeTypeName, objectParameters);
        // initialize all fields with default values.
        initializeFields();
    }
    protected SoTextureEnabledElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // initialize all fields with default values.
        initializeFields();
    }

    private native static long ctorImpl();
    private native static int initCustomClass(long thisObj, Inventor obj, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    /**
     * Order matters: the native element must exist before initCustomClass can receive its handle.
     * The saved class stack index for the run-time class is passed in, and the returned index
     * replaces it, so later constructions of the same subclass reuse it.
     */
    protected SoTextureEnabledElement() {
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
     * This helper exists so the constructor can lock around ctorImpl even though this(...) has to
     * come first; the lock is held only for the native creation.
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
            // A null state reaches native code as ZeroHandle.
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
        // Uses texture unit 0 as the default, so get(s) equals get(s, 0).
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
            // State and node are each mapped on their own: a null node with a real state sends
            // that state's handle together with ZeroHandle.
            setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, on, node != null ? node.getNativeResourceHandle() : ZeroHandle);
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void pushImpl(long thisElt, long state);
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Sends this instance's handle so the native push works on this element within the
            // given state.
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    private native static void popImpl(long thisElt, long state, long prevTopElement);
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null previous top element is passed as ZeroHandle, just like a null state.
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle() : ZeroHandle);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    private native static boolean isEnabledImpl(long thisElt, int which);
    /**
     * Reads the flag at index which from this element's native instance; the index is passed
     * through without any range check on the Java side.
     */
    protected boolean isEnabled(int which) {
        acquireLock(ObjectManager.globalLock);
        try {
            return isEnabledImpl(getNativeResourceHandle(), which);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    private native static void setEnabledImpl(long thisElt, int which, boolean isset);
    /**
     * Writes isset at index which on this instance; the instance lock is held so the write does
     * not interleave with other native calls that take globalLock.
     */
    protected void setEnabled(int which, boolean isset) {
        acquireLock(ObjectManager.globalLock);
        try {
            setEnabledImpl(getNativeResourceHandle(), which, isset);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
}
