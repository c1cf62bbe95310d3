/*
 * Builds a native CSG action and lets callers enable a numbered element for a given node type,
 * with each native call made under ObjectManager.globalLock.
 */
package com.calnedor.solidviz.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;

public class SoCSGAction extends SoAction {
  ;
  private static native long ctorImpl();
  private static native void enableElementImpl(String elementTypeName, int _elementId);

  private static long ctorImplSync()
  {
    long ret;

    ObjectManager.globalLock.lock();
    try
    {
      ret = ctorImpl();
    }
    finally
    {
      ObjectManager.globalLock.unlock();
    }

    return ret;
  }

  protected SoCSGAction(ConstructorCommand cmd, long nativeObject)
  {
    super(cmd, nativeObject);
    initializeFields();
  }

  public SoCSGAction()
  {
    // The native object is created under the global lock before the inherited constructor wraps
    // its pointer.
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }

  static native String getClassTypeId();

  public static void enableElement(Class<? extends Inventor> _type, int _elementId)
  {
    final String elementTypeName = NativeTypeMap.getNativeTypeName(_type);
    // A Java class with no registered native type name is rejected with IllegalArgumentException
    // before the lock is taken.
    if (elementTypeName == null) {
      throw new IllegalArgumentException();
    }
    ObjectManager.globalLock.lock();
    try
    {
      enableElementImpl(elementTypeName, _elementId);
    }
    finally
    {
      ObjectManager.globalLock.unlock();
    }
  }

}
