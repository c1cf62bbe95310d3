/*
 * Wraps a native single 3D box field with 32-bit integer bounds, exchanging values with native
 * code as int arrays from SbBox3i32 and SbVec3i32. getValue hands native code the array of a new
 * SbBox3i32 to fill. The setters accept a box, six ints, a pair of int vectors, or a pair of
 * SbVec3s short vectors; the short pair goes to a separate native method. Each accessor holds
 * ObjectManager.globalLock between acquireLock and a releaseLock in a finally block, so a native
 * exception still releases it.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec3s;

 public class SoSFBox3i32 extends  SoSField
{
    /**
     * Used both for wrapping existing native objects and, through this(...), by the public
     * constructors once ctorImplSync has made a handle.
     */
    protected SoSFBox3i32(Inventor.ConstructorCommand cmd, long resourceHandle){
        super(cmd, resourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    /**
     * Marked deprecated; creates the native field without registering it in a container.
     */
    @Deprecated
    public SoSFBox3i32(){
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    // Creates the native instance while holding the global lock.
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean equalsImpl(long resourceHandle, long otherResourceHandle);

    private static native void addFieldToContainerNative(long fieldHandle, long containerHandle, String name, int fieldType, int[] defVal);

    private static native void getValueImpl(long resourceHandle, int[] value);

    private static native void setValueImpl(long resourceHandle, int[] value);

    private static native void setValueImpl1(long resourceHandle, int minX, int minY, int minZ, int maxX, int maxY, int maxZ);

    private static native void setValueImpl2(long resourceHandle, int[] min, int[] max);

    private static native void setValueImpl3(long resourceHandle, short[] min, short[] max);

    private static native long getValueSizeImpl(long resourceHandle);

    /**
     * Null is allowed at this level and is forwarded as a null int array.
     */
    public  void setValue(SbBox3i32 value) {
		acquireLock(ObjectManager.globalLock);
		try  {
			setValueImpl(getNativeResourceHandle(),value != null ? value.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

    public  SbBox3i32 getValue() {
        // The box is allocated outside the lock, and getValueImpl fills its int array in place
        // while the lock is held.
        SbBox3i32 value = new SbBox3i32();
		acquireLock(ObjectManager.globalLock);
		try  {
		getValueImpl(getNativeResourceHandle(), value.array);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
        return value;
    }

    @Override
    public boolean equals(Object o){
        if (o == this) {
            return true;
        }
        // Native equality on the two handles applies only when the other object is an SoSFBox3i32;
        // null and other types give false without touching the lock.
        if (o instanceof SoSFBox3i32) {
            SoSFBox3i32 tcast = (SoSFBox3i32) o;
			acquireLock(ObjectManager.globalLock);
			try  {
            return equalsImpl(getNativeResourceHandle(), tcast.getNativeResourceHandle());
			} finally {
			releaseLock(ObjectManager.globalLock);
			}
        }
        return false;
    }

// Assign a new value in form of a pair of min/max values.
    public  void setValue(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		acquireLock(ObjectManager.globalLock);
		try  {
        // Six ints go across in min x, y, z then max x, y, z order, for example (0,0,0,10,20,30)
        // for a box from the origin to (10,20,30).
        setValueImpl1(getNativeResourceHandle(),minX,minY,minZ,maxX,maxY,maxZ);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

    /**
     * Passes the int vectors' arrays to setValueImpl2, each replaced by null when its vector is
     * null.
     */
    public void setValue(SbVec3i32 min, SbVec3i32 max) {
		acquireLock(ObjectManager.globalLock);
		try  {
        setValueImpl2(getNativeResourceHandle(),
                min != null ? min.array : null, max != null ? max.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }
    
    /**
     * Java does no conversion to int here; the short arrays go unchanged to setValueImpl3, a
     * native method separate from the int-vector setter.
     */
    public void setValue(SbVec3s min, SbVec3s max) {
		acquireLock(ObjectManager.globalLock);
		try  {
        setValueImpl3(getNativeResourceHandle(),
                min != null ? min.array : null, max != null ? max.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

	public  long getValueSize(){
		acquireLock(ObjectManager.globalLock);
		try  {
		return getValueSizeImpl(getNativeResourceHandle());
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
	}


//Declare a SoSFBox3i32 field, to be put into fields.
    

	public SoSFBox3i32(SoFieldContainer container, String fieldName, FieldTypes type, SbBox3i32 defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// The default box's int array, or null, travels with the field name and type code to the
		// container handle, which is Inventor.ZeroHandle when container is null.
		addFieldToContainerNative(getNativeResourceHandle(),
			container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
			fieldName,
			type.getValue(),
			defaultValue != null ? defaultValue.array : null);
	}
}
