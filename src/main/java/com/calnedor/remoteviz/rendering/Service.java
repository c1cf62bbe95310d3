/*
 * Wraps a native remote-rendering service so Java code can open and close it, pump it with
 * dispatch, query its clients, render areas and settings, and register listeners. Each public
 * method holds ObjectManager.globalLock around a single static native call, passing this object's
 * native handle first and releasing the lock in a finally block. Java arguments are reduced to
 * their native handles, with null sent as Inventor.ZeroHandle. Handles returned by native code are
 * turned back into Java wrappers through ObjectManager.getManagedObjectFor. The static instance()
 * accessor is how a Service wrapper is reached, since the constructor is protected.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoDB;

public class Service extends Inventor
{
    /**
     * Handle type used only for objects built with ConstructorCommand.CreateInstance (see
     * createHandleForNativeResource); it releases the native object through this class's own
     * native delete routine.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand command)
        {
            super(managedObject, nativeHandle, command);
        }

        /**
         * Holds the global lock while freeing, so the release cannot interleave with any wrapper
         * call that is running native code under the same lock.
         */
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
     * Chooses the handle kind from the construction command: CreateInstance gets the nested
     * deleting handle, and any other command gets the generic handle type from the internal
     * package.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle)
    {
        return ((command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command)
                : new NativeResourceHandle(this, nativeResourceHandle, command));
    }
    /**
     * The superclass constructor runs first, as Java requires, so on a Mac the handle is already
     * set up when the exception is thrown; the platform test is a plain prefix match on the
     * os.name property.
     */
    protected Service(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        if (System.getProperty("os.name").startsWith("Mac")) 
        { 
           throw new UnsupportedOperationException("Unsupported platform.");
        }
        // Native license-language setup runs before initializeFields, and only on platforms that
        // passed the check above.
        setLicenseLanguage();
        initializeFields();
    }
    
    /**
     * Resets the scene database's system timer to null before taking the lock, then stores the
     * settings in a field so the Java wrapper stays reachable from this Service until the next
     * open call replaces it.
     */
    public boolean open(ServiceSettings settings)
    {
        SoDB.setSystemTimer(null);
        m_instanceSettings_open = settings;
        acquireLock(ObjectManager.globalLock);
        try
        {
        // A null settings argument reaches native code as Inventor.ZeroHandle; the boolean result
        // is passed through unchanged.
        return openImpl(getNativeResourceHandle(), (settings != null) ? settings.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Looks a client up by position through getClientImpl1; the native handle it returns is mapped
     * to a Client wrapper by ObjectManager.
     */
    public Client getClient(int index)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return ObjectManager.<Client>getManagedObjectFor(Client.class, getClientImpl1(getNativeResourceHandle(), index));
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Returns the native close result; the settings reference kept by open is not cleared here.
     */
    public boolean close()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return closeImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public int getNumClients()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return getNumClientsImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public ServiceSettings getSettings()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return ObjectManager.<ServiceSettings>getManagedObjectFor(ServiceSettings.class, getSettingsImpl(getNativeResourceHandle()));
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Static, so there is no object handle to pass; the lock is taken directly with
     * globalLock.lock instead of acquireLock.
     */
    public static Service instance()
    {
        try
        {
        ObjectManager.globalLock.lock();
        return ObjectManager.<Service>getManagedObjectFor(Service.class, instanceImpl());
        }
        finally
        {
        ObjectManager.globalLock.unlock();
        }
    }
    
    /**
     * Performs one native dispatch pass under the lock and returns nothing.
     */
    public void dispatch()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        dispatchImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Looks a client up by connection string; this overload calls getClientImpl, while the int
     * overload calls getClientImpl1.
     */
    public Client getClient(String connection)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return ObjectManager.<Client>getManagedObjectFor(Client.class, getClientImpl(getNativeResourceHandle(), connection));
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Index lookup uses getRenderAreaImpl1; the name overload further down uses getRenderAreaImpl.
     */
    public RenderArea getRenderArea(int index)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return ObjectManager.<RenderArea>getManagedObjectFor(RenderArea.class, getRenderAreaImpl1(getNativeResourceHandle(), index));
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * A null listener reaches native code as Inventor.ZeroHandle.
     */
    public void removeListener(ServiceListener listener)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        removeListenerImpl(getNativeResourceHandle(), (listener != null) ? listener.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public int getNumRenderAreas()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return getNumRenderAreasImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Only the listener's native handle is passed on; this class keeps no Java reference to the
     * listener, unlike the settings object stored by open.
     */
    public void addListener(ServiceListener listener)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        addListenerImpl(getNativeResourceHandle(), (listener != null) ? listener.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Name-based lookup of a render area, mapped to a RenderArea wrapper the same way as the index
     * overload.
     */
    public RenderArea getRenderArea(String name)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return ObjectManager.<RenderArea>getManagedObjectFor(RenderArea.class, getRenderAreaImpl(getNativeResourceHandle(), name));
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public int getNumListeners()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return getNumListenersImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Returns the native running flag as read while the global lock is held.
     */
    public boolean isRunning()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        return isRunningImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void removeAllListeners()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        removeAllListenersImpl(getNativeResourceHandle());
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Returns nothing, so a caller who needs the RenderArea wrapper has to fetch it with one of
     * the getRenderArea overloads; a null hardware argument is sent as Inventor.ZeroHandle.
     */
    public void createRenderArea(String name, int processType, int maxGPU, RenderAreaHardware hardware)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
        createRenderAreaImpl(getNativeResourceHandle(), name, processType, maxGPU, (hardware != null) ? hardware.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally
        {
        releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * The native entry points are static and take the raw object handle as their first argument
     * instead of a Java receiver.
     */
    private static native void setLicenseLanguage();
    
    private static native void createRenderAreaImpl(long thisHandle, String name, int processType, int maxGPU, long hardware);
    
    private static native void removeListenerImpl(long thisHandle, long listener);
    
    private static native boolean isRunningImpl(long thisHandle);
    
    private static native void removeAllListenersImpl(long thisHandle);
    
    private static native long getRenderAreaImpl(long thisHandle, String name);
    
    private static native long getSettingsImpl(long thisHandle);
    
    private static native int getNumRenderAreasImpl(long thisHandle);
    
    private static native void addListenerImpl(long thisHandle, long listener);
    
    private static native long getRenderAreaImpl1(long thisHandle, int index);
    
    private static native int getNumListenersImpl(long thisHandle);
    
    private static native long instanceImpl();
    
    private static native int getNumClientsImpl(long thisHandle);
    
    private static native void dispatchImpl(long thisHandle);
    
    private static native long getClientImpl(long thisHandle, String connection);
    
    private static native boolean closeImpl(long thisHandle);
    
    private static native long getClientImpl1(long thisHandle, int index);
    
    private static native boolean openImpl(long thisHandle, long settings);
    
    /**
     * Written only by open; no method in this class reads it.
     */
    private ServiceSettings m_instanceSettings_open;
    
}
