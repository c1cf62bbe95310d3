/*
 * Wraps a native VRML group node. Two public constructors allocate the native object under
 * ObjectManager.globalLock. The protected constructor runs the SoVRMLParent chain and
 * initializeFields, then binds five caching and culling fields typed by the Cachings enum plus an
 * integer renderUnitId. Two deprecated static methods set and read a render-cache count on the
 * native side, not tied to any node.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoVRMLGroup extends SoVRMLParent { 

	/**
	 * This setting takes no node handle, so the static method locks ObjectManager.globalLock
	 * directly. numCaches is passed through unchanged, with no Java range check.
	 */
	private static native void setNumRenderCachesImpl(int numCaches);
	@Deprecated
				public static void setNumRenderCaches(int numCaches) {
					ObjectManager.globalLock.lock();
			        try { setNumRenderCachesImpl(numCaches); }
			        finally { ObjectManager.globalLock.unlock(); }	
				}
	private static native int getNumRenderCachesImpl();
	@Deprecated
			public static int getNumRenderCaches() {
		        ObjectManager.globalLock.lock();
		        try { return getNumRenderCachesImpl(); }
		        finally { ObjectManager.globalLock.unlock(); }
	        }
	public static enum Cachings implements IntegerValuedEnum {
		
		/**
		 * OFF, ON and AUTO take their integers from native getters during enum initialization. So
		 * the native library has to be loaded before this enum is first touched.
		 */
		OFF(getOFF()),
		ON(getON()),
		AUTO(getAUTO());

		private int value;

		Cachings(int value) {
			this.value = value;
		}

		private static native int getOFF();
		private static native int getON();
		private static native int getAUTO();

		@Deprecated
		public static Cachings fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Turns a stored integer back into a constant via IntegerValuedEnumHelper.fromIntValue.
		 * fromValue is its deprecated alias.
		 */
		public static Cachings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(
					Cachings.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	}
	 @Deprecated
	public static final int OFF = Cachings.getOFF(), 
			ON = Cachings.getON(), 
			AUTO = Cachings.getAUTO(); 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLGroup(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
		// getManagedObjectFor receives Cachings.class alongside the field handle, and its result
		// is cast to SoSFEnum<Cachings>. Generic casts are unchecked at runtime, so nothing at
		// this line checks that the native field's values fit Cachings.
		renderCaching = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(
				SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "renderCaching"), Cachings.class);
		boundingBoxCaching = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(
				SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "boundingBoxCaching"), Cachings.class);
		renderCulling = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(
				SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "renderCulling"), Cachings.class);
		pickCulling = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(
				SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "pickCulling"), Cachings.class);
		directVizCaching = (SoSFEnum<Cachings>)ObjectManager.getManagedObjectFor(
				SoSFEnum.class, getFieldHandle(getNativeResourceHandle().longValue(), "directVizCaching"), Cachings.class);
		// renderUnitId is the only field here bound as a plain integer rather than a Cachings
		// enum.
		renderUnitId = ObjectManager.getManagedObjectFor(
				SoSFInt32.class, getFieldHandle(getNativeResourceHandle().longValue(), "renderUnitId"));
	}
	
	private static native long ctorImpl();
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLGroup</B> node.
	 */
	 public SoVRMLGroup() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	private static native long ctorImpl1(int numChildren);
	/**
	 * numChildren goes unchanged to the native constructor. The Java side adds no check, so zero
	 * or negative counts reach native code as given.
	 */
	private static long ctorImpl1Sync(int numChildren)
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl1(numChildren);  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	 public SoVRMLGroup(int numChildren) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChildren));
	}
	
	 public final SoSFEnum<Cachings> renderCaching ; 
	 public final SoSFEnum<Cachings> boundingBoxCaching ; 
	 public final SoSFEnum<Cachings> renderCulling ; 
	 public final SoSFEnum<Cachings> pickCulling ; 
	 public final SoSFEnum<Cachings> directVizCaching ; 
	 public final SoSFInt32 renderUnitId ; 
	 
	 static native String getClassTypeId();
	
}
