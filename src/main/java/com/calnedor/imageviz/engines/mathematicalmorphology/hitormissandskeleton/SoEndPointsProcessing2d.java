/*
 * Wraps a native engine that has a binary image input, found by its field name, and a binary image
 * output obtained from a native getter. The public constructor creates the native instance under
 * the global object lock before the protected constructor binds both fields.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;

public class SoEndPointsProcessing2d extends SoImageVizEngine
{

/**
 * Unlocks in finally, so a throwing native constructor does not leave the global lock held.
 */
private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
}
private static native long ctorImpl();

public SoEndPointsProcessing2d() {
this(ConstructorCommand.CreateInstance, ctorImplSync());
}

private static native long getOutBinaryImageFieldHandle(long instance);
/**
 * Both lookups read the handle stored by super and must follow it.
 */
protected  SoEndPointsProcessing2d(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
initializeFields();
// The name must match the native field exactly.
inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

}
public final SoSFImageDataAdapter inBinaryImage;
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

}
