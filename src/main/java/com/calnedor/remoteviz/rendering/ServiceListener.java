/*
 * Wraps a native listener for service events; each callback method holds ObjectManager.globalLock
 * while forwarding its arguments, reduced to native handles, to a matching static native method.
 * The class supports subclassing: createNativeObject appends "Custom" to the factory name when the
 * runtime class is a subclass, then hands the Java instance to native code through
 * initCustomClass. Factories are found reflectively by name among this class's declared methods,
 * so the private ctorImplSync helpers have no direct callers in the source. A static initializer
 * runs both native class setups once, when the class is initialized.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceListener extends com.calnedor.inventor.Inventor
{
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand command)
        {
            super(managedObject, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle)
        {
            try
            {
                ObjectManager.globalLock.lock();
                deleteNativeHandleImpl(nativeHandle);
            }
            finally
            {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Runs the plain native constructor under the global lock; reached by name through reflection.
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

    /**
     * Subclass variant of ctorImplSync, reached when createNativeObject adds the "Custom" suffix.
     */
    private static long ctorImplSyncCustom()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImplCustom();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Looks up a static factory by name and returns the native handle it creates. The search
     * covers only methods declared on ServiceListener, including private ones, and the first
     * method whose name matches is invoked. A zero handle or any reflective failure (printed
     * first) ends in the same IllegalArgumentException.
     */
    protected long createNativeObject(String method_name, Object... args)
    {
        // Worked example: for a plain ServiceListener the test is true and isCustomClass is false;
        // for a subclass MyListener, ServiceListener is not assignable to MyListener, so
        // isCustomClass is true and "ctorImplSync" becomes "ctorImplSyncCustom".
        boolean isCustomClass = !getClass().isAssignableFrom(ServiceListener.class);
        if (isCustomClass)
            method_name += "Custom";

        long handle = 0;

        try
        {
            Method[] Methods = ServiceListener.class.getDeclaredMethods();
            for (Method method : Methods)
            {
                if (method_name.equals(method.getName()))
                {
                    // The receiver is null because the factories are static; the boxed Long result
                    // is unboxed into handle.
                    handle = (Long)method.invoke(null, args);
                    break;
                }
            }
            // Zero is treated as failure, so it falls through to the exception below.
            if (handle != 0)
            {
                // Links the new native object to this Java subclass instance before the handle is
                // handed back.
                if(isCustomClass)
                    initCustomClass(handle, this);
                
                return handle;
            }    
        } 
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
            e.printStackTrace();
        }

        throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + method_name);
    }
    
    /**
     * Construction by factory name; the superclass constructor receives the name and arguments,
     * and fields are initialized once it returns.
     */
    protected ServiceListener(ConstructorCommand command, String constructor, Object... args)
    {
        super(command, constructor, args);
        
        initializeFields();
    }
    
    /**
     * Wraps an existing native handle under the given command.
     */
    protected ServiceListener(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        
        initializeFields();
    }
    
     /**
      * Same rule as in Service: only CreateInstance gets the nested deleting handle.
      */
     @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle)
    {
        return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command)
                : new NativeResourceHandle(this, nativeResourceHandle, command));
    }
    
    /**
     * Each of the three optional arguments is sent as Inventor.ZeroHandle when null; the native
     * boolean result is returned unchanged.
     */
    public boolean onPendingShareRenderArea(RenderArea area, Client client, ConnectionParameters params)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return onPendingShareRenderAreaImpl(getNativeResourceHandle(), (area != null) ? area.getNativeResourceHandle() : Inventor.ZeroHandle, (client != null) ? client.getNativeResourceHandle() : Inventor.ZeroHandle, (params != null) ? params.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void onDisconnectedClient(String id)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        onDisconnectedClientImpl(getNativeResourceHandle(), id);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Returns the passphrase string produced by the native implementation.
     */
    public String onRequestedPrivateKeyPassphrase()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return onRequestedPrivateKeyPassphraseImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Null client or performance info is passed as Inventor.ZeroHandle.
     */
    public void onInitializedClient(Client client, NetworkPerformance performanceInfo)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        onInitializedClientImpl(getNativeResourceHandle(), (client != null) ? client.getNativeResourceHandle() : Inventor.ZeroHandle, (performanceInfo != null) ? performanceInfo.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void onMissingLicense(String licenseName, ConnectionParameters params)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        onMissingLicenseImpl(getNativeResourceHandle(), licenseName, (params != null) ? params.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void onConnectedClient(String id, NetworkPerformance performanceInfo)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        onConnectedClientImpl(getNativeResourceHandle(), id, (performanceInfo != null) ? performanceInfo.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void onInstantiatedRenderArea(RenderArea area)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        onInstantiatedRenderAreaImpl(getNativeResourceHandle(), (area != null) ? area.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void onDisposedRenderArea(String name)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        onDisposedRenderAreaImpl(getNativeResourceHandle(), name);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Checks the screen array before any locking: null, or a length below 2, throws
     * IllegalArgumentException. For example, new int[]{1920, 1080} passes and new int[]{1920} is
     * rejected. The lock is then taken directly, and the array itself is passed to native code.
     */
    public boolean onPendingCreateRenderArea(String id, int[]  screen, RenderAreaHardware hardware, Client client, ConnectionParameters params)
    {
        if(null == screen) 
            throw new IllegalArgumentException("size must be a non null argument");
        if(screen.length < 2)
            throw new IllegalArgumentException("incorrect size for size argument");
        try
        {
            ObjectManager.globalLock.lock();
            return onPendingCreateRenderAreaImpl(getNativeResourceHandle(), id, screen, (hardware != null) ? hardware.getNativeResourceHandle() : Inventor.ZeroHandle, (client != null) ? client.getNativeResourceHandle() : Inventor.ZeroHandle, (params != null) ? params.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Default construction names "ctorImplSync"; a subclass passes through createNativeObject,
     * which redirects the lookup to the Custom factory.
     */
    public ServiceListener()
    {
        this(ConstructorCommand.CreateInstance, "ctorImplSync");
    }
    
    /**
     * The Custom setup is called before the plain one, and both run before any instance of the
     * class exists.
     */
    static
    {
        nativeDerivedClassInitCustom();
        nativeDerivedClassInit();
    }
    
    private static native void nativeDerivedClassInitCustom();
    
    private static native boolean onPendingShareRenderAreaImpl(long thisHandle, long area, long client, long params);
    
    private static native void onDisconnectedClientImpl(long thisHandle, String id);
    
    private static native String onRequestedPrivateKeyPassphraseImpl(long thisHandle);
    
    private static native void onInitializedClientImpl(long thisHandle, long client, long performanceInfo);
    
    private static native void onMissingLicenseImpl(long thisHandle, String licenseName, long params);
    
    private static native void onConnectedClientImpl(long thisHandle, String id, long performanceInfo);
    
    private static native void onInstantiatedRenderAreaImpl(long thisHandle, long area);
    
    private static native void onDisposedRenderAreaImpl(long thisHandle, String name);
    
    private static native long ctorImpl();
    
    private static native boolean onPendingCreateRenderAreaImpl(long thisHandle, String id, int[]  size, long hardware, long client, long params);
    
    private static native long ctorImplCustom();
    
    private static native void nativeDerivedClassInit();
    
    /**
     * Gives native code the Java subclass instance that belongs to the freshly created native
     * handle.
     */
    private static native void initCustomClass(long nativeResourceHandle, Inventor customInstance);
}
