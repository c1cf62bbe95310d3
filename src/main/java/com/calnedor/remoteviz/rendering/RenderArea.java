/*
 * Wraps a native remote rendering area so Java code can query its size, GPU, identifier, client
 * connections and listeners, resize it, send messages and shut it down. Every public method
 * follows one pattern: take ObjectManager.globalLock through acquireLock, pass
 * getNativeResourceHandle() and any arguments to a static native method, and release the lock in a
 * finally block so a throwing native call cannot leave it held. Methods that return objects turn
 * the returned native handle into a Java wrapper through ObjectManager.getManagedObjectFor.
 * createHandleForNativeResource picks the class of the instance's handle from the constructor
 * command.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.touch.SoTouchManager;

/**
 * The RenderArea gives access to the scene manager, the client connections and the
 * listeners of a remote rendering area.
 */
public class RenderArea extends Inventor
{
    
    /**
     * Sends a message to the remote viewer application.
     * 
     * @param s is the message
     * 
     * @return true when the message was sent.
     */
    public boolean 
    sendMessage(
            String s) {
        
        // Delegates with a null array; the two-argument overload turns that into a null handle
        // array and a length of 0 for the native call.
        return sendMessage(s, null);
    }

    /**
     * @return the SoSceneManager with the rendering scene.
     */
    public SoSceneManager 
    getSceneManager(

    ) {
        
        // The same lock is held around every native call made through this class, so calls from
        // different threads into the native layer go through ObjectManager.globalLock one at a
        // time.
        acquireLock(ObjectManager.globalLock);
        SoSceneManager ret = null;
        try {
            // The native call returns a raw handle, and getManagedObjectFor maps it to a
            // SoSceneManager wrapper, so callers never see the long value.
            ret = ObjectManager.getManagedObjectFor(SoSceneManager.class, getSceneManagerImpl(getNativeResourceHandle()));

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native long 
    getSceneManagerImpl(
          long handle
    );
    /**
     * @return the GPU used by the RenderArea.
     * 
     */
    public String 
    getGpu(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        String ret = null;
        try {
            // The native string is returned as is, and nothing is cached on the Java side, so each
            // call queries the native object again.
            ret = getGpuImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native String 
    getGpuImpl(
          long handle
    );
    /**
     * @return the touch manager of the render area.
     */
    public SoTouchManager 
    getTouchManager(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        SoTouchManager ret = null;
        try {
            // As in getSceneManager, the returned native handle is wrapped, here as a
            // SoTouchManager.
            ret = ObjectManager.getManagedObjectFor(SoTouchManager.class, getTouchManagerImpl(getNativeResourceHandle()));

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native long 
    getTouchManagerImpl(
          long handle
    );
    /**
     * @return the number of connections.
     * 
     */
    public int 
    getNumConnections(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        // Starts at 0 but is returned only if the native call completes; an exception from that
        // call propagates after the lock is released.
        int ret = 0;
        try {
            ret = getNumConnectionsImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native int 
    getNumConnectionsImpl(
          long handle
    );
    /**
     * @return the id of the RenderArea.
     */
    public String 
    getId(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        String ret = null;
        try {
            ret = getIdImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native String 
    getIdImpl(
          long handle
    );
    /**
     * @return the height in pixels.
     */
    public int 
    getHeight(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        int ret = 0;
        try {
            // Each getter takes the lock on its own, so reading width and height is two separate
            // steps, and a resize can fall between them.
            ret = getHeightImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native int 
    getHeightImpl(
          long handle
    );
    /**
     * @return the client connection at index.
     * @param index is required.
     * 
     */
    public Connection 
    getConnection(
            int  index        ) {
        
        acquireLock(ObjectManager.globalLock);
        Connection ret = null;
        try {
            // The index goes to the native layer unchanged, with no check on the Java side;
            // getConnectionImpl1 is the index overload and getConnectionImpl the clientId one.
            ret = ObjectManager.getManagedObjectFor(Connection.class, getConnectionImpl1(getNativeResourceHandle(),                     index                   ));

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native long 
    getConnectionImpl1(
          long  handle,          int  index
    );
    /**
     * @return the width in pixels.
     */
    public int 
    getWidth(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        int ret = 0;
        try {
            ret = getWidthImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native int 
    getWidthImpl(
          long handle
    );
    /**
     * @return the number of RenderAreaListeners.
     */
    public int 
    getNumListeners(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        int ret = 0;
        try {
            // No listener list is kept in this class, so the count comes from the native object.
            ret = getNumListenersImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native int 
    getNumListenersImpl(
          long handle
    );

    /**
     * Returns the connection corresponding to clientId.
     * 
     * @param  clientId is the id of the connection to find.
     * 
     */
    public Connection 
    getConnection(
            String  clientId        ) {
        
        acquireLock(ObjectManager.globalLock);
        Connection ret = null;
        try {
            // Looks up the connection by its client id string, which reaches native unchanged, and
            // wraps the returned handle as a Connection.
            ret = ObjectManager.getManagedObjectFor(Connection.class, getConnectionImpl(getNativeResourceHandle(),                     clientId                   ));

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native long 
    getConnectionImpl(
          long  handle,          String  clientId
    );

    /**
     * Closes all connections and releases the resources held by the RenderArea.
     * 
     */
    public void 
    closeConnectionsAndDispose(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        try {

            // Acts only on the native side; no Java field or handle of this wrapper is changed
            // here.
            closeConnectionsAndDisposeImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
    }
    
    static private native void 
    closeConnectionsAndDisposeImpl(
          long handle
    );

    /**
     * @return the SoGLContext of the RenderArea.
     * 
     */
    public SoGLContext 
    getGLContext(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        SoGLContext ret = null;
        try {
            // Wraps the native GL context handle as an SoGLContext.
            ret = ObjectManager.getManagedObjectFor(SoGLContext.class, getGLContextImpl(getNativeResourceHandle()));

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native long 
    getGLContextImpl(
          long handle
    );

    /**
     * Sends a message to the remote viewer application over the given connections.
     * 
     * @param s is the message
     * @param connections are the connections to send the message to
     * 
     * @return true when the message was sent
     * 
     */
    public boolean 
    sendMessage(
            String s,            Connection[] connections        ) {

        
        // Native handles of the connections, null entries become ZeroHandle
        long[]                                      connections_c = null;

        // A null array stays null and is sent with length 0, while an empty array becomes a
        // zero-length handle array, so the native side receives different arguments for the two
        // cases.
        if (connections != null)
        {        
            connections_c = new long[connections.length];

            for (int i = 0; i < connections.length; i++)
            {
                // For {a, null, b} this yields {handle of a, ZeroHandle, handle of b}, keeping
                // positions so the array length matches connections.length.
                connections_c[i] = (null != connections[i]) ? connections[i].getNativeResourceHandle() : Inventor.ZeroHandle;
            }
        }
        
        // The handle array is built before the lock is taken, so only the native send runs under
        // the lock.
        acquireLock(ObjectManager.globalLock);
        boolean ret = false;
        try {
            ret = sendMessageImpl(getNativeResourceHandle(),                     s,                                           connections_c,                null != connections ? connections.length : 0                   );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
        
        return ret;
    }
    
    static private native boolean 
    sendMessageImpl(
          long  handle,          String  s,          long[]  connections,           int  connections_len
    );

    /**
     * Adds a listener.
     * 
     * @param listener is the listener to add
     * 
     */
    public void 
    addListener(
            RenderAreaListener  listener        ) {
        
        acquireLock(ObjectManager.globalLock);
        try {

            // A null listener is not rejected; it reaches the native call as ZeroHandle.
            addListenerImpl(getNativeResourceHandle(),                     null != listener ? listener.getNativeResourceHandle() : Inventor.ZeroHandle                   );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
    }
    
    static private native void 
    addListenerImpl(
          long  handle,          long   listener
    );

    /**
     * Removes the specified listener.
     * 
     * @param listener is the listener to remove.
     * 
     */
    public void 
    removeListener(
            RenderAreaListener  listener        ) {
        
        acquireLock(ObjectManager.globalLock);
        try {

            // Mirrors addListener: the native side identifies the listener by its native handle,
            // and null maps to ZeroHandle.
            removeListenerImpl(getNativeResourceHandle(),                     null != listener ? listener.getNativeResourceHandle() : Inventor.ZeroHandle                   );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
    }
    
    static private native void 
    removeListenerImpl(
          long  handle,          long   listener
    );

    /**
     * Removes all listeners.
     * 
     */
    public void 
    removeAllListeners(

    ) {
        
        acquireLock(ObjectManager.globalLock);
        try {

            // Clears all listeners in one native call instead of a loop over removeListener.
            removeAllListenersImpl(getNativeResourceHandle());

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
    }
    
    static private native void 
    removeAllListenersImpl(
          long handle
    );

    /**
     * Resizes the RenderArea.
     * 
     * @param width is the width in pixels.
     * @param height is the height in pixels.
     */
    public void 
    resize(
            int  width,            int  height        ) {
        
        acquireLock(ObjectManager.globalLock);
        try {

            // Width and height go to native without range checks here, so zero or negative values
            // are not filtered on the Java side.
            resizeImpl(getNativeResourceHandle(),                     width,                 height                   );

        } finally {
            releaseLock(ObjectManager.globalLock);
        }        
    }
    
    static private native void 
    resizeImpl(
          long  handle,          int  width,           int  height
    );


   /**
    * Handle class for instances created with CreateInstance; its deleteNativeHandle frees the
    * native object through deleteNativeHandleImpl.
    */
   private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        @Override
        protected void deleteNativeHandle(long handle) 
        {
            // Calls globalLock.lock() directly instead of acquireLock, so native deletion runs
            // under the same lock as every other native call in this class.
            ObjectManager.globalLock.lock();
            try
            {
                deleteNativeHandleImpl(handle);                
            } finally {
                ObjectManager.globalLock.unlock();
            }
            
        }
        private static native void deleteNativeHandleImpl(long handle);

        /**
         * Passes the wrapped object, raw handle and command unchanged to
         * DeletableNativeResourceHandle.
         */
        public NativeResourceHandle(Inventor wrappedObject, long nativeResourceHandle, ConstructorCommand command) {
            super(wrappedObject, nativeResourceHandle, command);
        }
    }
    
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) 
    {
        AbstractNativeResourceHandle ret = null;
        // Any command other than CreateInstance gets the generic
        // com.calnedor.internal.NativeResourceHandle instead of the nested class, so this class's
        // deleteNativeHandleImpl is tied only to CreateInstance.
        if (ConstructorCommand.CreateInstance != command)  {
            ret = new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
        } else {
            ret = new NativeResourceHandle(this, nativeResourceHandle, command);
        }
        
        return ret;
    }

    
    /**
     * RenderArea declares no public constructor, so instances come only through subclasses or
     * same-package code that supplies a command and an existing native handle.
     */
    protected RenderArea(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        
        // Runs only after super(command, nativeHandle) has returned.
        initializeFields();
    }
}
