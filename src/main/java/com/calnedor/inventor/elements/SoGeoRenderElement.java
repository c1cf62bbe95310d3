/*
 * Binds a native geo-render element, which stores an integer projection code for a traversal
 * state, to Java. The static get, set and getDefault convert between that integer and the
 * SbProj4Projection.Projections enum using IntegerValuedEnumHelper and getValue, while holding the
 * ObjectManager global lock. init forwards this element's handle and the state handle to native
 * code inside acquireLock/releaseLock. The no-arg constructor allocates a native object, registers
 * the runtime class and saves its stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.projection.SbProj4Projection;

public class SoGeoRenderElement extends SoInt32Element
{
    /**
     * Returns the stack index that native code assigns to the registered class, given the index
     * previously saved for it.
     */
    private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native void nativeDerivedClassInit();

    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
 
    private static native long ctorImpl();
    /**
     * Static so it can run inside this(...) in the no-arg constructor.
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

    
    protected SoGeoRenderElement(Inventor.ConstructorCommand command, String s, Object... args)
    {
        super(command, s, args);
        initializeFields();
    }

    protected SoGeoRenderElement(Inventor.ConstructorCommand command, long objectAddr)
    {
        super(command, objectAddr);
        initializeFields();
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
 
    private static native void initImpl(long This, long state);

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
 
    /**
     * Registers getClass(), so a subclass receives and caches its own stack index.
     */
    protected SoGeoRenderElement()
    {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        java.lang.Class<?> classType = getClass();
        int classIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classType), NativeTypeMap.getNativeTypeName(classType), ElementManager.getSavedClassStackIndex(classType));
        ElementManager.saveClassStackIndex(classType, classIndex);
    }

    private static native int getDefaultImpl();
    /**
     * The enum conversion happens while the lock is still held; the returned integer is mapped
     * through IntegerValuedEnumHelper.fromIntValue.
     */
    public static SbProj4Projection.Projections getDefault()
    {
    	ObjectManager.globalLock.lock();
        try
		{
			return IntegerValuedEnumHelper.fromIntValue(SbProj4Projection.Projections.class, getDefaultImpl());
		} 
		finally
        {
        	ObjectManager.globalLock.unlock();
		}
    }
    
    private static native int getImpl(long state);
    /**
     * A null state is sent as ZeroHandle, and the native integer is mapped to a Projections value.
     */
    public static SbProj4Projection.Projections get(SoState state)
    {
    	ObjectManager.globalLock.lock();
        try
		{
			return IntegerValuedEnumHelper.fromIntValue(SbProj4Projection.Projections.class, getImpl(state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle));
		} 
		finally
        {
        	ObjectManager.globalLock.unlock();
		}
    }
    
    private static native void setImpl(long state, int projection);
    /**
     * projection is dereferenced by getValue() inside the try block, so a null projection throws
     * NullPointerException before any native call, and the finally block still releases the lock.
     */
    public static void set(SoState state, SbProj4Projection.Projections projection)
    {
    	ObjectManager.globalLock.lock();
        try
		{
			setImpl(state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, projection.getValue());
		} 
		finally
        {
        	ObjectManager.globalLock.unlock();
		}
    }
}
