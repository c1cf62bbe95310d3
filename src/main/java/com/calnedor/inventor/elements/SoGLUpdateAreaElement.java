/*
 * Exposes a native GL update-area element, which holds a 2D origin and size for a traversal state,
 * to Java. Static helpers set or read these values for an SoState or fetch the defaults under the
 * ObjectManager global lock, and readers have native code fill the backing float arrays of new
 * SbVec2f objects. The init, push, pop, copyMatchInfo and matches overrides forward this element's
 * handle to native inside acquireLock/releaseLock. Null wrappers become Inventor.ZeroHandle and
 * null vectors become null arrays. The no-arg constructor allocates a native object and stores the
 * runtime class's stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.misc.SoState;

public class SoGLUpdateAreaElement extends SoElement 
{
    private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native void nativeDerivedClassInit();

    static 
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
 
    private static native long ctorImpl();
    /**
     * Static so the no-arg constructor can call it inside this(...) before the object exists; only
     * the native allocation runs under the global lock.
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
            ObjectManager.globalLock.unlock();
        }
    }

    
    protected SoGLUpdateAreaElement(Inventor.ConstructorCommand command, String s, Object... args) 
    {
        super(command, s, args);
        initializeFields();
    }

    protected SoGLUpdateAreaElement(Inventor.ConstructorCommand command, long objectAddr) 
    {
        super(command, objectAddr);
        initializeFields();
    }

    private static native void getDefaultOriginImpl(float[] origin);
    /**
     * The vector is created before locking, and native code writes into its array, so each call
     * returns a new SbVec2f and changing it does not affect later calls.
     */
    public static SbVec2f getDefaultOrigin() 
    {
        SbVec2f origin = new SbVec2f();
        ObjectManager.globalLock.lock();
        try 
        {
            getDefaultOriginImpl(origin.array);
        } 
        finally 
        {
            ObjectManager.globalLock.unlock();
        }
        return origin;
    }

    private static native void getDefaultSizeImpl(float[] size);
    /**
     * Follows the same steps as getDefaultOrigin but fills the default size.
     */
    public static SbVec2f getDefaultSize() 
    {
        SbVec2f size = new SbVec2f();
        ObjectManager.globalLock.lock();
        try 
        {
            getDefaultSizeImpl(size.array);
        } 
        finally 
        {
            ObjectManager.globalLock.unlock();
        }
        return size;
    }

    private static native void setImpl(long state, float[] o, float[] s);

    /**
     * A null state is sent as ZeroHandle and a null origin or size as a null array; none of these
     * is rejected in Java.
     */
    public static void set(SoState state, SbVec2f origin, SbVec2f size) 
    {
        ObjectManager.globalLock.lock();
        try 
        {
            setImpl(state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, origin!=null?origin.array:null, size!=null?size.array:null);
        } 
        finally 
        {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean getImpl(long state, float[] origin, float[] size);

    // Returns { origin, size }, or null when the native call reports failure.
    public static SbVec2f[] get(SoState state) 
    {
        // Both vectors are created before the native call because getImpl writes into their
        // arrays, with origin passed before size, matching the { o, s } order of the result.
        SbVec2f s = new SbVec2f();
        SbVec2f o = new SbVec2f();
        boolean ret = false;
        ObjectManager.globalLock.lock();
        try 
        {
            ret = getImpl(state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, o.array, s.array);
        } 
        finally 
        {
            ObjectManager.globalLock.unlock();
        }
        // The result exists only when the native call returns true; callers must check for null
        // before indexing, because element 0 is the origin and element 1 the size.
        return ret ? new SbVec2f[] { o, s } : null;
    }

    private static native int getClassStackIndexImpl();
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
 
    private static native void initImpl(long this_, long state);

    @Override
    protected void init(SoState state) 
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            initImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle);
        } 
        finally 
        {
            releaseLock(ObjectManager.globalLock);
        }  
    }

    private static native long copyMatchInfoImpl(long This);

    /**
     * The native call returns the handle of a native element, and getManagedObjectFor turns it
     * into the Java SoElement that is returned.
     */
    @Override
    protected SoElement copyMatchInfo() 
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } 
        finally 
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean matchesImpl(long This, long e);

    /**
     * A null e is sent as ZeroHandle, so the comparison happens on the native side instead of
     * throwing in Java.
     */
    @Override
    protected boolean matches(SoElement e) 
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            return matchesImpl(getNativeResourceHandle(), (e!=null?e.getNativeResourceHandle():Inventor.ZeroHandle));
        } 
        finally 
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native object is created first so getNativeResourceHandle has a value; then the runtime
     * subclass is registered and its stack index saved for the next instance of that class.
     */
    protected SoGLUpdateAreaElement() 
    {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        java.lang.Class<?> classType = getClass();
        int classIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classType), NativeTypeMap.getNativeTypeName(classType), ElementManager.getSavedClassStackIndex(classType));
        ElementManager.saveClassStackIndex(classType, classIndex);
    }

    private static native void pushImpl(long this_, long state);

    @Override
    public void push(SoState state) 
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
            pushImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle);
        } 
        finally 
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long this_, long state, long prevTopElement);

    /**
     * Both state and prevTopElement may be null; each then reaches native code as ZeroHandle.
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) 
    {
        acquireLock(ObjectManager.globalLock);
        try 
        {
           popImpl(getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, prevTopElement!=null?prevTopElement.getNativeResourceHandle():Inventor.ZeroHandle);
        } 
        finally 
        {
            releaseLock(ObjectManager.globalLock);
        }        
    }   }
