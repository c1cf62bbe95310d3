/*
 * Lets Java read and replace the color map held on a traversal state through native code. get and
 * getDefault return managed SoColorMap wrappers built from native handles, and set passes the
 * state, the node and the new map as handles, each ZeroHandle when null. Every call runs under
 * ObjectManager.globalLock. A subclass's no-argument constructor registers the class with native
 * code and keeps its stack index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoColorMap;
import com.calnedor.inventor.nodes.SoNode;

public class SoColorMapElement extends SoReplacedElement {

    /**
     * Native class setup runs once on class load, ahead of any other native call of this class.
     */
    static
    {
        nativeDerivedClassInit();
    }

    /**
     * Needs no state: the returned handle comes from getDefaultImpl alone and is mapped to its
     * managed wrapper.
     */
    public static SoColorMap getDefault() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoColorMap.class,
                    getDefaultImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long getDefaultImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native int getClassStackIndexImpl();

    /**
     * The returned handle is turned into its managed SoColorMap wrapper while the lock is still
     * held.
     */
    public static SoColorMap get(SoState state) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoColorMap.class,
                    getImpl((state != null) ? state.getNativeResourceHandle(): ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getImpl(long state);

    /**
     * Any of the three arguments may be null and is then forwarded as ZeroHandle; no argument is
     * checked in Java.
     */
    public static void set(SoState stateptr, SoNode node, SoColorMap colorMap) {
        ObjectManager.globalLock.lock();
        try {
            setImpl((stateptr != null) ? stateptr.getNativeResourceHandle(): ZeroHandle,
                    (node != null) ? node.getNativeResourceHandle(): ZeroHandle,
                    (colorMap != null) ? colorMap.getNativeResourceHandle(): ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long stateptr, long node, long colorMap);

    protected SoColorMapElement(ConstructorCommand ctorCommand, String typeId, Object... parms) {
        super(ctorCommand, typeId, parms);
        initializeFields();
    }

    protected SoColorMapElement(ConstructorCommand ctorCommand, long nativeResourceHandle) {
        super(ctorCommand, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Creates the native element through ctorImplSync, because this(...) must come first, then
     * registers the runtime class and saves the index that initCustomClass returns for the next
     * instance.
     */
    protected SoColorMapElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class classType = this.getClass();
        boolean canAttachCustomObjects = NativeTypeMap.processCustomClass(classType);
        String nativeTypeName = NativeTypeMap.getNativeTypeName(classType);
        int savedClassStackIndex = ElementManager.getSavedClassStackIndex(classType);
        savedClassStackIndex = 
                initCustomClass(getNativeResourceHandle(), this,
                        canAttachCustomObjects, nativeTypeName, savedClassStackIndex);
        ElementManager.saveClassStackIndex(classType, savedClassStackIndex);
    }
    
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    static native String getClassTypeId();

    private static native long ctorImpl();
    
    private static native void nativeDerivedClassInit();
    
    private static native int initCustomClass(long nativeJavaHandle, Inventor object,
            boolean canAttachCustomObjects, String name, int savedClassStackIndex);

    /**
     * Runs the native initialisation for this element and state, locking through the inherited
     * acquireLock/releaseLock pair.
     */
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(),
                    (state != null) ? state.getNativeResourceHandle(): ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long colorMapElement, long state);

}
