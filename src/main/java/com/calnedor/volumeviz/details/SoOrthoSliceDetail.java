package com.calnedor.volumeviz.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.details.SoDetail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Java wrapper for a native ortho slice detail, created through reflective lookup of a static
 * factory method.
 */
public class SoOrthoSliceDetail extends SoSliceDetail {


    static private native void initCustomClass(long handle, Inventor helper);
    static private native long ctorImpl( );
    static private native long copyImpl( long pThis );

    static private native long ctorImplCustom( );

    static private long ctorImplSyncCustom() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImplCustom();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static private long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static private native void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    //------------------

    /**
     * Creates object and corresponding native resource to represent existing resource (a class calls this constructor).
     * Use only in ObjectManager. Avoid if possible.
     * @param command Specifies the intent of the caller of this constructor.
     * @param name Native resource creator function.
     * @param nativeCtorArgs Native resource creator function arguments.
     */
    protected SoOrthoSliceDetail(Inventor.ConstructorCommand command, String name, Object... nativeCtorArgs) {
        super(command, name, nativeCtorArgs);
        initializeFields();
    }

    @Override
    protected long createNativeObject(String name, Object... nativeCtorArgs) {
        // Any subclass counts as custom: it gets the "Custom" native constructor and is bound back
        // to this Java object.
        boolean isCustom = !getClass().isAssignableFrom(SoOrthoSliceDetail.class);
        if (isCustom) name += "Custom";
        try {
            long newNativeHandle = 0;
            // Looks up the factory by name among this class's declared methods, such as
            // ctorImplSync or ctorImplSyncCustom.
            for (Method m :  SoOrthoSliceDetail.class.getDeclaredMethods()) {
                if (name.equals(m.getName())) {
                    newNativeHandle = (Long) m.invoke(null, nativeCtorArgs);
                    break;
                }
            }
            // A zero handle or a missing method falls through to the exception below.
            if (newNativeHandle != 0) {
                if (isCustom) initCustomClass(newNativeHandle, this);
                return newNativeHandle;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + name);
    }

    /**
     * Creates new object attached to existing native resource, zeroHandle or custom implementation handle (a subclass calls this constructor).
     *
     * Use only in ObjectManager or custom implementations. Avoid if possible.
     * @param command Specifies the intent of the caller of this constructor.
     * @param nativeHandle Native resource handle.
     */
    protected SoOrthoSliceDetail(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }
    static native String getClassTypeId();


    //------------
    /**
     * Copies the contents of the detail. This method should be overridden by every derived detail class.
     * @return The copy of this detail object.
     */
    public SoDetail copy( ) {
        acquireLock(ObjectManager.globalLock);
        try {
            // The copy is a new native object wrapped as a managed SoDetail.
            return ObjectManager.<SoDetail>getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // --------------
    /**
     * Creates a new instance of the class.
     */
    public SoOrthoSliceDetail() {
        // "ctorImplSync" is turned into "ctorImplSyncCustom" for subclasses by createNativeObject.
        this(Inventor.ConstructorCommand.CreateInstance, "ctorImplSync");
    }
}
