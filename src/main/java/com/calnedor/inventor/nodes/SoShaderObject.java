/*
 * Java wrapper for an abstract native shader object node, exposing its active flag, source type,
 * source program and uniform parameters as managed field objects. Both nested enums take their
 * integer values from native getters when the enum class is first initialized, so the native
 * library must already be loaded at that point. getValue() returns that integer and valueOf(int)
 * maps an integer back to a constant through IntegerValuedEnumHelper. The deprecated int constants
 * call the same native getters. getShaderType() reads the node's type from native code under the
 * global lock and converts it to a ShaderTypes constant.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFUniformShaderParameter;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;

public abstract class SoShaderObject extends SoNode {

	/**
	 * Kinds of shader source. Each constant's integer comes from the native getter named beside
	 * it, not from a Java literal.
	 */
	public enum SourceTypes implements IntegerValuedEnum {
		ARB_PROGRAM     (getARBPROGRAM()),
		CG_PROGRAM      (getCGPROGRAM()),
		GLSL_PROGRAM    (getGLSLPROGRAM()),
		FILENAME	    (getFILENAME());

        private int value;
        private SourceTypes(final int value) {
        	this.value = value;
        }

        private static native int getARBPROGRAM();
        private static native int getCGPROGRAM();
        private static native int getGLSLPROGRAM();
        private static native int getFILENAME();

        /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         *
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static SourceTypes fromValue(final int intValue)
        {
        	// Forwards to the int overload of valueOf below, not to the enum's built-in
        	// valueOf(String).
        	return valueOf(intValue);
        }

        /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         */
        public static SourceTypes valueOf(final int intValue)
        {
        	// The reverse lookup is done by the shared helper, keyed by this enum class and the
        	// integer.
        	return IntegerValuedEnumHelper.fromIntValue(SourceTypes.class, intValue);
        }

        @Override
        public int getValue() {
        	return value;
        }
	}

	/**
	 * Shader stages. getShaderType() turns the node's native integer into one of these constants.
	 */
	public enum ShaderTypes implements IntegerValuedEnum {
		VERTEX_SHADER   					(getVERTEXSHADER()),
		GEOMETRY_SHADER 					(getGEOMETRYSHADER()),
		FRAGMENT_SHADER 					(getFRAGMENTSHADER()),
		TESSELLATION_CONTROL_SHADER			(getTESSELLATIONCONTROLSHADER()),
		TESSELLATION_EVALUATION_SHADER		(getTESSELLATIONEVALUATIONSHADER());

        private int value;
        private ShaderTypes(final int value) {
        	this.value = value;
        }

        private static native int getVERTEXSHADER();
        private static native int getGEOMETRYSHADER();
        private static native int getFRAGMENTSHADER();
        private static native int getTESSELLATIONCONTROLSHADER();
        private static native int getTESSELLATIONEVALUATIONSHADER();

	    /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         *
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static ShaderTypes fromValue(final int intValue)
        {
        	return valueOf(intValue);
        }

        /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         */
        public static ShaderTypes valueOf(final int intValue)
        {
        	return IntegerValuedEnumHelper.fromIntValue(ShaderTypes.class, intValue);
        }

        @Override
        public int getValue() {
        	return value;
        }
	}

	/**
	 * Each of these is read from the same native getter as the matching enum constant, so it
	 * equals that constant's getValue() whenever the getter returns the same integer both times.
	 */
	@Deprecated public static final int ARB_PROGRAM    = SourceTypes.getARBPROGRAM();
	@Deprecated public static final int CG_PROGRAM     = SourceTypes.getCGPROGRAM();
	@Deprecated public static final int GLSL_PROGRAM   = SourceTypes.getGLSLPROGRAM();
	@Deprecated public static final int FILENAME	   = SourceTypes.getFILENAME();

	@Deprecated public static final int VERTEX_SHADER   				= ShaderTypes.getVERTEXSHADER();
	@Deprecated public static final int GEOMETRY_SHADER 				= ShaderTypes.getGEOMETRYSHADER();
	@Deprecated public static final int FRAGMENT_SHADER 				= ShaderTypes.getFRAGMENTSHADER();
	@Deprecated public static final int TESSELLATION_CONTROL_SHADER 	= ShaderTypes.getTESSELLATIONCONTROLSHADER();
	@Deprecated public static final int TESSELLATION_EVALUATION_SHADER 	= ShaderTypes.getTESSELLATIONEVALUATIONSHADER();

	public final SoSFBool isActive;
	public final SoSFEnum<SourceTypes> sourceType;
	public final SoSFFilePathString sourceProgram;
	public final SoMFUniformShaderParameter parameter;

	/**
	 * Runs after super() and initializeFields(). Each native field is then looked up by name on
	 * this node's handle and wrapped by ObjectManager. sourceType also passes SourceTypes.class,
	 * so its enum wrapper converts to and from that enum.
	 */
	protected SoShaderObject(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
		isActive 		= ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class					, getFieldHandle(getNativeResourceHandle(), "isActive"));
		sourceType 		= ObjectManager.<SoSFEnum<SourceTypes>>getManagedObjectFor(SoSFEnum.class		, getFieldHandle(getNativeResourceHandle(), "sourceType"), SourceTypes.class);
		sourceProgram 	= ObjectManager.<SoSFFilePathString>getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "sourceProgram"));
		parameter 		= ObjectManager.<SoMFUniformShaderParameter>getManagedObjectFor(SoMFUniformShaderParameter.class	, getFieldHandle(getNativeResourceHandle(), "parameter"));
	}

	static native String getClassTypeId();

	private static native int getShaderTypeImpl(long nativeResourceHandle);
	/**
	 * Returns the shader type of this shader object.
	 * @return shader type
	 */
	public ShaderTypes getShaderType()
	{
		// Holds the global lock around the native read, and the finally block releases it even if
		// the native call or the conversion throws.
		acquireLock(ObjectManager.globalLock);
		try {
			return IntegerValuedEnumHelper.fromIntValue(ShaderTypes.class, getShaderTypeImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
