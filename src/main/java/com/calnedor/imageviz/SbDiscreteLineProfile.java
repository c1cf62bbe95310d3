/*
 * Wraps a native discrete line profile built from a start and an end position, given in 2, 3 or 4
 * integer dimensions, together with an image data adapter. Each constructor overload calls its own
 * native constructor. Every position read back comes as a four-component SbVec4i32, whatever
 * dimension built the profile. Values are read by index and channel or by position, and setValue
 * copies another profile into this one. Only instances made with CreateInstance get a handle that
 * deletes the native object under ObjectManager.globalLock.
 */
package com.calnedor.imageviz;

import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.SbVec4i32;

public class SbDiscreteLineProfile extends Inventor {

	private static native void getFirstPositionImpl(long nativeResourceHandle, int[] result);
	private static native void getLastPositionImpl(long nativeResourceHandle, int[] result);
	private static native long ctorImpl2(int[] start, int[] end, long imageDataAdapterHandle);
	private static native double getValueImpl(long nativeResourceHandle, int pos, int channel);
	private static native void getPositionImpl(long nativeResourceHandle, int index, int[] result);
	private static native long getLengthImpl(long nativeResourceHandle);
	private static native long ctorImpl(int[] start, int[] end, long imageDataAdapterHandle);
	private static native void setValueImpl(long nativeResourceHandle, long other);
	private static native double getValueAtImpl(long nativeResourceHandle, int pos);
	private static native long ctorImpl1(int[] start, int[] end, long imageDataAdapterHandle);

	
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long nativeResourceHandle);
		
		public NativeResourceHandle(Inventor managedObject, long nativeResourceHandle,
				ConstructorCommand command) {
			super(managedObject, nativeResourceHandle, command);
		}

		@Override
		protected void deleteNativeHandle(long nativeResourceHandle) {
			// The lock is released in finally, so a failing native delete cannot leave the global
			// lock held.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeResourceHandle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			com.calnedor.inventor.Inventor.ConstructorCommand command,
			long nativeResourceHandle) {
		if (command != Inventor.ConstructorCommand.CreateInstance) {
			// Only instances created here own and delete their native object.
			return new com.calnedor.internal.NativeResourceHandle(this,
					nativeResourceHandle, command);
		} else
			return new NativeResourceHandle(this, nativeResourceHandle, command);
	}
	

	public SbDiscreteLineProfile(SbVec2i32 start, SbVec2i32 end, SoImageDataAdapter adapter) {
		// A null start or end is passed as a null array and a null adapter as Inventor.ZeroHandle,
		// so no NullPointerException arises in Java; native code receives them as given.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl(start!=null?start.array:null, 
				end!=null?end.array:null, adapter!=null?adapter.getNativeResourceHandle():Inventor.ZeroHandle));
	}

	public SbDiscreteLineProfile(SbVec3i32 start, SbVec3i32 end, SoImageDataAdapter adapter) {
		// This overload uses the same null handling as the 2D one but calls ctorImpl1; the
		// SbVec4i32 overload below calls ctorImpl2.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(start!=null?start.array:null, 
				end!=null?end.array:null, adapter!=null?adapter.getNativeResourceHandle():Inventor.ZeroHandle));
	}	

	public SbDiscreteLineProfile(SbVec4i32 start, SbVec4i32 end, SoImageDataAdapter adapter) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2(start!=null?start.array:null, 
				end!=null?end.array:null, adapter!=null?adapter.getNativeResourceHandle():Inventor.ZeroHandle));
	}		
	
	protected SbDiscreteLineProfile(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	public void setValue(SbDiscreteLineProfile dlp) {
		// A null dlp throws NullPointerException before native code runs.
		setValueImpl(getNativeResourceHandle(), dlp.getNativeResourceHandle());
	}
	
	public SbVec4i32 getPosition(int pos) {
		SbVec4i32 result = new SbVec4i32();
		// Native code writes the coordinates into result.array, so each call allocates a fresh
		// vector that the caller owns.
		getPositionImpl(getNativeResourceHandle(), pos, result.array);
		return result;
	}
	
	public SbVec4i32 getFirstPosition() {
		SbVec4i32 result = new SbVec4i32();
		getFirstPositionImpl(getNativeResourceHandle(), result.array);
		return result;
	}
	
	public SbVec4i32 getLastPosition() {
		SbVec4i32 result = new SbVec4i32();
		getLastPositionImpl(getNativeResourceHandle(), result.array);
		return result;
	}
	
	public double getValue(int index) {
		// The single-argument form reads channel 0, so getValue(5) is the same as getValue(5, 0).
		return getValue(index, 0);
	}
	
	public double getValue(int index, int channel) {
		return getValueImpl(getNativeResourceHandle(), index, channel);
	}
	
	public double getValueAt(int pos) {
		return getValueAtImpl(getNativeResourceHandle(), pos);
	}
	
	public long getLength() {
		// The length comes back from native code as a long, while the index arguments of the
		// getters are int.
		return getLengthImpl(getNativeResourceHandle());
	}
}
