package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4d;
import com.calnedor.inventor.SbVec4f;

/**
 * Java wrapper over a native single-value 4-component float vector field; a double vector is
 * handed over through setValueImpl3.
 */
public class SoSFVec4f extends SoSField {
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native void setValueImpl(long ref, float[] array);
	private static native void setValueImpl1(long ref, float x, float y, float z, float w);
	private static native void getValueImpl(long ref, float[] array);
	private static native boolean equalsImpl(long ref, long otherRef);
	private static native void setValueImpl2(long ref, float[] array);
	private static native long getValueSizeImpl(long ref);
	private static native void addFieldToContainerNative(long ref, long nativeFieldContainerHandle, String fieldName, int fieldType, float[] values);
	private static native void setValueImpl3(long ref, double[] array);
	
	/**
	 * Creation takes the global lock directly because instance helpers need an existing object; it
	 * always unlocks in finally.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	protected SoSFVec4f(Inventor.ConstructorCommand cmd, long ref) {
		super(cmd, ref);
		initializeFields();
	}
	
	/* constructor wrappers */
	/**
	 * Don't use this constructor.
	 */
	@Deprecated /* for internal use */
	public SoSFVec4f() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/* field wrappers */
	
	/**
     * Sets value
     * 
     * @param v single value to set
     */
	public void setValue(SbVec4f v) {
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
	public void setValue(float x, float y, float z, float w) {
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
	public SbVec4f getValue() {
		// Allocated before locking; native code fills all four components.
		SbVec4f v = new SbVec4f();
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
		// Non-SoSFVec4f arguments and null give false without locking; otherwise native code
		// decides equality.
		if (obj instanceof SoSFVec4f) {
			SoSFVec4f otherField = (SoSFVec4f)obj;
			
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
    public void setValue(float values[]) {
    	// The array must have exactly 4 elements; a null array throws NullPointerException before
    	// the lock is taken.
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
     * Creates SoSFVec4f field and adds it to container with specified name, type and default value
     * 
     * @param container field container to add new field to
     * @param fieldName field name
     * @param fieldType field type
     * @param value default value to set to field
     */
    public SoSFVec4f(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, SbVec4f value) {
		// The native handle must exist before the container add call below.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Null container is sent as 0 and null value as a null array; a null fieldType throws. No
		// global lock is held for this call.
		addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), fieldName, fieldType.getValue(), value != null ? value.array : null);
	}

    /**
     * Sets value
     * 
     * @param values single value to set
     */
	public void setValue(SbVec4d values) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Native code receives the double array unchanged and does any narrowing; null is
			// passed through.
			setValueImpl3(getNativeResourceHandle(), values != null ? values.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		
	}
    
}
