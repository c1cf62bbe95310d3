/*
 * Exposes a scene-graph node that configures a native renderer through a set of field wrappers and
 * a few locked native calls. The constructor runs a one-time platform check, then binds each
 * public field to the native field of the same name through ObjectManager. The two nested enums,
 * and the deprecated int constants that mirror them, take their numeric values from native getters
 * when their classes initialize, so those natives must already be linked by then. Every instance
 * method holds ObjectManager.globalLock around its native call, and getInstance takes the same
 * lock directly because it is static.
 */
package com.calnedor.directviz;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoNode;

public class SoDirectVizManager extends SoNode {
	/**
	 * Modes for setCacheFile; each constant stores the native integer that setCacheFileImpl
	 * receives through getValue.
	 */
	public enum CacheModes implements IntegerValuedEnum {
		READ_WRITE_MODE(getREADWRITEMODE()),
		READ_MODE(getREADMODE()),
		WRITE_MODE(getWRITEMODE());
		private int value;
		private CacheModes(int val) {
			this.value = val;
		}
		private static native int getWRITEMODE();
		private static native int getREADMODE();
		private static native int getREADWRITEMODE();
		@Deprecated
		public static CacheModes fromValue(int arg) {
			return valueOf(arg);
		}
		/**
		 * Maps a native integer back to its constant by way of
		 * IntegerValuedEnumHelper.fromIntValue, so callers holding a raw value can recover the
		 * enum.
		 */
		public static CacheModes valueOf(int arg) {
			return IntegerValuedEnumHelper.fromIntValue(CacheModes.class, arg);
		}
		public int getValue() {
			return value;
		}
	}
	/**
	 * Each of these int constants calls the same native getter as its CacheModes counterpart, so
	 * it holds the same value as that constant's getValue().
	 */
	@Deprecated
	public static final int READ_WRITE_MODE = CacheModes.getREADWRITEMODE();
	@Deprecated
	public static final int READ_MODE = CacheModes.getREADMODE();
	@Deprecated
	public static final int WRITE_MODE = CacheModes.getWRITEMODE();

	static native String getClassTypeId();

	/**
	 * Each public field wraps one native field and is assigned once in the constructor, so it
	 * refers to the same wrapper for the whole life of the node.
	 */
	public final SoSFBool accumulation;
	public final SoSFInt32 maxAccumulationValue;
	public final SoSFBool subSampling;
	public final SoSFFloat subSamplingFactor;
	public final SoSFInt32 recursionLimit;
	public final SoSFBool subRecursion;
	public final SoSFBool progressiveRendering;
	public final SoSFInt32 numProgressiveRenderingSteps;
	public final SoSFBool rendering;
	public final SoSFBool globalShadowing;
	public final SoSFBool adaptiveOversampling;
	public final SoSFBool softShadows;
	public final SoSFBool fuzzyLights;
	public final SoSFBool glossySurfaces;
	public final SoSFEnum<EnvLights> numEnvLights;
	public final SoSFFloat envLightIntensityScale;
	public final SoSFBool fileCaching;
	public final SoSFBool controlDialog;

	/**
	 * Shared by all instances; it starts true and is cleared after the first construction passes
	 * its checks, so later constructions skip both the platform test and Inventor.checkDVizLP.
	 */
	private static boolean s_checklic = true;

