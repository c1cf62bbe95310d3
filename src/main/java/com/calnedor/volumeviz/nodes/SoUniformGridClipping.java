/*
 * Wraps a native uniform-grid clipping node that extends the 2D texture node. The static queries
 * isSupported and getMaxNumberOfUniformGrids call native code while holding
 * ObjectManager.globalLock, passing either a state's native handle or Inventor.ZeroHandle. The
 * public constructor creates the native object under the same lock, then the protected constructor
 * binds each field wrapper by name. AxisType maps native axis numbers to enum constants.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoTexture2;

public class SoUniformGridClipping extends SoTexture2 {

	/**
	 * Passes a null state, which the overload below turns into Inventor.ZeroHandle.
	 */
	public static boolean isSupported()
	{
		return isSupported((SoState) null);
	}
	
	
	private static native boolean isSupportedImpl (long SoStateHandle);
	
	public static boolean isSupported (SoState state)
	{
		// The unlock in finally releases the global lock even if the native call throws.
		ObjectManager.globalLock.lock();
		try { 
			// A null state becomes ZeroHandle, so state is never dereferenced when it is null.
			return isSupportedImpl(( (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle)); 
		}		finally {
			ObjectManager.globalLock.unlock(); 
		}
	}
	static native String getClassTypeId();
	

	/**
	 * size is set by a field initializer, which Java runs right after super(...) returns. Its
	 * handle is therefore looked up before the constructor body's initializeFields call, unlike
	 * the other fields.
	 */
	@Deprecated
	public final SoSFBox3f size = ObjectManager.getManagedObjectFor(SoSFBox3f.class,this.getFieldHandle(this.getNativeResourceHandle(), "size"));
	/**
	 * Constants get their numbers from native getters during class initialization, as the
	 * deprecated X, Y and Z ints do.
	 */
	public enum AxisType implements IntegerValuedEnum 
	{
		X(getX ()),
		Y(getY ()),
		Z(getZ ());

		private static native int getZ ();

		private static native int getY ();

		private static native int getX ();

		private int value;

		private AxisType (int value)
		{
			this.value = value;
		}

		/**
		 * @deprecated
		 * @see #valueOf(int)
		 *
		 * @param value - enum numeric value that needs to be converted.
		 * @return enum that corresponds to the given numeric value.
		 */
		@Deprecated
		public static AxisType fromValue(int value) { 
				return AxisType.valueOf(value); 
		}

		/**
		 * converts numerical enum value to AxisType
		 * @param value - numerical value to be converted.
		 * @return - converted numerical value to AxisType
		 */
		public static AxisType valueOf(int value) { 
				// The helper resolves the number, including for values that match no axis.
				return IntegerValuedEnumHelper.fromIntValue(AxisType.class, value);
		}


		@Override
		public int getValue() {
			return this.value;
		}
	}

	/**
	 * @deprecated
	 * @see AxisType
	 */
	@Deprecated
	public static final int X = AxisType.getX();
	/**
	 * @deprecated
	 * @see AxisType
	 */
	@Deprecated
	public static final int Y = AxisType.getY();
	/**
	 * @deprecated
	 * @see AxisType
	 */
	@Deprecated
	public static final int Z = AxisType.getZ();

	public final SoSFBox3f extent;
	public final SoSFEnum<SoUniformGridClipping.AxisType> axis;
	public final SoSFFloat thickness;
	public final SoSFBool clipBelow;
	public final SoSFBool clipAbove;
	public final SoSFFloat undefinedValue;


	public static int getMaxNumberOfUniformGrids()
	{
		// Passes a null state, which is sent to native code as ZeroHandle.
		return getMaxNumberOfUniformGrids((SoState) null);
	}


	public static int getMaxNumberOfUniformGrids(SoState state)
	{
		ObjectManager.globalLock.lock();
		try { 
			// Same lock and null-to-ZeroHandle pattern as isSupported(SoState).
			return getMaxNumberOfUniformGridsImpl(( (state != null) ?state.getNativeResourceHandle() : Inventor.ZeroHandle)); 
		}		finally {
			ObjectManager.globalLock.unlock(); 
		}
	}	

	private native static int getMaxNumberOfUniformGridsImpl (long SoStateHandle);
	private  native static long ctorImpl();

	/**
	 * Creates the native object while holding the global lock and returns its handle for the
	 * protected constructor.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	
	public SoUniformGridClipping()
	{
		// ctorImplSync is evaluated before this(...) delegates, so the native object exists before
		// any superclass constructor runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


	protected  SoUniformGridClipping(Inventor.ConstructorCommand command, long nativeObjectHandle) {
		super(command, nativeObjectHandle);

		// Field wrappers are bound after initializeFields. They are looked up by the exact native
		// field names.
		initializeFields();
		this.extent = ObjectManager.getManagedObjectFor(SoSFBox3f.class,this.getFieldHandle(this.getNativeResourceHandle(), "extent"));
		// AxisType.class tells the enum wrapper which enum type to convert values to.
		this.axis = ObjectManager.getManagedObjectFor(SoSFEnum.class,this.getFieldHandle(this.getNativeResourceHandle(), "axis"), AxisType.class);
		this.thickness = ObjectManager.getManagedObjectFor(SoSFFloat.class,this.getFieldHandle(this.getNativeResourceHandle(), "thickness"));
		this.clipBelow = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "clipBelow"));
		this.clipAbove = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "clipAbove"));
		this.undefinedValue = ObjectManager.getManagedObjectFor(SoSFFloat.class,this.getFieldHandle(this.getNativeResourceHandle(), "undefinedValue"));
	}
}
