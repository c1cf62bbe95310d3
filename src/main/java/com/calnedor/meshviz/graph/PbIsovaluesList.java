/*
 * Wraps a native list of isovalues, which can be set as a regular list from a range and count or
 * as an irregular array, behind a handle held by PbBase. Construction follows the same pattern as
 * PbDomain: a static helper locks ObjectManager.globalLock, calls a native constructor and passes
 * the handle to the protected constructor. Setters forward their arguments unchanged to separate
 * native entry points under the lock. Both getters read the list back into an IsoList, using
 * one-element arrays as out parameters for the scalar results.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class PbIsovaluesList
  extends PbBase
  implements Cloneable {
  /**
   * Result holder filled by the getters: getIsoList sets values, getDirectIsoList sets
   * directValues instead, and both set min, max, step and isRegularIsoList from the native out
   * parameters.
   */
  public static class IsoList {
    public float[] values;
    public FloatBuffer directValues;
    public float min;
    public float max;
    public float step;
    public boolean isRegularIsoList;
  }

  private static native long ctorImpl();

  protected PbIsovaluesList(Inventor.ConstructorCommand cc, long handle) {
    super(cc, handle);
    initializeFields();
  }

  public PbIsovaluesList() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl1(long source);

  /**
   * Copies another list natively; a null source is sent as Inventor.ZeroHandle and handled by
   * native code.
   */
  public PbIsovaluesList(PbIsovaluesList source) {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(source));
  }

  private static long ctorImpl1Sync(PbIsovaluesList source) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1((source != null
        ? source.getNativeResourceHandle().longValue()
        : Inventor.ZeroHandle));
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long ctorImpl2(float min,
                                       float max,
                                       int numRegularIsovalues);

  /**
   * min, max and the count go to native code as given, with no range or sign check in Java.
   */
  public PbIsovaluesList(float min, float max, int numRegularIsovalues) {
    this(Inventor.ConstructorCommand.CreateInstance,
      ctorImpl2Sync(min, max, numRegularIsovalues));
  }

  private static long ctorImpl2Sync(float min,
                                    float max,
                                    int numRegularIsovalues) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl2(min, max, numRegularIsovalues);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  @Override
  public Object clone() {
    // Cloning uses the copy constructor, so the clone owns a separate native list.
    Object clone = new PbIsovaluesList(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return clone;
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static boolean equalsImpl(long jThis,
                                           long otherIsovaluesList);

  /**
   * Identity returns true without locking; another PbIsovaluesList is compared natively by handle,
   * and null or other types give false.
   */
  @Override
  public boolean equals(Object obj) {
    boolean isEqual = false;
    if (obj == this) {
      isEqual = true;
    } else if (obj instanceof PbIsovaluesList) {
      PbIsovaluesList o = (PbIsovaluesList) obj;
      acquireLock(ObjectManager.globalLock);
      try {
        isEqual = equalsImpl(getNativeResourceHandle(),
          o.getNativeResourceHandle());
      } finally {
        releaseLock(ObjectManager.globalLock);
      }
    }
    return isEqual;
  }

  private native static float[] getIsoListImpl(long jThis,
                                               int[] nLevels,
                                               float[] minValue,
                                               float[] maxValue,
                                               float[] step,
                                               boolean[] mode);

  public IsoList getDirectIsoList() {
    IsoList result = new IsoList();

    // One-element arrays act as out parameters: native code writes each scalar into index 0, which
    // is read back after the lock is released.
    int[] nLevels = new int[1];
    float[] minValue = new float[1];
    float[] maxValue = new float[1];
    float[] step = new float[1];
    boolean[] mode = new boolean[1];
    acquireLock(ObjectManager.globalLock);
    ByteBuffer directList = null;
    try {
      directList = (ByteBuffer) getDirectIsoListImpl(getNativeResourceHandle(),
        nLevels, minValue, maxValue, step, mode);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }

    // The buffer from native code is switched to the platform byte order so its floats decode as
    // they were written.
    if (directList.order() != ByteOrder.nativeOrder()) {
      directList = directList.order(ByteOrder.nativeOrder());
    }

    // A read-only view of a ByteBuffer starts out big-endian, so native order is set again before
    // asFloatBuffer; callers get a float view they cannot write through.
    result.directValues = directList.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
    result.min = minValue[0];
    result.max = maxValue[0];
    result.step = step[0];
    result.isRegularIsoList = mode[0];
    return result;
  }

  private native static Object getDirectIsoListImpl(long jThis,
                                                    int[] nLevels,
                                                    float[] minValue,
                                                    float[] maxValue,
                                                    float[] step,
                                                    boolean[] mode);

  private native static void setRegularIsoListImpl2(long jThis,
                                                    int numRegularIsovalues,
                                                    float min,
                                                    float max);

  /**
   * Count-first and min-first overloads call different native entry points, so the argument order
   * chosen decides which one runs.
   */
  public void setRegularIsoList(int numRegularIsovalues, 
                                float min, 
                                float max) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRegularIsoListImpl2(getNativeResourceHandle(), numRegularIsovalues, min,
        max);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setRegularIsoListImpl3(long jThis, 
                                                    float min, 
                                                    float max, 
                                                    int numRegularIsovalues);

  /**
   * Min-first variant: same three values, routed to setRegularIsoListImpl3 instead.
   */
  public void setRegularIsoList(float min, 
                                float max, 
                                int numRegularIsovalues) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRegularIsoListImpl3(getNativeResourceHandle(), min, max,
        numRegularIsovalues);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setIrregularIsoListImpl(long jThis, int number, 
                                                     float[] isovalues);

  /**
   * number and the array reach native code as separate arguments; keeping them consistent is left
   * to the caller.
   */
  public void setIrregularIsoList(int number, float[] isovalues) {

    acquireLock(ObjectManager.globalLock);
    try {
      setIrregularIsoListImpl(getNativeResourceHandle(), number, isovalues);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setRegularIsoListImpl4(long jThis,
                                                    float min,
                                                    float max);

  /**
   * Forwards only the range to its own native entry point under the lock.
   */
  public void setRegularIsoList(float min, float max) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRegularIsoListImpl4(getNativeResourceHandle(), min, max);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setRegularIsoListImpl5(long jThis, int number);

  /**
   * Forwards only the count to its own native entry point under the lock.
   */
  public void setRegularIsoList(int number) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRegularIsoListImpl5(getNativeResourceHandle(), number);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setRegularIsoListImpl1(long jThis, int number,
                                                    float[] isovalues);

  public void setRegularIsoList(int number, float[] isovalues) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRegularIsoListImpl1(getNativeResourceHandle(), number, isovalues);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  private native static void setRegularIsoListImpl(long jThis, int number,
                                                   float[] isovalues,
                                                   int isUniformIsoList);

  /**
   * isUniformIsoList is an int passed through unchanged, not converted from or to a boolean.
   */
  public void setRegularIsoList(int number,
                                float[] isovalues,
                                int isUniformIsoList) {
    acquireLock(ObjectManager.globalLock);
    try {
      setRegularIsoListImpl(getNativeResourceHandle(), number, isovalues,
        isUniformIsoList);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public IsoList getIsoList() {
    IsoList result = new IsoList();

    int[] nLevels = new int[1];
    float[] minValue = new float[1];
    float[] maxValue = new float[1];
    float[] step = new float[1];
    boolean[] mode = new boolean[1];
    acquireLock(ObjectManager.globalLock);
    try {
      // Native code returns the values as a Java float array and fills the scalar out parameters;
      // directValues stays null in this result.
      result.values = getIsoListImpl(getNativeResourceHandle(), nLevels,
        minValue, maxValue, step, mode);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    // The scalars are copied after unlocking because the local out arrays are not shared with any
    // other thread.
    result.min = minValue[0];
    result.max = maxValue[0];
    result.step = step[0];
    result.isRegularIsoList = mode[0];
    return result;
  }
}
