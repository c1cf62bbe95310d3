/*
 * Binds a native geo-origin element, a replaced element that records a node, a feedback flag and a
 * 3D point for a traversal state, to Java. The static set sends these values to native code under
 * the ObjectManager global lock. The init, copyMatchInfo and matches overrides run inside
 * acquireLock/releaseLock and pass this element's handle. Null wrappers become Inventor.ZeroHandle
 * and a null point becomes a null array. The no-arg constructor allocates a native object,
 * registers the runtime class and saves its stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoGeoOriginElement extends SoReplacedElement
{
    /**
     * Registers the class with native code and returns its stack index, given the index previously
     * saved for that class.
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
     * Static so the no-arg constructor can obtain the native address inside this(...) before the
     * instance exists.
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

    
    protected SoGeoOriginElement(Inventor.ConstructorCommand command, String s, Object... args)
    {
        super(command, s, args);
        initializeFields();
    }

    protected SoGeoOriginElement(Inventor.ConstructorCommand command, long objectAddr)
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
 
    private static native void setImpl(long state, long node, boolean feedback, float[] point);
    /**
     * The node goes to native code as a handle and the point as its backing float array; a null
     * node becomes ZeroHandle and a null point a null array, with no check in Java.
     */
    public static void set(SoState state, SoNode node, boolean feedback, SbVec3f point)
    {
    	ObjectManager.globalLock.lock();
        try
		{
			setImpl(state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, node!=null?node.getNativeResourceHandle():Inventor.ZeroHandle, feedback, (point!=null?point.array:null));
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

	private static native long copyMatchInfoImpl(long This);

	/**
	 * The native handle that is returned is mapped to a Java SoElement by getManagedObjectFor.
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
	 * A null element is sent as ZeroHandle, so the result comes from native code instead of an
	 * exception in Java.
	 */
	@Override
	protected boolean matches(SoElement element)
	{	
		acquireLock(ObjectManager.globalLock);
		
		try 
		{
            return matchesImpl(this.getNativeResourceHandle(), element!=null?element.getNativeResourceHandle():Inventor.ZeroHandle);
		}
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
	}
	
	/**
	 * The native object must exist before registration, which reads getNativeResourceHandle and
	 * the runtime class from getClass().
	 */
	protected SoGeoOriginElement()
    {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        java.lang.Class<?> classType = getClass();
        int classIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classType), NativeTypeMap.getNativeTypeName(classType), ElementManager.getSavedClassStackIndex(classType));
        ElementManager.saveClassStackIndex(classType, classIndex);
    }

}
