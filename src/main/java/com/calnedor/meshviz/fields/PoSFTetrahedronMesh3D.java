/*
 * Binds a native single-value field holding a tetrahedron 3D mesh, giving Java access to its
 * value, size, equality and geometry. Each instance method holds ObjectManager.globalLock for
 * exactly one native call and frees it in finally. Geometry is pushed as raw arrays plus explicit
 * counts, while whole mesh values move as native handles, with null mapped to Inventor.ZeroHandle.
 * The public constructors create the native object under the lock before the protected constructor
 * hands the handle to the superclass.
 */
package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbTetrahedronMesh3D;

public class PoSFTetrahedronMesh3D  extends PoSFMesh
{
	private native static boolean equalsImpl(long nativeHandle, long otherHandle);
	   

	private native static void setValueImpl(long nativeHandle, long valueHandle);
	   
	private native static long getValueImpl(long nativeHandle);
	/**
	 * Needed because code inside the argument list of this(...) cannot call the instance method
	 * acquireLock; it guards ctorImpl with the same global lock directly.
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

	private native static void setGeometryImpl(long nativeHandle, int numVertex, float[] x, float[] y, float[] z, int numCell, int[] cellIndices);
	private native static void addFieldToContainerNative(long objectHandle, long containerHandle, String fieldName, int fieldType, long valueHandle);
	   
	private native static long ctorImpl();
	static native String getClassTypeId();

	
	private native static long getValueSizeImpl(long nativeHandle);

	/**
	 * Takes the handle produced by ctorImplSync; initializeFields is called only once the
	 * superclass constructor has stored it.
	 */
	protected PoSFTetrahedronMesh3D(Inventor.ConstructorCommand cc, long handle)
	{
		super(cc, handle);
	  
		initializeFields();
	}

	/**
	 * Constructor with undefined value.
	 */
	@Deprecated
	public PoSFTetrahedronMesh3D() {
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public PbTetrahedronMesh3D getValue() {
	    acquireLock(ObjectManager.globalLock);
	    
		try
	    {
			long valueHandle = getValueImpl(this.getNativeResourceHandle().longValue());
			// Converts the returned native handle into a managed PbTetrahedronMesh3D through
			// ObjectManager.
			return ObjectManager.getManagedObjectFor(PbTetrahedronMesh3D.class, valueHandle);
	    }
	    finally
		{
	    	releaseLock(ObjectManager.globalLock);
		}
	}
	public void setValue(PbTetrahedronMesh3D value) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// Sends Inventor.ZeroHandle when value is null, so no NullPointerException arises here
	    	// for a missing mesh.
	    	setValueImpl(this.getNativeResourceHandle().longValue(), 
	    			value != null ? value.getNativeResourceHandle().longValue()
	    					: Inventor.ZeroHandle);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	public void setGeometry(final int numVertex,  final float[] x,  final float[] y,  final float[] z,  final int numCell, final int[] cellIndices) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// The arrays x, y, z and cellIndices are passed as they are, and numVertex and numCell
	    	// are separate arguments that Java never compares with the array lengths; the caller
	    	// must keep counts and arrays consistent.
	    	setGeometryImpl(this.getNativeResourceHandle().longValue(), numVertex, x, y, z, numCell, cellIndices);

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
	    	// Returns whatever long the native side reports for this field's value, read under the
	    	// global lock.
	    	return getValueSizeImpl(this.getNativeResourceHandle().longValue());
	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	

	@Override
	public boolean equals(Object obj) {
	    // A reference match skips the native comparison; a null or foreign-typed argument returns
	    // false without locking.
	    if (obj == this) return true;
	    
	    if (obj instanceof PoSFTetrahedronMesh3D) {
	    	PoSFTetrahedronMesh3D other = (PoSFTetrahedronMesh3D)obj;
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
	
	   

	public PoSFTetrahedronMesh3D(final SoFieldContainer container, final String name, final SoField.FieldTypes fieldType, final PbTetrahedronMesh3D value)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		
		// Adds the field to the container under name and the integer code of fieldType; a null
		// container or value becomes Inventor.ZeroHandle, but a null fieldType fails on
		// getValue().
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue(), value != null ? value.getNativeResourceHandle().longValue()
					: Inventor.ZeroHandle);
	}
	
	
}
