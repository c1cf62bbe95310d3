/*
 * Wraps a native single 2D float box field and moves values across the native boundary as the
 * float arrays held by SbBox2f and SbVec2f. getValue allocates a fresh SbBox2f and lets native
 * code fill its array, so each call returns a new object. The value can be set from a whole box,
 * from four scalars, or from a min/max vector pair, and each form goes to its own native entry
 * point. Every native access after construction holds ObjectManager.globalLock through
 * acquireLock, and releaseLock in a finally block frees it again.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2f;
import com.calnedor.inventor.SbVec2f;

 public class SoSFBox2f extends  SoSField
{
    /**
     * Takes over an existing or freshly created native handle; initializeFields runs only after
     * the superclass constructor has been given it.
     */
    protected SoSFBox2f(Inventor.ConstructorCommand cmd, long resourceHandle){
        super(cmd, resourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    /**
     * Marked deprecated; produces a native field with no container registration.
     */
    @Deprecated
    public SoSFBox2f(){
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

    private static native void addFieldToContainerNative(long fieldHandle, long containerHandle, String name, int fieldType, float[] defVal);

    private static native void getValueImpl(long resourceHandle, float[] value);

    private static native void setValueImpl(long resourceHandle, float[] value);

    private static native void setValueImpl1(long resourceHandle, float xMin, float yMin, float xMax, float yMax);

    private static native void setValueImpl2(long resourceHandle, float[] min, float[] max);

    private static native long getValueSizeImpl(long resourceHandle);

    /**
     * A null box is forwarded as a null array; the null check here only keeps value from being
     * dereferenced.
     */
    public  void setValue(SbBox2f value) {
		acquireLock(ObjectManager.globalLock);
		try  {
			setValueImpl(getNativeResourceHandle(),value != null ? value.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

   
    public  SbBox2f getValue() {
        // Allocated outside the lock; getValueImpl writes into its array in place, and the filled
        // object is returned once the lock is released.
        SbBox2f value = new SbBox2f();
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
        // Anything that is not an SoSFBox2f, including null, skips the lock and yields false;
        // otherwise native code compares the two fields through their handles.
        if (o instanceof SoSFBox2f) {
            SoSFBox2f tcast = (SoSFBox2f) o;
			acquireLock(ObjectManager.globalLock);
			try  {
            return equalsImpl(getNativeResourceHandle(), tcast.getNativeResourceHandle());
			} finally {
			releaseLock(ObjectManager.globalLock);
			}
        }
        return false;
    }

// Assign a new value in form of min/max values
    public  void setValue(float xMin, float yMin, float xMax, float yMax) {
		acquireLock(ObjectManager.globalLock);
		try  {
        // The four scalars go to native code in min-then-max order, and this method does not check
        // that xMin <= xMax or yMin <= yMax.
        setValueImpl1(getNativeResourceHandle(),xMin,yMin,xMax,yMax);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }
// Assign a new value in form of a pair of min/max vectors
    public  void setValue(SbVec2f min, SbVec2f max) {
		acquireLock(ObjectManager.globalLock);
		try  {
			// Either vector may be null on its own and is then sent as a null array.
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


//Declare a SoSFBox2f field, to be put into fields.
    

	public SoSFBox2f(SoFieldContainer container, String fieldName, FieldTypes type, SbBox2f defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// Registers the field under fieldName with the container's handle, or with
		// Inventor.ZeroHandle when container is null; a null default box is sent as a null array.
		addFieldToContainerNative(getNativeResourceHandle(),
			container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
			fieldName,
			type.getValue(),
			defaultValue != null ? defaultValue.array : null);
	}
}
