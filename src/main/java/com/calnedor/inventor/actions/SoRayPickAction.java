package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SbXfBox3f;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.nodes.SoCamera;

import java.util.Vector;

/**
 * Pick action that casts a ray into the scene.
 * <p>
 * Every call is forwarded to the native action while holding the global lock.
 * </p>
 * see {@link SoPickAction SoPickAction},
 * {@link com.calnedor.inventor.nodes.SoCamera SoCamera}
 */
public class SoRayPickAction extends SoPickAction {

  static native String getClassTypeId();

  public enum PickingModes implements IntegerValuedEnum {

    /**
     * Each constant's integer is read from native code when the enum class is first loaded, so the
     * native library must be loaded before PickingModes is first used.
     */
    DEFAULT(getDEFAULT()),

    POINT_PICKING(getPOINTPICKING()),

    ;

    private static native int getDEFAULT();

    private static native int getPOINTPICKING();

    private int value;

    private PickingModes(int v) {
      this.value = v;
    }

    @Override
    public int getValue() {
      return value;
    }

    @Deprecated
    public static PickingModes fromValue(int v) {
      return valueOf(v);
    }

    public static PickingModes valueOf(int v) {
      // Maps a native integer back to a constant. PickingModes.getValue and getPickingMode rely on
      // this mapping to convert in both directions.
      return IntegerValuedEnumHelper.fromIntValue(PickingModes.class, v);
    }
  }

  /**
   * This matches PickingModes.DEFAULT.getValue(), because both come from the same native getter.
   */
  @Deprecated
  public static final int DEFAULT = PickingModes.getDEFAULT();

  /**
   * This matches PickingModes.POINT_PICKING.getValue(), because both come from the same native
   * getter.
   */
  @Deprecated
  public static final int POINT_PICKING = PickingModes.getPOINTPICKING();

  protected SoRayPickAction(Inventor.ConstructorCommand command, long handle) {
    // initializeFields runs only after the superclass has stored the native handle, so the fields
    // can use that handle.
    super(command, handle);
    this.initializeFields();
  }

