package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;

/**
 * Java wrapper over a native single-value 3-component int32 vector field; float and double vectors
 * each have their own native setter.
 */
public class SoSFVec3i32 extends SoSField {
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native void setValueImpl(long ref, int[] array);
	private static native void setValueImpl1(long ref, int x, int y, int z);
	private static native void getValueImpl(long ref, int[] array);
	private static native boolean equalsImpl(long ref, long otherRef);
	private static native void setValueImpl2(long ref, int[] array);
	private static native long getValueSizeImpl(long handle);
	private static native void addFieldToContainerNative(long ref, long nativeFieldContainerHandle, String fieldName, int fieldType, int[] values);
	private static native void setValueImpl3(long ref, float[] array);
	private static native void setValueImpl4(long ref, double[] array);
	
	/**
	 * Creates the native object under the global lock before the instance exists; the lock is
	 * released in finally.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	protected SoSFVec3i32(Inventor.ConstructorCommand cmd, long ref) {
		super(cmd, ref);
		initializeFields();
	}
	
	/* constructor wrappers */
	/**
	 * Don't use this constructor.
	 */
	@Deprecated /* for internal use */
	public SoSFVec3i32() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/* field wrappers */
	
	/**
     * Sets value
     * 
     * @param v single value to set
     */
	public void setValue(SbVec3i32 v) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), v != null ? v.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Sets single value
	 * 
	 * @param x x coordinate of value to set
	 * @param y y coordinate of value to set
	 * @param z z coordinate of value to set
	 */
	public void setValue(int x, int y, int z) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x, y, z );
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Returns value
	 * 
	 * @return the value
	 */
	public SbVec3i32 getValue() {
		// The vector is created outside the lock and filled in place by getValueImpl.
		SbVec3i32 v = new SbVec3i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getValueImpl(getNativeResourceHandle(), v.array);
			return v;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == this) return true;
		boolean result = false;
		// Only another SoSFVec3i32 can be equal; native code compares the two handles while the
		// lock is held.
		if (obj instanceof SoSFVec3i32) {
			SoSFVec3i32 otherField = (SoSFVec3i32)obj;
			
			acquireLock(ObjectManager.globalLock);
			try {
				result = equalsImpl(getNativeResourceHandle(), otherField.getNativeResourceHandle());
			}finally {
				releaseLock(ObjectManager.globalLock);
			}
			
		}
		return result;
	}
	
	/**
     * Sets value
     * 
     * @param values single value to set
     */
    public void setValue(int values[]) {
    	// The array length must be exactly 3; a null array fails with NullPointerException before
    	// locking.
    	if (values.length != 3) throw new IllegalArgumentException("Expected size is 3");
		 acquireLock(ObjectManager.globalLock);
		 try {
			 setValueImpl2(getNativeResourceHandle(), values);
			 } finally {
				 releaseLock(ObjectManager.globalLock);
			 }
	 }
    
    /**
     * Returns the size of value.
     * 
     * @return the size of value
     */
    public long getValueSize() {
    	acquireLock(ObjectManager.globalLock);
		 try {
			 return getValueSizeImpl(getNativeResourceHandle());
		 } finally {
			 releaseLock(ObjectManager.globalLock);
		 }
    }

    /** 
     * Creates SoSFVec3i32 field and adds it to container with specified name, type and default value
     * 
     * @param container field container to add new field to
     * @param fieldName field name
     * @param fieldType field type
     * @param value default value to set to field
     */
    public SoSFVec3i32(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, SbVec3i32 value) {
		// Runs the handle-creating constructor first so the native add below has a valid handle.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Container null means handle 0 and value null means a null array; fieldType must be
		// non-null. This call is not wrapped in the global lock.
		addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), fieldName, fieldType.getValue(), value != null ? value.array : null);
	}
    
    /**
     * Sets value
     * 
     * @param values single value to set
     */
	public void setValue(SbVec3f values) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The float array goes straight to native code, which does any conversion to int; a
			// null vector becomes a null array.
			setValueImpl3(getNativeResourceHandle(), values != null ? values.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		
	}
	
	/**
     * Sets value
     * 
     * @param values single value to set
     */
	public void setValue(SbVec3d values) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Same as the float overload, but for doubles through setValueImpl4.
			setValueImpl4(getNativeResourceHandle(), values != null ? values.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
}
