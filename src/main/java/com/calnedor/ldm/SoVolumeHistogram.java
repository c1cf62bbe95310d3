/*
 * Wraps a native value histogram created for one SbDataType. Values enter either all at once
 * through set, which turns Java collections into primitive arrays, or through the addValues
 * overloads, which read an SoBufferObject using an offset, a data size, or a data size plus a
 * subregion. Results come back as scalars, as a long[] from getHistogram, or as a LongBuffer view
 * over native memory from getDirectHistogram. The two computeMinMax functions are static and scan
 * a buffer with no histogram object. Only native deletion takes the global lock.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.util.Collection;

public class SoVolumeHistogram extends Inventor {

	private final static native void	addValuesImpl1(long handle, long buffer, int[] datasize);
	private final static native void	setValueImpl(long handle, long histogram);
	private final static native long	getHistoSizeImpl(long handle);
	private final static native double	getUndefinedValueImpl(long handle);
	private final static native long[]	getHistogramImpl(long handle);
	private final static native void	setInputValueRangeImpl(long handle, double min, double max);
	private final static native double	getMinImpl(long handle);
	private final static native Object	 getDirectHistogramImpl(long handle);
	private final static native long	ctorImpl(long type);
	private final static native double	getMinValueDImpl(long handle);
	private final static native void	addValuesImpl(long handle, long buffer, int offset);
	private final static native long	getMaxValueImpl(long handle);
	private final static native void	addValuesImpl2(long handle, long buffer, int[] datasize, int[] offset);
	private final static native double	getMaxValueDImpl(long handle);
	private final static native int		getNumSignificantBitsImpl(long handle);
	private final static native double	getMaxImpl(long handle);
	private final static native long	getMinValueImpl(long handle);
	private final static native void	setImpl1(long handle, long[] histo, double[] values);
	private final static native void	computeMinMaxWithUndefinedImpl(long buffer, double undefinedValue, long type, int[] datasize, int[] offset, double[] min, double[] max);
	private final static native void	computeMinMaxImpl(long buffer, long type, int[] datasize, int[] offset, double[] min, double[] max);
	private final static native void	setUndefinedValueImpl(long handle, double value);
	private final static native void	setImpl(long handle, long[] histo);
	private final static native long	getValueImpl(long handle, long vid);
	private final static native long	getNumValuesImpl(long handle, long vid);
	private final static native double	getValueDImpl(long handle, long vid);
	
	public void	setInputValueRange(double min, double max) { 
		setInputValueRangeImpl(this.getNativeResourceHandle(), min, max);
	}
	
	/**
	 * Unboxes both collections in iteration order into primitive arrays before one native call. A
	 * null collection throws IllegalArgumentException and a null element throws
	 * NullPointerException during unboxing, in either case before native code runs; histo is
	 * copied before values is checked, but nothing reaches native code unless both are non-null.
	 */
	public void set(Collection<Long> histo, Collection<Double> values) {
		if (histo == null) {
			throw new IllegalArgumentException("histo cannot be null");
		}
		long[] histoArray = new long[histo.size()];
		int i = 0;
		for (long element: histo) {
			histoArray[i++] = element;
		}
		if (values == null) {
			throw new IllegalArgumentException("values cannot be null");
		}
		double[] valuesArray = new double[values.size()];
		i = 0;
		for (double element: values) {
			valuesArray[i++] = element;
		}
		setImpl1(this.getNativeResourceHandle(), histoArray, valuesArray);
	}	
	
	/**
	 * Same conversion as the two-collection form, with only histo passed to native code.
	 */
	public void set(Collection<Long> histo) {
		if (histo == null) {
			throw new IllegalArgumentException("histo cannot be null");
		}
		long[] histoArray = new long[histo.size()];
		int i = 0;
		for (long element: histo) {
			histoArray[i++] = element;
		}
		setImpl(this.getNativeResourceHandle(), histoArray);
	}
	
	public long getValue(long vid) {
		return getValueImpl(this.getNativeResourceHandle(), vid);
	}
	
	public double getValueD(long vid) {
		return getValueDImpl(this.getNativeResourceHandle(), vid);
	}
	
	public long getNumValues(long val) {
		return  getNumValuesImpl(this.getNativeResourceHandle(), val);
	}
	
	public double getMin() {
		return getMinImpl(this.getNativeResourceHandle());
	}		
	
	public long getMinValue() {
		return getMinValueImpl(this.getNativeResourceHandle());
	}	
	
	public double getMinValueD() {
		return getMinValueDImpl(this.getNativeResourceHandle());
	}		
	
	public double getUndefinedValue() {
		return getUndefinedValueImpl(this.getNativeResourceHandle());
	}		
	
	public void setUndefinedValue(double value) {
		setUndefinedValueImpl(this.getNativeResourceHandle(), value);
	}	
	
	public double getMax() {
		return getMaxImpl(this.getNativeResourceHandle());
	}		

	public int getNumSignificantBits() {
		return getNumSignificantBitsImpl(this.getNativeResourceHandle());
	}
	
	/**
	 * Uses one-element arrays as out parameters that the native call writes, then returns them as
	 * {min, max}; if the native side writes 2.0 and 9.5, the result is [2.0, 9.5]. A null argument
	 * is passed on as Inventor.ZeroHandle or a null array.
	 */
	public static double[] computeMinMax(SoBufferObject datas, SbDataType type, SbVec3i32 size, SbBox3i32 window) {		
		double[] min = new double[1];
		double[] max = new double[1];
	  	SoVolumeHistogram.computeMinMaxImpl(datas != null ? datas.getNativeResourceHandle() : Inventor.ZeroHandle, type != null ? type.getNativeResourceHandle() : Inventor.ZeroHandle, size != null ? size.array : null, window != null ? window.array : null, min, max);
	  	return new double[] { min[0], max[0] };
	}
	
	/**
	 * Same out-parameter scheme as computeMinMax, with undefinedValue passed to the native scan as
	 * well.
	 */
	public static double[] computeMinMaxWithUndefined(SoBufferObject datas, double undefinedValue, SbDataType type, SbVec3i32 size, SbBox3i32 window) {		
		double[] min = new double[1];
		double[] max = new double[1];
	  	SoVolumeHistogram.computeMinMaxWithUndefinedImpl(datas != null ? datas.getNativeResourceHandle() : Inventor.ZeroHandle, undefinedValue, type != null ? type.getNativeResourceHandle() : Inventor.ZeroHandle, size != null ? size.array : null, window != null ? window.array : null, min, max);
	  	return new double[] { min[0], max[0] };
	}	
	
	public double getMaxValueD() {
		return getMaxValueDImpl(this.getNativeResourceHandle());
	}		
	
	public long getMaxValue() {
		return getMaxValueImpl(this.getNativeResourceHandle());
	}	
	
	public long getHistoSize() {
		return getHistoSizeImpl(this.getNativeResourceHandle());
	}	
	
	/**
	 * A null type is passed to native construction as Inventor.ZeroHandle.
	 */
	public SoVolumeHistogram(SbDataType type) {
		this(ConstructorCommand.CreateInstance, ctorImpl(type != null ? type.getNativeResourceHandle() : Inventor.ZeroHandle));
	}
	
	protected  SoVolumeHistogram(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	
	/**
	 * The three addValues overloads differ only in the layout arguments passed with the buffer;
	 * each null argument becomes Inventor.ZeroHandle or a null array.
	 */
	public void addValues(SoBufferObject buffer, int offset) {
		addValuesImpl(this.getNativeResourceHandle(), buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, offset);
	}
	
	public void addValues(SoBufferObject buffer, SbVec3i32 dataSize) {
		addValuesImpl1(this.getNativeResourceHandle(), buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, dataSize != null ? dataSize.array : null);
	}	
	
	public void addValues(SoBufferObject buffer, SbVec3i32 dataSize, SbBox3i32 subRegion) {
		addValuesImpl2(this.getNativeResourceHandle(), buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, dataSize != null ? dataSize.array : null, subRegion != null ? subRegion.array : null);
	}	
	
	/**
	 * Returns a view over memory owned by the native histogram, not a copy; a null result from the
	 * native call throws NullPointerException at the order check.
	 */
	public LongBuffer getDirectHistogram() {
		@SuppressWarnings("unused")
		Object nativeBB = null;
		ByteBuffer bb = (ByteBuffer)getDirectHistogramImpl(this.getNativeResourceHandle());
		// asLongBuffer takes its byte order from the ByteBuffer at the moment it is created, so
		// the order has to be set first; a buffer made by JNI starts big-endian, and on a
		// little-endian machine each count would otherwise be read byte-swapped.
		if (bb.order() != ByteOrder.nativeOrder())
			bb = bb.order(ByteOrder.nativeOrder());
		
		return bb.asLongBuffer();
	}	
	
	/**
	 * Copies the state of histogram into this native object; histogram must not be null, because
	 * its handle is read without a check.
	 */
	public void setValue(SoVolumeHistogram histogram) {
		SoVolumeHistogram.setValueImpl(this.getNativeResourceHandle(), histogram.getNativeResourceHandle());
	}	
	
	public long[] getHistogram() {
		return SoVolumeHistogram.getHistogramImpl(this.getNativeResourceHandle());
	}
	
	/**
	 * Deletes the native histogram under the global lock, so deletion cannot overlap other native
	 * work that holds that lock.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void	deleteNativeHandleImpl(long handle);
		
		public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand command) {
			super(inventor, handle, command);
		}
		
		@Override
		protected void deleteNativeHandle(long handle) {
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(handle);
			}
			finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}
	
	/**
	 * Only CreateInstance yields a handle that runs the locked deletion above; any other command
	 * gets the generic handle type, which never reaches this class's private delete function.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		switch (command) {
			case  CreateInstance : 
						return new SoVolumeHistogram.NativeResourceHandle(this, handle, command);
		}
		return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
	}

}
