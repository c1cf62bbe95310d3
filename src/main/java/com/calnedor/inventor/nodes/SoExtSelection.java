package com.calnedor.inventor.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Vector;

/**
 * Inventor Node SoExtSelection.
 *
 * SoExtSelection allows the user to select objects by interactively
 * defining a lasso, rectangular region or elliptical region within a
 * render area.
 *
 * @see SoNode
 */

public class SoExtSelection extends SoSelection {

	/** Defines what shape to use for the selection area. */
	public static enum LassoTypes implements IntegerValuedEnum {
		/**
		 * Each constant's integer value is read from the native library when the enum class is
		 * initialized. The ordinal therefore does not have to match the native value; use getValue
		 * when converting.
		 */
		NOLASSO(getNOLASSO()),
		LASSO(getLASSO()),
		RECTANGLE(getRECTANGLE()),
		ELLIPSE(getELLIPSE());
		private int value;

		// JNI method to get a static value from the native library
		private static native int getELLIPSE();

		private LassoTypes(int value) {
			this.value = value;
		}

		// JNI method to get a static value from the native library
		private static native int getRECTANGLE();

		// JNI method to get a static value from the native library
		private static native int getNOLASSO();

		// JNI method to get a static value from the native library
		private static native int getLASSO();

		/**
		 * Returns the enum value that corresponds with the given integer.
		 *
		 * @deprecated Use {@link #valueOf(int) } instead.
		 */
		@Deprecated
		public static LassoTypes fromValue(int intValue) {
			return LassoTypes.valueOf(intValue);
		}

		/**
		 * Returns the enum value that corresponds with the given integer.
		 */
		public static LassoTypes valueOf(int intValue) {
			// Converts a native integer back to its constant. How an unknown value is handled
			// depends on IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(LassoTypes.class, intValue);
		}

		/**
		 * Returns the integer value associated with this enum instance.
		 */
		@Override
		public int getValue() {
			return value;
		}
	};

	/** Defines how to handle objects which intersect the selection area. */
	public static enum LassoPolicies implements IntegerValuedEnum {
		/**
		 * The integer values are read from the native library, as in LassoTypes.
		 */
		FULL_BBOX(getFULLBBOX()),
		PART_BBOX(getPARTBBOX()),
		FULL(getFULL()),
		PART(getPART());
		private int value;

		// JNI method to get a static value from the native library
		private static native int getPART();

		private LassoPolicies(int value) {
			this.value = value;
		}

		// JNI method to get a static value from the native library
		private static native int getFULL();

		// JNI method to get a static value from the native library
		private static native int getFULLBBOX();

		// JNI method to get a static value from the native library
		private static native int getPARTBBOX();

		/**
		 * Returns the enum value that corresponds with the given integer.
		 *
		 * @deprecated Use {@link #valueOf(int) } instead.
		 */
		@Deprecated
		public static LassoPolicies fromValue(int intValue) {
			return LassoPolicies.valueOf(intValue);
		}

		/**
		 * Returns the enum value that corresponds with the given integer.
		 */
		public static LassoPolicies valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(LassoPolicies.class, intValue);
		}

