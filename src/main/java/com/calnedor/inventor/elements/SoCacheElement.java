/*
 * Wraps a native cache element so Java code can query and change the cache bookkeeping of a
 * traversal state. Every public method takes ObjectManager.globalLock, turns each Java wrapper
 * argument into its native handle (ZeroHandle when the argument is null), calls a matching static
 * native method, and releases the lock in a finally block. Native handles that come back are
 * turned into Java wrappers through ObjectManager.getManagedObjectFor. The no-argument constructor
 * first creates the native object and then registers the concrete subclass with native code,
 * keeping one stack index per class in ElementManager between instances.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.misc.SoState;

public class SoCacheElement extends SoElement {

    /**
     * Runs nativeDerivedClassInit once when the class is loaded, so it happens before any static
     * or instance method of this class reaches native code.
     */
    static
    {
        nativeDerivedClassInit();
    }
    
    /**
     * Static entry points lock globalLock directly because there is no instance to call
     * acquireLock on; a null state does not throw here and is sent on as ZeroHandle.
     */
    public static void invalidate(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            invalidateImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native void invalidateImpl(long state);

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native int getClassStackIndexImpl();

    public static void closeAnyOpen(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            closeAnyOpenImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void closeAnyOpenImpl(long state);

    /**
     * Each argument is converted on its own, so set(state, null) passes the real state handle
     * together with ZeroHandle for the cache.
     */
    public static void set(SoState state, SoCache cache) {
        ObjectManager.globalLock.lock();
        try {
            setImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle,
                    (cache != null) ? cache.getNativeResourceHandle(): ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long state, long cache);

    public static boolean anyOpen(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return anyOpenImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean anyOpenImpl(long state);

    /**
     * The native call and the mapping of its returned handle to a managed SoCacheElement both
     * happen inside the locked region.
     */
    public SoCacheElement getNextCacheElement() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoCacheElement.class,
                    getNextCacheElementImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native long getNextCacheElementImpl(long cacheElement);

    public SoCache getCache() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoCache.class,
                    getCacheImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native long getCacheImpl(long cacheElement);

    /**
     * Passes the type id and parameters straight to the superclass and then runs initializeFields,
     * as the handle-based constructor below also does.
     */
    protected SoCacheElement(ConstructorCommand ctorCommand, String typeId, Object... parms) {
        super(ctorCommand, typeId, parms);
        initializeFields();
    }

    protected SoCacheElement(ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        initializeFields();
    }

    /**
     * ctorImplSync runs as the argument of this(...) because that call must come first and cannot
     * sit inside try/finally. After that the class is registered: processCustomClass reports
     * whether custom objects may be attached, the native type name is looked up, and the index
     * stored for this class is handed to initCustomClass. Its result is saved back, so the next
     * instance of the same class starts from it.
     */
    protected SoCacheElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class classType = this.getClass();
        boolean canAttachCustomObjects = NativeTypeMap.processCustomClass(classType);
        String nativeTypeName = NativeTypeMap.getNativeTypeName(classType);
        int savedClassStackIndex = ElementManager.getSavedClassStackIndex(classType);
        savedClassStackIndex = 
                initCustomClass(getNativeResourceHandle(), this, 
                        canAttachCustomObjects, nativeTypeName, savedClassStackIndex);
        ElementManager.saveClassStackIndex(classType, savedClassStackIndex);
    }
    
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    static native String getClassTypeId();

    private static native long ctorImpl();
    
    private static native void nativeDerivedClassInit();
    
    private static native int initCustomClass(long nativeJavaHandle, Inventor object,
            boolean canAttachCustomObjects, String name, int savedClassStackIndex);

    /**
     * Instance methods lock through the inherited acquireLock/releaseLock pair instead of calling
     * globalLock directly.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long cacheElement, long state);

    /**
     * Sends three handles: this element, the state and the element being popped. Either argument
     * may be null and then arrives as ZeroHandle.
     */
    public void pop(SoState state, SoElement eltToPop) {
        acquireLock(ObjectManager.globalLock);
        try {
            popImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle,
                    (eltToPop != null) ? eltToPop.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native void popImpl(long cacheElement, long state, long eltToPop);

    /**
     * Builds a managed SoElement wrapper from the handle that copyMatchInfoImpl returns for this
     * element.
     */
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class,
                    copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native long copyMatchInfoImpl(long cacheElement);

    /**
     * The comparison itself is done in native code; a null element is sent as ZeroHandle rather
     * than rejected here.
     */
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(getNativeResourceHandle(),
                    (element != null) ? element.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native boolean matchesImpl(long cacheElement, long element);

}
