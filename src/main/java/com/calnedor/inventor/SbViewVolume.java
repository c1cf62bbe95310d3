package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

/*
 * SbViewVolume used to define camera projection modes and camera view parameters.
 * 
 * Cameras should use a view volume to control how the geometry at a scene is projected
 * to produce the rendered scene. The SbViewVolume contains definitions of an orthographic view
 * volume and of a perspective view volume.
 */
public class SbViewVolume extends Inventor {
	
	
	/**
	 * Plain result holder for getMatrices. Its fields are public and mutable, and nothing here
	 * keeps them consistent with the view volume afterwards.
	 */
	public static class Matrices
	{
		
		public SbMatrix affine;
		public SbMatrix proj;
		/**
		 * Per getMatrices, this is 0 for orthographic projections.
		 */
		public float stereoOffset;

		
	}
	
	
	/**
	 * An enumeration.
	 */public enum ProjectionTypes implements IntegerValuedEnum
	{
		/**
		 * Constant values come from native getters during enum initialization, so the native
		 * library must be loaded before this enum is first touched. Otherwise initialization fails
		 * with UnsatisfiedLinkError.
		 */
		ORTHOGRAPHIC(getORTHOGRAPHIC()),
		PERSPECTIVE(getPERSPECTIVE());
		
		private int value;
		ProjectionTypes(int value)
		{
			this.value = value;
		}
		private static native int getORTHOGRAPHIC();
		private static native int getPERSPECTIVE();
		/**
		 * Deprecated alias; it delegates to valueOf(int) with identical behaviour.
		 */
		@Deprecated
		public static ProjectionTypes fromValue(int value) { return valueOf(value); }
		/**
		 * An int overload next to the built-in valueOf(String); an int with no matching constant
		 * is handled by IntegerValuedEnumHelper.fromIntValue.
		 */
		public static ProjectionTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ProjectionTypes.class, value); }
		public int getValue() { return value; }
	}
	
	/**
	 * An enumeration.
	 */
	public enum StereoModes implements IntegerValuedEnum
	{
		/**
		 * As with ProjectionTypes, these values are read from native code when the enum
		 * initializes.
		 */
		MONOSCOPIC(getMONOSCOPIC()),
		LEFT_VIEW(getLEFTVIEW()),
		RIGHT_VIEW(getRIGHTVIEW());
		
		private int value;
		StereoModes(int value)
		{
			this.value = value;
		}
		private static native int getMONOSCOPIC();
		private static native int getLEFTVIEW();
		private static native int getRIGHTVIEW();
		/**
		 * Deprecated alias of valueOf(int).
		 */
		@Deprecated
		public static StereoModes fromValue(int value) { return valueOf(value); }
		public static StereoModes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, value); }
		public int getValue() { return value; }
	}


    /**
     * This value can be set as view volume's projection type.
     */
    @Deprecated
	public static final int ORTHOGRAPHIC = ProjectionTypes.getORTHOGRAPHIC();

    /**
     * This value can be set as view volume's projection type.
     */
    @Deprecated
	public static final int PERSPECTIVE = ProjectionTypes.getPERSPECTIVE();

    /**
     * This value can be set as view volume's stereo mode.
     */
    @Deprecated
	public static final int MONOSCOPIC = StereoModes.getMONOSCOPIC();

    /**
     * This value can be set as view volume's stereo mode.
     */
    @Deprecated
	public static final int LEFT_VIEW = StereoModes.getLEFTVIEW();

    /**
     * This value can be set as view volume's stereo mode.
     */
    @Deprecated
	public static final int RIGHT_VIEW = StereoModes.getRIGHTVIEW();


	/**
	 * Every native method takes the wrapper's native handle as its first argument. Vector, matrix
	 * and box values travel as their backing float arrays, and outputs are written into arrays
	 * supplied by the caller.
	 */
	private static native void scaleWidthImpl(long nativeHandle, float widthRatio);
	private static native void scaleHeightImpl(long nativeHandle, float heightRatio);
	private static native void zNarrowImpl(long nativeHandle, float near, float far, long resultHandle);
	private static native void scaleImpl(long nativeHandle, float factor);
	private static native void toArrayImpl(long array, long[] handles);
	private static native float getNearDistImpl(long nativeHandle);
	private static native int getProjectionTypeImpl(long nativeHandle);
	private static native void getProjectionPointImpl(long nativeHandle, float[] result);
	private static native void narrowImpl1(long nativeHandle, float[] box, long resultHandle);
	private static native void orthoImpl(long nativeHandle, float left, float right, float bottom, float top, float nearDist, float farDist);
	private static native void getProjectedBboxImpl1(long nativeHandle, float[] matrix, float[] box, float[] result);
	private static native void narrowImpl(long nativeHandle, float left, float bottom, float right, float top, long resultHandle);
	private static native void translateCameraImpl(long nativeHandle, float[] translation);
	private static native void zVectorImpl(long nativeHandle, float[] result);
	private static native void perspectiveImpl(long nativeHandle, float fieldOfView, float heightToWidthRatio, float nearDistance, float farDistance);
	private static native void rotateCameraImpl(long nativeHandle, float[] rotation);
	private static native void setStereoModeImpl(long nativeHandle, int stereoMode);
	private static native int getStereoModeImpl(long nativeHandle);
	private static native float getBalanceAdjustmentImpl(long nativeHandle);
	private static native boolean isBalanceNearFractionImpl(long nativeHandle);
	private static native void setValueImpl(long nativeHandle, long otherHandle);
	private static native boolean equalsImpl(long nativeHandle, long otherHandle, float tolerance);
	private static native float getDepthImpl(long nativeHandle);
	private static native void setStereoAbsoluteAdjustmentsImpl(long nativeHandle, boolean absolute);
	private static native float getWidthImpl(long nativeHandle);
	private static native float getHeightImpl(long nativeHandle);
	private static native float getStereoAdjustmentImpl(long nativeHandle);
	private static native void setBalanceAdjustmentImpl(long nativeHandle, float balance, boolean byFraction);
	private static native boolean isStereoAbsoluteAdjustmentsImpl(long nativeHandle);
	private static native void setStereoAdjustmentImpl(long nativeHandle, float offset);
	private static native float getWorldToScreenScaleImpl(long nativeHandle, float[] where, float aspectRatio);
	private static native void projectToScreenImpl(long nativeHandle, float[] point, float[] result);
	private static native void getPlanePointImpl(long nativeHandle, float distance, float[] nCoord, float[] result);
	private static native void projectPointToLineImpl(long nativeHandle, float[] point, float[] result);
	private static native void getAlignRotationImpl(long nativeHandle, boolean reverse, float[] result);
	private static native void getSightPointImpl(long nativeHandle, float distance, float[] result);
	private static native void projectFromScreenImpl(long nativeHandle, float[] point, float[] result);
	private static native void getPlaneImpl(long nativeHandle, float distance, float[] result);
	private static native void getProjectedBboxImpl(long nativeHandle, float[] box, float[] result);
	private static native void getProjectionDirectionImpl(long nativeHandle, float[] result);
	private static native void getCameraSpaceMatrixImpl(long nativeHandle, float[] result);
	private static native long ctorImpl();
	private static native void projectBoxImpl(long nativeHandle, float[] box, float[] result);
	private static native void getMatrixImpl(long nativeHandle, float[] result);
	/**
	 * Fills the two supplied 16-float-style matrix arrays and returns the stereo offset.
	 */
	private static native float getMatricesImpl(long nativeHandle, float[] affine, float[] proj);
	
	
	/**
	 * initializeFields runs only after super has attached the handle, so field setup can already
	 * reach the native object.
	 */
	protected SbViewVolume(ConstructorCommand constructorCommand, long nativeHandle) {
		super(constructorCommand, nativeHandle);

		initializeFields();
	}
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeHandle) {
		// Only instances created here own their native object and delete it; wrapped ones use the generic handle
        if (constructorCommand != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructorCommand);
        }
        return new SbViewVolume.NativeResourceHandle(this, nativeHandle, constructorCommand);
	}
	
	
	
	/**
	 * Returns the rotation required to align the view direction with the -Z axis. 
	 * Same as getAlignRotation(false).
	 * The rotation can be used to 
	 * create a lookAt matrix with the view point at the origin.
	 * @return The rotation from the view reference axes to the actual view axes.
	 */
	public SbRotation getAlignRotation() {
		// Equivalent to getAlignRotation(false).
		return getAlignRotation(false);
	}
	
	
	/**
	 * 
	 * Constructs a new SbViewVolume using the same entries as another SbViewVolume.
	 * 
	 * @param vv An existing view volume to copy.
	 */
	public SbViewVolume(SbViewVolume vv) {
		// this() first allocates a fresh owned native volume, and setValue then copies into it. A
		// null vv therefore throws only after that allocation.
		this();
		setValue(vv);
	}
	
	
	
	/**
	 * Adjusts the view position either popping back towards the eye ( <b>balance</b> &lt;0) or popping out  
	 * away from the eye (0&lt;<b>balance</b>&lt;1). The 'pop out' effect is performed by moving the camera position  
	 * closer to the eye by a percentage of the distance away from the near plane. The 'pop back' effect  
	 * is done by moving the camera away from the eye by a percentage of distance away from the eye.  
	 * 
	 * The value passed into this routine represents the percentage to move the camera as indicated above.  
	 * This value needs to be less than one and not equal to zero. If value is zero, no changes are made   
	 * to the camera.  
	 * 
	 * <b>balance</b> Amount to adjust the view.  
	 */
	public void setBalanceAdjustment(float balance) {
		// Shorthand for setBalanceAdjustment(balance, false), so the value is not flagged as a
		// fraction.
		setBalanceAdjustment(balance, false);
	}
	
	
	
	public boolean equals(SbViewVolume vv, float tolerance) {
		// This overloads equals rather than overriding equals(Object), so collections and
		// Objects.equals do not use it, and hashCode is not tied to it. A null vv is passed on as
		// ZeroHandle instead of failing on the Java side.
		return equalsImpl(getNativeResourceHandle(), vv != null ? vv.getNativeResourceHandle().longValue() : ZeroHandle, tolerance);
	}
	
	
	/**
	 * Decompose the view volume and return the components. For orthographic projections stereoOffset is 0. 
	 * This function takes a single-view volume (non-stereo) and returns two matrices and an offset value. 
	 * @return A structure containing the affine transformation matrix, the projection transformation matrix 
	 * and the stereo offset. To convert from view volume space to world space,
	 *  <b>affine</b>.multVec() the view volume coordinate vector, make a homogenous point if needed, 
	 *  <b>proj</b>.multVec() that vector and divide the projected x,y by the projected w.
	 */
	public Matrices getMatrices() {
		// Each call builds a new holder and new matrices, so callers may modify the returned
		// values without affecting later results.
		Matrices ret = new Matrices();
		SbMatrix tempAffine = new SbMatrix();
		SbMatrix tempProj = new SbMatrix();
		// The native call fills both matrices through their backing arrays and returns the stereo
		// offset as its float result.
		ret.stereoOffset = getMatricesImpl(getNativeResourceHandle(), tempAffine == null ? null : tempAffine.array, tempProj == null ? null : tempProj.array);
		ret.affine = tempAffine;
		ret.proj = tempProj;
		return ret;
	}
	
	
	
	
	/**
	 * Sets view volume entries to be the same as another SbViewVolume.
	 * 
	 * @param vv View volume to copy.
	 */
	public void setValue(SbViewVolume vv) {
		// Unlike equals, a null vv fails here with a NullPointerException before any native call,
		// and this volume is left unchanged.
		setValueImpl(getNativeResourceHandle(), vv.getNativeResourceHandle());
	}
	
	
	/**
	 * Returns a subset of the current view volume
	 * The coordinates are relative to the existing view volume:
	 *	0,0 is the center of the current view volume
	 *	-1,-1 is the lower left corner
	 *	1,1 is the upper right corner if the current view volume
	 * 
	 * <b>left</b> left coordinate  
	 * <b>bottom</b> bottom coordinate  
	 * <b>right</b> right coordinate  
	 * <b>top</b> top coordinate  
	 * @return A view volume with size relative to the specified parameters.
	 */
	public SbViewVolume narrow(float left, float bottom, float right, float top) {
		// This volume is not modified. The narrowed result is written into a new, separately owned
		// volume.
		SbViewVolume temp = new SbViewVolume();
		// The bounds are in the -1..1 coordinates described above. For example, narrow(-1, -1, 0,
		// 0) selects the lower-left quarter, and narrow(-1, -1, 1, 1) covers the whole current
		// volume.
		narrowImpl(getNativeResourceHandle(), left, bottom, right, top, temp.getNativeResourceHandle());
		return temp;
	}
	
	
	
	/**
	 * Wraps a native array of view volumes.
	 * 
	 * @param array Pointer to an array of view volumes.
	 * @param n The number of view volumes in the array.
	 * @return An array of view volumes.
	 */
	public static SbViewVolume[] toArray(long array, long n) {
		// A negative n throws NegativeArraySizeException here. An n above Integer.MAX_VALUE is
		// truncated by the int cast, while the loop still compares against the full long, so the
		// two can disagree.
		SbViewVolume[] temp1 = new SbViewVolume[(int)n];
		long[] temp2 = new long[(int)n];
		// Every slot gets its own owned view volume before the native call. For example, n = 3
		// gives three new volumes and a three-element handle array in the same order as temp1.
		for(int i = 0; i < n; i++)
		{
			temp1[i] = new SbViewVolume();
			temp2[i] = temp1[i].getNativeResourceHandle();
		}
		// The handles passed are those of the volumes just created, so the result holds only
		// Java-owned objects, never wrappers around the memory at array. With n = 0 this still
		// runs, with an empty handle array.
		toArrayImpl(array, temp2);
		return temp1;
	}
	
	
	
	
	/**
	 * Return a subset of a view volume (culls only on screen x, y).
	 * 
	 * @param box A bounding box.
	 * @return A subset of a view volume (culls only on screen x, y).
	 */
	public SbViewVolume narrow(SbBox3f box) {
		// As with the four-float narrow, the result is a new owned volume and this one is left as
		// it is.
		SbViewVolume temp = new SbViewVolume();
		// A null box reaches the native side as a null array.
		narrowImpl1(getNativeResourceHandle(), box == null ? null : box.array, temp.getNativeResourceHandle());
		return temp;
	}
	
	
	
	/**
	 * Transform and project the given bounding box according to a matrix, getting a resulting bounding box.
	 *  The result will surround the projected vertices of a box (and may be bigger).
	 *  
	 *  The plane on which the box is projected is the bbox's minimum Z
	 *  
	 *  Does not perform culling.
	 *  
	 * 
	 * @param matrix The transformation matrix
	 * @param b The Bounding Box to be projected
	 * @return Bounding box after transformation.
	 */
	public SbBox3f getProjectedBbox(SbMatrix matrix, SbBox3f b) {
		// The result box is created here and filled in place by the native call. Null matrix or
		// box arguments reach native code as null arrays.
		SbBox3f temp = new SbBox3f();
		getProjectedBboxImpl1(getNativeResourceHandle(), matrix == null ? null : matrix.array, b == null ? null : b.array, temp.array);
		return temp;
	}
	
	
	
	/**
	 * Transform and project the given bounding box according to this view volume, getting a resulting bounding box.
	 * The result will surround the projected vertices of a box (and may be bigger).
	 * The plane on which the box is projected is the bbox's minimum Z.
	 * Does not perform culling.
	 * 
	 * @param b The Bounding Box to be projected
	 * @return Bounding box after transformation.
	 */
	public SbBox3f getProjectedBbox(SbBox3f b) {
		SbBox3f temp = new SbBox3f();
		// Same as the matrix overload, but projected with this volume alone.
		getProjectedBboxImpl(getNativeResourceHandle(), b == null ? null : b.array, temp.array);
		return temp;
	}
	
	
	public SbViewVolume() {
		// ctorImpl runs before the constructor chain, and CreateInstance marks the result as owned
		// by this wrapper.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	
	
	
	/**
	 * Returns a plane through the view volume at the given distance in normalized coordinates. If distance is between near and far, 
	 * the plane will be perpendicular to the view direction (unless view is orthographic) 
	 * In general, a plane through the point (0,0,distance) is needed by applications using this method.
	 *  However, getPlanePoint() will be more useful in most cases.
	 *  
	 * @param distance Specifies the distance for the plane to be calculated.
	 * @return The view plane defined by the distance passed as an argument.
	 */
	public SbPlane getPlane(float distance) {
		SbPlane temp = new SbPlane();
		getPlaneImpl(getNativeResourceHandle(), distance, temp.array);
		return temp;
	}
	
	
	/**
	 * Get near distance.
	 * 
	 * 
	 * @return Returns the distance from the camera position to the near clipping plane. This may be a negative value.
	 */
	public float getNearDist() {
		return getNearDistImpl(getNativeResourceHandle());
	}
	
	
	/**
	 * Get z-vector.
	 * 
	 * 
	 * @return This is a normalized vector perpendicular to the viewing plane.
	 */
	public SbVec3f zVector() {
		SbVec3f temp = new SbVec3f();
		zVectorImpl(getNativeResourceHandle(), temp.array);
		return temp;
	}
	
	
	
	/**
	 * Returns the vector pointing toward the viewer -- i.e., toward the viewpoint, or the -Z axis. 
	 * This vector is normalized.
	 * 
	 * @return The viewing vector.
	 */
	public SbVec3f getProjectionDirection() {
		SbVec3f temp = new SbVec3f();
		getProjectionDirectionImpl(getNativeResourceHandle(), temp.array);
		return temp;
	}
	
	
	/**
	 * Returns the scale factor that would be used in calculating the scale factor of a symmetrical width x height x depth box if it were at the given scenegraph point. 
	 * The scale factor depends on how the camera is oriented, and how the frustum is shaped. 
	 * This function returns the factor that would be used if an object were at <b>where</b>.
	 * 
	 * <b>where</b> The location of an object to be sized.
	 * 
	 * @return The amount to scale an object to get the same size on the screen.
	 */
	public float getWorldToScreenScale(SbVec3f where, float aspectRatio) {
		// A null where is passed as a null array. The result depends on the given aspectRatio as
		// well as on this volume.
		return getWorldToScreenScaleImpl(getNativeResourceHandle(), where == null ? null : where.array, aspectRatio);
	}
	
	
	public float getHeight() {
		return getHeightImpl(getNativeResourceHandle());
	}
	
	
	/**
	 * Translates the position of the view volume by the vector v in world space. 
	 * The point the position of the view volume is translated to is known as the view reference point.
	 * 
	 * @param v The distance to translate the view volume.
	 */
	public void translateCamera(SbVec3f v) {
		// The vector is read by value from its array. A null v reaches native code as a null
		// array.
		translateCameraImpl(getNativeResourceHandle(), v == null ? null : v.array);
	}
	
	
	public float getWidth() {
		return getWidthImpl(getNativeResourceHandle());
	}
	
	
	
	/**
	 * Projects a screen point onto a plane parallel to the near viewing plane. 
	 * The view vector is determined by adding projectionPoint to the given point. 
	 * 
	 * The returned point is not normalized.
	 * 
	 * @param point The coordinates of the point to project onto the view plane.
	 * @return The view volume coordinates derived from the point passed as an argument.
	 */
	public SbVec3f projectFromScreen(SbVec3f point) {
		SbVec3f temp = new SbVec3f();
		// The input point is only read, and the projected point goes into a new vector.
		projectFromScreenImpl(getNativeResourceHandle(), point == null ? null : point.array, temp == null ? null : temp.array);
		return temp;
	}
	
	
	
	/**
	 * Scales the view volume along its x axis by width in world space. 
	 * The point scaled about is the view reference point. This allows an application to change the aspect ratio of the view volume, 
	 * making it more or less square.
	 * 
	 * <b>width</b> Scale factor.
	 */
	public void scaleWidth(float widthRatio) {
		scaleWidthImpl(getNativeResourceHandle(), widthRatio);
	}
	
	
	
	/**
	 * Get 3D point on view plane.
	 * 
	 * 
	 * <b>distance</b> Value from -1 to +1.  
	 * <b>nCoord</b> Coordinates of the point.  
	 * @return Calculates a point in 3D that projects to the given point nCoord.
	 */
	public SbVec3f getPlanePoint(float distance, SbVec2f nCoord) {
		SbVec3f ret = new SbVec3f();
		// A null nCoord is passed as a null array, like the other optional vector arguments in
		// this class.
		getPlanePointImpl(getNativeResourceHandle(), distance, nCoord == null ? null: nCoord.array, ret.array);
		return ret;
	}
	
	
	/**
	 * Scales the view volume uniformly in world space. 
	 * The point scaled about is the view reference point. The width and height will have the original perimeters multiplied by <b>factor</b> 
	 * about the view reference point. Similarly, the near and far limits of the view volume will move together to perform similar multiplications about the view reference point.
	 * 
	 * <b>factor</b> Scale factor.
	 */
	public void scale(float factor) {
		scaleImpl(getNativeResourceHandle(), factor);
	}
	
	
	
	/**
	 * Get align rotation.
	 * 
	 * 
	 * @return Returns the rotation required to align the view direction with the -Z axis.
	 */
	public SbRotation getAlignRotation(boolean reverse) {
		SbRotation ret = new SbRotation();
		// The native call writes the rotation into ret's backing array.
		getAlignRotationImpl(getNativeResourceHandle(), reverse, ret.array);
		return ret;
	}
	
	
	/**
	 * Scales the view volume along its y axis by height in world space. 
	 * The point scaled about is the view reference point. This allows an application to change the aspect ratio of the view volume, 
	 * making it more or less square.
	 * 
	 * <b>height</b> Scale factor.
	 */
	public void scaleHeight(float heightRatio) {
		scaleHeightImpl(getNativeResourceHandle(), heightRatio);
	}
	
	
	
	/**
	 * Get sight point.
	 * 
	 * 
	 * <b>distance</b> Determines distance to view point.  
	 * @return Calculate a valid point on a line between the search point and view point.
	 */
	public SbVec3f getSightPoint(float distance) {
		SbVec3f ret = new SbVec3f();
		getSightPointImpl(getNativeResourceHandle(), distance, ret.array);
		return ret;
	}
	
	
	
	/**
	 * Returns the point from which all projection lines should originate,
	 *  and the point which the camera location should be reflected about to calculate the reference point.
	 * 
	 * @return The projection point.
	 */
	public SbVec3f getProjectionPoint() {
		SbVec3f ret = new SbVec3f();
		getProjectionPointImpl(getNativeResourceHandle(), ret.array);
		return ret;
	}
	
	
	/**
	 * Returns a view volume sliced along the z axis (with no snap to pixel alignment). 
	 * 
	 * <b>near</b> near coordinate  
	 * <b>far</b> far coordinate  
	 * @return A view volume with size relative to the specified parameters.
	 */
	public SbViewVolume zNarrow(float near, float far) {
		// The z slice goes into a new owned volume; this volume keeps its own near and far.
		SbViewVolume temp = new SbViewVolume();
		zNarrowImpl(getNativeResourceHandle(), near, far, temp.getNativeResourceHandle());
		return temp;
	}
	
	
	
	/**
	 * Get projection type.
	 * 
	 * 
	 * @return The projection type of this view volume.
	 */
	public ProjectionTypes getProjectionType() {
		// Converts the native int through the same helper as ProjectionTypes.valueOf(int).
		return IntegerValuedEnumHelper.fromIntValue(ProjectionTypes.class, getProjectionTypeImpl(getNativeResourceHandle()));
	}
	
	
	
	/**
	 * Gets balance adjustment.
	 * 
	 * 
	 * @return Adjusts the view position either popping back towards the eye (<b>balance</b> <0)
	 *  or popping out away from the eye (0<<b>balance</b><1).
	 */
	public float getBalanceAdjustment() {
		return getBalanceAdjustmentImpl(getNativeResourceHandle());
	}
	
	
	
	/**
	 * Defines a perspective view and positions the view volume. 
	 * Near and far specify the location of the clipping planes with respect to the camera. The <b>heightAngle</b>,  
	 * measured in radians about the Y axis, specifies the field of view of the y dimension, and the field of view 
	 * in the x dimension is adjusted to fit the <b>heightToWidth</b> ratio as necessary.
	 * 
	 * <b>heightAngle</b> Specifies the field of view in radians.  
	 * <b>heightToWidth</b> Ratio of field view in y to field of view in x.  
	 * <b>near</b> Distance from camera to the near plane.  
	 * <b>far</b> Distance from camera to the far plane.  
	 */
	public void perspective(float fieldOfView, float heightToWidthRatio, float nearDistance, float farDistance) {
		// All four values go to native code unchecked. heightToWidthRatio is the y-to-x ratio
		// described above, not width over height.
		perspectiveImpl(getNativeResourceHandle(), fieldOfView, heightToWidthRatio, nearDistance, farDistance);
	}
	
	
	
	/**
	 * Sets the balance either popping back towards the eye or popping out way from the eye.
	 *  
	 *  Adjusts the view position either popping back towards the eye (<b>balance</b> <0) or popping out  
	 *  away from the eye (0<<b>balance</b><1). The 'pop out' effect is performed by moving the camera position  
	 *  closer to the eye by a percentage of the distance away from the near plane. The 'pop back' effect  
	 *  is done by moving the camera away from the eye by a percentage of distance away from the eye.  
	 * 
	 * <b>balance</b> Amount to adjust the view.  
	 * <b>byFraction</b> Whether the balance is given as a fraction.
	 */
	public void setBalanceAdjustment(float balance, boolean byFraction) {
		// byFraction is stored with the balance. isBalanceNearFraction reads that flag back later.
		setBalanceAdjustmentImpl(getNativeResourceHandle(), balance, byFraction);
	}
	
	
	
	/**
	 * Get camera space matrix.
	 * 
	 * 
	 * @return Returns matrix to get current view volume to camera space.
	 */
	public SbMatrix getCameraSpaceMatrix() {
		SbMatrix m = new SbMatrix();
		getCameraSpaceMatrixImpl(getNativeResourceHandle(), m.array);
		return m;
	}
	
	
	/**
	 * Get frustum balance near.
	 * 
	 * 
	 * @return Gets the current balance near value.
	 */
	public boolean isBalanceNearFraction() {
		return isBalanceNearFractionImpl(getNativeResourceHandle());
	}
	
	
	
	/**
	 * Defines an orthographic view and positions an orthographic view volume. 
	 * Near and far specify the location of the clipping planes, with respect to the camera. 
	 * The positive X axis is to the right, and the positive Y axis is toward the top of the screen. 
	 * Left, right, top, and bottom specify the field of view, measured from the camera's view point. 
	 * Another way to think of left,right,top,bottom is that they are the coordinates of the left, right, top, and bottom clipping planes, 
	 * with respect to the camera.
	 * 
	 * <b>left</b> Left clip plane.  
	 * <b>right</b> Right clip plane.  
	 * <b>bottom</b> Bottom clip plane.  
	 * <b>top</b> Top clip plane.  
	 * <b>near</b> Distance from camera to the near plane.  
	 * <b>far</b> Distance from camera to the far plane.  
	 */
	public void ortho(float left, float right, float bottom, float top, float nearDist, float farDist) {
		// All six bounds go to native code unchecked. left/right and bottom/top are relative to
		// the camera, not to the volume centre.
		orthoImpl(getNativeResourceHandle(), left, right, bottom, top, nearDist, farDist);
	}
	
	
	public StereoModes getStereoMode() {
		// Converts the native int through the same helper as StereoModes.valueOf(int).
		return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, getStereoModeImpl(getNativeResourceHandle()));
	}
	
	
	/**
	 * Returns the matrix representing the current camera rotation, position, and orientation.
	 * 
	 *
	 * @return The current camera rotation, position, and orientation.
	 */
	public SbMatrix getMatrix() {
		SbMatrix m = new SbMatrix();
		getMatrixImpl(getNativeResourceHandle(), m.array);
		return m;
	}
	
	
	public void setStereoMode(StereoModes stereo) {
		// A null stereo throws NullPointerException at getValue, before the native call.
		setStereoModeImpl(getNativeResourceHandle(), stereo.getValue());
	}
	
	
	public void setStereoAbsoluteAdjustments(boolean flag) {
		// This flag controls how later stereo adjustment values are read, as absolute units or as
		// percentages, per isStereoAbsoluteAdjustments.
		setStereoAbsoluteAdjustmentsImpl(getNativeResourceHandle(), flag);
	}
	
	
	/**
	 * Get stereo absolute adjustments.
	 * 
	 * 
	 * @return Whether stereo adjustments are interpreted as absolute world-space units
	 *  rather than as percentages.
	 */
	public boolean isStereoAbsoluteAdjustments() {
		return isStereoAbsoluteAdjustmentsImpl(getNativeResourceHandle());
	}
	
	
	/**
	 * Get depth.
	 * 
	 * 
	 * @return Gets the depth of the view volume in world space as the distance between the near and far planes.
	 */
	public float getDepth() {
		return getDepthImpl(getNativeResourceHandle());
	}
	
	
	/**
	 * Projects a point in world space to a point in the near plane. 
	 * Projects the given point along the vector from the position of the view volume to that point, 
	 * onto a plane that is perpendicular to the view direction and contains the view reference point.
	 * 
	 * @param point A point in space.
	 * @return Its screen projection.
	 */
	public SbVec3f projectToScreen(SbVec3f point) {
		SbVec3f temp = new SbVec3f();
		// Projection writes into a new vector, so point is not modified.
		projectToScreenImpl(getNativeResourceHandle(), point == null ? null : point.array, temp == null ? null : temp.array);
		return temp;
	}
	
	
	
	/**
	 * Rotates the view volume by the quaternion q in world space about the view reference point. 
	 * This is similar to rotating the scenegraph being viewed, except that the view volume is rotated 
	 * about the view reference point instead of the origin of the scenegraph.
	 * 
	 * <b>rotation</b> The amount to rotate the view volume.
	 */
	public void rotateCamera(SbRotation rotation) {
		// A null rotation is passed as a null array rather than rejected here.
		rotateCameraImpl(getNativeResourceHandle(), rotation == null ? null : rotation.array);
	}
	
	
	
	/**
	 * Gets a value (stereoAdjustment) that shifts the camera center point left and right by a percentage.
	 * 
	 * @return The current stereo adjustment value.
	 */
	public float getStereoAdjustment() {
		return getStereoAdjustmentImpl(getNativeResourceHandle());
	}
	
	
	
	/**
	 * Projects a three dimensional bounding box into two dimensional screen space (3D -> 2D).
	 *  
	 * @param bb Bounding Box to be projected.
	 * @return 2D projection of the bounding box.
	 */
	public SbVec2f projectBox(SbBox3f bb) {
		SbVec2f box2Df = new SbVec2f();
		// The 2D result is written into a new vector's array.
		projectBoxImpl(getNativeResourceHandle(),  bb == null ? null : bb.array, box2Df.array);
		return box2Df;
	}
	
	public void setStereoAdjustment(float offset) {
		// How offset is interpreted depends on the absolute-adjustments flag set above.
		setStereoAdjustmentImpl(getNativeResourceHandle(), offset);
	}
	
	
	/**
	 * Project a 2D point onto the view volume to get a 3D line (2D -> 3D).
	 * 
	 * 
	 * <b>point</b> Coordinates of point.  
	 * @return Calculate a line in world space that projects to a point on the screen.
	 */
	public SbLine projectPointToLine(SbVec2f point) {
		SbLine line = new SbLine();
		// The line is filled through its backing array by the native call.
		projectPointToLineImpl(getNativeResourceHandle(), point == null ? null : point.array, line == null ? null : line.array);
		return line;
	}
	
	
	
	/**
	 * Owning handle: used only for instances built with ConstructorCommand.CreateInstance, so only
	 * those free their native object when the handle is deleted.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long handle);
		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand constructorCommand) {
			super(inventor, nativeHandle, constructorCommand);

		}
		
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			// Native deletion runs under ObjectManager.globalLock, so it never overlaps other code
			// holding that same lock.
			ObjectManager.globalLock.lock();
			// The unlock sits in finally so the global lock is released even if the native delete
			// throws; otherwise every later user of globalLock would block.
			try
			{
				deleteNativeHandleImpl(nativeHandle);
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
		
		
	}
	
	
}
