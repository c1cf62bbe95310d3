/*
 * Gives Java access to a native bevel property element. Instance getters read the radius, angle,
 * enabled flag, VRML output flag and the individual test flags from the element's own native
 * handle. Static setters write values into the element of a given state for a given node, so they
 * need no instance. getInstance looks up the Java object for the element held by a state, and code
 * that holds only a state reaches the instance getters that way. Every method holds
 * ObjectManager.globalLock around its native call. Instance methods take the lock through
 * acquireLock, and static ones lock it directly.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoBevelPropertyElement extends SoReplacedElement {

    static {
        // Runs once at class initialization, before any native method here is called.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    protected SoBevelPropertyElement(ConstructorCommand command, long nativeHandle) {
        super(command,nativeHandle);
        // Called only after the superclass has stored the native handle, so the fields are set up
        // against a live native object.
        initializeFields();
    }

    protected SoBevelPropertyElement(ConstructorCommand command,String fieldsIdentifier,Object... args) {
        super(command,fieldsIdentifier,args);
        initializeFields();
    }

    private static native void initImpl(long nativeHandle,long state);

    @Override protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
           // A null state is passed as ZeroHandle rather than dereferenced.
           initImpl(getNativeResourceHandle(),state == null ? ZeroHandle : state.getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean isOutputVRMLImpl(long nativeHandle);

    public boolean isOutputVRML() {
        acquireLock(ObjectManager.globalLock);
        try {
           // The finally block runs only after the return expression has been evaluated, so the
           // native value is read while the lock is still held.
           return isOutputVRMLImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int getTestsToDoBeforeBevelImpl(long nativeHandle);

    public int getTestsToDoBeforeBevel() {
        acquireLock(ObjectManager.globalLock);
        try {
           // The native int is returned as is; no Java-side mapping or range check is applied.
           return getTestsToDoBeforeBevelImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native float getRadiusImpl(long nativeHandle);

    public float getRadius() {
        acquireLock(ObjectManager.globalLock);
        try {
           // getRadius and isAbsoluteRadius come from separate native calls, so reading both takes
           // the lock twice and the two values are not read atomically together.
           return getRadiusImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean isAbsoluteRadiusImpl(long nativeHandle);

    public boolean isAbsoluteRadius() {
        acquireLock(ObjectManager.globalLock);
        try {
           return isAbsoluteRadiusImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            // Creates the native object under the global lock; its handle is the argument the
            // no-argument constructor passes to this(...).
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    protected SoBevelPropertyElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // The runtime class is used, so a subclass is registered under its own native type name
        // and saved index.
        Class myClass = getClass();
        // Needs the handle stored by this(...), so it must follow that call; the index previously
        // saved for this class is passed in.
        int nativeClassIndex = initCustomClass(getNativeResourceHandle(),this,NativeTypeMap.processCustomClass(myClass),NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass));
        // Stores the returned index so the next instance of the same class starts from it.
        ElementManager.saveClassStackIndex(myClass,nativeClassIndex);
    }

    private static native int initCustomClass(long nativeHandle,Inventor implementation,boolean isCustomClass,String classType,int objSizeOrClassStackIndex);

    private static native int getClassStackIndexImpl();

    @Deprecated public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native float getAngleImpl(long nativeHandle);

    public float getAngle() {
        acquireLock(ObjectManager.globalLock);
        try {
           return getAngleImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setRadiusImpl(long state,long node,float radius);

    /**
     * Static setters act on the element in the given state for the given node; a null state or
     * node is passed as ZeroHandle.
     */
    public static void setRadius(SoState state,SoNode node,float radius) {
        ObjectManager.globalLock.lock();
        try {
           setRadiusImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle(),radius);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
       Returns the current instance of the bevel element in the given state.
    */
    private static native long getInstanceImpl(long state);

    public static SoBevelPropertyElement getInstance(SoState state) {
        ObjectManager.globalLock.lock();
        try {
           // getManagedObjectFor maps the native pointer returned for the state to its
           // SoBevelPropertyElement Java object, so callers get a Java wrapper rather than a raw
           // handle.
           return ObjectManager.getManagedObjectFor(SoBevelPropertyElement.class,getInstanceImpl(state == null ? ZeroHandle : state.getNativeResourceHandle()));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean isOrderingTestEnabledImpl(long nativeHandle);

    public boolean isOrderingTestEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
           return isOrderingTestEnabledImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setTestsImpl(long state,long node,int tests);

    public static void setTests(SoState state,SoNode node,int tests) {
        ObjectManager.globalLock.lock();
        try {
           // tests is forwarded unchanged, with no Java-side validation of which values are
           // allowed.
           setTestsImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle(),tests);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean isEnabledImpl(long nativeHandle);

    public boolean isEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
           return isEnabledImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
       get the bevel element sub-fields
    */
    private static native boolean isDuplicateTestEnabledImpl(long nativeHandle);

    public boolean isDuplicateTestEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
           return isDuplicateTestEnabledImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public static void setRadius(SoState state,SoNode node) {
        // Supplies 0.05f as the radius and delegates, so the lock is taken only once, inside the
        // three-argument overload.
        setRadius(state,node,0.05f);
    }

    private static native boolean isCoplanarTestEnabledImpl(long nativeHandle);

    public boolean isCoplanarTestEnabled() {
        acquireLock(ObjectManager.globalLock);
        try {
           return isCoplanarTestEnabledImpl(getNativeResourceHandle());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setAngleImpl(long state,long node,float angle);

    public static void setAngle(SoState state,SoNode node,float angle) {
        ObjectManager.globalLock.lock();
        try {
           // The angle is forwarded without unit conversion or range checking.
           setAngleImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle(),angle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setVRMLOutputImpl(long state,long node,boolean enable);

    public static void setVRMLOutput(SoState state,SoNode node,boolean enable) {
        ObjectManager.globalLock.lock();
        try {
           // enable is forwarded as is; the current setting can be read back from an instance
           // through isOutputVRML.
           setVRMLOutputImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle(),enable);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setAbsoluteRadiusImpl(long state,long node,float radius);

    public static void setAbsoluteRadius(SoState state,SoNode node,float radius) {
        ObjectManager.globalLock.lock();
        try {
           // This goes to a native entry separate from setRadiusImpl; both forward a float
           // unchanged under the same lock and handle mapping.
           setAbsoluteRadiusImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(),node == null ? ZeroHandle : node.getNativeResourceHandle(),radius);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
