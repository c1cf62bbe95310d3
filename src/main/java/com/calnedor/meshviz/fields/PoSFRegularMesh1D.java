/*
 * Exposes a native single-value field whose value is a regular 1D mesh, mirroring the getter,
 * setter, size and equality calls of the other mesh fields. Each instance method wraps exactly one
 * native call between acquireLock and releaseLock on ObjectManager.globalLock, with the release in
 * finally. Mesh values travel as native handles: null becomes Inventor.ZeroHandle on the way in,
 * and returned handles are mapped to PbRegularMesh1D wrappers by ObjectManager on the way out.
 * Construction always creates the native object under the global lock before any Java-side setup
 * runs.
 */
package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbRegularMesh1D;

public class PoSFRegularMesh1D  extends PoSFMesh
{
	private native static boolean equalsImpl(long nativeHandle, long otherHandle);
	   

	private native static void setValueImpl(long nativeHandle, long valueHandle);
	   
	private native static long getValueImpl(long nativeHandle);
	/**
	 * Static, so it cannot use the instance helper acquireLock; it locks globalLock itself and
	 * unlocks in finally so a failing ctorImpl does not leave the lock held.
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

	private native static void setGeometryImpl(long nativeHandle, int size, float x, float width);
	private native static void addFieldToContainerNative(long objectHandle, long containerHandle, String fieldName, int fieldType, long valueHandle);
	   
	private native static long ctorImpl();
	static native String getClassTypeId();

	
	private native static long getValueSizeImpl(long nativeHandle);

	/**
	 * Called by both public constructors after the native object exists; the superclass gets the
	 * handle before initializeFields runs.
	 */
	protected PoSFRegularMesh1D(Inventor.ConstructorCommand cc, long handle)
	{
		super(cc, handle);
	  
		initializeFields();
	}

	/**
	 * Constructor with undefined value.
	 */
	@Deprecated
	public PoSFRegularMesh1D() {
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public PbRegularMesh1D getValue() {
	    acquireLock(ObjectManager.globalLock);
	    
		try
	    {
			long valueHandle = getValueImpl(this.getNativeResourceHandle().longValue());
			// getValueImpl yields only a handle; ObjectManager supplies the matching Java wrapper
			// of type PbRegularMesh1D.
			return ObjectManager.getManagedObjectFor(PbRegularMesh1D.class, valueHandle);
	    }
	    finally
		{
	    	releaseLock(ObjectManager.globalLock);
		}
	}
	public void setValue(PbRegularMesh1D value) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// Null is translated to Inventor.ZeroHandle rather than dereferenced, so clearing the
	    	// value through setValue(null) does not throw in Java.
	    	setValueImpl(this.getNativeResourceHandle().longValue(), 
	    			value != null ? value.getNativeResourceHandle().longValue()
	    					: Inventor.ZeroHandle);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	public void setGeometry(final int size,  final float x,  final float width) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// Forwards one int count followed by two floats, in the order size, x, width, with no
	    	// range checks on the Java side.
	    	setGeometryImpl(this.getNativeResourceHandle().longValue(), size, x, width);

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
	    	// The native size is returned as a raw long; this method neither caches nor interprets
	    	// it.
	    	return getValueSizeImpl(this.getNativeResourceHandle().longValue());
	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	

	@Override
	public boolean equals(Object obj) {
	    // Identity returns true at once; anything that is not a PoSFRegularMesh1D, null included,
	    // returns false before the lock is taken.
	    if (obj == this) return true;
	    
	    if (obj instanceof PoSFRegularMesh1D) {
	    	PoSFRegularMesh1D other = (PoSFRegularMesh1D)obj;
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
	
	   

	public PoSFRegularMesh1D(final SoFieldContainer container, final String name, final SoField.FieldTypes fieldType, final PbRegularMesh1D value)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		
		// A null container is passed as Inventor.ZeroHandle and a null value likewise, but
		// fieldType must not be null because getValue() is called on it.
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue(), value != null ? value.getNativeResourceHandle().longValue()
					: Inventor.ZeroHandle);
	}
	
	
}
