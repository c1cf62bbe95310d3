/*
 * Wraps a native single four-dimensional integer box field, exchanging values as the int arrays
 * held by SbBox4i32 and SbVec4i32. getValue creates an SbBox4i32 for native code to fill, and
 * three setValue forms (box, eight ints, min/max vector pair) each map to a separate native
 * setter. Every accessor takes ObjectManager.globalLock through acquireLock before its native
 * call, and releaseLock in a finally block frees it again. The handle either comes from the caller
 * or is created by ctorImplSync, and the container constructor also registers the field with its
 * default.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox4i32;
import com.calnedor.inventor.SbVec4i32;

 public class SoSFBox4i32 extends  SoSField
{
    /**
     * Stores the handle through the superclass, then calls initializeFields.
     */
    protected SoSFBox4i32(Inventor.ConstructorCommand cmd, long resourceHandle){
        super(cmd, resourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    /**
     * Marked deprecated; creates a native field outside any container.
     */
    @Deprecated
	public SoSFBox4i32(){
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

    private static native void setValueImpl1(long resourceHandle, int minX, int minY, int minZ, int minW, int maxX, int maxY, int maxZ, int maxW);

    private static native void setValueImpl2(long resourceHandle, int[] min, int[] max);

    private static native long getValueSizeImpl(long resourceHandle);

    /**
     * A null box is forwarded as a null array.
     */
    public  void setValue(SbBox4i32 value) {
		acquireLock(ObjectManager.globalLock);
		try  {
    	setValueImpl(getNativeResourceHandle(), (value != null) ? value.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }


    public  SbBox4i32 getValue() {
        // A fresh box is created outside the lock and filled in place by getValueImpl while the
        // lock is held.
        SbBox4i32 value = new SbBox4i32();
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
        // Other types and null compare unequal without locking; two SoSFBox4i32 objects are
        // compared by native code through their handles.
        if (o instanceof SoSFBox4i32) {
            SoSFBox4i32 tcast = (SoSFBox4i32) o;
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
    public  void setValue(int minX, int minY, int minZ, int minW, int maxX, int maxY, int maxZ, int maxW) {
		acquireLock(ObjectManager.globalLock);
		try  {
        // The eight ints go in min x, y, z, w then max x, y, z, w order, so (0,0,0,0,1,2,3,4)
        // spans from the origin to (1,2,3,4).
        setValueImpl1(getNativeResourceHandle(),minX,minY,minZ,minW,maxX,maxY,maxZ,maxW);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

   /**
    * Either vector may be null and is then passed as a null array.
    */
   public  void setValue(SbVec4i32 min, SbVec4i32 max) {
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


//Declare a SoSFBox4i32 field, to be put into fields.
    

	public SoSFBox4i32(SoFieldContainer container, String fieldName, FieldTypes type, SbBox4i32 defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// Registers the field on the container's handle, or on Inventor.ZeroHandle when container
		// is null, with the default box's int array or null.
		addFieldToContainerNative(getNativeResourceHandle(),
			container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
			fieldName,
			type.getValue(),
			defaultValue != null ? defaultValue.array : null);
	}
}
