/*
 * Static Java front end over native calls that start, stop and query a tuning tool and set its
 * shortcut key. start comes in three overloads: a render area core, a root node, or a scene
 * manager. Each overload sends a null argument to the native side as Inventor.ZeroHandle. The
 * shortcut key is sent as its integer value and converted back to a SoKeyboardEvent.Keys constant
 * when read. These static calls take no global lock; only native deletion of an instance does, and
 * createHandleForNativeResource decides whether an instance gets that deleting handle.
 */
package com.calnedor.ivtune;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.viewercomponents.SoRenderAreaCore;

public class SoIvTune extends Inventor {
    
    private static native int getShortcutValueImpl();
    /**
     * The native int is mapped to an enum constant by IntegerValuedEnumHelper, so which ints are
     * accepted depends on that helper.
     */
    public static SoKeyboardEvent.Keys getShortcutValue() {
        return IntegerValuedEnumHelper.fromIntValue( SoKeyboardEvent.Keys.class, getShortcutValueImpl() );
    }
    
    private static native boolean processEventsImpl();
    public static boolean processEvents() {
        return processEventsImpl();
    }
    
    private static native boolean isInstanceImpl();
    @Deprecated
    public static boolean isInstance() {
        return isInstanceImpl();
    }
    
    private static native boolean isRunningImpl();
    public static boolean isRunning() {
        return isRunningImpl();
    }
    
    private static native void setInstanceImpl( int instanceIndex, String[] instanceName, long rootNodeHandle, boolean shouldStart );
    @Deprecated
    public static void setInstance( int i, String[] name, SoNode root ) {
        setInstanceImpl(
            i,
            name,
            ( root != null ? root.getNativeResourceHandle() : Inventor.ZeroHandle ),
            false
        );
    }
    @Deprecated
    public static void setInstance( int i, String[] name, SoNode root, boolean start ) {
        setInstanceImpl(
            i,
            name,
            ( root != null ? root.getNativeResourceHandle() : Inventor.ZeroHandle ),
            start
        );
    }
    
    private static native void setShortcutValueImpl( int key );
    /**
     * A null key throws NullPointerException at key.getValue() before anything reaches the native
     * side.
     */
    public static void setShortcutValue( SoKeyboardEvent.Keys key ) {
        setShortcutValueImpl( key.getValue() );
    }
    
    private static native void setValueImpl( long thisHandle, long ivtuneHandle );
    /**
     * Passes both native handles; a null ivtune throws NullPointerException here.
     */
    public void setValue( SoIvTune ivtune ) {
        setValueImpl( getNativeResourceHandle(), ivtune.getNativeResourceHandle() );
    }
    
    private static native void stopImpl();
    public static void stop() {
        stopImpl();
    }
    
    private static native void startImpl( long ivtuneManagerHandle );
    public static void start( SoRenderAreaCore ivtuneAppCore ) {
        startImpl( ( ivtuneAppCore != null ? ivtuneAppCore.getNativeResourceHandle() : Inventor.ZeroHandle ) );
    }
    
    private static native void startImpl1( long rootNodeHandle );
    public static void start( SoNode root ) {
        startImpl1( ( root != null ? root.getNativeResourceHandle() : Inventor.ZeroHandle ) );
    }
    
    private static native void startImpl2( long sceneManagerHandle );
    @Deprecated
    public static void start( SoSceneManager scene ) {
        startImpl2( ( scene != null ? scene.getNativeResourceHandle() : Inventor.ZeroHandle ) );
    }
    
    protected SoIvTune( ConstructorCommand constructorCommand, long nativeHandle ) {
        super( constructorCommand, nativeHandle );
        initializeFields();
    }
    
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource( ConstructorCommand constructorCommand, long nativeHandle ) {
        // Only instances created with CreateInstance get the private handle whose deletion frees
        // the native object; any other command gets the generic handle from com.calnedor.internal.
        if ( constructorCommand == ConstructorCommand.CreateInstance ) {
            return new NativeResourceHandle( this, nativeHandle, constructorCommand );
        } else {
            return new com.calnedor.internal.NativeResourceHandle( this, nativeHandle, constructorCommand );
        }
    }
    
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
        
        private static native void deleteNativeHandleImpl( long nativeHandle );
        
        public NativeResourceHandle( Inventor extendedObject, long nativeHandle, ConstructorCommand constructorCommand ) {
            super( extendedObject, nativeHandle, constructorCommand );
        }
        
        /**
         * Deletion takes ObjectManager.globalLock, like native construction elsewhere, and unlocks
         * in finally even if the native delete throws.
         */
        @Override
        protected void deleteNativeHandle( long nativeHandle ) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl( nativeHandle );
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }
    
}
