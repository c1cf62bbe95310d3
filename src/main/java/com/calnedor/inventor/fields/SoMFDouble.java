/*
 * Wraps a native multiple-value field of double-precision numbers with Java accessors for single
 * values, ranges and direct buffers. Most methods get the handle from getNativeResourceHandle and
 * make one native call while ObjectManager.globalLock is held, releasing the lock in finally.
 * Writes go through one of the inherited hooks onSetValue, onSetValues, onSet1Value or
 * onSetValuesBuffer before native code is reached, and the bulk readers check getNum first.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;

/**
 * This node is a variable length field containing double floating point number(s). 
 */
public class SoMFDouble extends SoMField {

	static native String getClassTypeId() ;
	
	/**
	 * Returns the array that native code builds from index start onward. An empty field gives
	 * null, and a start outside 0..getNum()-1 throws IndexOutOfBoundsException before the lock is
	 * taken.
	 */
	public double[] getValues(int start)
	{

		if(getNum() == 0)
			return null;
		
		if(start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index "+ start + " is out of range [0,"+getNum() +"[");
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
        	return getValuesImpl(getNativeResourceHandle(), start);
    	}
    	finally
    	{
        	releaseLock(ObjectManager.globalLock);
    	}	
	}
	
	/**
	 * Writes every element of rgb, one double per field value, starting at index start; a null
	 * array becomes num 0 and is passed on as null.
	 */
	public void setValues(int start, double[] rgb)
	{
		int num;
		
		if(rgb != null)
			num = rgb.length;
		else
			num = 0;
			
		onSetValues(start, num);
		
    	
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setValuesImpl(getNativeResourceHandle(), start, num, rgb);
    	}
    	finally
    	{
        	releaseLock(ObjectManager.globalLock);
    	}
	}
	
	private static native long ctorImpl();
	/**
	 * Static so the lock can be held while the native field is created, before the constructor's
	 * first-statement this(...) call runs.
	 */
	static private long ctorImplSync()
	{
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

	protected SoMFDouble(Inventor.ConstructorCommand cmd, long resourceHandle)
	{
		super(cmd, resourceHandle);
		initializeFields();
	}
	
	@Deprecated
	public SoMFDouble()
	{
		this(Inventor.ConstructorCommand.CreateInstance,  ctorImplSync());
	}

	/**
	 * Creates a fresh native field, then registers it by name in the container; a null container
	 * is sent as Inventor.ZeroHandle.
	 */
	public SoMFDouble(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes type)
	{
		this();
		
		addFieldToContainerNative(
				getNativeResourceHandle(), 
				fieldContainer == null ? Inventor.ZeroHandle : fieldContainer.getNativeResourceHandle(), 
				fieldName, 
				type.getValue());
	}

	/**
	 * Returns a direct ReadOnlyBuffer on the internal Inventor's MF field.
	 */
	public DoubleBuffer getDirectValues(int start)
	{
		// Null for an empty field; IndexOutOfBoundsException for start outside 0..getNum()-1.
		if(getNum() == 0)
			return null;
		
		if(start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index "+ start + " is out of range [0,"+getNum() +"[");
		
		ByteBuffer buf = null;
		acquireLock(ObjectManager.globalLock);
        try
        {
	            buf = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(), start);
        }
        finally
        {
			releaseLock(ObjectManager.globalLock);
        }
		
		if(buf.order() != ByteOrder.nativeOrder())
			buf = buf.order(ByteOrder.nativeOrder());
		
		// asReadOnlyBuffer resets the view to big-endian, so native order is applied again before
		// asDoubleBuffer; otherwise each eight-byte double would be read byte-swapped on
		// little-endian machines.
		return buf.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asDoubleBuffer();
	}

	/**
	 * Returns a copy a single value.
	 *
	 */
	public double getValueAt(int start)
	{
        acquireLock(ObjectManager.globalLock);
        try
        {
        	return getValueAtImpl(getNativeResourceHandle(), start);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}
	
	

	/**
	 * Set the value of a multiple-value field.
	 * 
	 */
	public void setValue(double value)
	{
		onSetValue();

    	acquireLock(ObjectManager.globalLock);
    	try
    	{
        	setValueImpl(getNativeResourceHandle(), value);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}

	
	public void setValuesBuffer(ByteBuffer buffer)
	{
		// The hook computes num before the checks run. Only a direct buffer in native byte order
		// reaches setValuesBufferImpl.
		int num = onSetValuesBuffer(buffer);
		
		if(!buffer.isDirect())
			throw new IllegalArgumentException("Not a direct buffer.");
		
		if(!buffer.order().equals(ByteOrder.nativeOrder()))
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
		}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}
	
	/**
	 * Finds a value in a multiple-value field. This method returns -1 if the
	 * value was not found in the field, or the index of the last matching item if it was
	 * found. If <i>addIfNotFound</i> is TRUE, and <i>value</i> was not found
	 * in the field, the value is appended to the end of the field.
	 * 
	 */
	public int find(double value, boolean addIfNotFound)
	{
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	return findImpl(getNativeResourceHandle(), value, addIfNotFound);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}

	/**
	 * Search only: with addIfNotFound fixed to false, the field is never extended.
	 */
	public int find(double value)
	{
		return find(value, false);
	}

	/**
     * Modify the value of an item in a multiple-value field. The given
     * value will replace the existing one at the given index. 
     * The valid range for index is 0 - (num-1) , inclusive.
     */
	public void set1Value(int index, double value)
	{
		// onSet1Value sees the index before native code replaces the value; other range handling
		// is left to native code.
		onSet1Value(index);
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl(getNativeResourceHandle(), index, value);
        }
        finally
        {
       		releaseLock(ObjectManager.globalLock);
        }
	}

    
    @Override
    public boolean equals(Object object)
    {
		// Equal when equalsImpl reports the two native fields equal. Any argument that is not an
		// SoMFDouble, including null, gives false.
		if(object == this)
			return true;
		
		if(object instanceof SoMFDouble)
		{
			SoMFDouble another = (SoMFDouble) object;
	    	acquireLock(ObjectManager.globalLock);
	        try
	        {
	        	return equalsImpl(getNativeResourceHandle(), another.getNativeResourceHandle());
	        }
	        finally
	        {
	        	releaseLock(ObjectManager.globalLock);
	        }
		}
		
		return false;
    }

	/**
	 * Return a copy of the value at the given index.
	 * @deprecated
	 */
	@Deprecated
	public double get1Value(int index)
	{
        acquireLock(ObjectManager.globalLock);
        try
        {
        	return getValueAt(index);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}
	

	@Override
	public long getValueSize()
	{
    	acquireLock(ObjectManager.globalLock);
        try
        {            return getValueSizeImpl(getNativeResourceHandle());
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}
	
	public void finishEditing()
	{
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	finishEditingImpl(getNativeResourceHandle());
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}
	
	/**
	 * Returns a writable double view over the buffer from startEditingImpl, so writes go into that
	 * same memory. Native order is set before asDoubleBuffer so each value maps to eight
	 * native-order bytes.
	 */
	public DoubleBuffer startEditing()
	{
		ByteBuffer buf = null;

		acquireLock(ObjectManager.globalLock);
        try
        {
	        buf = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
		
		if(buf.order() != ByteOrder.nativeOrder())
			buf = buf.order(ByteOrder.nativeOrder());
		
		return buf.asDoubleBuffer();
	}

	
	public void disableDeleteValues()
	{
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	disableDeleteValuesImpl(getNativeResourceHandle());
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}

/*----------------------- Native Imp -------------------------------*/
	private static native void addFieldToContainerNative(long nativeHandle, long containerHandle, String fieldName, int type);

	private static native Object getDirectValuesImpl(long nativeHandle, int index);
	
	private static native double getValueAtImpl(long nativeHandle, int index);
	
	private static native void setValueImpl(long nativeHandle, double d);
	
	private static native void setValuesBufferImpl(long nativeHandle, int num, Object buffer);
	
	private static native int findImpl(long nativeHandle, double d, boolean b);
	
	private static native void set1ValueImpl(long nativeHandle, int index, double d);

	private static native void finishEditingImpl(long nativeHandle);
	
	private static native void disableDeleteValuesImpl(long nativeHandle);
	
	private static native double[] getValuesImpl(long nativeHandle, int start);

	private static native Object startEditingImpl(long nativeHandle);

	private static native void setValuesImpl(long nativeHandle, int start, int num, double[] rgb);
	
	private static native long getValueSizeImpl(long nativeHandle);

	private static native boolean equalsImpl(long nativeHandle1, long nativeHandle2);
	

}