	protected SoDirectVizManager(Inventor.ConstructorCommand constructorCommand, long nativeResourceHandle) {
		super(constructorCommand,nativeResourceHandle);
		// If the os.name test throws, the flag is still set, so every later construction repeats
		// the test and fails the same way.
		if(s_checklic)
		{
			String osName = System.getProperty("os.name");
			if(osName.startsWith("Mac")){
				throw new UnsupportedOperationException("Unsupported platform.");
			}
			Inventor.checkDVizLP();
			s_checklic = false;
		}
		// Runs before any field lookup below; the getFieldHandle calls come after it.
		initializeFields();
		// Each wrapper is fetched by a literal field name, so renaming a native field means
		// changing the matching string here as well.
		this.accumulation = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"accumulation"));
		this.maxAccumulationValue = ObjectManager.getManagedObjectFor(SoSFInt32.class,getFieldHandle(getNativeResourceHandle(),"maxAccumulationValue"));
		this.subSampling = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"subSampling"));
		this.subSamplingFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(),"subSamplingFactor"));
		this.recursionLimit = ObjectManager.getManagedObjectFor(SoSFInt32.class,getFieldHandle(getNativeResourceHandle(),"recursionLimit"));
		this.subRecursion = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"subRecursion"));
		this.progressiveRendering = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"progressiveRendering"));
		this.numProgressiveRenderingSteps = ObjectManager.getManagedObjectFor(SoSFInt32.class,getFieldHandle(getNativeResourceHandle(),"numProgressiveRenderingSteps"));
		this.rendering = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"rendering"));
		this.globalShadowing = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"globalShadowing"));
		this.adaptiveOversampling = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"adaptiveOversampling"));
		this.softShadows = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"softShadows"));
		this.fuzzyLights = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"fuzzyLights"));
		this.glossySurfaces = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"glossySurfaces"));
		// The enum field also passes EnvLights.class so that the wrapper can convert values to
		// EnvLights; the returned object is cast to the generic type without a check.
		this.numEnvLights = (SoSFEnum<EnvLights>)ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(),"numEnvLights"),EnvLights.class);
		this.envLightIntensityScale = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(),"envLightIntensityScale"));
		this.fileCaching = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"fileCaching"));
		this.controlDialog = ObjectManager.getManagedObjectFor(SoSFBool.class,getFieldHandle(getNativeResourceHandle(),"controlDialog"));

	}

	/**
	 * Choices for the numEnvLights field; each constant stores the native integer for its count,
	 * taken from a native getter.
	 */
	public enum EnvLights implements IntegerValuedEnum {
		ENV_LIGHTS_0(getENVLIGHTS0()),
		ENV_LIGHTS_2(getENVLIGHTS2()),
		ENV_LIGHTS_4(getENVLIGHTS4()),
		ENV_LIGHTS_8(getENVLIGHTS8()),
		ENV_LIGHTS_16(getENVLIGHTS16()),
		ENV_LIGHTS_32(getENVLIGHTS32()),
		ENV_LIGHTS_64(getENVLIGHTS64()),
		ENV_LIGHTS_128(getENVLIGHTS128()),
		ENV_LIGHTS_256(getENVLIGHTS256());

		private int value;
		private EnvLights(int val) {
			this.value = val;
		}
		private static native int getENVLIGHTS256();
		private static native int getENVLIGHTS128();
		private static native int getENVLIGHTS64();
		private static native int getENVLIGHTS32();
		private static native int getENVLIGHTS16();
		private static native int getENVLIGHTS8();
		private static native int getENVLIGHTS4();
		private static native int getENVLIGHTS2();
		private static native int getENVLIGHTS0();
		@Deprecated
		public static EnvLights fromValue(int arg) {
			return valueOf(arg);
		}
		public static EnvLights valueOf(int arg) {
			return IntegerValuedEnumHelper.fromIntValue(EnvLights.class, arg);
		}
		public int getValue() {
			return value;
		}
	}
	/**
	 * These ints come from the same native getters as the EnvLights constants, so ENV_LIGHTS_4
	 * always equals EnvLights.ENV_LIGHTS_4.getValue().
	 */
	@Deprecated
	public static final int ENV_LIGHTS_0 = EnvLights.getENVLIGHTS0();
	@Deprecated
	public static final int ENV_LIGHTS_2 = EnvLights.getENVLIGHTS2();
	@Deprecated
	public static final int ENV_LIGHTS_4 = EnvLights.getENVLIGHTS4();
	@Deprecated
	public static final int ENV_LIGHTS_8 = EnvLights.getENVLIGHTS8();
	@Deprecated
	public static final int ENV_LIGHTS_16 = EnvLights.getENVLIGHTS16();
	@Deprecated
	public static final int ENV_LIGHTS_32 = EnvLights.getENVLIGHTS32();
	@Deprecated
	public static final int ENV_LIGHTS_64 = EnvLights.getENVLIGHTS64();
	@Deprecated
	public static final int ENV_LIGHTS_128 = EnvLights.getENVLIGHTS128();
	@Deprecated
	public static final int ENV_LIGHTS_256 = EnvLights.getENVLIGHTS256();


	/**
	 * Uses READ_WRITE_MODE as the default cache mode and delegates to the two-argument overload.
	 */
	public void setCacheFile(String cacheFilePath)
	{
		setCacheFile(cacheFilePath,CacheModes.READ_WRITE_MODE);

	}
	/**
	 * mode must not be null, because its getValue() is called inside the locked block to pass the
	 * native integer.
	 */
	public void setCacheFile(String cacheFilePath,CacheModes mode)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setCacheFileImpl(getNativeResourceHandle(),cacheFilePath,mode.getValue());
		}
		finally
		{
		// Sits in finally so the global lock is released even when the native call throws; the
		// other locked methods below follow the same pattern.
		releaseLock(ObjectManager.globalLock);
	}}

	public int getNumEnvironmentLights()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getNumEnvironmentLightsImpl(getNativeResourceHandle());
		}
		finally
		{
		releaseLock(ObjectManager.globalLock);
	}}

	public void setCamera(SoCamera camera)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null camera is passed to the native side as Inventor.ZeroHandle rather than
			// causing an exception.
			setCameraImpl(getNativeResourceHandle(),(camera!=null)?camera.getNativeResourceHandle():Inventor.ZeroHandle);
		}
		finally
		{
		releaseLock(ObjectManager.globalLock);
	}}

	public void setCacheDirectory(String cacheDirectoryPath)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setCacheDirectoryImpl(getNativeResourceHandle(),cacheDirectoryPath);
		}
		finally
		{
		releaseLock(ObjectManager.globalLock);
	}}

	public SbVec2s getRenderedImageSize()
	{
		// A fresh vector is created on every call; the native call writes the width and height
		// into its backing array, and it is returned after the lock is released.
		SbVec2s retval = new SbVec2s();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getRenderedImageSizeImpl(getNativeResourceHandle(),(retval!=null)?retval.array:null);
		}
		finally
		{
		releaseLock(ObjectManager.globalLock);
	}
		return retval;
	}

	public int getCurrentAccumValue()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getCurrentAccumValueImpl(getNativeResourceHandle());
		}
		finally
		{
		releaseLock(ObjectManager.globalLock);
	}}

	/**
	 * As a static method it has no instance to call acquireLock on, so it locks
	 * ObjectManager.globalLock directly; a null manager is sent as Inventor.ZeroHandle.
	 */
	public static SoDirectVizManager getInstance(SoSceneManager mgr)
	{
		ObjectManager.globalLock.lock();
		try
		{
			// The native call yields a handle, and ObjectManager.getManagedObjectFor turns that
			// handle into the SoDirectVizManager object that is returned.
			return ObjectManager.getManagedObjectFor(SoDirectVizManager.class,getInstanceImpl((mgr!=null)?mgr.getNativeResourceHandle():Inventor.ZeroHandle));
		}
		finally
		{
		ObjectManager.globalLock.unlock();
	}}

	public double getLastRenderTime()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getLastRenderTimeImpl(getNativeResourceHandle());
		}
		finally
		{
		releaseLock(ObjectManager.globalLock);
	}}



	//=== Private methods ===//
	private static native int getNumEnvironmentLightsImpl(long handle);

	/**
	 * Receives the camera's native handle, or Inventor.ZeroHandle when setCamera was given null.
	 */
	private static native void setCameraImpl(long handle,long camera);

	private static native void setCacheFileImpl(long handle,String cacheFilePath,int mode);

	private static native int getCurrentAccumValueImpl(long handle);

	private static native void setCacheDirectoryImpl(long handle,String cacheDirectoryPath);

	/**
	 * Writes its result into the array passed in instead of returning a value.
	 */
	private static native void getRenderedImageSizeImpl(long handle,short[] retval);

	private static native double getLastRenderTimeImpl(long handle);

	/**
	 * Returns a raw native handle; getInstance wraps it before handing it to callers.
	 */
	private static native long getInstanceImpl(long mgr);



}
