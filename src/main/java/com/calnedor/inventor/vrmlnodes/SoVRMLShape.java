/*
 * Wraps a native Shape node, exposing its appearance, geometry, bounding box and two caching
 * settings as managed fields. Cachings maps the native caching modes to a Java enum whose integer
 * values come from native getters. Deprecated int constants and static render-cache accessors are
 * kept alongside it. All static native access goes through ObjectManager.globalLock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoVRMLShape extends SoVRMLNode {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setNumRenderCachesImpl(int nCaches); 
	
	/**
	 * Reads a class-wide count through native code; it takes no instance, and the lock is released
	 * in finally.
	 */
	@Deprecated
	public static int getNumRenderCaches()
	{
		ObjectManager.globalLock.lock();
		try {
			return getNumRenderCachesImpl();
		} finally { 
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getNumRenderCachesImpl();

	/**
	 * Writes the same class-wide count that getNumRenderCaches reads, under the global lock.
	 */
	@Deprecated
	public static void setNumRenderCaches(int nCaches)
	{ 
		ObjectManager.globalLock.lock();
		try {
			setNumRenderCachesImpl(nCaches);
		} finally { 
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * Each constant's integer is fetched from a native getter when the enum is initialised, so
	 * getValue returns whatever the native side reports rather than the ordinal.
	 */
	public enum Cachings implements IntegerValuedEnum {			
		OFF(getOFF()),
		ON(getON()),
		AUTO(getAUTO());
		
		static private native int getOFF();
	
		static private native int getON();
		
		static private native int getAUTO();

		Cachings(int value)
		{
			this.value = value;
		}
		
		private int value;

		@Override
		public int getValue()
		{
			return value;
		}
		
		/**
		 * Forwards directly to valueOf(int).
		 */
		@Deprecated
		public static Cachings fromValue(int i)
		{
			return valueOf(i);
		}
		
		/**
		 * Overloads the inherited valueOf(String) and maps an integer back to a constant through
		 * IntegerValuedEnumHelper.fromIntValue.
		 */
		public static Cachings valueOf(int i)
		{			
		    return 	IntegerValuedEnumHelper.fromIntValue(Cachings.class, i);		
		}
	};

	/**
	 * Filled from the same native getter as Cachings.OFF; ON and AUTO below follow the same
	 * pattern.
	 */
	@Deprecated
	public static final int OFF = Cachings.getOFF();
	
	@Deprecated
	public static final int ON = Cachings.getON();
	
	@Deprecated
	public static final int AUTO = Cachings.getAUTO();

	public  final SoSFNode appearance;
	public  final SoSFNode geometry;
	public  final SoSFVec3f bboxCenter;
	public  final SoSFVec3f bboxSize;
	public  final SoSFEnum<Cachings> renderCaching;
	public  final SoSFEnum<Cachings> boundingBoxCaching;
					
	/**
	 * The caching fields are looked up with the raw SoSFEnum class plus Cachings.class, and the
	 * result is cast to SoSFEnum of Cachings.
	 */
	protected SoVRMLShape(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		appearance = ObjectManager.getManagedObjectFor(SoSFNode.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"appearance")));
		geometry = ObjectManager.getManagedObjectFor(SoSFNode.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"geometry")));
		bboxCenter = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"bboxCenter")));
		bboxSize = ObjectManager.getManagedObjectFor(SoSFVec3f.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"bboxSize")));

		renderCaching = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"renderCaching")),Cachings.class);
		boundingBoxCaching = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"boundingBoxCaching")),Cachings.class);	
		
	}
	
	public SoVRMLShape()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
