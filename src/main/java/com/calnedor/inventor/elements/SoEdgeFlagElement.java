/*
 * Wraps the native edge-flag element, which keeps lists of marked and unmarked integers for a
 * traversal state. The static setMarked and setUnmarked pass a state handle, a node handle, a
 * count and an int array to native code. getInstance returns the element held by a state as a
 * managed Java wrapper, and its instance getters then read the lists and their counts from that
 * element's native handle. The lists come back either as int arrays returned by native code or as
 * read-only IntBuffer views in native byte order. Each native call runs while holding
 * ObjectManager.globalLock.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/** 
* Element that determines if an attribute is flagged as being an edge or not.
*/
public class SoEdgeFlagElement extends SoReplacedElement {

    static {
        // Runs once, when the class is initialized, before any member here is used.
        nativeDerivedClassInit();
    }

    // Java native interface methods

    private static native Object getDirectMarkedImpl(long nativeHandle);
    private static native long getInstanceImpl(long stateHandle);
    private static native int[] getMarkedImpl(long nativeHandle);
    private static native int getDefaultImpl();
    private static native int getNumUnmarkedImpl(long nativeHandle);
    private static native void initImpl(long nativeHandle, long stateHandle);
    private static native int getNumMarkedImpl(long nativeHandle);
    private static native long ctorImpl();
    /**
     * Static so that the native constructor can be called under the lock from within the this(...)
     * call of the base constructor.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native void nativeDerivedClassInit();
    private static native int getClassStackIndexImpl();
    private static native void setUnmarkedImpl(long stateHandle, long nodeHandle, int numToSet, int[] unmarked);
    private static native Object getDirectUnmarkedImpl(long nativeHandle);
    private static native int[] getUnmarkedImpl(long nativeHandle);
    /* Inventor-level native method */

    private static native int initCustomClass(long nativeResourceHandle, Inventor instance, boolean init, String nativeTypeName, int index);

    /* Constructor */

    protected SoEdgeFlagElement(ConstructorCommand cmd, String nativeTypeId, Object... args) {
        super(cmd, nativeTypeId, args);
        initializeFields();
    }
    protected SoEdgeFlagElement(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /* This class's native type id conversion functions */

    static native String getClassTypeId();
    private static native void setMarkedImpl(long stateHandle, long nodeHandle, int numToSet, int[] marked);
    
    @Override
    protected void init(com.calnedor.inventor.misc.SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null state becomes ZeroHandle instead of a NullPointerException in Java.
            initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /** Base constructor */
    protected SoEdgeFlagElement() {
        // Creates the native object under the global lock before the runtime class is registered
        // with its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class c = getClass();
        // Uses the runtime class, so each subclass registers under its own native type name and
        // keeps its own saved stack index.
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }
    
    public int getNumMarked() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The count is read from this element's native object, so it reflects whatever was
            // last set on the state that the element belongs to.
            return getNumMarkedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    /** Returns an instance.
 *
 */
public static SoEdgeFlagElement getInstance(SoState state)
        {
            ObjectManager.globalLock.lock();
            try {
                // The native call returns a handle, and getManagedObjectFor maps it to the
                // SoEdgeFlagElement wrapper. This is the usual way to obtain an instance on which
                // to call the getters.
                return ObjectManager.getManagedObjectFor(com.calnedor.inventor.elements.SoEdgeFlagElement.class, Long.valueOf(getInstanceImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle)));
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
            
        public int[] getMarked()
        {
            acquireLock(ObjectManager.globalLock);
            try {
                // Returns the int array that native code builds for this element's marked list.
                return getMarkedImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        
        public int getNumUnmarked()
        {
            acquireLock(ObjectManager.globalLock);
            try {
                return getNumUnmarkedImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        
    public java.nio.IntBuffer getDirectMarked()
            {
                java.nio.ByteBuffer buf = null;
                acquireLock(ObjectManager.globalLock);
                try {
                    // Native code returns the data as a ByteBuffer, which is cast here before any
                    // view is made from it.
                    buf = (java.nio.ByteBuffer)getDirectMarkedImpl(getNativeResourceHandle());
                } finally {
                    releaseLock(ObjectManager.globalLock);
                }
                if(buf.order( ) != java.nio.ByteOrder.nativeOrder( ))
                    buf = buf.order(java.nio.ByteOrder.nativeOrder( ));
                // asReadOnlyBuffer returns a buffer whose byte order is big-endian, so nativeOrder
                // is set again before asIntBuffer, which fixes the int view's order at creation.
                // For example, on a little-endian machine the bytes 01 00 00 00 then read as 1
                // rather than 16777216. The read-only view keeps callers from writing into native
                // memory.
                return buf.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder( )).asIntBuffer();
            }
        
        /** Returns the default edge flag value.
     *
     */
    public static int getDefault()
            {
                ObjectManager.globalLock.lock();
                try {
                    // Returns the native default flag value directly, with no conversion.
                    return getDefaultImpl();
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }
                
        public int[] getUnmarked()
        {
            acquireLock(ObjectManager.globalLock);
            try {
                // Returns the int array that native code builds for this element's unmarked list.
                return getUnmarkedImpl(getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        
    /** Sets marked state flags.
 *
 */
public static void setMarked(SoState state, SoNode node, int numToSet, int[] marked)
    {
        ObjectManager.globalLock.lock();
        try {
            // numToSet and marked are forwarded exactly as given, with no length check in Java. A
            // null state or node is passed as ZeroHandle.
            setMarkedImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle, (node != null) ? node.getNativeResourceHandle(): ZeroHandle, numToSet, marked);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    public java.nio.IntBuffer getDirectUnmarked()
            {
                java.nio.ByteBuffer buf = null;
                acquireLock(ObjectManager.globalLock);
                try {
                    // Fetches the unmarked data as a ByteBuffer under the lock. The view is built
                    // after the lock is released.
                    buf = (java.nio.ByteBuffer)getDirectUnmarkedImpl(getNativeResourceHandle());
                } finally {
                    releaseLock(ObjectManager.globalLock);
                }
                if(buf.order( ) != java.nio.ByteOrder.nativeOrder( ))
                    buf = buf.order(java.nio.ByteOrder.nativeOrder( ));
                // The byte order is set again after asReadOnlyBuffer, which resets it to
                // big-endian, so the IntBuffer reads ints in native order and cannot be written
                // to.
                return buf.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder( )).asIntBuffer();
            }
        
    /** Sets unmarked state flags.
 *
 */
public static void setUnmarked(SoState state, SoNode node, int numToSet, int[] unmarked)
    {
        ObjectManager.globalLock.lock();
        try {
            // Forwards the count and array unchanged, with null state or node sent as ZeroHandle.
            setUnmarkedImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle, (node != null) ? node.getNativeResourceHandle(): ZeroHandle, numToSet, unmarked);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
}
