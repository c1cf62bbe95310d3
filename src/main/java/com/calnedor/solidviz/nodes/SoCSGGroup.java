/*
 * Wraps a native CSG group node: construction creates the native group under the global lock, then
 * binds four public field objects to the native node's fields by name. getGeometry returns the
 * node the native group reports as its geometry, wrapped as an SoNode.
 */
package com.calnedor.solidviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoNode;

public class SoCSGGroup extends SoGroup {
  public final com.calnedor.inventor.fields.SoSFString expression;
  public final com.calnedor.inventor.fields.SoSFBool isShapesBefore;
  public final com.calnedor.inventor.fields.SoSFBool isActive;
  public final com.calnedor.inventor.fields.SoSFBool boundingBoxPruningEnabled;

  protected SoCSGGroup(ConstructorCommand cmd, long nativeObject)
  {
    super(cmd, nativeObject);
    initializeFields();

    // Field handles are looked up by their native names after initializeFields, so each string
    // must match the native field's name exactly; each handle is then wrapped into a managed field
    // object through ObjectManager.
    expression = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "expression")));
    isShapesBefore = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "isShapesBefore")));
    isActive = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "isActive")));
    boundingBoxPruningEnabled = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "boundingBoxPruningEnabled")));
  }

  public SoCSGGroup()
  {
    this(ConstructorCommand.CreateInstance, ctorImplSync());
  }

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

  private static native long ctorImpl();

  public SoCSGGroup(int nChildren)
  {
    // nChildren goes straight to the native constructor, and as with the default constructor,
    // creation is serialized by the global lock.
    this(ConstructorCommand.CreateInstance, ctorImpl1Sync(nChildren));
  }

  private static long ctorImpl1Sync(int _nChildren)
  {
    long ret;

    ObjectManager.globalLock.lock();
    try
    {
      ret = ctorImpl1(_nChildren);
    }
    finally
    {
      ObjectManager.globalLock.unlock();
    }

    return ret;
  }

  private static native long ctorImpl1(int _nChildren);

  private static native long getGeometryImpl(long handle);
  static native String getClassTypeId();

  public SoNode getGeometry()
  {
    // Uses the inherited acquireLock and releaseLock around the native call, so the wrap through
    // ObjectManager also happens while the lock is held.
    acquireLock(ObjectManager.globalLock);
    try
    {
      return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getGeometryImpl(getNativeResourceHandle())));
    }
    finally
    {
      releaseLock(ObjectManager.globalLock);
    }
  }

}
