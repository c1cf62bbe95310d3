/*
 * Wraps a native multiple-value field of RGBA colors and gives Java accessors for single colors,
 * ranges and direct buffers. Most public methods get the handle from getNativeResourceHandle, make
 * one native call while ObjectManager.globalLock is held, and release the lock in a finally block,
 * so an exception from native code cannot leave the lock held. Writes first go through one of the
 * inherited hooks onSetValue, onSetValues, onSet1Value or onSetValuesBuffer before native code
 * runs. The bulk readers check getNum before touching native memory. Colors reach native code as
 * four-float arrays, as the array field of SbColorRGBA or SbVec4f, as Object arrays, or as direct
 * buffers in native byte order.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbVec4f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * This node is a variable length (multiple value) field containing RGBA color(s).
 */
public class SoMFColorRGBA extends SoMField
{
	/**
	 * Static, package-visible native lookup of this field class's type identifier string, so it
	 * needs no instance or handle.
	 */
	static native String getClassTypeId() ;
	
	/**
	 * Copies the colors from index start to the end of the field into new SbColorRGBA objects;
	 * with getNum() of 5 and start 2 the result holds 3 colors. An empty field gives null rather
	 * than an empty array. A start outside 0..getNum()-1 throws before any native call.
	 */
	public SbColorRGBA[] getValues(int start)
	{
		if(getNum() == 0)
			return null;
		
		if(start < 0 || start >= getNum())
			throw new IndexOutOfBoundsException("Index "+ start + " is out of range [0,"+getNum() +"[");
		
		// The long produced by getValuesImpl under the lock; SbColorRGBA.toArray turns it into
		// color objects after the lock is released.
		long values;
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
        	values = getValuesImpl(getNativeResourceHandle(), start);
    	}
    	finally
    	{
        	releaseLock(ObjectManager.globalLock);
    	}	
		
