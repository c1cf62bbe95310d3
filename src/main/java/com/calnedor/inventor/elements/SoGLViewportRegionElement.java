/*
 * Binds a native GL viewport-region element to Java. Every method holds the ObjectManager global
 * lock while it calls a private static native method, passing handles with null mapped to
 * Inventor.ZeroHandle. init, push and pop forward this element's handle and the state handle.
 * setElt passes the region's native handle rather than copying values, plus a notifyNow flag, and
 * the one-argument form always passes true. The no-arg constructor first allocates a native
 * object, then registers the runtime class and caches the returned stack index in ElementManager
 * so later instances of that class pass it back.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.misc.SoState;

public class SoGLViewportRegionElement extends SoViewportRegionElement
{
    /**
     * Gets the class stack index for the registered class from native code; the no-arg constructor
     * stores the result in ElementManager.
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
     * Static because the no-arg constructor needs the native address inside this(...), where
     * instance methods cannot be called yet.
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

    
    protected SoGLViewportRegionElement(Inventor.ConstructorCommand command, String s, Object... args)
    {
        super(command, s, args);
        initializeFields();
    }

    protected SoGLViewportRegionElement(Inventor.ConstructorCommand command, long objectAddr)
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
 
  private static native void initImpl(long thisElt, long state);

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
     * getClass() gives the runtime subclass, so subclasses are registered under their own names
     * and indices.
     */
    protected SoGLViewportRegionElement()
    {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        java.lang.Class<?> classType = getClass();
        int classIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(classType), NativeTypeMap.getNativeTypeName(classType), ElementManager.getSavedClassStackIndex(classType));
        ElementManager.saveClassStackIndex(classType, classIndex);
    }

    private static native void pushImpl(long thisElem, long state);

    @Override
    public void push(SoState state)
    {
        acquireLock(ObjectManager.globalLock);
        
        try {
            pushImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long This, long state, long topChild);

    /**
     * A null state or topChild is sent as ZeroHandle.
     */
    @Override
    public void pop(SoState state, SoElement topChild)
    {
        acquireLock(ObjectManager.globalLock);
    	
        try 
    	{
            popImpl(this.getNativeResourceHandle(), state!=null?state.getNativeResourceHandle():Inventor.ZeroHandle, topChild!=null?topChild.getNativeResourceHandle():Inventor.ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }        
    }

    private static native void setEltImpl(long nativeResourceHandle, long region, boolean notifyNow);

    /**
     * The region is passed by its native handle, so native code reads that SbViewportRegion's
     * native object; a null region becomes ZeroHandle.
     */
    @Override
    protected void setElt(SbViewportRegion region , boolean notifyNow)
    {
        acquireLock(ObjectManager.globalLock);
    	
        try 
    	{
            setEltImpl(this.getNativeResourceHandle(), region!=null?region.getNativeResourceHandle():Inventor.ZeroHandle, notifyNow);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }        
    }

    
    /**
     * Passes notifyNow as true, so setElt(r) behaves the same as setElt(r, true).
     */
    @Override
    protected void setElt(SbViewportRegion region)
    {
        setElt(region, true);
     
    }
}
