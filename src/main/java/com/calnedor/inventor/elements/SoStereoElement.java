/*
 * Java binding for the stereo view element, whose data lives on the native side and is reached
 * through handles. Each static accessor takes the global lock, turns the SoState into its native
 * handle (Inventor.ZeroHandle when the state is null), calls the matching native method and
 * releases the lock in a finally block. The instance overrides init, matches and copyMatchInfo
 * instead lock through acquireLock and releaseLock on this object. Construction goes through
 * ctorImplSync and the delegating handle constructor, then registers the runtime class with the
 * native side and saves the returned class stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoCamera;

/**
 * Stereo view detail information
 *
 */
public class SoStereoElement extends SoElement {

    /**
     * Returns the handle of a new native element; the no-arg constructor reaches it only through
     * ctorImplSync so that it runs under the global lock.
     */
    private static native long ctorImpl();

    /**
     * Exists because the no-arg constructor must pass the handle in its this(...) call, where no
     * lock statement can come first; the finally block releases the lock even if the native call
     * throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static {
        // Runs the native type setup once, when the class is loaded, so it has happened before any
        // constructor or static accessor of this class reaches native code.
        nativeDerivedClassInit();
    }

    /**
     * This function is provided to initialize the
     * defined type information for this class.
     */
    private static native void nativeDerivedClassInit();

    /**
     * Receives the new native handle, this Java object, the custom-class flag, the native type
     * name and the stack index saved earlier for the class; its int result is what the constructor
     * stores back through ElementManager.
     */
    private static native int initCustomClass(long customElementHandle, Inventor elementObject, boolean isCustomClass, String superClassTypeName, int superClassStackIndex);

    private static native int getClassStackIndexImpl();

    private static native void setReversedViewImpl(long state, boolean newval);

    private static native int getStereoModeImpl(long state);

    /**
     * The adjustmentIsFrac flag is passed through unchanged; the two-argument setBalanceAdjustment
     * overload always sends false.
     */
    private static native void setBalanceAdjustmentImpl(long state, float val, boolean adjustmentIsFrac);

    private static native void setInterEyeDistanceImpl(long state, float dist);

    private static native boolean getReversedViewImpl(long state);

    private static native boolean isBalanceAdjustmentNearFracImpl(long state);

    private static native float getInterEyeDistanceImpl(long state);

    private static native float getStereoAdjustmentImpl(long state);

    private static native void setImpl(long state, int value);

    private static native float getBalanceAdjustmentImpl(long state);

    /**
     * This indicates whether the balance adjustment is absolute or relative to
     * the interocular distance.
     */

    private static native boolean isStereoAbsoluteAdjustmentsImpl(long state);

    private static native void setStereoAbsoluteAdjustmentsImpl(long state, boolean val);

    private static native void setStereoAdjustmentImpl(long state, float val);

    protected SoStereoElement(ConstructorCommand cc, String command, Object... args) {
        super(cc, command, args);
        // initializeFields runs only after the superclass constructor has set up the object from
        // the command and its arguments.
        initializeFields();
    }

    protected SoStereoElement(ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        // Wraps an existing native handle; the no-arg constructor delegates here with the handle
        // that ctorImplSync returned.
        initializeFields();
    }

    /*=========================================*
     * ADVANCED USE FUNCTION - INVENTOR SUBCLASSING HELPERS  *
     *=========================================*/

    /**
     * Function to be called by derived classes that are added to the database
     * via initClass() or SO_ELEMENT_INIT_CLASS (SoEnabledElementsList).
     */
    static native String getClassTypeId();

    private static native void initImpl(long nativeResourceHandle, long state);