  private static long ctorImplSync(SbViewportRegion region) {
    ObjectManager.globalLock.lock();
    try {
      // A null region is passed to the native constructor as Inventor.ZeroHandle instead of
      // raising an exception on the Java side.
      return ctorImpl((region != null) ? region.getNativeResourceHandle() : Inventor.ZeroHandle);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  /**
   * Constructor.
   * @param region the viewport region
   */
  public SoRayPickAction(SbViewportRegion region) {
    // The lock is taken inside a static helper because a call to this(...) must be the first
    // statement of a constructor, so the native constructor has to run and return its handle
    // before any code can run in the constructor body.
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(region));
  }

  private static native long ctorImpl(long regionHandle);

  /**
   * Sets the ray; the last value defaults to -1.
   * @param angle leading value of the ray definition
   * @param start start point
   * @param direction direction
   * @param nearValue near value
   */
  public void setRay(float angle, SbVec3f start, SbVec3f direction, float nearValue) {
    // Only the far value is left out, so it is set to -1. For example, setRay(a, s, d, 2f) becomes
    // setRay(a, s, d, 2f, -1f).
    setRay(angle, start, direction, nearValue, -1.0f);
  }

  /**
   * Gets the first picked point of the list.
   * @return a SoPickedPoint instance
   */
  public SoPickedPoint getPickedPoint() {
    // This returns the entry at index 0 of the list kept by getPickedPoint(int).
    return getPickedPoint(0);
  }

  /**
   * Tests the box against the current ray.
   * @param box the AABB box
   * @return the native intersection result
   */
  public boolean intersect(SbBox3f box) {
    // The one-argument form always passes true as the flag.
    return intersect(box, true);
  }

  /**
   * Sets the ray; the near and far values default to -1.
   * @param start start point
   * @param direction direction
   */
  public void setRay(SbVec3f start, SbVec3f direction) {
    // Both distances are left out. For example, setRay(s, d) becomes setRay(s, d, -1f, -1f).
    setRay(start, direction, -1.0f, -1.0f);
  }

  /**
   * Sets the ray; the far value defaults to -1.
   * @param start start point
   * @param direction direction
   * @param nearValue near value
   */
  public void setRay(SbVec3f start, SbVec3f direction, float nearValue) {
    setRay(start, direction, nearValue, -1.0f);
  }

  /**
   * Sets the ray; the near and far values default to -1.
   * @param angle leading value of the ray definition
   * @param start start point
   * @param direction direction
   */
  public void setRay(float angle, SbVec3f start, SbVec3f direction) {
    setRay(angle, start, direction, -1.0f, -1.0f);
  }

  /**
   * Tests the transformed box against the current ray.
   * @param box the box
   * @return the native intersection result
   */
  public boolean intersect(SbXfBox3f box) {
    // The one-argument form always passes true as the flag, the same as the SbBox3f overload.
    return intersect(box, true);
  }

  /**
   * Gets the radius of the ray.
   * @return the radius as a float
   */
  public float getRadius() {
    // Instance methods go through acquireLock and releaseLock, while the static methods further
    // down lock ObjectManager.globalLock directly because they have no instance.
    acquireLock(ObjectManager.globalLock);
    try {
      return getRadiusImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native float getRadiusImpl(long handle);

  /**
   * Sets the pick all flag of this action.
   * @param pickAll new flag of the action
   */
  public void setPickAll(boolean pickAll) {
    acquireLock(ObjectManager.globalLock);
    try {
      setPickAllImpl(this.getNativeResourceHandle(), pickAll);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native void setPickAllImpl(long handle, boolean pickAll);

  /**
   * Sets the ray.
   * @param angle leading value of the ray definition
   * @param start start point
   * @param direction direction
   * @param nearValue near value
   * @param farValue far value
   */
  public void setRay(float angle, SbVec3f start, SbVec3f direction, float nearValue, float farValue) {
    acquireLock(ObjectManager.globalLock);
    try {
      // The overload with an angle goes to setRayImpl1, and the overload without an angle goes to
      // setRayImpl. Keep the two native names matched to their parameter lists when editing. A
      // null start or direction is passed to native code as a null array.
      setRayImpl1(this.getNativeResourceHandle(), angle, (start != null) ? start.array : null, (direction != null) ? direction.array : null, nearValue, farValue);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native void setRayImpl(long handle, float[] start, float[] direction, float nearValue, float farValue);

  /**
   * Sets the ray.
   * @param start start point
   * @param direction direction
   * @param nearValue near value
   * @param farValue far value
   */
  public void setRay(SbVec3f start, SbVec3f direction, float nearValue, float farValue) {
    acquireLock(ObjectManager.globalLock);
    try {
      // This is the overload without an angle. The shorter setRay overloads without an angle all
      // end up here, with -1 filled in for each omitted near or far value.
      setRayImpl(this.getNativeResourceHandle(), (start != null) ? start.array : null, (direction != null) ? direction.array : null, nearValue, farValue);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native void setRayImpl1(long handle, float angle, float[] start, float[] direction, float nearValue, float farValue);

  /**
   * Tests the transformed box against the current ray.
   * @param box the box
   * @param flag flag passed to the native test
   * @return the native intersection result
   */
  public boolean intersect(SbXfBox3f box, boolean flag) {
    acquireLock(ObjectManager.globalLock);
    try {
      return intersectImpl4(this.getNativeResourceHandle(), (box != null) ? box.array : null, flag);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean intersect(SbBox3f box, boolean flag) {
    acquireLock(ObjectManager.globalLock);
    try {
      return intersectImpl3(this.getNativeResourceHandle(), (box != null) ? box.array : null, flag);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean intersect(SbVec3f point) {
    acquireLock(ObjectManager.globalLock);
    try {
      return intersectImpl2(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Tests the segment against the current ray.
   * @return the intersection point, or null if there is none
   */
  public SbVec3f intersect(SbVec3f first, SbVec3f second) {
    // Native code writes the intersection point into this fresh vector's array. The vector is
    // returned only when the native test reports a hit; on a miss the method returns null, so the
    // caller never gets unfilled coordinates.
    SbVec3f result = new SbVec3f();
    acquireLock(ObjectManager.globalLock);
    boolean intersected;
    try {
      intersected = intersectImpl1(this.getNativeResourceHandle(), (first != null) ? first.array : null, (second != null) ? second.array : null, (result != null) ? result.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    // The native boolean is stored under the lock and read only after the lock is released, which
    // keeps the critical section down to the native call itself.
    if (intersected) {
      return result;
    }
    return null;
  }

  public boolean isBetweenPlanes(SbVec3f point) {
    acquireLock(ObjectManager.globalLock);
    try {
      return isBetweenPlanesImpl(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native boolean intersectImpl1(long handle, float[] first, float[] second, float[] result);

  private static native boolean intersectImpl2(long handle, float[] point);

  private static native boolean intersectImpl3(long handle, float[] box, boolean flag);

  private static native boolean intersectImpl4(long handle, float[] box, boolean flag);

  private static native boolean isBetweenPlanesImpl(long handle, float[] point);

  private static native boolean isConicPickVolumeImpl(long handle);

  private static native void enableTexCoordsGenerationImpl(long handle, boolean enable);

  private static native void enableNormalsGenerationImpl(long handle, boolean enable);

  private static native boolean isTexCoordsGenerationEnabledImpl(long handle);

  private static native boolean isNormalsGenerationEnabledImpl(long handle);

  private static native void enableConicPickVolumeImpl(long handle, boolean enable);

  private static native long[] getPickedPointListImpl(long handle);

  private static native int getPickedPointsListLengthImpl(long handle);

  private static native long getPickedPointImpl(long handle, int index);

  private static native long getUnsortedPickedPointImpl(long handle, int index);

  private static native void clearPickedPointListImpl(long handle);

  private static native long addIntersectionImpl(long handle, float[] point);

  private static native void getLineImpl(long handle, float[] line);

  private static native void getViewVolumeImpl(long handle, long volumeHandle);

  private static native void setObjectSpaceImpl(long handle);

  private static native void setObjectSpaceImpl1(long handle, float[] matrix);

  private static native void setPickingModeImpl(long handle, int mode);

  private static native int getPickingModeImpl(long handle);

  private static native void setNormalizedPointImpl(long handle, float[] point);

  private static native void getNormalizedPointImpl(long handle, float[] point);

  private static native void setPointImpl(long handle, short[] point);

  private static native void setPointImpl1(long handle, float[] point);

  private static native void getPointImpl(long handle, short[] point);

  private static native void getPointFloatImpl(long handle, float[] point);

  private static native void setRadiusImpl(long handle, float radius);

  @Deprecated
  public void clearPickedPointList() {
    acquireLock(ObjectManager.globalLock);
    try {
      clearPickedPointListImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoPickedPoint getPickedPoint(int index) {
    acquireLock(ObjectManager.globalLock);
    try {
      // The native handle returned for this index is wrapped through ObjectManager. This lets
      // repeated lookups of the same native point go through the manager rather than through ad
      // hoc wrappers.
      return ObjectManager.getManagedObjectFor(SoPickedPoint.class, Long.valueOf(getPickedPointImpl(this.getNativeResourceHandle().longValue(), index)));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoPickedPoint getUnsortedPickedPoint(int index) {
    acquireLock(ObjectManager.globalLock);
    try {
      // This is the same wrapping as getPickedPoint(int), but with the native unsorted index.
      return ObjectManager.getManagedObjectFor(SoPickedPoint.class, Long.valueOf(getUnsortedPickedPointImpl(this.getNativeResourceHandle().longValue(), index)));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public int getPickedPointsListLength() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getPickedPointsListLengthImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoPickedPoint addIntersection(SbVec3f point) {
    acquireLock(ObjectManager.globalLock);
    try {
      // The intersection point is passed to native code as its raw array, and the native picked
      // point that comes back is wrapped through ObjectManager.
      return ObjectManager.getManagedObjectFor(SoPickedPoint.class, Long.valueOf(addIntersectionImpl(this.getNativeResourceHandle().longValue(), (point != null) ? point.array : null)));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setPoint(SbVec2s point) {
    acquireLock(ObjectManager.globalLock);
    try {
      setPointImpl(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setPoint(SbVec2f point) {
    acquireLock(ObjectManager.globalLock);
    try {
      setPointImpl1(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SbVec2s getPoint() {
    // The result vector is allocated before the lock is taken, so the locked section covers only
    // the native call that fills point.array.
    SbVec2s point = new SbVec2s();
    acquireLock(ObjectManager.globalLock);
    try {
      getPointImpl(this.getNativeResourceHandle(), point.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return point;
  }

  public SbVec2f getPointFloat() {
    // This is the float counterpart of getPoint. The native code fills a freshly allocated
    // SbVec2f.
    SbVec2f point = new SbVec2f();
    acquireLock(ObjectManager.globalLock);
    try {
      getPointFloatImpl(this.getNativeResourceHandle(), point.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return point;
  }

  public void setNormalizedPoint(SbVec2f point) {
    acquireLock(ObjectManager.globalLock);
    try {
      setNormalizedPointImpl(this.getNativeResourceHandle(), (point != null) ? point.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SbVec2f getNormalizedPoint() {
    // Each call allocates a fresh vector, so a vector returned earlier is never changed by later
    // calls.
    SbVec2f point = new SbVec2f();
    acquireLock(ObjectManager.globalLock);
    try {
      getNormalizedPointImpl(this.getNativeResourceHandle(), point.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return point;
  }

  public void setRadius(float radius) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRadiusImpl(this.getNativeResourceHandle(), radius);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setPickingMode(PickingModes mode) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null mode throws NullPointerException after the lock is acquired. The finally block
      // still releases the lock in that case.
      setPickingModeImpl(this.getNativeResourceHandle(), mode.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public PickingModes getPickingMode() {
    acquireLock(ObjectManager.globalLock);
    try {
      // The native integer is converted back through IntegerValuedEnumHelper, the same path
      // PickingModes.valueOf uses.
      return IntegerValuedEnumHelper.fromIntValue(PickingModes.class, getPickingModeImpl(this.getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setObjectSpace() {
    acquireLock(ObjectManager.globalLock);
    try {
      setObjectSpaceImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setObjectSpace(SbMatrix matrix) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null matrix reaches native code as a null array. It is not routed to the overload that
      // takes no matrix.
      setObjectSpaceImpl1(this.getNativeResourceHandle(), (matrix != null) ? matrix.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SbLine getLine() {
    // Native code writes the line directly into the backing array of the new SbLine.
    SbLine line = new SbLine();
    acquireLock(ObjectManager.globalLock);
    try {
      getLineImpl(this.getNativeResourceHandle(), line.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return line;
  }

  public SbViewVolume getViewVolume() {
    // Unlike the vector getters, this hands native code the native handle of the new volume
    // instead of a Java array.
    SbViewVolume volume = new SbViewVolume();
    acquireLock(ObjectManager.globalLock);
    try {
      getViewVolumeImpl(this.getNativeResourceHandle(), volume.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return volume;
  }

  /**
   * Computes the world space ray in the native action.
   */
  public void computeWorldSpaceRay() {
    acquireLock(ObjectManager.globalLock);
    try {
      computeWorldSpaceRayImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native void computeWorldSpaceRayImpl(long handle);

  private static native boolean hasWorldSpaceRayImpl(long handle);

  /**
   * Returns whether the native action has a world space ray.
   * @return TRUE if a world space ray is present
   */
  public boolean hasWorldSpaceRay() {
    acquireLock(ObjectManager.globalLock);
    try {
      return hasWorldSpaceRayImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Enables or disables normals generation.
   * @param enable Flag to enable/disable normals generation.
   */
  public void enableNormalsGeneration(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
      enableNormalsGenerationImpl(this.getNativeResourceHandle(), enable);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * @return Flag indicating whether normals generation is enabled.
   */
  public boolean isNormalsGenerationEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isNormalsGenerationEnabledImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Enables or disables texture coordinates generation.
   * @param enable Flag to enable/disable texture coordinates generation.
   */
  public void enableTexCoordsGeneration(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
      enableTexCoordsGenerationImpl(this.getNativeResourceHandle(), enable);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * @return Flag indicating whether textures coordinates generation is enabled.
   */
  public boolean isTexCoordsGenerationEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isTexCoordsGenerationEnabledImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Enables or disables the conic pick volume.
   * @param enable Flag to enable/disable the conic pick volume.
   */
  public void enableConicPickVolume(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
      enableConicPickVolumeImpl(this.getNativeResourceHandle(), enable);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * @return Flag indicating whether the conic pick volume is enabled.
   */
  public boolean isConicPickVolume() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isConicPickVolumeImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Enables or disables triangle culling for all ray pick actions.
   * @param enable Flag to enable/disable triangle culling.
   */
  public static void enableTriangleCulling(boolean enable) {
    // This is static and has no instance handle, so the setting applies to all ray pick actions
    // rather than to this one.
    ObjectManager.globalLock.lock();
    try {
      enableTriangleCullingImpl(enable);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native void enableTriangleCullingImpl(boolean enable);

  /**
   * @return Flag indicating whether triangle culling is enabled.
   */
  public static boolean isTriangleCulling() {
    ObjectManager.globalLock.lock();
    try {
      return isTriangleCullingImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native boolean isTriangleCullingImpl();

  /**
   * Enables or disables use of the radius for triangles.
   * @param enable Flag to enable/disable the radius for triangles.
   */
  public void enableRadiusForTriangles(boolean enable) {
    acquireLock(ObjectManager.globalLock);
    try {
      enableRadiusForTrianglesImpl(this.getNativeResourceHandle(), enable);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native void enableRadiusForTrianglesImpl(long handle, boolean enable);

  /**
   * @return TRUE if the radius is used for triangles
   */
  public boolean isRadiusEnableForTriangles() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isRadiusEnableForTrianglesImpl(this.getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private static native boolean isRadiusEnableForTrianglesImpl(long handle);

  /**
   * Passes the value for the native type of the given class to the native action.
   * @param type an Inventor class known to the native type map
   * @param value the value for that type
   * @throws IllegalArgumentException if the class has no native type
   */
  public static void enableElement(Class<? extends Inventor> type, int value) {
    // The class is looked up and rejected before the lock is taken, so an unknown type throws
    // IllegalArgumentException without ever locking.
    String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
    if (nativeTypeName == null) {
      throw new IllegalArgumentException();
    }
    ObjectManager.globalLock.lock();
    try {
      // The native side receives the type name string taken from NativeTypeMap, not a handle.
      enableElementImpl(nativeTypeName, value);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native void enableElementImpl(String typeName, int value);

  /**
   * Sets the stereo mode.
   * @param mode The stereo mode.
   */
  public static void setStereoMode(SoCamera.StereoModes mode) {
    ObjectManager.globalLock.lock();
    try {
      // A null mode throws NullPointerException inside the try block, and the finally block still
      // unlocks.
      setStereoModeImpl(mode.getValue());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native void setStereoModeImpl(int mode);

  /**
   * Gets the stereo mode.
   */
  public static SoCamera.StereoModes getStereoMode() {
    ObjectManager.globalLock.lock();
    try {
      // The native integer is mapped back to a SoCamera.StereoModes constant through the shared
      // helper.
      return IntegerValuedEnumHelper.fromIntValue(SoCamera.StereoModes.class, getStereoModeImpl());
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native int getStereoModeImpl();

  public Vector<SoPickedPoint> getPickedPointList() {
    acquireLock(ObjectManager.globalLock);
    try {
      // The native call returns an array of handles, and toVector wraps each one as a
      // SoPickedPoint while the lock is still held.
      return toVector(SoPickedPoint.class, getPickedPointListImpl(this.getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
