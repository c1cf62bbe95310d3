package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoProgressIndicator;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * <p>
 * Represents the volume render algorithm
 * </p>
 * 
 * <p>
 * How the volume is rendered depend on the following fields:
 * </p>
 * 
 * <p>
 * {@link #renderMode} :
 * indicates the rendering mode:
 * direct volume rendering or MIP (min,max,sum or average)
 * </p>
 * 
 * <p>
 * {@link #numSlicesControl} :
 * choose a way to calculate the number of slices
 * </p>
 * 
 * <p>
 * {@link #lowResMode} :
 * degrade the quality of the rendering when interacting
 * </p>
 * 
 * <p>
 * {@link #samplingAlignment} :
 * choose a way to align the slices.
 * </p> 
 */
public class SoVolumeRender extends SoVolumeShape {

	protected SoVolumeRender(
			Inventor.ConstructorCommand command, long nativeLong) {
		super(command, nativeLong);
		// Fields must be set up by the superclass before their handles are looked up below,
		// because each getFieldHandle call reads the native resource handle that super(command,
		// nativeLong) created.
		initializeFields();

		// Initialize the fields
		numSlicesControl = ObjectManager.getManagedObjectFor(SoSFEnum.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "numSlicesControl")), 
					com.calnedor.volumeviz.nodes.SoVolumeRender.NumSlicesControls.class);
		// Each field wrapper is bound by name to the matching field of the native node. The string
		// must match the native field name exactly, or the lookup gets a handle for the wrong
		// field or none at all.
		numSlices = ObjectManager.getManagedObjectFor(SoSFInt32.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "numSlices")));
		// The enum class passed here is what lets the bit mask wrapper translate between native
		// bits and LowResModes constants. Passing a different enum class would misread the flags.
		lowResMode = ObjectManager.getManagedObjectFor(SoSFBitMask.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "lowResMode")), 
					com.calnedor.volumeviz.nodes.SoVolumeRender.LowResModes.class);
		lowScreenResolutionScale = ObjectManager.getManagedObjectFor(SoSFInt32.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "lowScreenResolutionScale")));
		useEarlyZ = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "useEarlyZ")));
		numEarlyZPasses = ObjectManager.getManagedObjectFor(SoSFInt32.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "numEarlyZPasses")));
		gpuVertexGen = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "gpuVertexGen")));
		subdivideTile = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "subdivideTile")));
		fixedNumSlicesInRoi = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "fixedNumSlicesInRoi")));
		projectedTileSubdivision = ObjectManager.getManagedObjectFor(SoSFInt32.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "projectedTileSubdivision")));
		opacityCorrection = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "opacityCorrection")));
		// RenderModes picks between direct volume rendering and the four projection modes. The
		// enum class given here must be the same one the field is declared with.
		renderMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "renderMode")), 
					com.calnedor.volumeviz.nodes.SoVolumeRender.RenderModes.class);
		samplingAlignment = ObjectManager.getManagedObjectFor(SoSFEnum.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "samplingAlignment")), 
					com.calnedor.volumeviz.nodes.SoVolumeRender.SamplingAlignments.class);
		opacityThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "opacityThreshold")));
		lighting = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "lighting")));
		lightDirection = ObjectManager.getManagedObjectFor(SoSFVec3f.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "lightDirection")));
		lightIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "lightIntensity")));
		viewAlignedSlices = ObjectManager.getManagedObjectFor(SoSFBool.class, 
					Long.valueOf(getFieldHandle(getNativeResourceHandle().longValue(), "viewAlignedSlices")));
	}

	/**
	 * * Constructor *
	 */
	private static native long ctorImpl();
	/**
	 * The native constructor is called while holding the global lock, like every other native call
	 * in this class. Because it is static, it can run inside the this(...) call in the public
	 * constructor before any instance exists.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Returns the native type id of this node class. It is package-visible so other classes in the
	 * package can query it without creating an instance.
	 */
	static native String getClassTypeId();

	/**
	 * * Enum LowResModes
	 * LowResModes enum are used in field {@link SoVolumeRender#lowResMode}
	 * <dl>
	 * <dt>DECREASE_NONE</dt><dd>no degradation</dd>
	 * <dt>DECREASE_SLICES</dt><dd>degrade by reducing the number of slices</dd>
	 * <dt>DECREASE_SCREEN_RESOLUTION</dt><dd>degrade by reducing the number of pixels</dd>
	 * </dl>
	 **/
	public enum LowResModes implements IntegerValuedEnum {
		/**
		 * Enum constants take their integer values from native code when the enum class is first
		 * loaded. Their order here does not decide their values, so new constants must get their
		 * value from native code in the same way.
		 */
		DECREASE_NONE(SoVolumeRender.LowResModes.getDECREASENONE()),
		DECREASE_SLICES(SoVolumeRender.LowResModes.getDECREASESLICES()),
		DECREASE_SCREEN_RESOLUTION(SoVolumeRender.LowResModes.getDECREASESCREENRESOLUTION()),
		;
		private int value;

		private static native int getDECREASENONE();
		private static native int getDECREASESLICES();
		private static native int getDECREASESCREENRESOLUTION();

		private LowResModes(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static LowResModes valueOf(int value) {
			// Maps a native integer back to a constant, using whatever IntegerValuedEnumHelper
			// does for values that match no constant.
			return IntegerValuedEnumHelper.fromIntValue(LowResModes.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static LowResModes fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Returns the native integer for this constant. This is the value stored in the field, not
		 * the ordinal.
		 */
		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * * Enum NumSlicesControls
	 * NumSlicesControls enum are used in field {@link SoVolumeRender#numSlicesControl}
	 * <dl>
	 * <dt>ALL</dt><dd>all slices inside the model</dd>
	 * <dt>MANUAL</dt><dd>a manual number of slices</dd>
	 * <dt>AUTOMATIC</dt><dd>an automatic number of slices</dd>
	 * <dt>MAIN_AXIS</dt><dd>slices along the main axis</dd>
	 * </dl>
	 **/
	public enum NumSlicesControls implements IntegerValuedEnum {
		/**
		 * ALL, MANUAL, AUTOMATIC and MAIN_AXIS are read from native code. The numSlices field only
		 * applies when MANUAL is selected.
		 */
		ALL(SoVolumeRender.NumSlicesControls.getALL()),
		MANUAL(SoVolumeRender.NumSlicesControls.getMANUAL()),
		AUTOMATIC(SoVolumeRender.NumSlicesControls.getAUTOMATIC()),
		MAIN_AXIS(SoVolumeRender.NumSlicesControls.getMAINAXIS()),
		;
		private int value;

		private static native int getALL();
		private static native int getMANUAL();
		private static native int getAUTOMATIC();
		private static native int getMAINAXIS();

		private NumSlicesControls(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static NumSlicesControls valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(NumSlicesControls.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static NumSlicesControls fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * * Enum RenderModes
	 * RenderModes enum are used in field {@link SoVolumeRender#renderMode}
	 * <dl>
	 * <dt>VOLUME_RENDERING</dt><dd>a direct volume rendering</dd>
	 * <dt>MIN_INTENSITY_PROJECTION</dt><dd>a min intensity projection</dd>
	 * <dt>MAX_INTENSITY_PROJECTION</dt><dd>a max intensity projection</dd>
	 * <dt>SUM_INTENSITY_PROJECTION</dt><dd>a sum intensity projection</dd>
	 * <dt>AVERAGE_INTENSITY_PROJECTION</dt><dd>an average intensity projection</dd>
	 * </dl>
	 **/
	public enum RenderModes implements IntegerValuedEnum {
		VOLUME_RENDERING(SoVolumeRender.RenderModes.getVOLUMERENDERING()),
		MIN_INTENSITY_PROJECTION(SoVolumeRender.RenderModes.getMININTENSITYPROJECTION()),
		MAX_INTENSITY_PROJECTION(SoVolumeRender.RenderModes.getMAXINTENSITYPROJECTION()),
		SUM_INTENSITY_PROJECTION(SoVolumeRender.RenderModes.getSUMINTENSITYPROJECTION()),
		AVERAGE_INTENSITY_PROJECTION(SoVolumeRender.RenderModes.getAVERAGEINTENSITYPROJECTION()),
		;
		private int value;

		private static native int getVOLUMERENDERING();
		private static native int getMININTENSITYPROJECTION();
		private static native int getMAXINTENSITYPROJECTION();
		private static native int getSUMINTENSITYPROJECTION();
		private static native int getAVERAGEINTENSITYPROJECTION();

		private RenderModes(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static RenderModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(RenderModes.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static RenderModes fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * * Enum SamplingAlignments
	 * SamplingAlignments enum are used in field {@link SoVolumeRender#samplingAlignment}
	 * <dl>
	 * <dt>VIEW_ALIGNED</dt><dd>slice aligned with the view axis</dd>
	 * <dt>DATA_ALIGNED</dt><dd>slice aligned with the volume axis</dd>
	 * <dt>BOUNDARY_ALIGNED</dt><dd>boundary aligned</dd>
	 * <dt>SMOOTH_BOUNDARY_ALIGNED</dt><dd>smooth boundary aligned</dd>
	 * </dl>
	 **/
	public enum SamplingAlignments implements IntegerValuedEnum {
		VIEW_ALIGNED(SoVolumeRender.SamplingAlignments.getVIEWALIGNED()),
		DATA_ALIGNED(SoVolumeRender.SamplingAlignments.getDATAALIGNED()),
		BOUNDARY_ALIGNED(SoVolumeRender.SamplingAlignments.getBOUNDARYALIGNED()),
		SMOOTH_BOUNDARY_ALIGNED(SoVolumeRender.SamplingAlignments.getSMOOTHBOUNDARYALIGNED()),
		;
		private int value;

		private static native int getVIEWALIGNED();
		private static native int getDATAALIGNED();
		private static native int getBOUNDARYALIGNED();
		private static native int getSMOOTHBOUNDARYALIGNED();

		private SamplingAlignments(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static SamplingAlignments valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(SamplingAlignments.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static SamplingAlignments fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * * Enum AbortCodes
	 * AbortCodes enum
	 * <dl>
	 * <dt>CONTINUE</dt><dd>continue rendering</dd>
	 * <dt>ABORT</dt><dd>abort current rendering</dd>
	 * <dt>SKIP</dt><dd>skip current rendering</dd>
	 * </dl>
	 **/
	public enum AbortCodes implements IntegerValuedEnum {
		/**
		 * These codes come from native code and tell the renderer whether to continue, abort or
		 * skip the current rendering.
		 */
		CONTINUE(SoVolumeRender.AbortCodes.getCONTINUE()),
		ABORT(SoVolumeRender.AbortCodes.getABORT()),
		SKIP(SoVolumeRender.AbortCodes.getSKIP()),
		;
		private int value;

		private static native int getCONTINUE();
		private static native int getABORT();
		private static native int getSKIP();

		private AbortCodes(int value) {
			this.value = value;
		}
		
		/** Wrapper around com.calnedor.inventor.IntegerValuedEnumHelper#fromIntValue(). */
		public static AbortCodes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(AbortCodes.class, value);
		}

		/** Deprecated, see {@link #valueOf(int)}. */
		@Deprecated
		public static AbortCodes fromValue(int value) {
			return valueOf(value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * Legacy integer constants are read from the same native getters as the enum constants. They
	 * always equal the matching enum's getValue(), so old integer-based code and enum-based code
	 * stay interchangeable.
	 */
	@Deprecated
	public final static int DECREASE_NONE = LowResModes.getDECREASENONE();
	@Deprecated
	public final static int DECREASE_SLICES = LowResModes.getDECREASESLICES();
	@Deprecated
	public final static int DECREASE_SCREEN_RESOLUTION = LowResModes.getDECREASESCREENRESOLUTION();
	@Deprecated
	public final static int ALL = NumSlicesControls.getALL();
	@Deprecated
	public final static int MANUAL = NumSlicesControls.getMANUAL();
	@Deprecated
	public final static int AUTOMATIC = NumSlicesControls.getAUTOMATIC();
	@Deprecated
	public final static int MAIN_AXIS = NumSlicesControls.getMAINAXIS();
	@Deprecated
	public final static int VOLUME_RENDERING = RenderModes.getVOLUMERENDERING();
	@Deprecated
	public final static int MIN_INTENSITY_PROJECTION = RenderModes.getMININTENSITYPROJECTION();
	@Deprecated
	public final static int MAX_INTENSITY_PROJECTION = RenderModes.getMAXINTENSITYPROJECTION();
	@Deprecated
	public final static int SUM_INTENSITY_PROJECTION = RenderModes.getSUMINTENSITYPROJECTION();
	@Deprecated
	public final static int AVERAGE_INTENSITY_PROJECTION = RenderModes.getAVERAGEINTENSITYPROJECTION();
	@Deprecated
	public final static int VIEW_ALIGNED = SamplingAlignments.getVIEWALIGNED();
	@Deprecated
	public final static int DATA_ALIGNED = SamplingAlignments.getDATAALIGNED();
	@Deprecated
	public final static int BOUNDARY_ALIGNED = SamplingAlignments.getBOUNDARYALIGNED();
	@Deprecated
	public final static int SMOOTH_BOUNDARY_ALIGNED = SamplingAlignments.getSMOOTHBOUNDARYALIGNED();
	@Deprecated
	public final static int CONTINUE = AbortCodes.getCONTINUE();
	@Deprecated
	public final static int ABORT = AbortCodes.getABORT();
	@Deprecated
	public final static int SKIP = AbortCodes.getSKIP();

	/**
	 * How the user chooses the way to compute the number of slices.
	 */
	public final SoSFEnum<SoVolumeRender.NumSlicesControls> numSlicesControl;
	/**
	 * The number of slices to create and draw (if MANUAL mode is chosen).
	 */
	public final SoSFInt32 numSlices;
	/**
	 * Flag to which mode to use to reduce rendering time (for example, when the camera is moving).
	 */
	public final SoSFBitMask<SoVolumeRender.LowResModes> lowResMode;
	/**
	 * The screen resolution scale during interaction if LowResModes.DECREASE_SCREEN_RESOLUTION flag is set in the lowResMode field.
	 */
	public final SoSFInt32 lowScreenResolutionScale;
	@Deprecated
	public final SoSFBool useEarlyZ;
	@Deprecated
	public final SoSFInt32 numEarlyZPasses;
	@Deprecated
	public final SoSFBool gpuVertexGen;
	/**
	 * Use this field to enable tile refinement scheme.
	 */
	public final SoSFBool subdivideTile;
	/**
	 * Keep the number of slices defined by the numSlices field inside the ROI.
	 */
	public final SoSFBool fixedNumSlicesInRoi;
	/**
	 * Subdivision size of the ROI projected on the screen.
	 */
	public final SoSFInt32 projectedTileSubdivision;
	/**
	 * Apply opacity correction during rendering.
	 */
	public final SoSFBool opacityCorrection;
	/**
	 * The accumulation mode to use.
	 */
	public final SoSFEnum<SoVolumeRender.RenderModes> renderMode;
	/**
	 * Slice alignment mode.
	 */
	public final SoSFEnum<SoVolumeRender.SamplingAlignments> samplingAlignment;
	/**
	 * The ray early termination optimization threshold.
	 */
	public final SoSFFloat opacityThreshold;
	@Deprecated
	public final SoSFBool lighting;
	@Deprecated
	public final SoSFVec3f lightDirection;
	@Deprecated
	public final SoSFFloat lightIntensity;
	/**
	 * Obsolete field.
	 */
	@Deprecated
	public final SoSFBool viewAlignedSlices;

	/**
	 * *******************************
	 * * Methods linked to callbacks *
	 * ******************************
	 */
	private SoProgressIndicator m_ps_setRenderProgress;
	private static native void setRenderProgressImpl(long objectHandle, long progressHandle);

	/**
	 * Set a render progress that will abort a rendering action when requested
	 */
	public void setRenderProgress(SoProgressIndicator progress) {
		// The Java reference is kept in a field for as long as it is installed. Without it the
		// progress object could be garbage collected while native code still holds its handle.
		m_ps_setRenderProgress = progress;
		// Unlike the static helpers, this uses the instance's acquireLock and releaseLock. The
		// native handle is read while the lock is held.
		acquireLock(ObjectManager.globalLock);
		try {
			// A null indicator is passed to native code as ZeroHandle, which removes any progress
			// indicator set earlier.
			setRenderProgressImpl(getNativeResourceHandle(),
					m_ps_setRenderProgress != null ? 
							m_ps_setRenderProgress.getNativeResourceHandle().longValue() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * * Constructor *
	 */
	public SoVolumeRender() {
		// The native node is created first, and its handle is then wrapped with CreateInstance, so
		// this Java object is the one that creates the native resource.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
