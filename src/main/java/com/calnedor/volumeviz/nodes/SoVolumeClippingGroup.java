/*
 * Wraps a native group node that carries numPasses and clipOutside fields. Static queries report
 * the maximum pass count and whether the feature is supported. Both queries call native code while
 * holding ObjectManager.globalLock, passing a state's handle or ZeroHandle when no state is given.
 * Construction follows the same locked native-create-then-bind-fields sequence as the other nodes.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoGroup;

public class SoVolumeClippingGroup extends SoGroup {

	public final SoSFInt32 numPasses;
	public final SoSFBool clipOutside;

	private native static long ctorImpl();

	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	static native String getClassTypeId();


	/**
	 * Passes a null state, which becomes ZeroHandle in the overload below.
	 */
	public static int getMaxNumPasses()
	{
		return getMaxNumPasses((SoState) null);
	}


	public static int getMaxNumPasses(SoState state)
	{
		// The global lock is held only for the native query and is always released in finally.
		ObjectManager.globalLock.lock();
		try { 
			// A null state is sent as ZeroHandle instead of being dereferenced.
			return getMaxNumPassesImpl(( (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle)); 
		}		finally {
			ObjectManager.globalLock.unlock(); 
		}
	}	

	private native static int getMaxNumPassesImpl (long SoStateHandle);
	private native static boolean isSupportedImpl (long SoStateHandle);

	public static boolean isSupported()
	{
		// Delegates with a null state, which the overload below turns into ZeroHandle.
		return isSupported((SoState) null);
	}


	public static boolean isSupported(SoState state)
	{
		ObjectManager.globalLock.lock();
		try { 
			// Same null-to-ZeroHandle conversion, done under the global lock.
			return isSupportedImpl(( (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle)); 
		}		finally {
			ObjectManager.globalLock.unlock(); 
		}
	}	


	public SoVolumeClippingGroup()
	{
		// ctorImplSync runs before delegation, so the protected constructor always receives a live
		// native handle.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


	protected SoVolumeClippingGroup(Inventor.ConstructorCommand command, long nativeObjectHandle) {
		super(command, nativeObjectHandle);

		// initializeFields runs before the two field wrappers are looked up by name.
		initializeFields();
		this.numPasses = ObjectManager.getManagedObjectFor(SoSFInt32.class,this.getFieldHandle(this.getNativeResourceHandle(), "numPasses"));
		this.clipOutside = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "clipOutside"));
	}

}
