/*
 * Wraps a native engine whose fields are two enum settings (ComputeModes and Neighborhood3ds from
 * SoImageVizEngine), an object image input and a binary image output. The public constructor
 * creates the native instance under the global object lock. The protected constructor binds the
 * settings and input by field name and fetches the output through its own native getter.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoInfluenceZonesProcessing extends SoImageVizEngine
{

/**
 * Releases the global lock in finally, so a failing native constructor leaves it unlocked.
 */
private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
}
private static native long ctorImpl();

public SoInfluenceZonesProcessing() {
this(ConstructorCommand.CreateInstance, ctorImplSync());
}

private static native long getOutBinaryImageFieldHandle(long instance);
/**
 * Each lookup reads the handle stored by super, so none can run before it.
 */
protected  SoInfluenceZonesProcessing(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
initializeFields();
computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
// This input is named inObjectImage, not inBinaryImage, so the string must stay as the native
// field is named.
inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
// The trailing classes set the output's field type and value type to match the declared generic
// parameters.
outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

}
public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
public final SoSFEnum<SoImageVizEngine.Neighborhood3ds> neighborhood3d;
public final SoSFImageDataAdapter inObjectImage;
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

}
