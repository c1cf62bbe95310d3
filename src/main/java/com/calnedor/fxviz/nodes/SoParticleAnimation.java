/*
 * A shape node (SoShape subclass) driven by native particle-animation fields, each exposed as a
 * public final Java wrapper: particle count, initial and end color, opacity and size, life span
 * and speed, each paired with a Variation field, plus shape, emission, texture, timing, trigger
 * and on/off settings. Four nested enums hold the integer codes for the enum-valued fields; each
 * reads its codes from the native library when it initializes, and deprecated int constants mirror
 * the same codes. The public constructor creates the native node under the global lock, and the
 * protected constructor then binds every field wrapper by name.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFTrigger;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoParticleAnimation extends com.calnedor.inventor.nodes.SoShape {

	/**
	 * Codes are known only at run time, from native getters, so use getValue() and valueOf(int)
	 * rather than ordinal() when storing or converting.
	 */
	public enum ParticleShapes implements IntegerValuedEnum {
		POINT_SHAPE(getPOINTSHAPE()), LINE_SHAPE(getLINESHAPE()), BILLBOARD_SHAPE(
				getBILLBOARDSHAPE());

		private static native int getBILLBOARDSHAPE();

		private static native int getLINESHAPE();

		private static native int getPOINTSHAPE();

		@Deprecated
		public static ParticleShapes fromValue(int value) {
			return valueOf(value);
		}

		public static ParticleShapes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ParticleShapes.class,
					value);
		}

		private ParticleShapes(int val) {
			value = val;
		}

		private int value;

		/**
		 * Returns the code captured at initialization and does not call native code again.
		 */
		public int getValue() {
			return value;
		}
	}

	/**
	 * The native getters are declared in a different order from the constants; only the getter
	 * each constant calls decides its code, while declaration order sets ordinal().
	 */
	public enum EmitShapeTypes implements IntegerValuedEnum {
		POINT(getPOINT()), CYLINDER(getCYLINDER()), LINE(getLINE()), SQUARE(
				getSQUARE()), SPHERE(getSPHERE()), CIRCLE(getCIRCLE()), DISK(
				getDISK()), GEOMETRY(getGEOMETRY());

		private static native int getDISK();

		private static native int getCIRCLE();

		private static native int getSPHERE();

		private static native int getSQUARE();

		private static native int getLINE();

		private static native int getCYLINDER();

		private static native int getGEOMETRY();

		private static native int getPOINT();

		@Deprecated
		public static EmitShapeTypes fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Mapping a code back to a constant is left to IntegerValuedEnumHelper, which decides what
		 * an unmatched code yields.
		 */
		public static EmitShapeTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(EmitShapeTypes.class,
					value);
		}

		private EmitShapeTypes(int val) {
			value = val;
		}

		private int value;

		public int getValue() {
			return value;
		}
	}

	/**
	 * Same native-code pattern; the particleLife field holds these values.
	 */
	public enum ParticleLifes implements IntegerValuedEnum {
		ONE_EMISSION(getONEEMISSION()), CYCLIC_EMISSION(getCYCLICEMISSION());

		private static native int getCYCLICEMISSION();

		private static native int getONEEMISSION();

		@Deprecated
		public static ParticleLifes fromValue(int value) {
			return valueOf(value);
		}

		public static ParticleLifes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ParticleLifes.class,
					value);
		}

		private ParticleLifes(int val) {
			value = val;
		}

		private int value;

		public int getValue() {
			return value;
		}
	}

	/**
	 * Values for the transparencyType field, following the same pattern as the enums above.
	 */
	public enum TransparencyTypes implements IntegerValuedEnum {
		ADD(getADD()), BLEND(getBLEND()), INHERITED(getINHERITED());

		private static native int getINHERITED();

		private static native int getBLEND();

		private static native int getADD();

		@Deprecated
		public static TransparencyTypes fromValue(int value) {
			return valueOf(value);
		}

		public static TransparencyTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(
					TransparencyTypes.class, value);
		}

		private TransparencyTypes(int val) {
			value = val;
		}

		private int value;

		public int getValue() {
			return value;
		}
	}

	/**
	 * Each deprecated int calls the same private native getter as its enum constant, and reading
	 * any of them initializes the matching nested enum first.
	 */
	@Deprecated
	public final static int POINT_SHAPE = ParticleShapes.getPOINTSHAPE();
	@Deprecated
	public final static int LINE_SHAPE = ParticleShapes.getLINESHAPE();
	@Deprecated
	public final static int BILLBOARD_SHAPE = ParticleShapes.getBILLBOARDSHAPE();

	@Deprecated
	public final static int POINT = EmitShapeTypes.getPOINT();
	@Deprecated
	public final static int CYLINDER = EmitShapeTypes.getCYLINDER();
	@Deprecated
	public final static int LINE = EmitShapeTypes.getLINE();
	@Deprecated
	public final static int SQUARE = EmitShapeTypes.getSQUARE();
	@Deprecated
	public final static int SPHERE = EmitShapeTypes.getSPHERE();
	@Deprecated
	public final static int CIRCLE = EmitShapeTypes.getCIRCLE();
	@Deprecated
	public final static int DISK = EmitShapeTypes.getDISK();
	@Deprecated
	public final static int GEOMETRY = EmitShapeTypes.getGEOMETRY();

	@Deprecated
	public final static int ONE_EMISSION = ParticleLifes.getONEEMISSION();
	@Deprecated
	public final static int CYCLIC_EMISSION = ParticleLifes
			.getCYCLICEMISSION();

	@Deprecated
	public final static int ADD = TransparencyTypes.getADD();
	@Deprecated
	public final static int BLEND = TransparencyTypes.getBLEND();
	@Deprecated
	public final static int INHERITED = TransparencyTypes.getINHERITED();

	/**
	 * Native type-id lookup; it is package-visible and static, so it needs no instance.
	 */
	static native String getClassTypeId();

	private native static long ctorImpl();

	/**
	 * Static so the lock can be held while the argument of this(...) is computed, since that call
	 * must be the first statement of the public constructor.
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
	 * Final and assigned only in the protected constructor, which the public constructor also
	 * routes through, so every instance has these bound.
	 */
	public final SoSFInt32 numParticles;

	public final SoSFFloat numParticlesVariation;

	public final SoSFColor initialColor;

	/**
	 * Color variations are SoSFVec3f rather than SoSFColor, so they are set as plain
	 * three-component vectors.
	 */
	public final SoSFVec3f initialColorVariation;

	public final SoSFFloat initialOpacity;

	public final SoSFFloat initialOpacityVariation;

	public final SoSFFloat initialSize;

	public final SoSFFloat initialSizeVariation;

	public final SoSFColor endColor;

	public final SoSFVec3f endColorVariation;

	public final SoSFFloat endOpacity;

	public final SoSFFloat endOpacityVariation;

	public final SoSFFloat endSize;

	public final SoSFFloat endSizeVariation;

	/**
	 * An integer field, while lifeSpanVariation, like the other Variation fields, is a float.
	 */
	public final SoSFInt32 lifeSpan;

	public final SoSFFloat lifeSpanVariation;

	/**
	 * Typed to ParticleShapes, so its values are the native codes held by that enum.
	 */
	public final SoSFEnum<ParticleShapes> particleShape;

	public final SoSFEnum<EmitShapeTypes> emitShapeType;

	public final SoSFVec3f shapeScale;

	public final SoSFVec2f dispersionAngles;

	public final SoSFEnum<ParticleLifes> particleLife;

	public final SoSFFloat speed;

	public final SoSFFloat speedVariation;

	public final SoSFFilePathString particleFilename;

	public final SoSFImage particleTexture;

	public final SoSFFloat goalFramesPerSecond;

	public final SoSFTrigger trigger;

	public final SoSFEnum<TransparencyTypes> transparencyType;

	public final SoSFBool on;

	protected SoParticleAnimation(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// Each lookup passes this node's handle and a field name string; those strings are the
		// only link between a Java field and its native counterpart, so they have to match the
		// native node's field names.
		numParticles = ObjectManager.getManagedObjectFor(
				SoSFInt32.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "numParticles")));
		numParticlesVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "numParticlesVariation")));
		initialColor = ObjectManager.getManagedObjectFor(
				SoSFColor.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "initialColor")));
		initialColorVariation = ObjectManager.getManagedObjectFor(
				SoSFVec3f.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "initialColorVariation")));
		initialOpacity = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "initialOpacity")));
		initialOpacityVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "initialOpacityVariation")));
		initialSize = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "initialSize")));
		initialSizeVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "initialSizeVariation")));
		endColor = ObjectManager.getManagedObjectFor(
				SoSFColor.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "endColor")));
		endColorVariation = ObjectManager.getManagedObjectFor(
				SoSFVec3f.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "endColorVariation")));
		endOpacity = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "endOpacity")));
		endOpacityVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "endOpacityVariation")));
		endSize = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "endSize")));
		endSizeVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "endSizeVariation")));
		lifeSpan = ObjectManager.getManagedObjectFor(
				SoSFInt32.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "lifeSpan")));
		lifeSpanVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "lifeSpanVariation")));
		// Enum-valued fields pass their enum class as an extra argument, so the SoSFEnum wrapper
		// is typed to that enum.
		particleShape = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(),
						"particleShape")), ParticleShapes.class);
		emitShapeType = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(),
						"emitShapeType")), EmitShapeTypes.class);
		shapeScale = ObjectManager.getManagedObjectFor(
				SoSFVec3f.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "shapeScale")));
		dispersionAngles = ObjectManager.getManagedObjectFor(
				SoSFVec2f.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "dispersionAngles")));
		particleLife = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(),
						"particleLife")), ParticleLifes.class);
		speed = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "speed")));
		speedVariation = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "speedVariation")));
		// The file path and the image are separate native fields, each bound by its own name.
		particleFilename = ObjectManager.getManagedObjectFor(
				SoSFFilePathString.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "particleFilename")));
		particleTexture = ObjectManager.getManagedObjectFor(
				SoSFImage.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "particleTexture")));
		goalFramesPerSecond = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "goalFramesPerSecond")));
		trigger = ObjectManager.getManagedObjectFor(
				SoSFTrigger.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "trigger")));
		transparencyType = ObjectManager.getManagedObjectFor(
				SoSFEnum.class,
				Long.valueOf(getFieldHandle(getNativeResourceHandle(),
						"transparencyType")), TransparencyTypes.class);
		on = ObjectManager.getManagedObjectFor(
				SoSFBool.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "on")));
	}

	/**
	 * Creates a fresh native node under the global lock and passes its handle, with
	 * CreateInstance, to the protected constructor, which binds every field wrapper.
	 */
	public SoParticleAnimation() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
