package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Multiple-value RGB color field; colors travel to the native side as 3-float arrays or flat float
 * buffers.
 */
public class SoMFColor extends SoMField 
{

	protected SoMFColor(Inventor.ConstructorCommand flag, long ptr) {
		super(flag, ptr);
		initializeFields();
	}

	static native String getClassTypeId();
	
	
	/**
	 * 
	 * Default constructor.
	 */
	@Deprecated
	public SoMFColor() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * 
	 * Field constructor.
	 * @param container
	 * @param fieldName
	 * @param fieldType
	 */
	public SoMFColor(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		addFieldToContainerNative(getNativeResourceHandle(),
				(container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
				fieldName, fieldType.getValue());
	}

	private static native void addFieldToContainerNative(long ptr, long nativeFieldContainer, String fieldName, int fieldType);

	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native void setValueImpl(long ptr, float[] rgb);
	
	/**
	 * 
	 * Sets the value of the field.
	 * @param color
	 */
	public void setValue(SbColor color) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null color is passed to the native side as a null array.
			setValueImpl(getNativeResourceHandle(), (color!=null) ? color.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setHSVValueImpl(long ptr, float h, float s, float v); 

	public void setHSVValue(float h, float s, float v) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try
		{
			setHSVValueImpl(getNativeResourceHandle(), h, s, v);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void setHSVValueImpl1(long ptr, float[] value);

	public void setHSVValue(float[] value) {
		onSetValue();
		// onSetValue runs before the length check, so it has already run when a wrong-length array
		// is rejected.
		if (value.length!=3)
		{
			throw new IllegalArgumentException("Expected size is 3");
		}
		acquireLock(ObjectManager.globalLock);
		try
		{
			setHSVValueImpl1(getNativeResourceHandle(), value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setValuesImpl(long ptr, int start, int num, Object[] colors);
	
	/**
	 * 
	 * Sets newValues starting at <b>start</b>
	 * @param start
	 * @param newValues
	 */
	
	public void setValues(int start, SbColor[] newValues) {

		int num = (newValues != null) ? newValues.length : 0;
		onSetValues(start, num);
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValuesImpl(getNativeResourceHandle(), start, num, newValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}        
	}

	private static native void setValuesImpl1(long ptr, int start, int num, float[] rgb);

	/**
	 * 
	 * Sets newValues starting at <b>start</b>
	 * @param start
	 * @param newValues
	 */
	public void setValues(int start, float[] newValues) {

		// The flat array holds r,g,b triples: 9 floats gives num 3, while 10 floats gives num 3
		// but is then rejected below.
		int num = (newValues != null) ? newValues.length / 3 : 0;
		onSetValues(start, num);

		// onSetValues has already run with the truncated count before this check throws.
		if (newValues!=null && newValues.length % 3 !=0) {
			throw new IllegalArgumentException("Size must be a multiple of 3");
		}
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValuesImpl1(getNativeResourceHandle(), start, num, newValues);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}        
	}

	/**
	 * 
	 * Sets <b>num</b> values starting at <b>start</b> from a flat rgb array
	 * @param start
	 * @param num
	 * @param newValues
	 */
	public void setValues(int start, int num, float[] newValues) {
		onSetValues(start, num);
		// Throws a NullPointerException for a null array, unlike the two-argument overload.
		if (newValues.length % 3 != 0) {
			throw new IllegalArgumentException("Size must be a multiple of 3");
		}
		// num may be smaller than the array holds: with 9 floats, num 2 uses the first 6 and num 4
		// (12 floats) is rejected.
		if (3 * num > newValues.length) {
			throw new IllegalArgumentException("num is greater than num of elements provided by array");
		}
		// Locks the global lock directly instead of using acquireLock like the other setters.
		ObjectManager.globalLock.lock();
		try
		{
			setValuesImpl1(getNativeResourceHandle(), start, num, newValues);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native void setValuesNativ2(long ptr, int start, float[][] rgb);

	/**
	 * 
	 * Sets newValues starting at <b>start</b>
	 * @param start
	 * @param newValues
	 */
	public void setValues(int start, float[][] newValues) {
		// Inner arrays go to the native side as given; their lengths are not checked here.
		onSetValues(start, newValues.length);
		ObjectManager.globalLock.lock();
		try
		{
			setValuesNativ2(getNativeResourceHandle(), start, newValues);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native boolean equalsImpl(long ptr, long nativefieldHandle);

	/**
	 * 
	 * Equality check for fields.
	 */
	public boolean equals(Object fieldObject)
	{
		if (fieldObject==this)
			return true;
		if (fieldObject instanceof SoMFColor) {
			SoMFColor nativeFieldObject = (SoMFColor) fieldObject;
			acquireLock(ObjectManager.globalLock);
			try
			{
				return equalsImpl(this.getNativeResourceHandle(), nativeFieldObject.getNativeResourceHandle());
			} finally {
				releaseLock(ObjectManager.globalLock);
			}
		}
		return false;
	}

	private static native long getValueSizeImpl(long ptr);

	/**
	 * 
	 * Returns the size of the field's value in bytes of memory.
	 */
	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getValueSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	private static native void setValueImpl3(long ptr, float[] rgb);
	
	/**
	 * 
	 * Sets the value of field
	 * @param rgb
	 */
	public void setValue(float[] rgb) {
		onSetValue();
		if (rgb.length != 3)
		{
			throw new IllegalArgumentException("Expected size is 3");
		}
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValueImpl3(getNativeResourceHandle(), rgb);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setValueImpl2(long ptr, float r, float g, float b);

	/**
	 * 
	 * Sets value of field
	 * @param r
	 * @param g
	 * @param b
	 */
	public void setValue(float r, float g, float b) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValueImpl2(getNativeResourceHandle(), r, g, b);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}


	private static native void setValueImpl1(long ptr, float[] rgb);

	/**
	 * 
	 * Sets the value of field
	 * @param rgb
	 */
	public void setValue(SbVec3f rgb) {
		onSetValue();
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValueImpl1(getNativeResourceHandle(), (rgb!=null) ? rgb.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void disableDeleteValuesImpl(long ptr);

	/**
	 * Disables automatic delete on next value change.
	 */
	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			disableDeleteValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * 
	 * Gets the value of field
	 * @param index
	 */
	@Deprecated
	public SbColor get1Value(int index) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SbColor getValueAt(int index) {
		// The native call fills color.array in place, so a new SbColor is built for each call.
		SbColor color = new SbColor();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getValueAtImpl(getNativeResourceHandle(), index,color.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return color;
	}

	private static native void getValueAtImpl(long ptr, int idx, float[] rbga);

	private static native long getValuesImpl(long ptr, int start);

	/**
	 * 
	 * Gets the value of field
	 * @param start
	 */
	public SbColor[] getValues(int start) {
		// An empty field returns null; start must lie in [0, getNum()).
		int vals = getNum();
		if (vals == 0) return null;
		if (start < 0 || start >= vals) 
		{
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + vals + "[");
		}
		long data = Inventor.ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try
		{
			data = getValuesImpl(getNativeResourceHandle(), start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}   
		// getNum is read again after the lock is released; with 5 colors and start 2, 3 colors are
		// built from the native data.
		return SbColor.toArray(data,getNum()-start);
	}


	private static native void set1ValueImpl(long ptr, int n, float[] rgb);
	/**
	 * 
	 * Sets a value at <b>n</b>
	 * @param n
	 * @param rgb
	 */
	public void set1Value(int n, float[] rgb) {
		onSet1Value(n);
		if (rgb.length != 3)
		{
			throw new IllegalArgumentException("Expected size is 3");
		}
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The float[] overload writes through set1ValueImpl3 after checking that the array
			// holds exactly 3 floats.
			set1ValueImpl3(getNativeResourceHandle(), n, rgb);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1ValueImpl3(long ptr, int n, float[] rgb);
	/**
	 * 
	 * Sets a value at <b>n</b>
	 * @param n
	 * @param a
	 */
	public void set1Value(int n, SbVec3f a) {
		onSet1Value(n);
		acquireLock(ObjectManager.globalLock);
		try
		{
			set1ValueImpl1(getNativeResourceHandle(), n, (a!=null) ? a.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1ValueImpl1(long ptr, int n, float[] rgb);

	/**
	 * 
	 * Sets a value at <b>n</b>
	 * @param n
	 * @param r
	 * @param g
	 * @param b
	 */
	public void set1Value(int n, float r, float g, float b) {
		onSet1Value(n);
		acquireLock(ObjectManager.globalLock);
		try
		{
			set1ValueImpl2(getNativeResourceHandle(), n, r, g, b);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1ValueImpl2(long ptr, int n, float r, float g, float b); 

	public void set1Value(int n, SbColor color) {
		onSet1Value(n);
		acquireLock(ObjectManager.globalLock);
		try
		{
			set1ValueImpl(getNativeResourceHandle(), n, (color!=null) ? color.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * 
	 * Sets a value at <b>n</b>
	 * @param n
	 * @param h
	 * @param s
	 * @param v
	 */
	public void set1HSVValue(int n, float h, float s, float v) {
		onSet1Value(n);
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Scalar h, s, v go through set1HSVValueImpl; the float[] overload below uses
			// set1HSVValueImpl1.
			set1HSVValueImpl(getNativeResourceHandle(), n, h, s, v);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1HSVValueImpl1(long ptr, int n, float[] value);

	/**
	 * 
	 * Sets a value at <b>n</b>
	 * @param n
	 * @param value
	 */
	public void set1HSVValue(int n, float[] value) {
		onSet1Value(n);
		if (value.length!=3)
		{
			throw new IllegalArgumentException("Expected size is 3");
		}
		acquireLock(ObjectManager.globalLock);
		try
		{
			set1HSVValueImpl1(getNativeResourceHandle(), n, value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void set1HSVValueImpl(long ptr, int n, float h, float s, float v);

	/** 
	 * 
	 * Returns index of this color value.
	 * @param color
	 */
	public int find(SbColor color) {
		return find(color,false);
	}

	/** 
	 * 
	 * Returns index of this color value.
	 * @param color
	 * @param add
	 */
	public int find(SbColor color, boolean add) {
		acquireLock(ObjectManager.globalLock);
		try
		{
			// With add true the color may be appended to the field when it is not found.
			return findImpl(getNativeResourceHandle(), (color!=null) ? color.array: null, add);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}	
	}

	private static native int findImpl(long ptr, float[] value, boolean add);

	/**
	 * 
	 * Returns a direct float buffer to edit the attached color buffer.
	 * @return FloatBuffer
	 */
	public FloatBuffer startEditing() {
		// The returned buffer gives direct access to native color memory; finishEditing should be
		// called when the edits are done.
		ByteBuffer buf = null;
		acquireLock(ObjectManager.globalLock);
		try
		{
			buf = (ByteBuffer)startEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The buffer is switched to native byte order so the float view reads the native floats
		// correctly.
		if (buf.order() != ByteOrder.nativeOrder())
			buf = buf.order(ByteOrder.nativeOrder());
		// The float view is built from the buffer's current position and limit.
		return buf.asFloatBuffer();
	}

	private static native Object  startEditingImpl(long ptr);

	/**
	 * 
	 * Signals that client is done editing.
	 */
	public void finishEditing() {
		acquireLock(ObjectManager.globalLock);
		try
		{
			finishEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void finishEditingImpl(long ptr);

	/**
	 * Directly use buffer in SoField.
     *
	 * If bbuffer is not a direct buffer, an IllegalArgumentException is raised.
	 * If bbuffer is not in native order format, an IllegalArgumentException is raised.
	 * @param bbuffer
	 * @throws IllegalArgumentException
	 */ 
	public void setValuesBuffer(ByteBuffer bbuffer)
	{
		// onSetValuesBuffer runs before the direct and byte-order checks, so it runs even for a
		// buffer that is then rejected.
		int num = onSetValuesBuffer(bbuffer);
		// The native field uses the buffer memory itself, so only a direct buffer is accepted.
		if (!bbuffer.isDirect())
		{
			throw new IllegalArgumentException("Not a direct buffer.");
		}

		// check if in native order (nio default is big endian)
		if ( !bbuffer.order().equals(ByteOrder.nativeOrder()) ) {
			throw new IllegalArgumentException("Buffer endian different from native endian.");
		}      
		acquireLock(ObjectManager.globalLock);
		try
		{
			setValuesBufferImpl(getNativeResourceHandle(), num, bbuffer);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void setValuesBufferImpl(long ptr, int num, Object bbuffer);

	private static native Object getDirectValuesImpl(long ptr, int start);

	/**
	 * 
	 * Returns values starting at <b>start</b> as a read-only FloatBuffer
	 * @param start
	 */
	public FloatBuffer getDirectValues(int start) {

		// getNum is read outside the lock, so the range check can disagree with the field if
		// another thread resizes it.
		int vals = getNum();
		if (vals == 0) return null;
		if (start < 0 || start >= vals) 
		{
			throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + vals + "[");
		}
		ByteBuffer buf = null;
		acquireLock(ObjectManager.globalLock);
		try
		{
			buf = (ByteBuffer)getDirectValuesImpl(getNativeResourceHandle(),start);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}  
		if (buf.order() != ByteOrder.nativeOrder())
			buf = buf.order(ByteOrder.nativeOrder());
		// Read-only view, so writes through it throw; startEditing gives a writable buffer.
		return buf.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
