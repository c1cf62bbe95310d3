/*
 * Wraps a native single-value field holding a regular Cartesian 3D grid, reaching its value, size
 * and geometry through static native calls keyed by this object's native handle. Every public
 * instance method takes ObjectManager.globalLock through acquireLock, makes one native call and
 * releases the lock in a finally block, so an exception from the native side never leaves the lock
 * held. Values cross the boundary as handles: a null argument is sent as Inventor.ZeroHandle, and
 * a returned handle is turned into a Java object by ObjectManager.getManagedObjectFor. Both public
 * constructors create the native object first and then pass its handle to the protected
 * constructor.
 */
package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbRegularCartesianGrid3D;

public class PoSFRegularCartesianGrid3D  extends PoSFMesh
{
	private native static boolean equalsImpl(long nativeHandle, long otherHandle);
	   

	private native static void setValueImpl(long nativeHandle, long valueHandle);
	   
	private native static long getValueImpl(long nativeHandle);
	/**
	 * Locks the global lock directly instead of through acquireLock because it runs as an argument
	 * to this(...), where no instance method may be called yet; the native object is still created
	 * under the same lock the instance methods use.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		
		try
		{
			return ctorImpl();
		}
		finally
		{
	    	ObjectManager.globalLock.unlock();
		}
	}

	private native static void setGeometryImpl(long nativeHandle, int sx, int sy, int sz, float x, float y, float z, float width, float height, float depth);
	private native static void addFieldToContainerNative(long objectHandle, long containerHandle, String fieldName, int fieldType, long valueHandle);
	   
	private native static long ctorImpl();
	static native String getClassTypeId();

	
	private native static long getValueSizeImpl(long nativeHandle);

	/**
	 * Receives the handle made by ctorImplSync from the public constructors; initializeFields runs
	 * only after the superclass constructor has taken the handle.
	 */
	protected PoSFRegularCartesianGrid3D(Inventor.ConstructorCommand cc, long handle)
	{
		super(cc, handle);
	  
		initializeFields();
	}

	/**
	 * Constructor with undefined value.
	 */
	@Deprecated
	public PoSFRegularCartesianGrid3D() {
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public PbRegularCartesianGrid3D getValue() {
	    acquireLock(ObjectManager.globalLock);
	    
		try
	    {
			long valueHandle = getValueImpl(this.getNativeResourceHandle().longValue());
			// The native call returns a handle, not an object; ObjectManager maps that handle to a
			// PbRegularCartesianGrid3D wrapper.
			return ObjectManager.getManagedObjectFor(PbRegularCartesianGrid3D.class, valueHandle);
	    }
	    finally
		{
	    	releaseLock(ObjectManager.globalLock);
		}
	}
	public void setValue(PbRegularCartesianGrid3D value) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// A null value becomes Inventor.ZeroHandle, so setValue(null) reaches the native side
	    	// instead of throwing a NullPointerException here.
	    	setValueImpl(this.getNativeResourceHandle().longValue(), 
	    			value != null ? value.getNativeResourceHandle().longValue()
	    					: Inventor.ZeroHandle);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	public void setGeometry(final int sx,  final int sy,  final int sz,  final float x,  final float y,  final float z, final float width,  final float height,  final float depth) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// The nine arguments go through unchanged and unchecked: three int counts sx, sy, sz,
	    	// then six floats in the order x, y, z, width, height, depth, so swapping any two
	    	// floats is not caught in Java.
	    	setGeometryImpl(this.getNativeResourceHandle().longValue(), sx, sy, sz, x, y, z, width, height, depth);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

		
	}
	

	
	public long getValueSize() {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	return getValueSizeImpl(this.getNativeResourceHandle().longValue());
	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	

	@Override
	public boolean equals(Object obj) {
	    // The same-reference shortcut skips the lock; a null or differently typed argument fails
	    // instanceof and returns false with no native call.
	    if (obj == this) return true;
	    
	    if (obj instanceof PoSFRegularCartesianGrid3D) {
	    	PoSFRegularCartesianGrid3D other = (PoSFRegularCartesianGrid3D) obj;
	    	acquireLock(ObjectManager.globalLock);
	    	
	    	try
	    	{
	    		return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
	    	}
	    	finally
	    	{
	    		releaseLock(ObjectManager.globalLock);
	    	 }
	    }
	    
		return false;
	}
	
	   

	public PoSFRegularCartesianGrid3D(final SoFieldContainer container, final String name, final SoField.FieldTypes fieldType, final PbRegularCartesianGrid3D value)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		
		// Registers the new field in the container under name with fieldType's integer value; a
		// null container becomes Inventor.ZeroHandle, while a null fieldType throws
		// NullPointerException here, after the native object already exists.
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue(), value != null ? value.getNativeResourceHandle().longValue()
					: Inventor.ZeroHandle);
	}
	
	
}
