/*
 * Wraps a native shader program node with nine field wrappers for its attached shader objects,
 * geometry stage settings and buffer objects. It also has methods that read or set the vertex,
 * fragment, geometry and two tessellation shaders at an index. Each accessor takes the global
 * lock, calls a native method with this node's handle and the index, and passes the returned
 * handle with the expected class to ObjectManager.getManagedObjectFor. Setters that omit the
 * source type default to FILENAME. The two enums and six deprecated int constants take their
 * integers from native getters during class initialization.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public  class SoShaderProgram extends SoNode {
	
	static native String getClassTypeId();
	

	
	private static native long ctorImpl();
	/**
	 * Only the native construction runs under ObjectManager.globalLock; field binding in the
	 * protected constructor happens after the lock is released.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderProgram.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Each constant's int comes from a native getter run when the enum class initializes. So
	 * neither this enum nor the deprecated int constants that call the same getters can initialize
	 * until those natives are linked.
	 */
	public enum GeometryInputTypes implements IntegerValuedEnum {
		POINTS_INPUT(GeometryInputTypes.getPOINTSINPUT()),

		LINES_INPUT(GeometryInputTypes.getLINESINPUT()),

		TRIANGLES_INPUT(GeometryInputTypes.getTRIANGLESINPUT()),

		;
			
		private int value;
		
		private static native int getPOINTSINPUT();
		private static native int getLINESINPUT();
		private static native int getTRIANGLESINPUT();
		
		
		GeometryInputTypes(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static GeometryInputTypes fromValue(int value) {
			return GeometryInputTypes.valueOf(value);
		}

		/**
		 * Overloads the implicit valueOf(String). Mapping an int to a constant, including an int
		 * that no constant holds, is left to IntegerValuedEnumHelper.
		 */
		public static GeometryInputTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(GeometryInputTypes.class, value);
		}

		public int getValue() { 
			return this.value;
		}
			
	};

	/**
	 * Same pattern as GeometryInputTypes with its own three native getters; being a separate type,
	 * an output constant cannot be stored in geometryInputType.
	 */
	public enum GeometryOutputTypes implements IntegerValuedEnum {
		POINTS_OUTPUT(GeometryOutputTypes.getPOINTSOUTPUT()),

		LINE_STRIP_OUTPUT(GeometryOutputTypes.getLINESTRIPOUTPUT()),

		TRIANGLE_STRIP_OUTPUT(GeometryOutputTypes.getTRIANGLESTRIPOUTPUT()),

		;
			
		private int value;
		
		private static native int getPOINTSOUTPUT();
		private static native int getLINESTRIPOUTPUT();
		private static native int getTRIANGLESTRIPOUTPUT();
		
		
		GeometryOutputTypes(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static GeometryOutputTypes fromValue(int value) {
			return GeometryOutputTypes.valueOf(value);
		}

		public static GeometryOutputTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(GeometryOutputTypes.class, value);
		}

		public int getValue() { 
			return this.value;
		}
			
	};

	
	/** @deprecated use enum class value instead. */
	@Deprecated public static final int POINTS_INPUT = GeometryInputTypes.getPOINTSINPUT();

	/** @deprecated use enum class value instead. */
	@Deprecated public static final int LINES_INPUT = GeometryInputTypes.getLINESINPUT();

	/** @deprecated use enum class value instead. */
	@Deprecated public static final int TRIANGLES_INPUT = GeometryInputTypes.getTRIANGLESINPUT();

	/** @deprecated use enum class value instead. */
	@Deprecated public static final int POINTS_OUTPUT = GeometryOutputTypes.getPOINTSOUTPUT();

	/** @deprecated use enum class value instead. */
	@Deprecated public static final int LINE_STRIP_OUTPUT = GeometryOutputTypes.getLINESTRIPOUTPUT();

	/** @deprecated use enum class value instead. */
	@Deprecated public static final int TRIANGLE_STRIP_OUTPUT = GeometryOutputTypes.getTRIANGLESTRIPOUTPUT();
	
	/**
	 * All nine fields are final and are bound once in the protected constructor by native field
	 * name. shaderObject and bufferObjects are SoMFNode lists; the rest are single values.
	 */
	public final SoMFNode shaderObject;
	public final SoSFEnum<GeometryInputTypes> geometryInputType;
	public final SoSFEnum<GeometryOutputTypes> geometryOutputType;
	public final SoSFBool vertexProgramTwoSide;
	public final SoSFBool shadowShader;
	public final SoSFInt32 maxGeometryOutputVertices;
	public final SoSFBool generateTransparency;
	public final SoSFInt32 patchLength;
	public final SoMFNode bufferObjects;
	
	protected SoShaderProgram(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		// initializeFields runs after super has the handle and before any field handle is looked
		// up by name.
		this.initializeFields();
		
		shaderObject = ObjectManager.getManagedObjectFor(SoMFNode.class, getFieldHandle(this.getNativeResourceHandle(), "shaderObject"));
		// The two enum fields pass their enum class as a third argument, matching the generic type
		// declared on each field.
		geometryInputType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "geometryInputType"), GeometryInputTypes.class);
		geometryOutputType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "geometryOutputType"), GeometryOutputTypes.class);
		vertexProgramTwoSide = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "vertexProgramTwoSide"));
		shadowShader = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "shadowShader"));
		maxGeometryOutputVertices = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "maxGeometryOutputVertices"));
		generateTransparency = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "generateTransparency"));
		patchLength = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "patchLength"));
		bufferObjects = ObjectManager.getManagedObjectFor(SoMFNode.class, getFieldHandle(this.getNativeResourceHandle(), "bufferObjects"));
		

	}

	/**
	 * Native entry points take the node handle as _this and return a handle, which the public
	 * methods below wrap in the expected Java shader class.
	 */
	private static native long getFragmentShaderImpl(long _this, int index);
	private static native long getVertexShaderImpl(long _this, int index);
	private static native long setTessellationControlShaderImpl(long _this, int index, String source, int sourceType);
	private static native long setGeometryShaderImpl(long _this, int index, String source, int sourceType);
	private static native long setFragmentShaderImpl(long _this, int index, String source, int sourceType);
	private static native long getTessellationControlShaderImpl(long _this, int index);
	private static native long getGeometryShaderImpl(long _this, int index);
	private static native long setVertexShaderImpl(long _this, int index, String source, int sourceType);
	private static native long setTessellationEvaluationShaderImpl(long _this, int index, String source, int sourceType);
	private static native long getTessellationEvaluationShaderImpl(long _this, int index);
	private static native int getNumReservedTexturesImpl();
	/**
	 * Instance accessors lock through this node's acquireLock and releaseLock around the native
	 * call and the wrapping. The release sits in finally, so an exception still frees the lock.
	 */
	public  SoFragmentShader getFragmentShader( int index) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoFragmentShader.class, SoShaderProgram.getFragmentShaderImpl(this.getNativeResourceHandle(), index));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Same lock, call and wrap sequence as getFragmentShader, typed as SoVertexShader.
	 */
	public  SoVertexShader getVertexShader( int index) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoVertexShader.class, SoShaderProgram.getVertexShaderImpl(this.getNativeResourceHandle(), index));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Two-argument setters default the source type to FILENAME, converting the constant to its int
	 * and back through valueOf(int). They then forward to the three-argument overload, which does
	 * the locking and the native call.
	 */
	public  SoTessellationControlShader setTessellationControlShader( int index,  String source) {

		return setTessellationControlShader(index, source, SoShaderObject.SourceTypes.valueOf(SoShaderObject.SourceTypes.FILENAME.getValue()));
	}
	/**
	 * Same FILENAME default as the tessellation control setter.
	 */
	public  SoGeometryShader setGeometryShader( int index,  String source) {

		return setGeometryShader(index, source, SoShaderObject.SourceTypes.valueOf(SoShaderObject.SourceTypes.FILENAME.getValue()));
	}
	public  SoVertexShader setVertexShader( int index,  String source) {

		return setVertexShader(index, source, SoShaderObject.SourceTypes.valueOf(SoShaderObject.SourceTypes.FILENAME.getValue()));
	}
	public  SoTessellationEvaluationShader setTessellationEvaluationShader( int index,  String source) {

		return setTessellationEvaluationShader(index, source, SoShaderObject.SourceTypes.valueOf(SoShaderObject.SourceTypes.FILENAME.getValue()));
	}
	/**
	 * To pass a source type other than FILENAME, call the three-argument overload.
	 */
	public  SoFragmentShader setFragmentShader( int index,  String source) {

		return setFragmentShader(index, source, SoShaderObject.SourceTypes.valueOf(SoShaderObject.SourceTypes.FILENAME.getValue()));
	}
	/**
	 * The handle returned for index is passed straight to getManagedObjectFor, so what an unused
	 * index yields is decided there and in native code.
	 */
	public  SoTessellationControlShader getTessellationControlShader( int index) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoTessellationControlShader.class, SoShaderProgram.getTessellationControlShaderImpl(this.getNativeResourceHandle(), index));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * As with the other getters, index goes to native code as given, with no range check on the
	 * Java side.
	 */
	public  SoTessellationEvaluationShader getTessellationEvaluationShader( int index) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoTessellationEvaluationShader.class, SoShaderProgram.getTessellationEvaluationShaderImpl(this.getNativeResourceHandle(), index));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	public  SoGeometryShader getGeometryShader( int index) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoGeometryShader.class, SoShaderProgram.getGeometryShaderImpl(this.getNativeResourceHandle(), index));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Static, so there is no node to call acquireLock on; it locks ObjectManager.globalLock
	 * directly, like ctorImplSync.
	 */
	public static int getNumReservedTextures() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderProgram.getNumReservedTexturesImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	};

	/**
	 * sourceType.getValue() runs inside the try after the lock is taken. A null sourceType
	 * therefore throws NullPointerException before the native call, and the finally still releases
	 * the lock.
	 */
	public  SoTessellationControlShader setTessellationControlShader( int index,  String source,  SoShaderObject.SourceTypes sourceType) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoTessellationControlShader.class, SoShaderProgram.setTessellationControlShaderImpl(this.getNativeResourceHandle(), index, source, sourceType.getValue()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * For example, setGeometryShader(1, source, FILENAME) sends index 1, source and
	 * FILENAME.getValue() to setGeometryShaderImpl, then wraps the returned handle as
	 * SoGeometryShader.
	 */
	public  SoGeometryShader setGeometryShader( int index,  String source,  SoShaderObject.SourceTypes sourceType) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoGeometryShader.class, SoShaderProgram.setGeometryShaderImpl(this.getNativeResourceHandle(), index, source, sourceType.getValue()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	public  SoFragmentShader setFragmentShader( int index,  String source,  SoShaderObject.SourceTypes sourceType) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoFragmentShader.class, SoShaderProgram.setFragmentShaderImpl(this.getNativeResourceHandle(), index, source, sourceType.getValue()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	public  SoTessellationEvaluationShader setTessellationEvaluationShader( int index,  String source,  SoShaderObject.SourceTypes sourceType) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoTessellationEvaluationShader.class, SoShaderProgram.setTessellationEvaluationShaderImpl(this.getNativeResourceHandle(), index, source, sourceType.getValue()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Same locking and conversion as the other three-argument setters; the two-argument
	 * setVertexShader ends here with FILENAME.
	 */
	public  SoVertexShader setVertexShader( int index,  String source,  SoShaderObject.SourceTypes sourceType) {

		this.acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoVertexShader.class, SoShaderProgram.setVertexShaderImpl(this.getNativeResourceHandle(), index, source, sourceType.getValue()));
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Creates the native program under the global lock; the protected constructor then binds the
	 * nine fields to it.
	 */
	public SoShaderProgram() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderProgram.ctorImplSync());
	}
	
}
