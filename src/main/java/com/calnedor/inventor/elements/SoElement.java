/*
 * Wraps a native scene-state element so Java code can create, look up, push, pop, capture and
 * compare elements held in a native state's stacks. Each method turns its Java arguments into
 * native handles, sending ZeroHandle for a null object. It makes the call while holding
 * ObjectManager.globalLock and maps any returned handle back to a Java object through
 * ObjectManager.getManagedObjectFor. Element classes are resolved to native type names through
 * NativeTypeMap and to stack indices through ElementManager, and the typed lookups combine both.
 * Only objects made with CreateInstance get a handle whose deletion frees the native element,
 * under the same lock.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Base for element wrappers; subclasses reuse its protected constructors, and the no-argument one
 * also registers the concrete Java class.
 */
public abstract class SoElement extends Inventor {

    /**
     * Resolves the Java class to its native type name and asks the native side for a stack index
     * for that name. A class with no mapped name is rejected with IllegalArgumentException before
     * the lock is ever taken.
     */
    protected static int createStackIndex(Class<? extends Inventor> nativeClass) {
        String typeName = NativeTypeMap.getNativeTypeName(nativeClass);
        if (typeName == null)
            throw new IllegalArgumentException();
        // Native calls run under the shared global lock, and the finally block releases it even
        // when the native call throws.
        ObjectManager.globalLock.lock();
        try {
            return createStackIndexImpl(typeName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Picks the handle type by how the object was made: CreateInstance gets the private deletable
     * handle, whose deleteNativeHandle frees the native element, while any other command gets the
     * generic handle from the internal package.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
        if (command == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeResourceHandle, command);
        }
        return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    }
    /**
     * Wraps an existing native handle; initializeFields runs only after the superclass has stored
     * that handle.
     */
    protected SoElement(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
    /**
     * Builds the native object by class name and constructor parameters through the superclass,
     * then initializes fields the same way.
     */
    protected SoElement(ConstructorCommand command, String nativeClassName, Object... parameters) {
        super(command, nativeClassName, parameters);
        initializeFields();
    }

    /**
     * Looks up the element of the given type at stackIndex in the state through the read-only
     * native accessor. An unmapped class throws IllegalArgumentException before locking, and the
     * returned handle is wrapped as an SoElement.
     */
    protected static SoElement getConstElement(SoState state, Class<? extends Inventor> nativeClass, int stackIndex) {
        String typeName = NativeTypeMap.getNativeTypeName(nativeClass);
        if (typeName == null)
            throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, getConstElementImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, typeName, stackIndex));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Sets this element's native type id from the name mapped for nativeClass; instance methods
     * here lock through acquireLock and releaseLock rather than calling globalLock directly.
     */
    protected void setTypeId(Class<? extends Inventor> nativeClass) 
    {
        String typeName = NativeTypeMap.getNativeTypeName(nativeClass);
        if (typeName == null)
            throw new IllegalArgumentException();
        acquireLock(ObjectManager.globalLock);
        try {
            setTypeIdImpl(getNativeResourceHandle(), typeName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same lookup as getConstElement but through the writable native accessor getElementImpl.
     */
    protected static SoElement getElement(SoState state, Class<? extends Inventor> nativeClass, int stackIndex) {
        String typeName = NativeTypeMap.getNativeTypeName(nativeClass);
        if (typeName == null)
            throw new IllegalArgumentException();
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, getElementImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, typeName, stackIndex));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Used by Java subclasses. It creates the native element under the lock, then registers the
     * concrete class with the native side, passing whether NativeTypeMap treats it as custom, its
     * native type name and any stack index already saved for that class. It then saves the index
     * initCustomClass returns, so the next instance of the same class passes that index back in.
     */
    protected SoElement() 
    {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> javaClass = this.getClass();
        ElementManager.saveClassStackIndex(javaClass, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass), ElementManager.getSavedClassStackIndex(javaClass)));
    }
    /**
     * Delegates to ElementManager; the typed getElement and getConstElement overloads take their
     * stack index from here.
     */
    public static <E extends SoElement> int getClassStackIndex(Class<E> nativeClass) {
        return ElementManager.getClassStackIndex(nativeClass);
    }

    /**
     * Combines the class's stack index with the class-based lookup, then casts to E. The cast
     * throws ClassCastException if the wrapper is not an E, and a null result passes through as
     * null.
     */
    protected static <E extends SoElement> E getElement(SoState state, Class<E> elementClass) {
        return elementClass.cast(getElement(state, elementClass, getClassStackIndex(elementClass)));
    }

    protected static <E extends SoElement> E getConstElement(SoState state, Class<E> elementClass) {
        return elementClass.cast(getConstElement(state, elementClass, getClassStackIndex(elementClass)));
    }

    /**
     * Initializes the native element against the given state; a null state is sent as ZeroHandle.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    protected boolean isPopped() {
        acquireLock(ObjectManager.globalLock);
        try { return isPoppedImpl(getNativeResourceHandle()); }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    
    /**
     * Pushes this element's native object for the given state; the whole call runs under the
     * global lock.
     */
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native copy is returned as a handle and wrapped like every other element-returning call
     * here.
     */
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try { return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle())); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Index-only lookup with no type name, so no NativeTypeMap check runs and no
     * IllegalArgumentException can arise here.
     */
    @Deprecated
    protected static SoElement getElement(SoState state, int stackIndex) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, getElementImpl1(state != null ? state.getNativeResourceHandle() : ZeroHandle, stackIndex));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Follows this element's native link to the next entry and wraps the handle it returns.
     */
    protected SoElement getNextInStack() {
        acquireLock(ObjectManager.globalLock);
        try { return ObjectManager.getManagedObjectFor(SoElement.class, getNextInStackImpl(getNativeResourceHandle())); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /** Inserts the pElt element into the stack after stackDepth entries from
     *  the top. */

    protected SoElement insertAtDepth(SoElement pElt, int stackDepth) {
        // A null pElt is sent as ZeroHandle, and the element handle the native call returns is
        // wrapped as an SoElement.
        acquireLock(ObjectManager.globalLock);
        try { return ObjectManager.getManagedObjectFor(SoElement.class, insertAtDepthImpl(getNativeResourceHandle(), pElt != null ? pElt.getNativeResourceHandle() : ZeroHandle, stackDepth)); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Writes the native popped flag that isPopped reads back.
     */
    protected void setPopped(boolean onOff) {
        acquireLock(ObjectManager.globalLock);
        try { setPoppedImpl(getNativeResourceHandle(), onOff); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Compares this element's native state with eltInTreeAbove; a null argument is sent as
     * ZeroHandle.
     */
    protected boolean matches(SoElement eltInTreeAbove) {
        acquireLock(ObjectManager.globalLock);
        try { return matchesImpl(getNativeResourceHandle(), eltInTreeAbove != null ? eltInTreeAbove.getNativeResourceHandle() : ZeroHandle); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Passes prevState's handle, or ZeroHandle when it is null, to the native capture of this
     * element.
     */
    protected void captureThis(SoState prevState) {
        acquireLock(ObjectManager.globalLock);
        try { captureThisImpl(getNativeResourceHandle(), prevState != null ? prevState.getNativeResourceHandle() : ZeroHandle); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Each of the three object arguments is converted separately, so any of them may be null and
     * is then sent as ZeroHandle.
     */
    protected SoElement replaceElement(SoState cacheState, SoElement childCaptured, SoElement parentRef) {
        acquireLock(ObjectManager.globalLock);
        try { return ObjectManager.getManagedObjectFor(SoElement.class, replaceElementImpl(getNativeResourceHandle(), cacheState != null ? cacheState.getNativeResourceHandle() : ZeroHandle, childCaptured != null ? childCaptured.getNativeResourceHandle() : ZeroHandle, parentRef != null ? parentRef.getNativeResourceHandle() : ZeroHandle)); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Wraps whatever element handle the native side reports as next free for this element.
     */
    protected SoElement getNextFree() {
        acquireLock(ObjectManager.globalLock);
        try { return ObjectManager.getManagedObjectFor(SoElement.class, getNextFreeImpl(getNativeResourceHandle())); }
        finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Pops this element for the state, passing the previous top element's handle or ZeroHandle
     * when it is null.
     */
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {
            popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle, prevTopElement != null ? prevTopElement.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Captures this element into the state's native side under the lock.
     */
    protected void capture(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            captureImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native accessor for this class's type id string.
     */
    static native String getClassTypeId();

    static {
        // Native registration for this class runs once, when the class initializes, before any of
        // its native methods is called.
        nativeDerivedClassInit();
    }

    /**
     * Static helper that creates the native object under the lock. It is static because arguments
     * to this(...) cannot use the instance being built.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Handle attached only to CreateInstance objects; deleting it frees the native element while
     * holding the global lock.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        public NativeResourceHandle(Inventor managedObject, long nativeResourceHandle, ConstructorCommand source) { 
            super(managedObject, nativeResourceHandle, source);
        }

        @Override
        protected void deleteNativeHandle(long nativeResourceHandle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeResourceHandle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

        private static native void deleteNativeHandleImpl(long nativeResourceHandle);
    }

    /**
     * Every native here takes raw handles, and ZeroHandle stands in for a null Java object.
     */
    static private native void pushImpl(long nativeResourceHandle, long state);
    static private native long ctorImpl();
    static private native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    static private native int createStackIndexImpl(String typeName);
    static private native void nativeDerivedClassInit();
    static private native long getElementImpl1(long state, int stackIndex);
    static private native void initImpl(long nativeResourceHandle, long state);
    static private native boolean isPoppedImpl(long nativeResourceHandle);
    static private native long getElementImpl(long state, String typeName, int stackIndex);
    static private native void setPoppedImpl(long nativeResourceHandle, boolean onOff);
    static private native long getConstElementImpl(long state, String typeName, int stackIndex);
    static private native long getNextInStackImpl(long nativeResourceHandle);
    static private native long insertAtDepthImpl(long nativeResourceHandle, long pElt, int stackDepth);
    static private native boolean matchesImpl(long nativeResourceHandle, long eltInTreeAbove);
    static private native void captureThisImpl(long nativeResourceHandle, long prevState);
    static private native long replaceElementImpl(long nativeResourceHandle, long cacheState, long childCaptured, long parentRef);
    static private native long getNextFreeImpl(long nativeResourceHandle);
    static private native void popImpl(long nativeResourceHandle, long state, long prevTopElement);
    static private native long copyMatchInfoImpl(long nativeResourceHandle);
    static private native void captureImpl(long nativeResourceHandle, long state);
    static private native void setTypeIdImpl(long nativeResourceHandle, String typeName);
}
