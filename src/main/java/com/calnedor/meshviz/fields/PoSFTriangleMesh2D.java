/*
 * Connects a native single-value field holding a 2D triangle mesh to Java, with getter, setter,
 * size, equality and three setGeometry overloads. Each instance method holds
 * ObjectManager.globalLock around a single native call and releases it in finally. The overloads
 * differ only in arity, and each forwards to its own native entry: three arguments go to
 * setGeometryImpl2, five to setGeometryImpl, six to setGeometryImpl1. Mesh values pass as native
 * handles, null becoming Inventor.ZeroHandle, and returned handles become PbTriangleMesh2D
 * wrappers through ObjectManager.
 */
package com.calnedor.meshviz.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.meshviz.data.PbTriangleMesh2D;

public class PoSFTriangleMesh2D  extends PoSFMesh
{
	private native static long getValueSizeImpl(long nativeHandle);
	private native static boolean equalsImpl(long nativeHandle, long otherHandle);
	   

	private native static void setValueImpl(long nativeHandle, long valueHandle);
	   
	private native static void addFieldToContainerNative(long objectHandle, long containerHandle, String fieldName, int fieldType, long valueHandle);
	   
	/**
	 * Runs as an argument to this(...), before any instance exists, so it takes globalLock
	 * directly instead of calling acquireLock.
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

	private native static void setGeometryImpl2(long nativeHandle, int numVertex, float[] x, float[] y);
	private native static void setGeometryImpl1(long nativeHandle,int numVertex, float[] x, float[] y, float[] z, int numCell, int[] cellIndices);
	private native static long getValueImpl(long nativeHandle);
	private native static void setGeometryImpl(long nativeHandle, int numVertex, float[] x, float[] y, int numTriangle, int[] cellIndices);
	private native static long ctorImpl();
	static native String getClassTypeId();

	
	/**
	 * Receives the handle made by ctorImplSync; initializeFields runs after the superclass
	 * constructor has taken it.
	 */
	protected PoSFTriangleMesh2D(Inventor.ConstructorCommand cc, long handle)
	{
		super(cc, handle);
	  
		initializeFields();
	}

	/**
	 * Constructor with undefined value.
	 */
	@Deprecated
	public PoSFTriangleMesh2D() {
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public PbTriangleMesh2D getValue() {
	    acquireLock(ObjectManager.globalLock);
	    
		try
	    {
			long valueHandle = getValueImpl(this.getNativeResourceHandle().longValue());
			// getValueImpl returns a handle that ObjectManager maps to its PbTriangleMesh2D
			// wrapper.
			return ObjectManager.getManagedObjectFor(PbTriangleMesh2D.class, valueHandle);
	    }
	    finally
		{
	    	releaseLock(ObjectManager.globalLock);
		}
	}
	public void setValue(PbTriangleMesh2D value) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	// Null turns into Inventor.ZeroHandle, so setValue(null) is forwarded to the native
	    	// side instead of failing here.
	    	setValueImpl(this.getNativeResourceHandle().longValue(), 
	    			value != null ? value.getNativeResourceHandle().longValue()
	    					: Inventor.ZeroHandle);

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
	    	// The long from the native side is returned unchanged while the global lock is held.
	    	return getValueSizeImpl(this.getNativeResourceHandle().longValue());
	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

	}
	

	@Override
	public boolean equals(Object obj) {
	    // Identical references return true without locking; null and other types fail instanceof
	    // and return false.
	    if (obj == this) return true;
	    
	    if (obj instanceof PoSFTriangleMesh2D) {
	    	PoSFTriangleMesh2D other = (PoSFTriangleMesh2D)obj;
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
	
	   

	public PoSFTriangleMesh2D(final SoFieldContainer container, final String name, final SoField.FieldTypes fieldType, final PbTriangleMesh2D value)
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		
		// Registers the field in the container under name with fieldType's integer value; null
		// container or value map to Inventor.ZeroHandle, and fieldType must be non-null.
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue(), value != null ? value.getNativeResourceHandle().longValue()
					: Inventor.ZeroHandle);
	}
	

	/**
	 * Three-argument form: vertex count and the x and y arrays only, with no cell indices, sent to
	 * setGeometryImpl2.
	 */
	public void setGeometry(final int numVertex,  final float[] x,  final float[] y) {
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	setGeometryImpl2(this.getNativeResourceHandle().longValue(), numVertex, x, y);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

		
	}
	
	/**
	 * Six-argument form that also takes a z array and numCell; it is chosen over the five-argument
	 * form only by its extra parameter and goes to setGeometryImpl1.
	 */
	public void setGeometry(final int numVertex,  final float[] x,  final float[] y,  final float[] z,  final int numCell, final int[] cellIndices)
	{
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	setGeometryImpl1(this.getNativeResourceHandle().longValue(), numVertex, x, y, z, numCell, cellIndices);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }
	}
	/**
	 * Five-argument form with numTriangle and cellIndices but no z array; the counts are not
	 * checked against array lengths in Java.
	 */
	public void setGeometry(final int numVertex,  final float[] x,  final float[] y,  final int numTriangle, final int[] cellIndices)
	{
	    acquireLock(ObjectManager.globalLock);
	    
	    try
	    {
	    	setGeometryImpl(this.getNativeResourceHandle().longValue(), numVertex, x, y, numTriangle, cellIndices);

	    }
	    finally
	    {
	    	releaseLock(ObjectManager.globalLock);
	    }

		
	}
	
}
