/*
 * Wraps a native CSG operation object: each Java instance holds a handle to it, and every getter
 * and setter passes that handle to a native method. Operation kinds travel as ints read from
 * native code and are turned into OperationTypes values through IntegerValuedEnumHelper. Scene
 * graph operands are sent down as handles, and the native scene graph comes back as an SoSeparator
 * through ObjectManager. Only instances built with CreateInstance get the handle type whose
 * cleanup deletes the native object.
 */
package com.calnedor.solidviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSeparator;

public class SoCSGOperation extends Inventor {
  ;
  private static native int getOperationTypeImpl(long handle);
  private static native long getSceneGraphImpl(long handle);
  private static native void setSceneGraphsImpl(long handle, long _sceneGraph0, long _sceneGraph1);
  private static native void setOperationTypeImpl(long handle, int _operationType);
  private static native long ctorImpl();
  private static native void setValueImpl(long handle, long _src);
  private static native void toArrayImpl(long arr, long[] out);
  private static native long ctorImpl1(int _type);

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeObject)
  {
    // Objects this class creates itself get the local handle, whose cleanup deletes the native
    // object under the global lock; any other constructor command gets the generic handle from
    // com.calnedor.internal.
    if (cmd == ConstructorCommand.CreateInstance)
      return new NativeResourceHandle(this, nativeObject, cmd);
    else
      return new com.calnedor.internal.NativeResourceHandle(this, nativeObject, cmd);
  }

  private static final class NativeResourceHandle extends DeletableNativeResourceHandle
  {
    public NativeResourceHandle(Inventor inventor, long nativeObject, Inventor.ConstructorCommand cmd)
    {
      super(inventor, nativeObject, cmd);
    }

    @Override
    protected void deleteNativeHandle(long nativeHandle)
    {
      // Native deletion runs under ObjectManager.globalLock, the same lock held around native
      // calls elsewhere in these wrappers, and the finally block releases it even if deletion
      // throws.
      ObjectManager.globalLock.lock();
      try
      {
        deleteNativeHandleImpl(nativeHandle);
      }
      finally
      {
        ObjectManager.globalLock.unlock();
      }
    }

    private static native void deleteNativeHandleImpl(long nativeObject);
  }

  protected SoCSGOperation(ConstructorCommand cmd, long nativeObject)
  {
    super(cmd, nativeObject);
    initializeFields();
  }

  public SoCSGOperation()
  {
    this(ConstructorCommand.CreateInstance, ctorImpl());
  }

  public SoCSGOperation(OperationTypes _type)
  {
    this(ConstructorCommand.CreateInstance, ctorImpl1(_type.getValue()));
  }

  public SoCSGOperation(SoCSGOperation _src)
  {
    // Copies by first building a default native operation and then handing both handles to
    // setValueImpl; a null _src throws NullPointerException when its handle is read.
    this();
    setValue(_src);
  }

  public static SoCSGOperation[] toArray(long src_arr, long size)
  {
    // size is narrowed to int, so a count above Integer.MAX_VALUE wraps; for size 3 this builds
    // three default operations and passes src_arr with their three handles, in index order, to
    // toArrayImpl.
    SoCSGOperation[] retArray = new SoCSGOperation[(int)size];
    long[] internalArray = new long[(int)size];
    for (int i = 0; i < size; i++) {
      retArray[i] = new SoCSGOperation();
      internalArray[i] = retArray[i].getNativeResourceHandle();
    }
    toArrayImpl(src_arr, internalArray);

    return retArray;
  }

  public SoCSGOperation.OperationTypes getOperationType()
  {
    int retValue = getOperationTypeImpl(getNativeResourceHandle());
    // The raw int from native code is mapped back to the enum constant whose getValue matches it.
    return IntegerValuedEnumHelper.fromIntValue(SoCSGOperation.OperationTypes.class, retValue);
  }

  public SoSeparator getSceneGraph()
  {
    long retValue = getSceneGraphImpl(getNativeResourceHandle());
    // The native pointer that comes back is turned into an SoSeparator by ObjectManager.
    return ObjectManager.getManagedObjectFor(SoSeparator.class, Long.valueOf(retValue));
  }

  public void setValue(SoCSGOperation _src)
  {
    setValueImpl(getNativeResourceHandle(), _src.getNativeResourceHandle().longValue());
  }

  public void setOperationType(OperationTypes _operationType)
  {
    setOperationTypeImpl(getNativeResourceHandle(), _operationType.getValue());
  }

  public void setSceneGraphs(SoNode _sceneGraph0, SoNode _sceneGraph1)
  {
    // A null operand is sent as Inventor.ZeroHandle instead of throwing, so either operand may be
    // null.
    setSceneGraphsImpl(getNativeResourceHandle(), (_sceneGraph0 != null) ? _sceneGraph0.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, (_sceneGraph1 != null) ? _sceneGraph1.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
  }

  /**
   * Each constant's int comes from a native getter called while the enum class initializes, so the
   * native library must already be loadable by then.
   */
  public enum OperationTypes implements IntegerValuedEnum {
    OR(getOR()),
    AND(getAND()),
    SUB(getSUB()),
    CUT(getCUT()),
    INSIDE_CUT(getINSIDECUT()),
    MERGE(getMERGE());

    private OperationTypes(int nativeValue) {
      this.value = nativeValue;
    }

    /**
     * Use valueOf instead.
     */
    @Deprecated
    public static SoCSGOperation.OperationTypes fromValue(int nativeValue) {
      return valueOf(nativeValue);
    }

    /**
     * Finds the constant whose getValue equals nativeValue; the deprecated fromValue just
     * delegates here.
     */
    public static SoCSGOperation.OperationTypes valueOf(int nativeValue) {
      return IntegerValuedEnumHelper.fromIntValue(SoCSGOperation.OperationTypes.class, nativeValue);
    }

    private int value;
    @Override
    public int getValue() {
      return this.value;
    }
    private static native int getOR();
    private static native int getAND();
    private static native int getSUB();
    private static native int getCUT();
    private static native int getINSIDECUT();
    private static native int getMERGE();
  }

  /**
   * These ints come from the same native getters as the enum, so OR equals
   * OperationTypes.OR.getValue(), and likewise for each of the others.
   */
  @Deprecated
  public static final int OR = OperationTypes.getOR();
  @Deprecated
  public static final int AND = OperationTypes.getAND();
  @Deprecated
  public static final int SUB = OperationTypes.getSUB();
  @Deprecated
  public static final int CUT = OperationTypes.getCUT();
  @Deprecated
  public static final int INSIDE_CUT = OperationTypes.getINSIDECUT();
  @Deprecated
  public static final int MERGE = OperationTypes.getMERGE();

}
