/*
 * Wraps a native multi-value field whose entries are SoDataMeasure nodes, and forwards reads,
 * writes, searches and comparison to native code using this object's native handle. Each native
 * call on an existing instance runs between acquireLock and releaseLock on
 * ObjectManager.globalLock. Construction takes the same lock directly, because no instance exists
 * yet. Node arguments are sent as their native handles, with null sent as Inventor.ZeroHandle, and
 * handles that come back are turned into Java objects through ObjectManager. Disposal empties the
 * field before it disposes the nodes the field held.
 */
package com.calnedor.imageviz.fields;

import com.calnedor.imageviz.nodes.measures.SoDataMeasure;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 *
 * A list containing pointers to SoDataMeasure nodes.
 *
 */
public class SoMFDataMeasure extends com.calnedor.inventor.fields.SoMField {
	/**
	 * Wraps an already created native field handle, and calls initializeFields only after the
	 * superclass has stored that handle.
	 */
	protected SoMFDataMeasure(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * @deprecated
	 */
	@Deprecated
	public SoDataMeasure get1Value(int index) {
		// Delegates to getValueAt, which takes the global lock again while this call already holds
		// it.
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(index);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}
	private static native int findImpl(long thisHandle, long contentPtr, boolean addIfNotFound);
	/**
	 * Plain search that passes addIfNotFound as false.
	 */
	public int find(SoDataMeasure content) {
		return this.find(content, false);
	}
	public int find(SoDataMeasure content, boolean addIfNotFound) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The index is computed natively; a null node is searched for as Inventor.ZeroHandle,
			// and addIfNotFound is passed through unchanged.
			return findImpl(getNativeResourceHandle(), content != null ? content.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, addIfNotFound);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Called inside this(...), before any instance exists to call acquireLock, so it locks
	 * ObjectManager.globalLock directly around the native constructor and returns the new handle.
	 */
	private static long ctorImplSync(){
        ObjectManager.globalLock.lock();
        try {

        	return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

	private static native long ctorImpl();

	/**
	 * Constructor
	 * @deprecated Use {@link #SoMFDataMeasure(com.calnedor.inventor.fields.SoFieldContainer, String,  com.calnedor.inventor.fields.SoField.FieldTypes)} instead
	 */
	@Deprecated
	public SoMFDataMeasure(){
		// Creates a native field that is not attached to any container.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native void addFieldToContainerNative(long nativeHandle, long containerNativeHandle, String fieldName, int typeId);

	public SoMFDataMeasure(com.calnedor.inventor.fields.SoFieldContainer container, String fieldName, com.calnedor.inventor.fields.SoField.FieldTypes fieldID){
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Runs once the native field exists, so getNativeResourceHandle is valid here; a null
		// container is sent as Inventor.ZeroHandle.
		addFieldToContainerNative(getNativeResourceHandle(), container == null? Inventor.ZeroHandle : container.getNativeResourceHandle(), fieldName, fieldID.getValue());
	}


	private static native long getValueAtImpl(long thisHandle, int index);
	public SoDataMeasure getValueAt(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// ObjectManager turns the native handle stored at index into a SoDataMeasure object.
			return ObjectManager.getManagedObjectFor(SoDataMeasure.class,
					getValueAtImpl(getNativeResourceHandle(), index));
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1ValueImpl(long thisHandle, int index, long valueHandle);
	public void set1Value( int index, SoDataMeasure value )
	{
		// The onSet1Value hook runs before the lock is taken and before the native write.
		onSet1Value(index);
		acquireLock(ObjectManager.globalLock);

		try {
			set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	protected void internalDispose() {
		// Entries are copied into ar before deleteValues because getValueAt can no longer reach
		// them once they are deleted, and nodes are disposed only after the field has dropped
		// them. Example: with 3 entries where entry 1 is null, entries 0 and 2 are collected, all
		// 3 slots are deleted, and only entries 0 and 2 are checked with isDisposable.
		int num = getNum();
		if(num>0){
			SoDataMeasure[] ar = new SoDataMeasure[num];
			for(int i =0 ;i < num; i++){
				ar[i]=getValueAt(i);
			}
			deleteValues(0, num);
			for(int i =0 ;i < num; i++){
				if(ar[i]!=null && ar[i].isDisposable()){
					ar[i].dispose();
				}
			}
		}

		super.internalDispose();
	}

	private static native void setValuesImpl(long thisHandle, int start, int num, long[] valueHandle);
	public void setValues( int start, SoDataMeasure[] values )
	{
		// A null array gives a count of 0 and a null handle array.
		int len = values != null ? values.length : 0;
		onSetValues(start, len);
		long[] ar = null;
		if(values != null) {
		    ar = new long[values.length];

		    // Handles are gathered before the lock is taken. Values {a, null, b} send {handle of
		    // a, ZeroHandle, handle of b} with num 3, starting at start.
		    for(int i = 0; i < values.length; i++)
		        ar[i] = values[i] != null ? values[i].getNativeResourceHandle().longValue() : Inventor.ZeroHandle;
		}
		acquireLock(ObjectManager.globalLock);

		try {
			setValuesImpl(getNativeResourceHandle(), start, len, ar);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}

	}

	private static native void disableDeleteValuesImpl(long thisHandle);
	public void disableDeleteValues ()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}

	}

	private static native void setValueImpl(long thisHandle, long valueHandle);
	/**
	 * @param value If null, a null handle is passed to the native side.
	 */
	public void setValue( SoDataMeasure value )
	{
		onSetValue();
		acquireLock(ObjectManager.globalLock);

		try {
			setValueImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long findMeasureByNameImpl(long thisHandle, String name);
	public SoDataMeasure findMeasureByName( String name )
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// The name lookup runs natively, and ObjectManager maps the resulting handle to a Java
			// node.
			return ObjectManager.getManagedObjectFor(SoDataMeasure.class,
					findMeasureByNameImpl(getNativeResourceHandle(), name));
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getValueSizeImpl(long thisHandle);
	@Override
	public long getValueSize()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		}
		finally {
		   releaseLock(ObjectManager.globalLock);
		}
	}

	private static native boolean equalsImpl(long thisHandle, long otherPtr);
	@Override
	public boolean equals(final Object object) {
		// An object always equals itself without a native call, and another SoMFDataMeasure is
		// compared natively under the global lock. Any other type, including null, is unequal.
		if (object == this)
			return true;
		if (object instanceof SoMFDataMeasure)
		{
			SoMFDataMeasure other = (SoMFDataMeasure) object;
			acquireLock(ObjectManager.globalLock);
			try {
				return equalsImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
			}
			finally {
			   releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
	}
}
