package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4d;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.SbVec4i32;

/**
 * Java wrapper over a native single-value 4-component int32 vector field; float and double vectors
 * go through separate native setters.
 */
public class SoSFVec4i32 extends SoSField {
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native void setValueImpl(long ref, int[] array);
	private static native void setValueImpl1(long ref, int x, int y, int z, int w);
	private static native void getValueImpl(long ref, int[] array);
	private static native boolean equalsImpl(long ref, long otherRef);
	private static native void setValueImpl2(long ref, int[] array);
	private static native long getValueSizeImpl(long handle);
	private static native void addFieldToContainerNative(long ref, long nativeFieldContainerHandle, String fieldName, int fieldType, int[] values);
	private static native void setValueImpl3(long ref, float[] array);
	private static native void setValueImpl4(long ref, double[] array);
	
	/**
	 * The global lock is taken directly around native creation, before the instance exists, and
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
	
	protected SoSFVec4i32(Inventor.ConstructorCommand cmd, long ref) {
		super(cmd, ref);
		initializeFields();
	}
	
	/* constructor wrappers */
	/**
	 * Don't use this constructor.
	 */
	@Deprecated /* for internal use */
	public SoSFVec4i32() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/* field wrappers */
	
	/**
     * Sets value
     * 
     * @param v single value to set
     */
	public void setValue(SbVec4i32 v) {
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
	 * @param w w coordinate of value to set
	 */
	public void setValue(int x, int y, int z, int w) {
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl1(getNativeResourceHandle(), x, y, z, w);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Returns value
	 * 
	 * @return the value
	 */
	public SbVec4i32 getValue() {
		// Allocated outside the lock and filled in place by native code.
		SbVec4i32 v = new SbVec4i32();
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
		// Only another SoSFVec4i32 can compare equal; null or other types give false.
		if (obj instanceof SoSFVec4i32) {
			SoSFVec4i32 otherField = (SoSFVec4i32)obj;
			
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
    	// Exactly 4 elements are required; a null array throws NullPointerException before
    	// locking.
    	if (values.length != 4) throw new IllegalArgumentException("Expected size is 4");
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
     * Creates SoSFVec4i32 field and adds it to container with specified name, type and default value
     * 
     * @param container field container to add new field to
     * @param fieldName field name
     * @param fieldType field type
     * @param value default value to set to field
     */
    public SoSFVec4i32(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, SbVec4i32 value) {
		// The handle is created first so the native add below has a valid reference.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Null container becomes handle 0 and null value a null array; fieldType must be non-null.
		// This runs without the global lock.
		addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), fieldName, fieldType.getValue(), value != null ? value.array : null);
	}
    
    /**
     * Sets value
     * 
     * @param values single value to set
     */
	public void setValue(SbVec4f values) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The float components go to native code unchanged, and any conversion to int happens
			// there; null becomes a null array.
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
	public void setValue(SbVec4d values) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Double counterpart of the float overload, going through setValueImpl4.
			setValueImpl4(getNativeResourceHandle(), values != null ? values.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
    
}
