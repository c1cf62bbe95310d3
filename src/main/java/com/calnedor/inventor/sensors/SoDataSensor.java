package com.calnedor.inventor.sensors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.nodes.SoNode;

/**
 * The SoDataSensor class is an abstract subclass of SoDelayQueueSensor that
 * adds information about what kind of data changed. The basic type of
 * information is an SoPath to the actual data that changed. Subclasses may have
 * more such as field.
 */
public class SoDataSensor extends SoDelayQueueSensor {

	/**
	 * Instance native method, unlike the static Impl methods here.
	 */
	private native void setFinalTaskNativ(long handle);

	protected SoDataSensor(ConstructorCommand command,
			long handle) {
		super(command, handle);
		initializeFields();
	}

	/**
	 * The callback is kept on the Java side; the native side is told only when a non-null task is
	 * set, so passing null does not remove native registration.
	 */
	public void setFinalTask(Runnable finalTask) {
		this.finalTask = finalTask;
		if (finalTask != null) {
			ObjectManager.globalLock.lock();
			try {
				setFinalTaskNativ(getNativeResourceHandle());
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	protected Runnable finalTask = null;

	/**
	 * Called from native code to run the final task of the sensor.
	 */
	@SuppressWarnings("unused")
	private static void notifyFinal(long nativeHandle) {
		// Native code passes its handle; the Java wrapper is looked up so the stored task can be
		// run.
		final SoDataSensor _this = ObjectManager.getManagedObjectFor(SoDataSensor.class,
				nativeHandle);
		if (_this != null && _this.finalTask != null) {
			try {
				// Exceptions are printed, not rethrown, so they never propagate back into the
				// native caller.
				_this.finalTask.run();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Change type of field of SoDataSensor
	 * 
	 */

	public enum ChangeTypes implements IntegerValuedEnum {
		/**
		 * Initial value of SoDataSensor.
		 */
		UNSPECIFIED(getUNSPECIFIED()),

		/**
		 * A child was added to a group.
		 */
		GROUP_ADD_CHILD(getGROUPADDCHILD()),

		/**
		 * A child was inserted into a group.
		 */
		GROUP_INSERT_CHILD(getGROUPINSERTCHILD()),

		/**
		 * A child of a group was replaced.
		 */
		GROUP_REPLACE_CHILD(getGROUPREPLACECHILD()),

		/**
		 * A child was removed from a group.
		 */
		GROUP_REMOVE_CHILD(getGROUPREMOVECHILD()),

		/**
		 * All children were removed from a group.
		 */
		GROUP_REMOVE_ALL_CHILDREN(getGROUPREMOVEALLCHILDREN()),

		/**
		 * Values of a multiple-value field changed.
		 */
		FIELD_MULTIVALUE(getFIELDMULTIVALUE());

		/**
		 * Enum values come from native code at class load, so they follow the native library
		 * rather than fixed numbers.
		 */
		private int value;

		ChangeTypes(int value) {
			this.value = value;
		}

		private static native int getGROUPREMOVEALLCHILDREN();

		private static native int getGROUPREMOVECHILD();

		private static native int getFIELDMULTIVALUE();

		private static native int getGROUPADDCHILD();

		private static native int getUNSPECIFIED();

		private static native int getGROUPREPLACECHILD();

		private static native int getGROUPINSERTCHILD();

		@Deprecated
		public static ChangeTypes fromValue(int value) {
			// Kept for older callers; same lookup as valueOf(int).
			return valueOf(value);
		}

		public static ChangeTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ChangeTypes.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Initial value of SoDataSensor.
	 */
	@Deprecated
	public static final int UNSPECIFIED = ChangeTypes.getUNSPECIFIED();

	/**
	 * A child was added to a group.
	 */
	@Deprecated
	public static final int GROUP_ADD_CHILD = ChangeTypes.getGROUPADDCHILD();

	/**
	 * A child was inserted into a group.
	 */
	@Deprecated
	public static final int GROUP_INSERT_CHILD = ChangeTypes.getGROUPINSERTCHILD();

	/**
	 * A child of a group was replaced.
	 */
	@Deprecated
	public static final int GROUP_REPLACE_CHILD = ChangeTypes.getGROUPREPLACECHILD();

	/**
	 * A child was removed from a group.
	 */
	@Deprecated
	public static final int GROUP_REMOVE_CHILD = ChangeTypes.getGROUPREMOVECHILD();

	/**
	 * All children were removed from a group.
	 */
	@Deprecated
	public static final int GROUP_REMOVE_ALL_CHILDREN = ChangeTypes.getGROUPREMOVEALLCHILDREN();

	/**
	 * Values of a multiple-value field changed.
	 */
	@Deprecated
	public static final int FIELD_MULTIVALUE = ChangeTypes.getFIELDMULTIVALUE();

	private static native void setTriggerPathFlagImpl(long handle,
			boolean triggerPathFlag);

	private static native int getTriggerChildIndexImpl(long handle);

	private static native long getTriggerPathImpl(long handle);

	private static native long getTriggerChildImpl(long handle);

	private static native boolean getTriggerFastEditInfoFlagImpl(long handle);

	private static native boolean getTriggerPathFlagImpl(long handle);

	private static native void setTriggerFastEditInfoFlagImpl(long handle,
			boolean fastEditInfoFlag);

	private static native long getTriggerNodeImpl(long handle);

	private static native int getTriggerFastEditInfoImpl(long handle);

	private static native int getTriggerTypeImpl(long handle);

	private static native int getTriggerMFieldStartIndexImpl(long handle);

	private static native long getTriggerFieldImpl(long handle);

	private static native int getTriggerMFieldNumValuesImpl(long handle);

	/**
	 * Returns the fast edit info of the trigger.
	 */
	public int getTriggerFastEditInfo() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTriggerFastEditInfoImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		
	}

	/**
	 * Returns the node that initiated the trigger.
	 */
	public SoNode getTriggerNode() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoNode.class,
					getTriggerNodeImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns whether fast edit info is tracked; a true value means you can
	 * use getTriggerFastEditInfo().
	 */
	public boolean getTriggerFastEditInfoFlag() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTriggerFastEditInfoFlagImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the field that initiated the trigger.
	 */
	public SoField getTriggerField() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoField.class,
					getTriggerFieldImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the child node that was added or removed during the trigger.
	 */
	public SoNode getTriggerChild() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoNode.class,
					getTriggerChildImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets whether fast edit info is tracked.
	 */
	public void setTriggerFastEditInfoFlag(boolean compressPath) {
		acquireLock(ObjectManager.globalLock);
		try {
			setTriggerFastEditInfoFlagImpl(getNativeResourceHandle(), compressPath);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the type of change that triggered the sensor.
	 */
	public ChangeTypes getTriggerType() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native integer is mapped back to a ChangeTypes constant by its value.
			return ChangeTypes.fromValue(getTriggerTypeImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns whether the trigger path flag is set, which indicates whether the
	 * sensor provides a path to the triggering data.
	 */
	public boolean getTriggerPathFlag() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTriggerPathFlagImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns child index for child triggers.
	 */
	public int getTriggerChildIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTriggerChildIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns path of node that triggered this sensor.
	 */
	public SoPath getTriggerPath() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoPath.class,
					getTriggerPathImpl(getNativeResourceHandle().longValue()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * If this sensor was triggered by a multiple-value field, returns the
	 * number of values involved in the change.
	 */
	public int getTriggerMFieldNumValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTriggerMFieldNumValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets whether the sensor provides a path to the triggering data.
	 */
	public void setTriggerPathFlag(boolean wantPath) {
		acquireLock(ObjectManager.globalLock);
		try {
			setTriggerPathFlagImpl(getNativeResourceHandle(), wantPath);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * If this sensor was triggered by a multiple-value field, returns the start
	 * index of the values that changed.
	 */
	public int getTriggerMFieldStartIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTriggerMFieldStartIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
