package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;

/**
 * Java wrapper over a native single-value 3-component float vector field; it also accepts a double
 * vector through a separate native setter.
 */
public class SoSFVec3f extends SoSField {
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native void setValueImpl1(long ref, float x, float y, float z);
	private static native void setValueImpl2(long ref, float[] array);
	private static native void getValueImpl(long ref, float[] array);
	private static native boolean equalsImpl(long ref, long otherRef);
	private static native void setValueImpl(long ref, float[] array);
	private static native long getValueSizeImpl(long ref);
	private static native void addFieldToContainerNative(long ref, long nativeFieldContainerHandle, String fieldName, int fieldType, float[] values);
	private static native void setValueImpl3(long ref, double[] array);
	
	/**
	 * Takes the global lock directly because no instance exists yet; the finally block releases it
	 * even if creation fails.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	protected SoSFVec3f(Inventor.ConstructorCommand cmd, long ref) {
		super(cmd, ref);
		initializeFields();
	}
	
	/* constructor wrappers */
	/**
	 * Don't use this constructor.
	 */
	@Deprecated /* for internal use */
	public SoSFVec3f() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/* field wrappers */
	
	/**
     * Sets value
     * 
     * @param v single value to set
     */
	public void setValue(SbVec3f v) {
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
	public void setValue(float x, float y, float z) {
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
	public SbVec3f getValue() {
		// The result is allocated before locking; native code writes the three floats into its
		// backing array.
		SbVec3f v = new SbVec3f();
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
		// Only another SoSFVec3f can compare equal; null and other field types give false without
		// taking the lock.
		if (obj instanceof SoSFVec3f) {
			SoSFVec3f otherField = (SoSFVec3f)obj;
			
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
    	// A null array throws NullPointerException here, before the lock is taken; lengths other
    	// than 3 are rejected before native code runs.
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
     * Creates SoSFVec3f field and adds it to container with specified name, type and default value
     * 
     * @param container field container to add new field to
     * @param fieldName field name
     * @param fieldType field type
     * @param value default value to set to field
     */
    public SoSFVec3f(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, SbVec3f value) {
		// The handle must exist before the native add call, so the other constructor runs first.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container maps to handle 0 and a null value to a null array; a null fieldType
		// throws. No global lock is held for this call.
		addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), fieldName, fieldType.getValue(), value != null ? value.array : null);
	}

    /**
     * Sets value
     * 
     * @param values single value to set
     */
	public void setValue(SbVec3d values) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The double array is passed as-is; any narrowing to float happens in native code, and
			// a null vector becomes a null array.
			setValueImpl3(getNativeResourceHandle(), values != null ? values.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		
	}
    
}
