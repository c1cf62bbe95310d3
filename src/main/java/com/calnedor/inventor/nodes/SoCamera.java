/*
 * Wraps a native camera node so Java code can read and steer its viewpoint, view volume and stereo
 * settings. The constructor binds each public field to a managed field wrapper found by name on
 * the native node. Every operation method takes ObjectManager.globalLock, passes the node's native
 * handle and any argument handles to a private static native method, and releases the lock in a
 * finally block. Result objects such as SbViewVolume and SbViewportRegion are created in Java
 * first and then filled natively through their handles. Null reference arguments are sent as
 * Inventor.ZeroHandle, or as a null array for vector and box values.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;

public abstract class SoCamera extends SoNode {
	/**
	 * The integer code for each mapping comes from a native getter when the enum class
	 * initialises, so getValue returns the code the native library defines rather than an ordinal.
	 */
	public enum ViewportMappings implements IntegerValuedEnum {
		CROP_VIEWPORT_FILL_FRAME(getCROPVIEWPORTFILLFRAME()),
		CROP_VIEWPORT_LINE_FRAME(getCROPVIEWPORTLINEFRAME()),
		CROP_VIEWPORT_NO_FRAME(getCROPVIEWPORTNOFRAME()),
		ADJUST_CAMERA(getADJUSTCAMERA()),
		LEAVE_ALONE(getLEAVEALONE());

		private native static int getLEAVEALONE();

		private native static int getADJUSTCAMERA();

		private native static int getCROPVIEWPORTNOFRAME();

		private native static int getCROPVIEWPORTLINEFRAME();

		private native static int getCROPVIEWPORTFILLFRAME();

		ViewportMappings(int value) {
			this.value = value;
		}

		@Deprecated
		public static ViewportMappings fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Maps a native integer code back to its constant through IntegerValuedEnumHelper, and the
		 * deprecated fromValue above simply delegates here.
		 */
		public static ViewportMappings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ViewportMappings.class, value);
		}

		public int getValue() {
			return value;
		}

		private int value;
	}

	/**
	 * These plain int copies of the ViewportMappings codes are fetched through the same native
	 * getters, so each one equals the matching constant's getValue().
	 */
	@Deprecated
	public final static int CROP_VIEWPORT_FILL_FRAME = ViewportMappings.getCROPVIEWPORTFILLFRAME();
	@Deprecated
	public final static int CROP_VIEWPORT_LINE_FRAME = ViewportMappings.getCROPVIEWPORTLINEFRAME();
	@Deprecated
	public final static int CROP_VIEWPORT_NO_FRAME = ViewportMappings.getCROPVIEWPORTNOFRAME();
	@Deprecated
	public final static int ADJUST_CAMERA = ViewportMappings.getADJUSTCAMERA();
	@Deprecated
	public final static int LEAVE_ALONE = ViewportMappings.getLEAVEALONE();

	/**
	 * Stereo mode codes are also read from native getters at class initialisation; setStereoMode
	 * sends getValue() and getStereoMode converts the returned int back to a constant.
	 */
	public enum StereoModes implements IntegerValuedEnum {
		MONOSCOPIC(getMONOSCOPIC()),
		LEFT_VIEW(getLEFTVIEW()),
		RIGHT_VIEW(getRIGHTVIEW());

		private native static int getRIGHTVIEW();

		private native static int getLEFTVIEW();

		private native static int getMONOSCOPIC();

		StereoModes(int value) {
			this.value = value;
		}

		@Deprecated
		public static StereoModes fromValue(int value) {
			return valueOf(value);
		}

		public static StereoModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, value);
		}

		private int value;
		public int getValue() {
			return value;
		}
	}

	/**
	 * Int forms of the StereoModes codes, each equal to the matching enum constant's getValue
	 * result.
	 */
	@Deprecated
	public final static int MONOSCOPIC = StereoModes.getMONOSCOPIC();
	@Deprecated
	public final static int LEFT_VIEW = StereoModes.getLEFTVIEW();
	@Deprecated
	public final static int RIGHT_VIEW = StereoModes.getRIGHTVIEW();

	/**
	 * Each field wraps the native field whose name is passed to getFieldHandle in the constructor,
	 * and each is assigned exactly once there.
	 */
	public final SoSFEnum<ViewportMappings> viewportMapping;
	public final SoSFVec3f position;
	public final SoSFRotation orientation;
	public final SoSFFloat aspectRatio;
	public final SoSFFloat nearDistance;
	public final SoSFFloat farDistance;
	public final SoSFFloat focalDistance;

	/**
	 * The field lookups come after the super call because they read the node's handle through
	 * getNativeResourceHandle; the class is abstract, so concrete camera subclasses supply the
	 * command and handle.
	 */
	protected SoCamera(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();

		// The enum field is fetched through the raw SoSFEnum class together with the
		// ViewportMappings class, so an unchecked cast gives it its generic type.
		viewportMapping = (SoSFEnum<SoCamera.ViewportMappings>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "viewportMapping"), SoCamera.ViewportMappings.class);
		position = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "position"));
		orientation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "orientation"));
		aspectRatio = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "aspectRatio"));
		nearDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "nearDistance"));
		farDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "farDistance"));
		focalDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "focalDistance"));
	
	}
	native static String getClassTypeId();
 /**
  * Passes 0f as useAspectRatio to the one-argument overload below, which allocates and fills the
  * result.
  */
 public SbViewVolume getViewVolume() {
  return getViewVolume(0f);
}
 /**
  * Both two-argument viewAll forms forward to their three-argument versions with a closeUpFactor
  * of 1f.
  */
 public void viewAll(SoPath path, SbViewportRegion vpRegion) {
  viewAll(path,vpRegion,1f);
}
 public void viewAll(SoNode sceneGraph, SbViewportRegion vpRegion) {
  viewAll(sceneGraph,vpRegion,1f);
}
 @Deprecated
 public  void setBalanceAdjustment(float fracOrNum) {
  setBalanceAdjustment(fracOrNum,false);
}
 @Deprecated
 public float getBalanceAdjustment() {
  // The native read runs while the global lock is held, and its value is computed before finally
  // releases the lock.
  acquireLock(ObjectManager.globalLock);
try
{
  return getBalanceAdjustmentImpl(getNativeResourceHandle());
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 @Deprecated
 public boolean isBalanceAdjustmentNearFrac() {
  acquireLock(ObjectManager.globalLock);
try
{
  return isBalanceAdjustmentNearFracImpl(getNativeResourceHandle());
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 public void scaleHeight(float scaleFactor) {
  acquireLock(ObjectManager.globalLock);
try
{
  scaleHeightImpl(getNativeResourceHandle(),scaleFactor);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 public void pointAt(SbVec3f targetPoint) {
  acquireLock(ObjectManager.globalLock);
try
{
  // The target vector travels as its backing float array, or as null when targetPoint is null.
  pointAtImpl(getNativeResourceHandle(),targetPoint != null ? targetPoint.array:null);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 public StereoModes getStereoMode() {
  acquireLock(ObjectManager.globalLock);
try
{
  // Converts the native int code with IntegerValuedEnumHelper, the same path StereoModes.valueOf
  // uses.
  return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, getStereoModeImpl(getNativeResourceHandle()));
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 @Deprecated
 public  void setBalanceAdjustment(float fracOrNum,boolean bNearFrac) {
  acquireLock(ObjectManager.globalLock);
try
{
  setBalanceAdjustmentImpl(getNativeResourceHandle(),fracOrNum,bNearFrac);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 @Deprecated
 public  void allowStereo(boolean bOnOff) {
  acquireLock(ObjectManager.globalLock);
try
{
  allowStereoImpl(getNativeResourceHandle(),bOnOff);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 public void setStereoMode(StereoModes viewer) {
  acquireLock(ObjectManager.globalLock);
try
{
  // A null viewer throws NullPointerException at getValue inside the try, so the native call is
  // skipped and the finally block still releases the lock.
  setStereoModeImpl(getNativeResourceHandle(),viewer.getValue());
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 public SbViewVolume getViewVolume(float useAspectRatio) {
  // The result is created before the lock is taken and the native call writes into it through its
  // handle, so each call returns a new SbViewVolume.
  SbViewVolume result = new SbViewVolume();
  acquireLock(ObjectManager.globalLock);
try
{
  getViewVolumeImpl(getNativeResourceHandle(),useAspectRatio,result.getNativeResourceHandle());
} finally {
releaseLock(ObjectManager.globalLock);
}
  return result;
}
 @Deprecated
 public float getStereoAdjustment() {
  acquireLock(ObjectManager.globalLock);
try
{
  return getStereoAdjustmentImpl(getNativeResourceHandle());
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 @Deprecated
 public  void setStereoAdjustment(float stereoOffset) {
  acquireLock(ObjectManager.globalLock);
try
{
  setStereoAdjustmentImpl(getNativeResourceHandle(),stereoOffset);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 @Deprecated
 public boolean getStereoAbsoluteAdjustment() {
  acquireLock(ObjectManager.globalLock);
try
{
  return getStereoAbsoluteAdjustmentImpl(getNativeResourceHandle());
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 @Deprecated
 public  void setStereoAbsoluteAdjustments(boolean bAbsoluteOffset) {
  acquireLock(ObjectManager.globalLock);
try
{
  setStereoAbsoluteAdjustmentsImpl(getNativeResourceHandle(),bAbsoluteOffset);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 /**
  * Sends the path, viewport region and close-up factor to the path variant viewAllImpl1, with null
  * arguments passed as Inventor.ZeroHandle.
  */
 public void viewAll(SoPath path, SbViewportRegion vpRegion, float closeUpFactor) {
  acquireLock(ObjectManager.globalLock);
try
{
  viewAllImpl1(getNativeResourceHandle(),path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle,vpRegion != null ? vpRegion.getNativeResourceHandle() : Inventor.ZeroHandle,closeUpFactor);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 /**
  * The scene-graph variant goes to viewAllImpl, a separate native entry from the path variant
  * above.
  */
 public void viewAll(SoNode sceneGraph, SbViewportRegion vpRegion, float closeUpFactor) {
  acquireLock(ObjectManager.globalLock);
try
{
  viewAllImpl(getNativeResourceHandle(),sceneGraph != null ? sceneGraph.getNativeResourceHandle() : Inventor.ZeroHandle,vpRegion != null ? vpRegion.getNativeResourceHandle() : Inventor.ZeroHandle,closeUpFactor);
} finally {
releaseLock(ObjectManager.globalLock);
}
}
 public SbViewportRegion getViewportBounds(SbViewportRegion useThisVpBounds) {
  // Returns a freshly created region filled natively; useThisVpBounds is optional and is passed as
  // Inventor.ZeroHandle when null.
  SbViewportRegion bounds = new SbViewportRegion();
  acquireLock(ObjectManager.globalLock);
try
{
  getViewportBoundsImpl(getNativeResourceHandle(),useThisVpBounds != null ? useThisVpBounds.getNativeResourceHandle() : Inventor.ZeroHandle,bounds.getNativeResourceHandle());
} finally {
releaseLock(ObjectManager.globalLock);
}
  return bounds;
}
 /**
  * The box travels as its backing float array and takes no close-up factor, unlike the other
  * viewAll forms.
  */
 public void viewAll(SbBox3f box, SbViewportRegion vpRegion) {
  acquireLock(ObjectManager.globalLock);
try
{
  viewAllImpl2(getNativeResourceHandle(),box != null ? box.array:null,vpRegion != null ? vpRegion.getNativeResourceHandle() : Inventor.ZeroHandle);
} finally {
releaseLock(ObjectManager.globalLock);
}
}


 /**
  * Each native method takes the camera's handle first and receives object arguments only as
  * handles or float arrays.
  */
 private static native void getViewportBoundsImpl(long nativeHandle,long useThisVpBoundsHandle,long boundsHandle);
 private static native void setStereoModeImpl(long nativeHandle,int viewer);
 private static native void setStereoAdjustmentImpl(long nativeHandle,float stereoOffset);
 private static native void viewAllImpl1(long nativeHandle,long pathHandle,long vpRegionHandle,float closeUpFactor);
 private static native void viewAllImpl2(long nativeHandle,float[] box,long vpRegionHandle);
 private static native void setStereoAbsoluteAdjustmentsImpl(long nativeHandle,boolean bAbsoluteOffset);
 private static native void setBalanceAdjustmentImpl(long nativeHandle,final float fracOrNum,boolean bNearFrac);
 private static native boolean getStereoAbsoluteAdjustmentImpl(long nativeHandle);
 private static native void allowStereoImpl(long nativeHandle,final boolean bOnOff);
 private static native boolean isBalanceAdjustmentNearFracImpl(long nativeHandle);
 private static native float getBalanceAdjustmentImpl(long nativeHandle);
 private static native void pointAtImpl(long nativeHandle,float[] targetPoint);
 private static native float getStereoAdjustmentImpl(long nativeHandle);
 private static native int getStereoModeImpl(long nativeHandle);
 private static native void scaleHeightImpl(long nativeHandle,float scaleFactor);
 private static native void viewAllImpl(long nativeHandle,long sceneGraphHandle,long vpRegionHandle,float closeUpFactor);
 private static native void getViewVolumeImpl(long nativeHandle,float useAspectRatio,long resultHandle);

}