    /**
     * Overrides this method to initialize element on pushing,
     * It should not be used without very good reason.
     */
    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state is not rejected in Java: Inventor.ZeroHandle is passed to the native
            // side instead.
            initImpl(getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean matchesImpl(long nativeResourceHandle, long elt);

    /**
     * Overrides this to provide element matching functionality, used by
     * SoCache.
     *
     */
    @Override
    protected boolean matches(SoElement elt) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null elt reaches the native match as Inventor.ZeroHandle rather than raising a
            // NullPointerException here.
            return matchesImpl(getNativeResourceHandle(), elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long copyMatchInfoImpl(long nativeResourceHandle);

    /**
     * Overrides this to make a copy of this element (for caching).
     *
     */
    @Override
    protected SoElement copyMatchInfo() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The native copy comes back as a raw handle, and ObjectManager.getManagedObjectFor
            // turns it into the SoElement that is returned.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Creates a native instance and registers the class stack index of this class.
     */
    protected SoStereoElement() {
        // ctorImplSync is called inside the argument list because this(...) has to be the first
        // statement of a constructor.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // getClass() yields the runtime class, so a subclass that calls this constructor registers
        // itself and not SoStereoElement.
        final Class cls = getClass();
        final boolean isCustom = NativeTypeMap.processCustomClass(cls);
        final String superTypeName = NativeTypeMap.getNativeTypeName(cls);
        // The index saved for this class by an earlier construction is read before initCustomClass
        // and passed in as superClassStackIndex; the result then replaces it on the next line, so
        // the two steps must stay in this order.
        final int superClassStackIndex = ElementManager.getSavedClassStackIndex(cls);
        final int classStackIndex = initCustomClass(getNativeResourceHandle(), this, isCustom, superTypeName, superClassStackIndex);
        ElementManager.saveClassStackIndex(cls, classStackIndex);
    }

    public static boolean isStereoAbsoluteAdjustments(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // Static accessors like this one hold ObjectManager.globalLock directly, because there
            // is no instance whose acquireLock could be used.
            return isStereoAbsoluteAdjustmentsImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static boolean getReversedView(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getReversedViewImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /*========================================*
     * This is all from the Elements Macros   *
     *========================================*/

    /**
     * @deprecated
     * This is coherent with SO_ELEMENT_INTERNAL_SOURCE
     */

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

    public static void setStereoAbsoluteAdjustments(SoState state, boolean newval) {
        ObjectManager.globalLock.lock();
        try {
            setStereoAbsoluteAdjustmentsImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, newval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /*=========================================*
     * USER FUNCTION - GET ELEMENT VALUES      *
     *=========================================*/

    public static SoCamera.StereoModes getStereoMode(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            // The native side reports the stereo mode as a plain int.
            int varVal = getStereoModeImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
            // The int is mapped back to a SoCamera.StereoModes constant by comparing it with each
            // constant's getValue(), the inverse of what set sends.
            return IntegerValuedEnumHelper.fromIntValue(SoCamera.StereoModes.class, varVal);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float getStereoAdjustment(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getStereoAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float getBalanceAdjustment(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getBalanceAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static boolean isBalanceAdjustmentNearFrac(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return isBalanceAdjustmentNearFracImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void set(SoState state, SoCamera.StereoModes newval) {
        ObjectManager.globalLock.lock();
        try {
            // newval.getValue() is evaluated after the lock is taken, so a null newval throws a
            // NullPointerException inside the try block and the finally block still releases the
            // lock.
            setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, newval.getValue());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static float getInterEyeDistance(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return getInterEyeDistanceImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void setStereoAdjustment(SoState state, float newval) {
        ObjectManager.globalLock.lock();
        try {
            setStereoAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, newval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void setBalanceAdjustment(SoState state, float val) {
        // Delegates with adjustmentIsFrac set to false, so the value is sent to the native side
        // flagged as not a fraction.
        SoStereoElement.setBalanceAdjustment(state, val, false);
    }

    public static void setBalanceAdjustment(SoState state, float val, boolean adjustmentIsFrac) {
        ObjectManager.globalLock.lock();
        try {
            // Both the value and the flag go to the native side together in one locked call, so
            // the pair is never set half-way.
            setBalanceAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, val, adjustmentIsFrac);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void setReversedView(SoState state, boolean newval) {
        ObjectManager.globalLock.lock();
        try {
            // The state handle follows the same null rule as every other accessor: a null state
            // becomes Inventor.ZeroHandle.
            setReversedViewImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, newval);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void setInterEyeDistance(SoState state, float dist) {
        ObjectManager.globalLock.lock();
        try {
            // The distance is passed as given, with no range check in Java, so a negative or zero
            // dist reaches the native side as is.
            setInterEyeDistanceImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, dist);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