		return SbColorRGBA.toArray(values, getNum() - start);
	}
	
	/**
	 * Writes num colors, taking four floats per color from rgba, starting at field index start.
	 * onSetValues runs before the size checks, so it is reached even when the array is then
	 * rejected. With rgba of length 12, num 3 needs 12 floats and passes, while num 4 needs 16 and
	 * throws. A length of 10 fails the multiple-of-4 check first, and a null rgba fails at
	 * rgba.length.
	 */
	public void setValues(int start, int num, float[] rgba)
	{
		onSetValues(start, num);

		if(rgba.length %4 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 4");
		
		if((num * 4) > rgba.length)
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		
    	ObjectManager.globalLock.lock();
    	try
    	{
    		setValuesImpl1(getNativeResourceHandle(), start, num, rgba);
    	}
    	finally
    	{
        	ObjectManager.globalLock.unlock();
    	}
	}
	
	/**
	 * Derives the count from the array itself, so every full group of four is written; a length of
	 * 8 gives num 2. Unlike the three-argument overload, a null array is accepted here and goes to
	 * native code with num 0.
	 */
	public void setValues(int start, float[] rgba)
	{
		// each RGBA value takes 4 floats
		int num = rgba != null ? rgba.length / 4 : 0;
		
		onSetValues(start, num);

		if(rgba != null && rgba.length %4 != 0)
			throw new IllegalArgumentException("Size must be a multiple of 4");
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setValuesImpl1(getNativeResourceHandle(), start, num, rgba);
    	}
    	finally
    	{
        	releaseLock(ObjectManager.globalLock);
    	}
	}
	
	/**
	 * Writes one color per element of rgba, starting at index start; a null array gives num 0 and
	 * is passed on as null. The color objects go to native code as an Object array, so the native
	 * side reads the objects themselves.
	 */
	public void setValues(int start, SbColorRGBA[] rgba)
	{
		int num;
		
		if(rgba != null)
			num = rgba.length;
		else
			num = 0;
		
		onSetValues(start, num);
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setValuesImpl(getNativeResourceHandle(), start, num, rgba);
    	}
    	finally
    	{
        	releaseLock(ObjectManager.globalLock);
    	}
	}
	
	private static native long ctorImpl();
	/**
	 * Builds the native field under the global lock in a static helper, because a constructor must
	 * call this(...) as its first statement and so cannot take the lock before the handle exists.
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

	/**
	 * Binds this wrapper to an existing native handle and then runs initializeFields; the public
	 * constructors all funnel through here.
	 */
	protected SoMFColorRGBA(Inventor.ConstructorCommand cmd, long resourceHandle)
	{
		super(cmd, resourceHandle);
		initializeFields();
	}
	
	@Deprecated
	public SoMFColorRGBA()
	{
		
		// ctorImplSync creates the native instance first, and its handle is passed on together
		// with the CreateInstance command.
		this(Inventor.ConstructorCommand.CreateInstance,  ctorImplSync());
	}

	/**
	 * Creates a fresh native field, then registers it by name in the given container through
	 * native code; a null container is sent as Inventor.ZeroHandle.
	 */
	public SoMFColorRGBA(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes type)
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
	public FloatBuffer getDirectValues(int start)
	{
		// Same empty and range rules as getValues: null for an empty field, and
		// IndexOutOfBoundsException for start outside 0..getNum()-1.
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
		
		// ByteBuffer views made by asReadOnlyBuffer start in big-endian order instead of
		// inheriting the source order, so native order is set again before asFloatBuffer. Without
		// that, each float would be read byte-swapped on little-endian machines.
		return buf.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * Returns a copy a single value.
	 */
	public SbColorRGBA getValueAt(int start)
	{
		// Fills the four floats of a new SbColorRGBA in place through its array field. Unlike
		// getValues, there is no Java-side index check, so range handling is left to the native
		// call.
		SbColorRGBA value = new SbColorRGBA();
        acquireLock(ObjectManager.globalLock);
        try
        {
        	getValueAtImpl(getNativeResourceHandle(), start, value.array);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
		return value;
	}
	
	/**
	 * Set the value of a multiple-value field.
	 */
	public void setValue(SbColorRGBA value)
	{
		onSetValue();

    	acquireLock(ObjectManager.globalLock);
    	try
    	{
        	// A null color is forwarded as a null array instead of being rejected in Java.
        	setValueImpl(getNativeResourceHandle(), value != null ? value.array : null);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}


	/**
	 * Sets the field to one color given as hue, saturation, value and alpha. The array must hold
	 * exactly four floats, and a null array fails at hsva.length.
	 */
	public void setHSVAValue(float[] hsva)
	{
		onSetValue();
		
		if(hsva.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setHSVAValueImpl1(getNativeResourceHandle(), hsva);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}
	
	public void setHSVAValue(float h, float s, float v, float a)
	{
		onSetValue();
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setHSVAValueImpl(getNativeResourceHandle(), h, s, v, a);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}
	
	public void setValuesBuffer(ByteBuffer buffer)
	{
		// The count comes from onSetValuesBuffer before the direct-buffer and byte-order checks,
		// so that hook runs even for a buffer that is then refused. Only direct buffers in native
		// byte order reach setValuesBufferImpl.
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
	
	public void setValue(SbVec4f rgba)
	{
		onSetValue();

    	acquireLock(ObjectManager.globalLock);
    	try
    	{
        	setValueImpl1(getNativeResourceHandle(), rgba != null ? rgba.array : null);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}

	public void setValue(float r, float g, float b, float a)
	{
		onSetValue();
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setValueImpl2(getNativeResourceHandle(), r, g, b, a);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}

	/**
	 * Requires exactly four floats in r, g, b, a order; a length of 3 or 5 throws before the lock
	 * is taken.
	 */
	public void setValue(float[] rgba)
	{
		onSetValue();
		
		if(rgba.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		
    	acquireLock(ObjectManager.globalLock);
    	try
    	{
    		setValueImpl3(getNativeResourceHandle(), rgba);
    	}
    	finally
    	{
       		releaseLock(ObjectManager.globalLock);
    	}
	}
	
	/**
	 * Finds a value in a multiple-value field. This method returns -1 if the
	 * value was not found in the field, or the index of the last matching item if it was found.
	 * If <i>addIfNotFound</i> is TRUE, and <i>value</i> was not found
	 * in the field, the value is appended to the end of the field.
	 */
	public int find(SbColorRGBA rgba, boolean addIfNotFound)
	{
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	return findImpl(getNativeResourceHandle(), rgba != null ? rgba.array : null, addIfNotFound);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}

	/**
	 * Search only: with addIfNotFound fixed to false, the field is never extended.
	 */
	public int find(SbColorRGBA rgba)
	{
		return find(rgba, false);
	}
	
	
	
    /**
     * Modify the value of an item in a multiple-value field. The given
     * value will replace the existing one at the given index. 
     * The valid range for index is 0 - (num-1) , inclusive.
     */
	public void set1Value(int index, SbColorRGBA rgba)
	{
		// onSet1Value sees the index before native code writes. Apart from that hook, handling of
		// an index outside the documented range is left to native code.
		onSet1Value(index);
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl(getNativeResourceHandle(), index, rgba != null ? rgba.array : null);
        }
        finally
        {
       		releaseLock(ObjectManager.globalLock);
        }
	}

	public void set1Value(int index, SbVec4f rgba)
	{
		onSet1Value(index);
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl1(getNativeResourceHandle(), index, rgba != null ? rgba.array : null);
        }
        finally
        {
       		releaseLock(ObjectManager.globalLock);
        }
	}


	/**
	 * Replaces the color at index with one given as hue, saturation, value and alpha. Exactly four
	 * floats are required.
	 */
	public void set1HSVAValue(int index, float[] hsva)
	{
		onSet1Value(index);
		
		if(hsva.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1HSVAValueImpl1(getNativeResourceHandle(), index, hsva);
        }
        finally
        {
       		releaseLock(ObjectManager.globalLock);
        }
	}
	
	public void set1HSVAValue(int index, float h, float s, float v, float a)
	{
		onSet1Value(index);
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1HSVAValueImpl(getNativeResourceHandle(), index, h, s, v, a);
        }
        finally
        {
       		releaseLock(ObjectManager.globalLock);
        }
	}
	
    /**
     * Modify the value of an item in a multiple-value field. The given
     * value will replace the existing one at the given index. 
     * The valid range for index is 0 - (num-1) , inclusive.
     */
	public void set1Value(int index, float r, float g, float b, float a)
	{
		onSet1Value(index);
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl2(getNativeResourceHandle(), index, r, g, b, a);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);        	
        }
	}
	
    public void set1Value(int index, float[] rgba)
	{
		onSet1Value(index);
		
		if(rgba.length != 4)
			throw new IllegalArgumentException("Expected size is 4");
		
    	acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl3(getNativeResourceHandle(), index, rgba);
        }
        finally
        {
        	releaseLock(ObjectManager.globalLock);
        }
	}

	
    
    /**
     * Two different wrappers are equal when equalsImpl reports their native fields equal, so
     * equality follows field contents, not wrapper identity. Any argument that is not an
     * SoMFColorRGBA, including null, gives false.
     */
    @Override
    public boolean equals(Object object)
    {
		if(object == this)
			return true;
		
		if(object instanceof SoMFColorRGBA)
		{
			SoMFColorRGBA another = (SoMFColorRGBA) object;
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

	@Override
	public long getValueSize()
	{
    	acquireLock(ObjectManager.globalLock);
        try
        {
            return getValueSizeImpl(getNativeResourceHandle());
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
	 * Returns a writable float view over the buffer returned by startEditingImpl, so writes
	 * through the view land in that same memory. The order is set to native before asFloatBuffer,
	 * so each float is read and written as four native-order bytes.
	 */
	public FloatBuffer startEditing()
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
		
		return buf.asFloatBuffer();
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
	
	
	/**
	 * Return a copy of the value at the given index.
	 * @deprecated
	 */
	@Deprecated
	public SbColorRGBA get1Value(int index)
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
	
		
		
	/*----------------------- Native Imp -------------------------------*/
	
	private static native void addFieldToContainerNative(long nativeHandle, long containerHandle, String fieldName, int type);

	/**
	 * The native bindings are static and take the field handle explicitly as their first argument.
	 */
	private static native long getValueSizeImpl(long nativeHandle);
	
	private static native Object startEditingImpl(long nativeHandle);

	private static native Object getDirectValuesImpl(long nativeHandle, int index);
	
	private static native void getValueAtImpl(long nativeHandle, int index, float[] floats);
	
	private static native void setValueImpl(long nativeHandle, float[] array);
	
	private static native void setValueImpl1(long nativeHandle, float[] array);

	private static native void setValueImpl2(long nativeHandle, float r, float g, float b, float a);
	
	private static native void setValueImpl3(long nativeHandle, float[] rgba);
	
	private static native void setHSVAValueImpl1(long nativeHandle, float[] array);
	
	private static native void setHSVAValueImpl(long nativeHandle, float h, float s, float v, float a);
	
	private static native void setValuesBufferImpl(long nativeHandle, int num, Object buffer);
	
	private static native int findImpl(long nativeHandle, float[] array, boolean b);
	
	private static native long getValuesImpl(long nativeHandle, int start);
	
	private static native void set1ValueImpl(long nativeHandle, int index, float[] array);
	
	private static native void set1HSVAValueImpl1(long nativeHandle, int index, float[] hsva);
	
	private static native void set1HSVAValueImpl(long nativeHandle, int index, float h, float s, float v, float a);
	
	private static native void set1ValueImpl1(long nativeHandle, int index, float[] array);
	
	private static native void set1ValueImpl2(long nativeHandle, int index, float r, float g, float b, float a);
	
	private static native void set1ValueImpl3(long nativeHandle, int index, float[] rgba);

	private static native void finishEditingImpl(long nativeHandle);
	
	private static native void setValuesImpl(long nativeHandle, int start, int num, Object[] rgba);
	
	private static native void setValuesImpl1(long nativeHandle, int start, int num, float[] rgba);

	private static native void disableDeleteValuesImpl(long nativeHandle);

	private static native boolean equalsImpl(long nativeHandle1, long nativeHandle2);
}
