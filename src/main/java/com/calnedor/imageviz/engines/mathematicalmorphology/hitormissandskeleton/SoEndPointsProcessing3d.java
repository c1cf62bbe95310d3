/*
 * Wraps a native 3D engine and exposes four fields. Two enum settings are typed by
 * SoImageVizEngine's ComputeModes and Neighborhood3ds. The other two are a binary image input and
 * a binary image output. The public constructor creates the native object under the global lock.
 * The protected constructor then binds the three inputs by field name and the output through a
 * dedicated native getter.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoEndPointsProcessing3d extends SoImageVizEngine
{

/**
 * The global lock is released in finally even when the native call throws.
 */
private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
}
private static native long ctorImpl();

public SoEndPointsProcessing3d() {
this(ConstructorCommand.CreateInstance, ctorImplSync());
}

private static native long getOutBinaryImageFieldHandle(long instance);
/**
 * The lookups depend on the handle that super stores, so they follow it.
 */
protected  SoEndPointsProcessing3d(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
initializeFields();
// Passing the enum class types each managed SoSFEnum to the matching nested enum of
// SoImageVizEngine.
computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "neighborhood3d"), SoImageVizEngine.Neighborhood3ds.class);
inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
// The output's field and value types are given by the trailing classes, matching the declared
// generics.
outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

}
public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
public final SoSFEnum<SoImageVizEngine.Neighborhood3ds> neighborhood3d;
public final SoSFImageDataAdapter inBinaryImage;
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

}
