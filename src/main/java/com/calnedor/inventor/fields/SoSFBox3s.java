/*
 * Wraps a native single 3D box field with 16-bit short bounds, moving values as the short arrays
 * inside SbBox3s and SbVec3s. A read allocates an SbBox3s and lets native code fill its array;
 * writes come as a box, six shorts, or a min/max vector pair, each through its own native method.
 * After construction, every call into native code is bracketed by acquireLock and releaseLock on
 * ObjectManager.globalLock, with the release in finally. The container constructor also registers
 * the field and its default with the container's handle.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3s;
import com.calnedor.inventor.SbVec3s;

 public class SoSFBox3s extends  SoSField
{
    /**
     * Stores the given handle through the superclass, then runs initializeFields.
     */
    protected SoSFBox3s(Inventor.ConstructorCommand cmd, long resourceHandle){
        super(cmd, resourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    /**
     * Marked deprecated; the native field it creates has no container.
     */
    @Deprecated
    public SoSFBox3s(){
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

    private static native void addFieldToContainerNative(long fieldHandle, long containerHandle, String name, int fieldType, short[] defVal);

    private static native void getValueImpl(long resourceHandle, short[] value);

    private static native void setValueImpl(long resourceHandle, short[] value);

    private static native void setValueImpl1(long resourceHandle, short minX, short minY, short minZ, short maxX, short maxY, short maxZ);

    private static native void setValueImpl2(long resourceHandle, short[] min, short[] max);

    private static native long getValueSizeImpl(long resourceHandle);

    /**
     * A null box is sent as a null short array instead of being rejected in Java.
     */
    public  void setValue(SbBox3s value) {
		acquireLock(ObjectManager.globalLock);
		try  {
        setValueImpl(getNativeResourceHandle(),value != null ? value.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

   
    public  SbBox3s getValue() {
        // Each call returns a newly allocated SbBox3s holding the values that native code copied
        // into its array.
        SbBox3s value = new SbBox3s();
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
        // Only an SoSFBox3s goes to the native comparison of the two handles; anything else,
        // including null, is unequal.
        if (o instanceof SoSFBox3s) {
            SoSFBox3s tcast = (SoSFBox3s) o;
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
    public  void setValue(short minX, short minY, short minZ, short maxX, short maxY, short maxZ) {
		acquireLock(ObjectManager.globalLock);
		try  {
        // Parameters are shorts, so int literals need casts at the call site, e.g.
        // setValue((short)0, (short)0, (short)0, (short)5, (short)5, (short)5) for a box from the
        // origin to (5,5,5).
        setValueImpl1(getNativeResourceHandle(),minX,minY,minZ,maxX,maxY,maxZ);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }
    /**
     * Forwards both vectors' short arrays, substituting null for a missing vector.
     */
    public  void setValue(SbVec3s min, SbVec3s max) {
		acquireLock(ObjectManager.globalLock);
		try  {
			setValueImpl2(getNativeResourceHandle(),
        min != null ? min.array : null,
        max != null ? max.array : null);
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


//Declare a SoSFBox3s field, to be put into fields.
    

	public SoSFBox3s(SoFieldContainer container, String fieldName, FieldTypes type, SbBox3s defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());


        // Registers under fieldName with Inventor.ZeroHandle standing in for a null container, and
        // with the default's short array or null.
        addFieldToContainerNative(getNativeResourceHandle(),
			container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
			fieldName,
			type.getValue(),
			defaultValue != null ? defaultValue.array : null);
	}
}
