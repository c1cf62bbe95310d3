/*
 * Wraps a native point dragger, exposing a translation field, control over which axis dragger set
 * is shown, a jump limit and the class nodekit catalog. Axis values come from native getters when
 * the DraggerSets enum initialises, and the deprecated int constants copy those values. Instance
 * methods take ObjectManager.globalLock through acquireLock and releaseLock and pass the native
 * handle to the matching Impl call.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoDragPointDragger extends com.calnedor.inventor.draggers.SoDragger{

  /**
   * Reading this constant initialises DraggerSets, which calls the native getter.
   */
  @Deprecated
  public static final int X_AXIS = DraggerSets.getXAXIS();

  @Deprecated
  public static final int Y_AXIS = DraggerSets.getYAXIS();

  @Deprecated
  public static final int Z_AXIS = DraggerSets.getZAXIS();

  /**
   * Each constant gets its int from native code at class initialisation, so the numbers are not
   * fixed in Java.
   */
  public enum DraggerSets implements IntegerValuedEnum{

    X_AXIS(getXAXIS()),

    Y_AXIS(getYAXIS()),

    Z_AXIS(getZAXIS());

    private static native int getZAXIS();

    DraggerSets(int value) {
      this.value = value;
    }

    private static native int getXAXIS();

    private static native int getYAXIS();

    @Deprecated
    public static DraggerSets fromValue(int value){
      return valueOf(value);
    }

    /**
     * Maps a native int back to a constant through IntegerValuedEnumHelper.
     */
    public static DraggerSets valueOf(int value){
      return IntegerValuedEnumHelper.fromIntValue(DraggerSets.class, value);
    }

    @Override
    public int getValue() {
      return value;
    }

    private int value;
  }

  static native String getClassTypeId();

  private static native float getJumpLimitImpl(long size);

  private static native void setJumpLimitImpl(long size, float value);

  private static native long ctorImpl();

  private static native void showDraggerSetImpl(long size, int axis);

  private static native void showNextDraggerSetImpl(long size);

  private static native long getClassNodekitCatalogImpl();

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  protected SoDragPointDragger(Inventor.ConstructorCommand command, long size) {
    super(command, size);
    initializeFields();
    this.translation = ((ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3f.class, this.getFieldHandle(this.getNativeResourceHandle(), "translation"))));

  }

  public final com.calnedor.inventor.fields.SoSFVec3f translation;

  /**
   * Sends the constant's native int, not its ordinal. A null axis throws inside the try, so
   * finally still releases the lock.
   */
  public void showDraggerSet(DraggerSets axis){
    acquireLock(ObjectManager.globalLock);
    try {
      showDraggerSetImpl(getNativeResourceHandle(), axis.getValue());
    }
    finally{
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * No Java field tracks the shown set; only the native call changes it.
   */
  public void showNextDraggerSet(){
    acquireLock(ObjectManager.globalLock);
    try {
      showNextDraggerSetImpl(getNativeResourceHandle());
    }
    finally{
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * The limit goes to native code without a range check, and getJumpLimit reads it back from the
   * same native object.
   */
  public void setJumpLimit(float limit){
    acquireLock(ObjectManager.globalLock);
    try {
      setJumpLimitImpl(getNativeResourceHandle(), limit);
    }
    finally{
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoDragPointDragger() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  public float getJumpLimit(){
    acquireLock(ObjectManager.globalLock);
    try {
      return getJumpLimitImpl(getNativeResourceHandle());
    }
    finally{
      releaseLock(ObjectManager.globalLock);
    }
  }

  public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog(){
    ObjectManager.globalLock.lock();
    try {
      return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
    finally{
      ObjectManager.globalLock.unlock();
    }
  }
}
