/*
 * Exposes, through static accessors, a view-volume modification kept per traversal state: a
 * four-component value, a box, an integer information code and a wall-coordinates triple of left,
 * right and top vectors, each read and written by native code through the state's handle. Every
 * public static method takes ObjectManager.globalLock, turns a null state into
 * Inventor.ZeroHandle, calls one native function and releases the lock in a finally block, so a
 * native exception cannot leave the lock held. Getters allocate a fresh Java value and let native
 * code fill its backing array. The protected constructors and the init, matches and copyMatchInfo
 * overrides tie the Java object to its native element.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;

/**
 * 
 * This class stores the view volume modification for the current path being 
 * rendered.
 * 
 */
public class SoModifyViewVolumeElement extends com.calnedor.inventor.elements.SoElement {  

  
  // Native Function Declarations
  static private native int getInfoImpl(long stateHandle);
  static private native long ctorImpl();
  static private native void nativeDerivedClassInit();
  static private native int initCustomClass(long handle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
  static native String getClassTypeId();
  static private native int getClassStackIndexImpl();
  /**
   * Native getters of vector and box values write into the float array passed in rather than
   * returning a value; callers hand over the array backing a freshly created Java object.
   */
  static private native void getImpl(long stateHandle, float[] matrix);
  static private native void getDefaultImpl(float[] resultHandle);
  static private native void getDefaultBoxImpl(float[] resultHandle);
  static private native void initImpl(long handle, long stateHandle);
  static private native boolean matchesImpl(long handle, long elemHandle);
  static private native long copyMatchInfoImpl(long handle);
  static private native void setImpl(long stateHandle, float[] mat);
  static private native void setImpl1(long stateHandle, float[] volume);
  static private native void getBoxImpl(long inHandle, float[] box);
  static private native boolean useWallCoordinatesImpl(long stateHandle);
  static private native void setWallCoordinatesImpl(long stateHandle, float[] pLeft, float[] pRight, float[] pTop);
  static private native void getWallCoordinatesImpl(long stateHandle, float[] pLeft, float[] pRight, float[] pTop);
  static private native void setInfoImpl(long inHandle, int value);
  
  
  static {
    // Runs once when the class is initialized, so it comes before any native call made by the
    // static accessors or constructors below.
    nativeDerivedClassInit();
  }
  
  /**
   * Returns any information codes that are currently set.
   */
  public static int getInfo(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try
      {
          // A null state is not rejected on the Java side; it reaches native code as
          // Inventor.ZeroHandle, as in every accessor of this class.
          return getInfoImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      }
      finally
      {
          ObjectManager.globalLock.unlock();
      }
  }

  
  public static SbVec4f get(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try
      {
          // A new SbVec4f is allocated on every call and filled in place, so each caller receives
          // its own object.
          SbVec4f result_out = new SbVec4f();            
          getImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, result_out.array);
          return result_out;
      }
      finally
      {
          ObjectManager.globalLock.unlock();
      }
  }
  
  public static SbVec4f getDefault()
  {
      ObjectManager.globalLock.lock();
      try
      {

          SbVec4f result_out = new SbVec4f();
          // No state is involved here; the default comes from native code alone.
          getDefaultImpl(result_out.array);
          return result_out;
      }
      finally
      {
        ObjectManager.globalLock.unlock();
      }
  }    

