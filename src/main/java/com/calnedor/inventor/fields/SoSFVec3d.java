package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;

/**
 * Java wrapper over a native single-value 3-component double vector field; every native call runs
 * while ObjectManager.globalLock is held.
 */
public class SoSFVec3d extends SoSField {
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native void setValueImpl1(long ref, double x, double y, double z);
	private static native void setValueImpl2(long ref, double[] array);
	private static native void getValueImpl(long ref, double[] array);
	private static native boolean equalsImpl(long ref, long otherRef);
	private static native void setValueImpl(long ref, double[] array);
	private static native long getValueSizeImpl(long ref);
	private static native void addFieldToContainerNative(long ref, long nativeFieldContainerHandle, String fieldName, int fieldType, double[] values);
	
	/**
	 * The native object is created before any instance exists, so the instance lock helpers can't
	 * be used; this takes the global lock directly and releases it even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	protected SoSFVec3d(Inventor.ConstructorCommand cmd, long ref) {
		super(cmd, ref);
		initializeFields();
	}
	
	/* constructor wrappers */
	/**
	 * Don't use this constructor.
	 */
	@Deprecated /* for internal use */
	public SoSFVec3d() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/* field wrappers */
	
	/**
     * Sets value
     * 
     * @param v single value to set
     */
	public void setValue(SbVec3d v) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null vector is passed to native code as a null array instead of being rejected
			// here.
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
	public void setValue(double x, double y, double z) {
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
	public SbVec3d getValue() {
		// The result vector is allocated outside the lock and filled in place by native code, so
		// the lock is held only for the copy.
		SbVec3d v = new SbVec3d();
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
		// Identical references are equal without touching native code or the lock.
		if(obj == this) return true;
		boolean result = false;
		// Any other type, including null, gives false; for two fields of this type, equality is
		// whatever equalsImpl reports for the two native handles.
		if (obj instanceof SoSFVec3d) {
			SoSFVec3d otherField = (SoSFVec3d)obj;
			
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
    public void setValue(double values[]) {
    	// Only the length is checked; a null array makes this throw NullPointerException before
    	// the lock is taken, and any length other than 3 is rejected before native code sees it.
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
     * Creates SoSFVec3d field and adds it to container with specified name, type and default value
     * 
     * @param container field container to add new field to
     * @param fieldName field name
     * @param fieldType field type
     * @param value default value to set to field
     */
    public SoSFVec3d(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType, SbVec3d value) {
		// The field is fully constructed first, so that getNativeResourceHandle is valid for the
		// call below.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// A null container is sent as handle 0 and a null default value as a null array; fieldType
		// must not be null, because getValue is called on it. This call is made without the global
		// lock.
		addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), fieldName, fieldType.getValue(), value != null ? value.array : null);		
	}
    
}
