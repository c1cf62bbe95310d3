package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodes.SoNode;

/**
 * A node holding the current time step, the step increment and the
 * direction used to iterate over a time series.
 */
public class SoTimeHints extends SoNode {
	/**
    * Defines how to iterate over time.
    */        
	public static enum TimeDirections implements IntegerValuedEnum {
		/**
       * Iterate backwards.
       */         
		BACKWARD(getBACKWARD()),
		/**
       * Iterate forwards.
       */         
		FORWARD(getFORWARD());

		/**
		 * Holds the native value fetched at class load; it is never reassigned.
		 */
		private int value;

		TimeDirections(int value) {
			this.value = value;
		}
      @Deprecated
      public static TimeDirections fromValue(int intValue) {
        return valueOf(intValue);
      }
      /**
       * Resolves by native integer value through the shared helper, so FORWARD and BACKWARD are
       * matched by value, not by declaration order.
       */
      public static TimeDirections valueOf(int intValue) {
        return IntegerValuedEnumHelper.fromIntValue(TimeDirections.class, intValue);
      }
		public int getValue() { return value; }

		private static native int getFORWARD();
		private static native int getBACKWARD();
	}

	/**
    * Iterate backwards.
    */         
	@Deprecated
	public static final int BACKWARD = TimeDirections.getBACKWARD();
	/**
    * Iterate forwards.
    */         
	@Deprecated
	public static final int FORWARD = TimeDirections.getFORWARD();

	/**
    * The current time step index.
    */         
	public final SoSFShort currentTimeStep;
	/**
    * When incrementing time steps, this field defines
    * the step width.
    */         
	public final SoSFUShort stepIncrement;
	/**
    * The direction of the replay.
    */         
	public final SoSFEnum<TimeDirections> timeDirection;

	private static native long ctorImpl();
	/**
	 * Native construction happens under the global lock; finally releases it even if the native
	 * call fails.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	static native String getClassTypeId();
	private static native void setNextTimeStepImpl(long nativeHandle, int newIndex);

	protected SoTimeHints(Inventor.ConstructorCommand cmd,long nativeHandle){
		super(cmd, nativeHandle);

		// Must run before the field handles are fetched, as every field below is looked up on the
		// native node.
		initializeFields();

		//Get fields
		currentTimeStep = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "currentTimeStep"));
		stepIncrement = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "stepIncrement"));
		// TimeDirections.class lets the enum field convert native integers to constants.
		timeDirection = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "timeDirection"), TimeDirections.class);
	}

  /**
   * Creates a new instance of the SoTimeHints node.
   */
  public SoTimeHints() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }


/**
 * Passes the index straight to the native node under the global lock; no range check is done on
 * the Java side.
 */
public void setNextTimeStep(int newIndex) {
	// Held through the native call and released in finally, so an exception still frees the lock.
	acquireLock(ObjectManager.globalLock);
	try
	{
		setNextTimeStepImpl(getNativeResourceHandle(), newIndex);
	}
	finally
	{
		releaseLock(ObjectManager.globalLock);
	}
}
}