  public static SbBox3f getDefaultBox()
  {
      ObjectManager.globalLock.lock();
      try
      {
          // Same fill-in-place pattern as getDefault, but for the default box.
          SbBox3f result_out = new SbBox3f();
          getDefaultBoxImpl(result_out.array);
          return result_out;
      }
      finally
      {
        ObjectManager.globalLock.unlock();
      }
  }
  
  
  protected SoModifyViewVolumeElement() {
      // Java requires this(...) to be the first statement, so the native object is created, under
      // the lock, inside the static helper ctorImplSync, and its handle is passed to the handle
      // constructor.
      this (Inventor.ConstructorCommand.CreateFromInstance, SoModifyViewVolumeElement.ctorImplSync());

      // Register the custom class and remember its stack index
      Class myClass = this.getClass();
      // Registration needs the new native handle, so it can only run after this(...) returns; the
      // index previously saved for the runtime class is passed to initCustomClass and its result
      // saved back, keyed by that class, so a subclass gets its own entry.
      ElementManager.saveClassStackIndex(myClass,
          initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass))
      );
    
  }
  
  protected SoModifyViewVolumeElement(Inventor.ConstructorCommand inCreateCommand, long handle)
  {
    super(inCreateCommand, handle);
    // Runs after the superclass constructor, whether the object was created from a handle or from
    // a type name.
    initializeFields();
  }
  
  protected SoModifyViewVolumeElement(Inventor.ConstructorCommand inCreateCommand, java.lang.String inTypeName, java.lang.Object... inArgs)
  {
    super(inCreateCommand, inTypeName, inArgs);
    initializeFields();
  }
  
  static private long ctorImplSync()
  {
      ObjectManager.globalLock.lock();
      try{
          return ctorImpl();
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  @Override
  protected SoElement copyMatchInfo() {
      // Overrides use the inherited acquireLock and releaseLock helpers on the same global lock
      // instead of calling lock and unlock directly.
      acquireLock(ObjectManager.globalLock);
      try
      {
          // The native copy comes back as a handle, which getManagedObjectFor maps to a Java
          // SoElement.
          return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(this.getNativeResourceHandle()));
      }
      finally
      {
          releaseLock(ObjectManager.globalLock);
      }
  }
  
  @Override
  protected void init(SoState inState) {
      acquireLock(ObjectManager.globalLock);
      try{
          initImpl(this.getNativeResourceHandle(), inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      }
      finally {
          releaseLock(ObjectManager.globalLock);
      }
  }
  
  @Override
  protected boolean matches(SoElement elt) {
            acquireLock(ObjectManager.globalLock);
            try{
                // A null element is compared as Inventor.ZeroHandle.
                return matchesImpl(this.getNativeResourceHandle(), (elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle));
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }
  }
  
 
  
  public static void  set(SoState inState, SbVec4f projectionModifyMatrix)
  {
      ObjectManager.globalLock.lock();
      try{
          // This overload sends the vector's four floats to setImpl, with a null vector passed as
          // a null array; the SbBox3f overload below goes to setImpl1 instead.
          setImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, projectionModifyMatrix != null ? projectionModifyMatrix.array : null);
      }
      finally{
          ObjectManager.globalLock.unlock();
      }
  }  
  
  /**
   * Sets the information code in the given state.
   * @param inState
   * @param info
   */
  public static void  setInfo(SoState inState, int info)
  {
      ObjectManager.globalLock.lock();
      try{
          // The code is forwarded unchanged; getInfo reads it back from the same state.
          setInfoImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, info);  
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
    
  /**
   * Sets the view volume in the given state.
   * 
   * @param inState
   *          The SoState instance to store the view volume in.
   * @param volume
   *          The SbBox3f view volume to store.
   */
  public static void  set(SoState inState, SbBox3f volume)
  {
      ObjectManager.globalLock.lock();
      try{
          // Box overload; getBox reads the value back from the same state.
          setImpl1(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, volume != null ? volume.array : null);
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  
  
  /**
   * Returns the view volume stored in the given state.
   * @param inState
   */
  public static SbBox3f getBox(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try{
          SbBox3f bbox_out = new SbBox3f();
          getBoxImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, bbox_out.array);
          return bbox_out;
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  /**
   * Returns whether the wall-coordinates specification has been set or not.
   * @param inState
   */
  public static boolean useWallCoordinates(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try{
       return useWallCoordinatesImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  /**
   * Set the wall-coordinates specification to use.
   * @param inState
   * @param pLeft
   * @param pRight
   * @param pTop
   */
  public static void setWallCoordinates(SoState inState, SbVec3f pLeft, SbVec3f pRight, SbVec3f pTop)
  {
      ObjectManager.globalLock.lock();
      try{
          // Each vector goes by its backing array, and a null vector becomes a null array
          // independently of the other two; useWallCoordinates reports whether a specification has
          // been set.
          setWallCoordinatesImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, pLeft != null ? pLeft.array : null, pRight != null ? pRight.array : null, pTop != null ? pTop.array : null);
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  /**
   * Get the wall-coordinates specification. Use useWallCoordinates to see 
   * whether this specification has been set or not
   * @param inState
   * @return An array of length 3 containing the wall vectors pLeft, pRight, pTop
   */
  public static SbVec3f[] getWallCoordinates(SoState inState)
  {
      ObjectManager.globalLock.lock();
      try{

          // Three fresh vectors are filled by one native call and returned in the fixed order
          // left, right, top, matching the parameter order of setWallCoordinates.
          SbVec3f pLeft = new SbVec3f();
          SbVec3f pRight = new SbVec3f();
          SbVec3f pTop = new SbVec3f();
          getWallCoordinatesImpl(inState != null ? inState.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, pLeft.array, pRight.array, pTop.array);
          return new SbVec3f[]{pLeft, pRight, pTop};
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  }
  
  /**
   * Returns the class stack index of SoModifyViewVolumeElement.
   */
  @Deprecated
  public static int getClassStackIndex()
  {
      ObjectManager.globalLock.lock();
      try{
          // Asks native code directly, separately from the per-class index that ElementManager
          // saves in the constructor.
          return getClassStackIndexImpl();
      }
      finally {
          ObjectManager.globalLock.unlock();
      }
  } 

}
