package com.calnedor.volumeviz.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec4i32;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.volumeviz.nodes.SoHeightFieldProperty;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Description of a height field detail.
 */
public class SoHeightFieldDetail extends SoDetail {

	static {
		// Registers the native class before any instance is built.
		nativeDerivedClassInit();
	}
	/**
	 * Describes property.
	 *
	 * This class describes the ID and the property of the height field data.
	 *
	 */
    public static class PropertyInfo {
        /** Node that describes the property */
        public SoHeightFieldProperty property;
        /** Value ID */
        public int id;
    }

    static private native void initCustomClass(long handle, Inventor helper);
    static private native long ctorImpl( );
    static private native long copyImpl(long handle);
    static private native void getIjkPosImpl(long handle, int[] ijk);
    static private native void getColorImpl(long handle, int[] color);
    /**
     * Native getters write into one-element arrays that serve as out parameters.
     */
    static private native void getPropertyImpl( long pThis, long index, long[] prop, int[] id);
    static private native long getNumPropertiesImpl(long pThis);
    static private native long ctorImplCustom( );
    static private native double getValueImpl( long pThis, long index);
    static private native float getHeightImpl(long pThis);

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

    /**
     * Creates object and corresponding native resource to represent existing resource (a class calls this constructor).
     * Use only in ObjectManager. Avoid if possible.
     * @param command Specifies the intent of the caller of this constructor.
     * @param name Native resource creator function.
     * @param nativeCtorArgs Native resource creator function arguments.
     */
    protected SoHeightFieldDetail(Inventor.ConstructorCommand command, String name, Object... nativeCtorArgs) {
        super(command, name, nativeCtorArgs);
        initializeFields();
    }

    protected long createNativeObject(String name, Object... nativeCtorArgs) {
        // Subclasses resolve to the "Custom" factory and are bound through initCustomClass.
        boolean isCustom = !getClass().isAssignableFrom(SoHeightFieldDetail.class);
        if (isCustom) name += "Custom";
        try {
            long newNativeHandle = 0;
            // Searches only the methods declared in this class, by name.
            for (Method m :  SoHeightFieldDetail.class.getDeclaredMethods()) {
                if (name.equals(m.getName())) {
                    newNativeHandle = (Long) m.invoke(null, nativeCtorArgs);
                    break;
                }
            }
            // A zero handle or a name with no match ends in the IllegalArgumentException below.
            if (newNativeHandle != 0) {
                if  (isCustom) initCustomClass(newNativeHandle, this);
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
    protected SoHeightFieldDetail(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }
    static native String getClassTypeId();

    // -----------
    public float getHeight() {
        acquireLock(ObjectManager.globalLock);
        try {
            return getHeightImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // -----------
    /**
     * Gets property.
     *
     * Returns property and value ID.
     * @param index Property index
     * @return Property info
     */
    public PropertyInfo getProperty(long index) {    	
        // Arrays of length 1 receive the native property handle and the value id.
        PropertyInfo info = new PropertyInfo();
        long[] prop = new long[1];
        int[] id = new int[1];
        acquireLock(ObjectManager.globalLock);
        try {
            getPropertyImpl(getNativeResourceHandle(), index, prop, id);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        // Wrapping happens after the lock is released; the managed object is looked up from the
        // raw handle.
        info.property = ObjectManager.getManagedObjectFor(SoHeightFieldProperty.class, prop[0]);
        info.id = id[0];
        return info;
    }

    // -----------
    /**
     * Returns number of properties.
     */
    public long getNumProperties( ) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumPropertiesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // -----------
    /**
     * Returns selected voxel coordinates.
     */
    public SbVec3i32 getIjkPos( ) {
        SbVec3i32 v = new SbVec3i32();
        acquireLock(ObjectManager.globalLock);
        try {
            // Native code fills the vector's backing array directly.
            getIjkPosImpl(getNativeResourceHandle(), v.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return v;
    }

    // -----------
    /**
     * Returns selected voxel color.
     */
    public SbVec4i32 getColor( ) {
        SbVec4i32 color = new SbVec4i32();
        acquireLock(ObjectManager.globalLock);
        try {
            // Fills the four integer components of color in place.
            getColorImpl(getNativeResourceHandle(), color.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return color;
    }

    //-------------
    /**
     * Copies the contents of the detail. This method should be overridden by every derived detail class.
     * @return The copy of this detail object.
     */
    public SoDetail copy( ) {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.<SoDetail>getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // -----------
    /**
     * Returns double precision result of selected voxel data
     */
    public double getValue( long index ) {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    // --------------
    /**
     * Creates a new instance of the class.
     */
    public SoHeightFieldDetail() {
        // The factory name is given without a suffix; subclasses get the "Custom" variant.
        this(Inventor.ConstructorCommand.CreateInstance, "ctorImplSync");
    }
}
