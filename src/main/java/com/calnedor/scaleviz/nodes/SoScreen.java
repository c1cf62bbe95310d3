package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * 
 * SoScreen defines a screen by the 3D positions
 * of its four corners.
 * 
 */
public class SoScreen
extends SoBaseScreen
{
	/**
     * The 3D position of the lower-left corner of the
     * screen.
     */
    public final SoSFVec3f lowerLeft;
	/**
     * The 3D position of the lower-right corner of the
     * screen.
     */
    public final SoSFVec3f lowerRight;
	/**
     * The 3D position of the upper-left corner of the
     * screen.
     */
    public final SoSFVec3f upperLeft;
	/**
     * The 3D position of the upper-right corner of the
     * screen.
     */
    public final SoSFVec3f upperRight;

	/**
     * Camera modes for stereo.
     */
	public static enum CameraModes implements IntegerValuedEnum {
  		/**
  		 * The three modes are MONOSCOPIC, a left-eye view and a right-eye view. The stored ints
  		 * come from native code, so getValue is the only way to read them.
  		 */
  		MONOSCOPIC(getMONOSCOPIC()),
  		LEFT_VIEW(getLEFTVIEW()),
  		RIGHT_VIEW(getRIGHTVIEW()),
  		;
   	    private int value;   		
   	    private CameraModes(int value) { 
   	       this.value = value;
   	    }
   		private static native int getMONOSCOPIC();
   		private static native int getLEFTVIEW();
   		private static native int getRIGHTVIEW();
  		@Deprecated
   		public static CameraModes fromValue(int value){
 			return valueOf(value);
   		}
   		/**
   		 * The helper maps the native int back to the matching CameraModes constant.
   		 */
   		public static CameraModes valueOf(int value){
   	       return IntegerValuedEnumHelper.fromIntValue(CameraModes.class,value);
   		}
   	    @Override
   		public int getValue() {
   	       return value;
   	    }
   	}
 	/**
 	 * Deprecated int aliases; each one equals the getValue of the matching enum constant.
 	 */
 	@Deprecated 
 	public static final int MONOSCOPIC = CameraModes.getMONOSCOPIC();
	@Deprecated 
 	public static final int LEFT_VIEW = CameraModes.getLEFTVIEW();
	@Deprecated 
 	public static final int RIGHT_VIEW = CameraModes.getRIGHTVIEW();

		
    public final SoSFEnum<CameraModes> cameraMode;

	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoScreen(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        super(constructorCommand,pointer);
        // Fields must be initialized before the four corner handles and the cameraMode handle are
        // looked up by name.
        initializeFields();
        lowerLeft = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(),"lowerLeft"));
        lowerRight = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(),"lowerRight"));
        upperLeft = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(),"upperLeft"));
        upperRight = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(),"upperRight"));
        // Passing CameraModes.class lets the SoSFEnum field convert native ints to this enum type.
        cameraMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(),"cameraMode"),CameraModes.class);
    }
	public SoScreen() {
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    /**
     * The native constructor runs while holding the global lock.
     */
    private static long ctorImplSync() {
		ObjectManager.globalLock.lock();;
		try {
    		return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();;
		}
	}
    
}
