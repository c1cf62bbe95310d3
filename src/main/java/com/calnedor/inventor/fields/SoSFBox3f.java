/*
 * Wraps a native single 3D float box field, passing boxes and corner vectors to native code as the
 * float arrays inside SbBox3f and SbVec3f. Reading creates a new SbBox3f whose array native code
 * fills, while the three setValue forms (box, six scalars, min/max vector pair) each call a
 * separate native setter. Apart from the container registration in the constructor, each native
 * call here runs while ObjectManager.globalLock is held through acquireLock, and releaseLock in a
 * finally block frees it again. Construction either takes over a given handle or creates one via
 * ctorImplSync.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;

 public class SoSFBox3f extends  SoSField
{
    /**
     * Hands the handle to the superclass first, then calls initializeFields.
     */
    protected SoSFBox3f(Inventor.ConstructorCommand cmd, long resourceHandle){
        super(cmd, resourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    /**
     * Marked deprecated; the resulting native field belongs to no container.
     */
    @Deprecated
    public SoSFBox3f(){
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

    private static native void setValueImpl1(long resourceHandle, float minX, float minY, float minZ, float maxX, float maxY, float maxZ);

    private static native void setValueImpl2(long resourceHandle, float[] min, float[] max);

    private static native long getValueSizeImpl(long resourceHandle);

    /**
     * Passes the box's backing array directly; a null box becomes a null array argument.
     */
    public  void setValue(SbBox3f value) {
		acquireLock(ObjectManager.globalLock);
		try  {
			setValueImpl(getNativeResourceHandle(),value != null ? value.array : null);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }

   
    public  SbBox3f getValue() {
        // Each call builds a new SbBox3f, so changing the returned box does not go through this
        // field's setters.
        SbBox3f value = new SbBox3f();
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
        // Only another SoSFBox3f can compare equal, and the comparison happens in native code on
        // the two handles under the global lock; other types and null return false.
        if (o instanceof SoSFBox3f) {
            SoSFBox3f tcast = (SoSFBox3f) o;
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
    public  void setValue(float xMin, float yMin, float zMin, float xMax, float yMax, float zMax) {
		acquireLock(ObjectManager.globalLock);
		try  {
        // Arguments map to min then max: setValue(0, 0, 0, 1, 2, 3) sends min (0,0,0) and max
        // (1,2,3), and the order is not checked here.
        setValueImpl1(getNativeResourceHandle(),xMin,yMin,zMin,xMax,yMax,zMax);
		} finally {
		releaseLock(ObjectManager.globalLock);
		}
    }
// Assign a new value in form of a pair of min/max vectors
    public  void setValue(SbVec3f min, SbVec3f max) {
		acquireLock(ObjectManager.globalLock);
		try  {
			// Min and max arrays are forwarded as they are, each becoming null when its vector is
			// null.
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


//Declare a SoSFBox3f field, to be put into fields.
    

	public SoSFBox3f(SoFieldContainer container, String fieldName, FieldTypes type, SbBox3f defaultValue) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

		// Adds the field to the container's handle, or to Inventor.ZeroHandle for a null
		// container, with the default box's array or null.
		addFieldToContainerNative(getNativeResourceHandle(),
			container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
			fieldName,
			type.getValue(),
			defaultValue != null ? defaultValue.array : null);
	}
}
