/*
 * Java wrapper for a native light-path object that has no public constructor and no methods beyond
 * its lifecycle. Instances arrive through the protected constructor. A CreateInstance handle is
 * deleted by the nested NativeResourceHandle under the global lock, and any other command gets the
 * generic internal handle.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

public class SoLightPath extends Inventor
{

  protected SoLightPath(ConstructorCommand command, long handle)
  {
    super(command, handle);
    this.initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
    long handle)
  {
      if (command != ConstructorCommand.CreateInstance)
          return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        else
          return new NativeResourceHandle(this, handle, command);
  }

  private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

    public NativeResourceHandle(Inventor inventorObject, long handle, ConstructorCommand command) {
      super(inventorObject, handle, command);
    }

    /**
     * Deletion takes the global lock, so it cannot overlap other native calls guarded by that
     * lock.
     */
    @Override
    protected void deleteNativeHandle(long handle) {
      ObjectManager.globalLock.lock();
      try {
        deleteNativeHandleImpl(handle);
      } finally {
        ObjectManager.globalLock.unlock();
      }
    }

    private static native void deleteNativeHandleImpl(long handle);
  }
}
