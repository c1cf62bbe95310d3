/*
 * Wraps a native element that holds the logical viewport region for a traversal state. Every call
 * takes ObjectManager.globalLock, turns Java objects into native handles (null becomes
 * Inventor.ZeroHandle) and delegates to a native method. The static get and getDefaultViewport
 * allocate a fresh SbViewportRegion and let native code fill it through its handle, while set
 * passes the state and region handles. The no-argument constructor builds the native object under
 * the lock, then registers the runtime class with the native type system and stores the returned
 * stack index for that class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.misc.SoState;

// Class: SoLogicalViewportElement
public class SoLogicalViewportElement
    extends SoElement
{
    static
    {
        // Runs native per-class setup when the class is initialized, which happens before any
        // constructor or static method here can reach the other native methods.
        nativeDerivedClassInit();
    }

    /**
     * Takes the lock around native construction inside a helper because a this(...) call must be
     * the first statement of a constructor, so the constructor body cannot lock first.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl(); 
        }
        finally
        {
            // Unlocking in finally releases the global lock even if the native call throws.
            ObjectManager.globalLock.unlock();
        }
    }        

    private static native void initImpl(long handle, long state);
    private static native void getDefaultViewportImpl(long handle);
    private static native boolean matchesImpl(long handle, long element);
    /**
     * The returned int is the class stack index, which the constructor saves for later instances
     * of the same class.
     */
    private static native int initCustomClass(long handle, Inventor class_for_custom_init,
            boolean needCustomClassInit, String customClassName, int parentIndex);
    private static native void nativeDerivedClassInit();
    private static native long copyMatchInfoImpl(long handle);
    private static native int getClassStackIndexImpl();
    private static native long ctorImpl();
    private static native void setImpl(long state, long vp);
    private static native void getImpl(long state, long region);

    // Inventor constructor
    protected SoLogicalViewportElement(ConstructorCommand flagSetter, long handle)
    {
        super(flagSetter, handle);

        initializeFields();
    }

    protected SoLogicalViewportElement(ConstructorCommand flagSetter, String className, Object ... ctorParams)
    {
        super(flagSetter, className, ctorParams);


        initializeFields();
    }
    
    native static String getClassTypeId();

    //! From SoElement:
    protected boolean matches(final SoElement elt)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null element is passed as Inventor.ZeroHandle, so the native side, not Java,
            // decides the result for a missing element.
            return matchesImpl(getNativeResourceHandle(),
                               (elt != null) ? elt.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // Creates the native element and registers custom subclasses with the native type system.
    protected SoLogicalViewportElement()
    {
        // The native handle is created before any of the registration steps below, because
        // initCustomClass needs it.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        final Class<?> ourClass = this.getClass();
        // processCustomClass reports whether this runtime class still needs custom native type
        // setup, so a subclass is handled differently from this class itself.
        final boolean needCustomInit = NativeTypeMap.processCustomClass(ourClass);
        final String customClassName = NativeTypeMap.getNativeTypeName(ourClass);
        // Passes the index saved for this class by an earlier construction as parentIndex.
        final int typeIdIndex = initCustomClass(getNativeResourceHandle(),
                                                  this,
                                                  needCustomInit,
                                                  customClassName,
                                                  ElementManager.getSavedClassStackIndex(ourClass));
        // Stores the index per class, so the next construction of the same class passes it back
        // through getSavedClassStackIndex.
        ElementManager.saveClassStackIndex(ourClass, typeIdIndex);
    }
    
    //! From SoElement:
    
    //! Initializes element at beginning of action.
    //!
    protected void init(SoState state)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            initImpl(getNativeResourceHandle(),
                     (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    //! Copies the match info of this element.
    //!
    protected SoElement copyMatchInfo()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Wraps the native handle returned by the copy in the managed SoElement that
            // ObjectManager maps to it.
            return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    
    //! Returns the default viewport.
    //!
    public static SbViewportRegion getDefaultViewport()
    {
        // The region is allocated before locking, and native code writes the default viewport into
        // it through its handle. It is returned only after the lock is released.
        SbViewportRegion retValue = new SbViewportRegion();
        ObjectManager.globalLock.lock();
        try
        {
            final long region = retValue.getNativeResourceHandle().longValue();
            getDefaultViewportImpl(region);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return retValue;
    }
    
    //! Returns the logical viewport from the state.
    //!
    public static SbViewportRegion get(SoState state)
    {
        SbViewportRegion retValue = new SbViewportRegion();
        ObjectManager.globalLock.lock();
        try
        {
            // A null state is sent as Inventor.ZeroHandle, and the native getter fills the new
            // region in place.
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            final long region = retValue.getNativeResourceHandle().longValue();
            getImpl(stateHandle, region);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return retValue;
    }
    
    //! Sets the current logical viewport.
    //!
    public static void set(SoState state, SbViewportRegion vp)
    {
        ObjectManager.globalLock.lock();
        try
        {
            final long stateHandle = (state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            // A null region is sent as Inventor.ZeroHandle, just like a null state.
            final long vpHandle = (vp != null) ? vp.getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
            setImpl(stateHandle, vpHandle);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    @Deprecated
    public static int getClassStackIndex()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return getClassStackIndexImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
}