		/**
		 * Returns the integer value associated with this enum instance.
		 */
		@Override
		public int getValue() {
			return value;
		}
	};

	/** Defines what types of objects to select. */
	public static enum LassoModes implements IntegerValuedEnum {
		/**
		 * The integer values are read from the native library, as in LassoTypes.
		 */
		VISIBLE_SHAPES(getVISIBLESHAPES()),
		ALL_SHAPES(getALLSHAPES());
		private int value;

		private LassoModes(int value) {
			this.value = value;
		}

		// JNI method to get a static value from the native library
		private static native int getALLSHAPES();

		// JNI method to get a static value from the native library
		private static native int getVISIBLESHAPES();

		/**
		 * Returns the enum value that corresponds with the given integer.
		 *
		 * @deprecated Use {@link #valueOf(int) } instead.
		 */
		@Deprecated
		public static LassoModes fromValue(int intValue) {
			return LassoModes.valueOf(intValue);
		}

		/**
		 * Returns the enum value that corresponds with the given integer.
		 */
		public static LassoModes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(LassoModes.class, intValue);
		}

		/**
		 * Returns the integer value associated with this enum instance.
		 */
		@Override
		public int getValue() {
			return value;
		}
	};

	/** Tells whether to select and whether to continue. */
	public static enum ReturnTypes implements IntegerValuedEnum {
		/**
		 * The integer values are read from the native library, as in LassoTypes.
		 */
		NOSELECT_CONTINUE(getNOSELECTCONTINUE()),
		SELECT_RETURN(getSELECTRETURN()),
		SELECT_CONTINUE(getSELECTCONTINUE()),
		NOSELECT_RETURN(getNOSELECTRETURN());
		private int value;

		// JNI method to get a static value from the native library
		private static native int getNOSELECTRETURN();

		private ReturnTypes(int value) {
			this.value = value;
		}

		// JNI method to get a static value from the native library
		private static native int getSELECTCONTINUE();

		// JNI method to get a static value from the native library
		private static native int getNOSELECTCONTINUE();

		// JNI method to get a static value from the native library
		private static native int getSELECTRETURN();

		/**
		 * Returns the enum value that corresponds with the given integer.
		 *
		 * @deprecated Use {@link #valueOf(int) } instead.
		 */
		@Deprecated
		public static ReturnTypes fromValue(int intValue) {
			return ReturnTypes.valueOf(intValue);
		}

		/**
		 * Returns the enum value that corresponds with the given integer.
		 */
		public static ReturnTypes valueOf(int intValue) {
			return IntegerValuedEnumHelper.fromIntValue(ReturnTypes.class, intValue);
		}

		/**
		 * Returns the integer value associated with this enum instance.
		 */
		@Override
		public int getValue() {
			return value;
		}
	};

	/**
	 * Event arg that is posted to event handlers of SoExtSelection.onPreFilter.
	 */
	public static class PreFilterEventArg extends Inventor implements SbEventArg {

		/**
		 * Handle that deletes the native instance it owns.
		 */
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

			private static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(Inventor owner, long nativeHandle, Inventor.ConstructorCommand creationCommand) {
				super(owner, nativeHandle, creationCommand);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// Native deletion is serialized on the global lock, in the same way as every other
				// native call in this class.
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(nativeHandle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
			}
		}

		// JNI method to call the native library
		private static native long getSourceImpl(long contextPtr);

		// JNI method to call the native library
		private static native void skipNodeImpl(long contextPtr);

		// JNI method to call the native library
		private static native long getNodeImpl(long contextPtr);

		// JNI method to call the native library
		private static native long getPathImpl(long contextPtr);

		// JNI method to call the native library
		private static native void setValueImpl(long contextPtr, long arg);

		// JNI method to create an instance in the native library
		private static native long ctorImpl(long path, long source);

		// JNI method to call the native library
		private static native boolean isNodeSkippedImpl(long contextPtr);

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand creationCommand, long threadLocalNativeHandle) {
			// Only instances created by this wrapper own their native object and get the deleting
			// handle. Wrappers around instances obtained any other way get a plain handle that
			// never frees native memory.
			if (creationCommand != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, threadLocalNativeHandle, creationCommand);
			} else {
				return new NativeResourceHandle(this, threadLocalNativeHandle, creationCommand);
			}
		}

		/**
		 * Constructs a wrapper object around a native instance.
		 * @param creationCommand Command stating how the native instance is obtained.
		 * @param nativeHandle The native handle of the instance.
		 */
		protected PreFilterEventArg(Inventor.ConstructorCommand creationCommand, long nativeHandle) {
			super(creationCommand, nativeHandle);
			initializeFields();
		}

		public SoPath getPath() {
			return ObjectManager.getManagedObjectFor(SoPath.class, getPathImpl(getNativeResourceHandle()));
		}

		/**
		 * Constructs a PreFilterEventArg instance.
		 */
		public PreFilterEventArg(SoPath path, SoExtSelection source) {
			// A null path or source is passed to the native constructor as ZeroHandle.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImpl(path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle,
					source != null ? source.getNativeResourceHandle() : Inventor.ZeroHandle));
		}

		public void setValue(PreFilterEventArg arg) {
			// The arg parameter is dereferenced without a check, so a null value throws
			// NullPointerException before any native call is made.
			setValueImpl(getNativeResourceHandle(), arg.getNativeResourceHandle());
		}

		public void skipNode() {
			skipNodeImpl(getNativeResourceHandle());
		}

		public SoNode getNode() {
			return ObjectManager.getManagedObjectFor(SoNode.class, getNodeImpl(getNativeResourceHandle()));
		}

		public boolean isNodeSkipped() {
			return isNodeSkippedImpl(getNativeResourceHandle());
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public SoExtSelection getSource() {
			return ObjectManager.getManagedObjectFor(SoExtSelection.class, getSourceImpl(getNativeResourceHandle()));
		}
	}

	// JNI method to get a static value from the native library
	static native String getClassTypeId();

	/**
	 * Returns the points of the lasso in world coordinates.
	 *
	 * @return array containing the lasso points
	 */
	public SbVec3f[] getLassoCoordsWC() {
		// This one-element array acts as an out-parameter so the native call can return the point
		// count along with the pointer.
		final int[] numPointsRet = new int[1];
		long coordsPtr = ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try {
			coordsPtr = getLassoCoordsWCImpl(getNativeResourceHandle(), numPointsRet);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The native call fills numPointsRet[0] with the point count, and the array is built from
		// the returned pointer once the lock has been released. This relies on the native memory
		// staying valid between the call and the copy.
		return SbVec3f.toArray(coordsPtr, numPointsRet[0]);
	}

	/**
	 * Returns the paths of the selected objects.
	 *
	 * @return a <code>Vector</code> containing the paths of the selected objects.
	 */
	public Vector<SoPath> getSelectionPathList() {
		Vector<SoPath> selectionPaths;
		acquireLock(ObjectManager.globalLock);
		try {
			// Native path handles are turned into managed SoPath wrappers while the lock is still
			// held.
			selectionPaths = toVector(SoPath.class, getSelectionPathListImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return selectionPaths;
	}

	/**
	 * Returns the overlay scene graph.
	 *
	 * @return the "overlay" scene graph
	 */
	public SoSeparator getOverlaySceneGraph() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The lookup runs while the lock is held, so the wrapper is resolved before any other
			// native call can change the overlay graph.
			return ObjectManager.getManagedObjectFor(SoSeparator.class,
							getOverlaySceneGraphImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Enables the use of overlay planes.
	 *
	 * @deprecated
	 */
	@Deprecated
	public void useOverlay() {
		useOverlay(true);
	}

	/**
	 * Returns whether overlay planes are used.
	 *
	 * @return True if using overlay-planes
	 * @deprecated
	 */
	@Deprecated
	public boolean isUsingOverlay() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isUsingOverlayImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets whether overlay planes are used.
	 *
	 * @param use indicates whether overlays are used or not
	 * @deprecated
	 */
	@Deprecated
	public void useOverlay(boolean use) {
		acquireLock(ObjectManager.globalLock);
		try {
			useOverlayImpl(getNativeResourceHandle(), use);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** This returns true if we are using fast editing mode */
	public boolean isUsingFastEditing() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isUsingFastEditingImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Enables fast editing mode.
	 */
	public void useFastEditing() {
		useFastEditing(true);
	}

	/**
	 * Enables or disables fast editing mode.
	 *
	 * @param use indicates whether editing mode should be in fast editing or not
	 */
	public void useFastEditing(boolean use) {
		acquireLock(ObjectManager.globalLock);
		try {
			useFastEditingImpl(getNativeResourceHandle(), use);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoExtSelection() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}	

	/**
	 * Selects the objects of the given scene graph that fall within the
	 * lasso defined by the given corner points.
	 *
	 * @param sceneGraph  the scene graph to select in
	 * @param cornerPoints the points of the lasso
	 * @param region      the viewport region
	 * @param searchAll   search flag passed to the native selection
	 */
	public void select(SoNode sceneGraph, SbVec2f[] cornerPoints, SbViewportRegion region, boolean searchAll) {
		acquireLock(ObjectManager.globalLock);
		try {
			// cornerPoints is not null-checked, unlike sceneGraph and region, so a null array
			// throws NullPointerException here. Null sceneGraph and null region are passed to the
			// native side as ZeroHandle.
			selectImpl(getNativeResourceHandle(), sceneGraph != null ? sceneGraph.getNativeResourceHandle() : Inventor.ZeroHandle,
					cornerPoints.length, cornerPoints, region != null ? region.getNativeResourceHandle() : Inventor.ZeroHandle,
					searchAll);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the points of the lasso in device coordinates as a read-only
	 * buffer of (x,y) pairs.
	 *
	 * @return The raw coordinates of the lasso in pairs of (x,y)
	 */
	public ShortBuffer getDirectLassoCoordsDC() {
		final int[] pNumPointsRet = new int[1];
		ByteBuffer cornerPoints = null;
		acquireLock(ObjectManager.globalLock);
		try {
			cornerPoints = ((ByteBuffer) (getDirectLassoCoordsDCImpl(getNativeResourceHandle(), pNumPointsRet)));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// Device-coordinate lasso points come back as a raw byte buffer whose order is set by the
		// native side. It is re-tagged with the platform's native order because the shorts are
		// stored that way; reading them in the wrong order would swap the bytes of every
		// coordinate.
		if (cornerPoints.order() != ByteOrder.nativeOrder()) {
			cornerPoints = cornerPoints.order(ByteOrder.nativeOrder());
		}
		// The read-only view stops callers from writing into memory shared with the native side.
		// Each point takes two consecutive shorts, so a lasso of 4 points gives a buffer of 8
		// shorts, laid out as x0, y0, x1, y1 and so on.
		return cornerPoints.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asShortBuffer();
	}

	/**
	 * Returns the points of the lasso in device coordinates.
	 *
	 * @return array containing the lasso points
	 */
	public SbVec2s[] getLassoCoordsDC() {
		final int[] numPointsRet = new int[1];
		long coordsPtr = ZeroHandle;
		acquireLock(ObjectManager.globalLock);
		try {
			coordsPtr = getLassoCoordsDCImpl(getNativeResourceHandle(), numPointsRet);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The count comes back through the one-element out-parameter, and the array is built after
		// the lock is released, in the same way as getLassoCoordsWC.
		return SbVec2s.toArray(coordsPtr, numPointsRet[0]);
	}

	/**
	 * Returns the points of the lasso in world coordinates as a read-only
	 * buffer of (x,y,z) values.
	 *
	 * @return The raw coordinates of the lasso in points (x,y,z)
	 */
	public FloatBuffer getDirectLassoCoordsWC() {
		final int[] pNumPointsRet = new int[1];
		ByteBuffer cornerPoints = null;
		acquireLock(ObjectManager.globalLock);
		try {
			cornerPoints = ((ByteBuffer) (getDirectLassoCoordsWCImpl(getNativeResourceHandle(), pNumPointsRet)));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// As in the device-coordinate variant, the byte order is forced to native so the floats
		// decode correctly.
		if (cornerPoints.order() != ByteOrder.nativeOrder()) {
			cornerPoints = cornerPoints.order(ByteOrder.nativeOrder());
		}
		// Each world-coordinate point takes three consecutive floats, so a lasso of 4 points
		// yields a read-only buffer of 12 floats.
		return cornerPoints.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * These deprecated int constants read the same native values as the enums. Each one equals the
	 * getValue() of the matching enum constant.
	 */
	@Deprecated
	public static final int NOLASSO = LassoTypes.getNOLASSO();
	@Deprecated
	public static final int LASSO = LassoTypes.getLASSO();
	@Deprecated
	public static final int RECTANGLE = LassoTypes.getRECTANGLE();
	@Deprecated
	public static final int ELLIPSE = LassoTypes.getELLIPSE();
	@Deprecated
	public static final int FULL_BBOX = LassoPolicies.getFULLBBOX();
	@Deprecated
	public static final int PART_BBOX = LassoPolicies.getPARTBBOX();
	@Deprecated
	public static final int FULL = LassoPolicies.getFULL();
	@Deprecated
	public static final int PART = LassoPolicies.getPART();
	@Deprecated
	public static final int VISIBLE_SHAPES = LassoModes.getVISIBLESHAPES();
	@Deprecated
	public static final int ALL_SHAPES = LassoModes.getALLSHAPES();
	@Deprecated
	public static final int NOSELECT_CONTINUE = ReturnTypes.getNOSELECTCONTINUE();
	@Deprecated
	public static final int SELECT_RETURN = ReturnTypes.getSELECTRETURN();
	@Deprecated
	public static final int SELECT_CONTINUE = ReturnTypes.getSELECTCONTINUE();
	@Deprecated
	public static final int NOSELECT_RETURN = ReturnTypes.getNOSELECTRETURN();

	public final SoSFEnum<LassoTypes> lassoType;
	public final SoSFEnum<LassoPolicies> lassoPolicy;
	public final SoSFEnum<LassoModes> lassoMode;

	// JNI method to call the native library
	private static native long ctorImpl();

	/**
	 * The native constructor runs under the global lock here because it is called from a this(...)
	 * argument, before any instance exists on which acquireLock could be used.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	// JNI method to call the native library
	private static native long getSelectionSceneGraphImpl(long hthis);

	// JNI method to call the native library
	private static native void setSelectionSceneGraphImpl(long hthis, long sceneGraph);

	// JNI method to call the native library
	private static native long getOverlaySceneGraphImpl(long hthis);

	// JNI method to call the native library
	private static native long[] getSelectionPathListImpl(long hthis);

	// JNI method to call the native library
	private static native boolean isUsingOverlayImpl(long hthis);

	// JNI method to call the native library
	private static native void useOverlayImpl(long hthis, boolean use);

	// JNI method to call the native library
	private static native void useFastEditingImpl(long hthis, final boolean use);

	// JNI method to call the native library
	private static native boolean isUsingFastEditingImpl(long hthis);

	// JNI method to call the native library
	private static native void selectImpl(long hthis, long sceneGraph,
			final int numPoints, final Object[] cornerPointsObj,
			long region, final boolean searchAll);

	// JNI method to call the native library
	private static native long getLassoCoordsWCImpl(long hthis, final int[] numPointsRet);

	// JNI method to call the native library
	private static native long getLassoCoordsDCImpl(long hthis, final int[] numPointsRet);

	// JNI method to call the native library
	private static native Object getDirectLassoCoordsDCImpl(long hthis, final int[] numPointsRet);

	// JNI method to call the native library
	private static native Object getDirectLassoCoordsWCImpl(long hthis, final int[] numPointsRet);

	// JNI method to call the native library
	private static native void setLassoWidthImpl(long hthis, final float width);

	// JNI method to call the native library
	private static native float getLassoWidthImpl(long hthis);

	// JNI method to call the native library
	private static native short getOverlayLassoPatternImpl(long hthis);

	// JNI method to call the native library
	private static native void setOverlayLassoPatternImpl(long hthis, final short pattern);

	// JNI method to call the native library
	private static native void animateOverlayLassoImpl(long hthis, boolean animate);

	// JNI method to call the native library
	private static native boolean isOverlayLassoAnimatedImpl(long hthis);

	// JNI method to call the native library
	private static native void setOverlayLassoColorIndexImpl(long hthis, final int index);

	// JNI method to call the native library
	private static native int getOverlayLassoColorIndexImpl(long hthis);

	// JNI method to call the native library
	private static native void setLassoColorImpl(long hthis, final float[] rgb);

	// JNI method to call the native library
	private static native void getLassoColorImpl(long hthis, final float[] rgb);

	//JNI method to call the native library
	private static native long addOnPreFilterEventHandler(long hthis, OnPreFilterEventHandler onPreFilterEventHandler, String eventArgClassName);

	//JNI method to call the native library
	private static native boolean removeOnPreFilterEventHandler(long hthis, long eventHandler);

	/*
	 * Wrapper class for the event handler for the onPreFilter event.
	 */
	private class OnPreFilterEventHandler extends SbEventHandler<PreFilterEventArg> {
		@Override
		protected void removeNativeEventHandler() {
			// Removal relies on m_nativeEventHandler, the handle that was stored when the handler
			// was added. The assertion only fires when assertions are enabled.
			boolean wasRemoved = SoExtSelection.removeOnPreFilterEventHandler(
					SoExtSelection.this.getNativeResourceHandle(),
					m_nativeEventHandler);
			assert wasRemoved;
		}

		@Override
		protected void addNativeEventHandler() {
			String eventArgClassName = PreFilterEventArg.class.getName();
			// The event-arg class name is passed along so that the native side can build
			// PreFilterEventArg wrappers for each event.
			m_nativeEventHandler = SoExtSelection.addOnPreFilterEventHandler(
					SoExtSelection.this.getNativeResourceHandle(),
					this,
					eventArgClassName);
		}
	}

	public final SbEventHandler<PreFilterEventArg> onPreFilter;

	/**
	 * Field wrappers are looked up by their native field names. These strings must match the
	 * native field names exactly, or the handle lookup will not find the field.
	 */
	protected SoExtSelection(Inventor.ConstructorCommand creationCommand, long nativeHandle) {
		super(creationCommand, nativeHandle);
		initializeFields();
		lassoType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "lassoType"), LassoTypes.class);
		lassoPolicy = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "lassoPolicy"), LassoPolicies.class);
		lassoMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "lassoMode"), LassoModes.class);
		// The handler wrapper is created after the field wrappers. Native registration only
		// happens through addNativeEventHandler, which the SbEventHandler base class drives.
		onPreFilter = new OnPreFilterEventHandler();
	}

	/**
	 * The width of the selection lassos
	 *
	 * @return The width of selection lassos
	 */
	public float getLassoWidth() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getLassoWidthImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Set the Width of the selection lasso 
	 *
	 * @param newWidth The width of selection lassos
	 */
	public void setLassoWidth(final float newWidth) {
		acquireLock(ObjectManager.globalLock);
		try {
			setLassoWidthImpl(getNativeResourceHandle(), newWidth);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Returns the line pattern of the overlay lasso. */
	public short getOverlayLassoPattern() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getOverlayLassoPatternImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Set the overlay lasso pattern
	 * @param pattern Set the pattern that the line is drawn with
	 */
	public void setOverlayLassoPattern(final short pattern) {
		acquireLock(ObjectManager.globalLock);
		try {
			setOverlayLassoPatternImpl(getNativeResourceHandle(), pattern);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Turns on the animation of the overlay lasso.
	 */
	public void animateOverlayLasso() {
		animateOverlayLasso(true);
	}

	/**
	 * Turns the animation of the overlay lasso on or off.
	 *
	 * @param animate turns the animation on or off
	 */
	public void animateOverlayLasso(boolean animate) {
		acquireLock(ObjectManager.globalLock);
		try {
			animateOverlayLassoImpl(getNativeResourceHandle(), animate);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns whether the overlay lasso is animated.
	 *
	 * @return true if the overlay lasso is animated.
	 */
	public boolean isOverlayLassoAnimated() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isOverlayLassoAnimatedImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Get lasso color.
	 *
	 * @return the color of the lasso
	 */
	public SbColor getLassoColor() {
		SbColor rgb = new SbColor();

		acquireLock(ObjectManager.globalLock);
		try {
			// The native call writes the RGB components straight into the backing array of the
			// freshly created color.
			getLassoColorImpl(getNativeResourceHandle(), rgb.array);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		return rgb;
	}

	/** 
	 * Set lasso color.
	 *
	 * @param newColor the new color of the lasso
	 */
	public void setLassoColor(SbColor newColor) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null color is passed to the native side as a null array.
			setLassoColorImpl(getNativeResourceHandle(), newColor != null ? newColor.array : null);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** Returns the color index of the overlay lasso. */
	public int getOverlayLassoColorIndex() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getOverlayLassoColorIndexImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Set Color index of the overlay lasso. 
	 *
	 * @param newColorIndex the new color index
	 */
	public void setOverlayLassoColorIndex(int newColorIndex) {
		acquireLock(ObjectManager.globalLock);
		try {
			setOverlayLassoColorIndexImpl(getNativeResourceHandle(), newColorIndex);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Sets the selection scene graph.
	 * 
	 * @param sceneGraph the new selection scene graph
	 * @see #getSelectionSceneGraph
	 */
	public void setSelectionSceneGraph(SoNode sceneGraph) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null scene graph is passed to the native side as ZeroHandle.
			setSelectionSceneGraphImpl(getNativeResourceHandle(), sceneGraph != null ? sceneGraph.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Returns the selection scene graph.
	 * @return the scene graph
	 * @see #setSelectionSceneGraph
	 */
	public SoNode getSelectionSceneGraph() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoNode.class,
							getSelectionSceneGraphImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
