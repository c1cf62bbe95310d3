/*
 * Wraps a native engine with one input image field, looked up by name, and one image output
 * fetched through a native getter. The public constructor creates the native object under the
 * global lock, and the protected constructor binds both fields.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;

public class SoCentroidProcessing2d extends SoImageVizEngine
{

/**
 * The finally block releases the global lock even if native construction throws.
 */
private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
}
private static native long ctorImpl();

public SoCentroidProcessing2d() {
this(ConstructorCommand.CreateInstance, ctorImplSync());
}

private static native long getOutImageFieldHandle(long instance);
/**
 * The field lookups need the handle that super stores, so they come after it.
 */
protected  SoCentroidProcessing2d(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
initializeFields();
// The string must match the native field name.
inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

}
public final SoSFImageDataAdapter inBinaryImage;
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
