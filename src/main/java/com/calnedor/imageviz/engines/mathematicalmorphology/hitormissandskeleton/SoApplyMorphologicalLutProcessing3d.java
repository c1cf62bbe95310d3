/*
 * Wraps a native 3D processing engine in Java and exposes its fields as managed objects. A native
 * instance is created under the global object lock. The protected constructor then binds the input
 * fields by name and fetches the output fields through native getters. The inputs are a binary
 * image, a 3D morphological lookup table and two action selectors of the nested MatchingActions
 * enum. The outputs are an image output and an analysis output whose elements are the nested
 * detail class. That class holds its own native handle and reads a voxel count through it.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.fields.SoSFMorphoLut3D;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoApplyMorphologicalLutProcessing3d extends SoImageVizEngine
{

/**
 * The integer codes are supplied by native getters during enum class initialization; use getValue
 * rather than ordinal() when exchanging codes with native fields.
 */
public static enum MatchingActions implements IntegerValuedEnum {
SET_ZERO(getSETZERO()),  SET_ONE(getSETONE()),  SET_CHANGE(getSETCHANGE()),  SET_UNCHANGE(getSETUNCHANGE());

private int value;

private MatchingActions(int value) {
this.value = value;
}

private static native int getSETZERO();
private static native int getSETONE();
private static native int getSETCHANGE();
private static native int getSETUNCHANGE();

/**
 * Returns enum value corresponding to {@code value}.
 *
 * @deprecated Use {@link #valueOf} instead.
 */
@Deprecated
public static MatchingActions fromValue(int value) { return valueOf(value); }
/**
 * Resolves a native integer code to its constant through IntegerValuedEnumHelper, alongside the
 * enum's built-in valueOf(String).
 */
public static MatchingActions valueOf(int value) {
return IntegerValuedEnumHelper.fromIntValue(MatchingActions.class, value);
}

// from interface IntegerValuedEnum
@Override
public int getValue() { return value; }
}

/** @deprecated Use MatchingActions.SET_ZERO */
@Deprecated
public static final int SET_ZERO = SoApplyMorphologicalLutProcessing3d.MatchingActions.getSETZERO();
/** @deprecated Use MatchingActions.SET_ONE */
@Deprecated
public static final int SET_ONE = SoApplyMorphologicalLutProcessing3d.MatchingActions.getSETONE();
/** @deprecated Use MatchingActions.SET_CHANGE */
@Deprecated
public static final int SET_CHANGE = SoApplyMorphologicalLutProcessing3d.MatchingActions.getSETCHANGE();
/** @deprecated Use MatchingActions.SET_UNCHANGE */
@Deprecated
public static final int SET_UNCHANGE = SoApplyMorphologicalLutProcessing3d.MatchingActions.getSETUNCHANGE();
/**
 * Detail record backed by a native object and used as the element type of outModifiedVoxels; it
 * can also be constructed from an analysis result and an index.
 */
public static class SbApplyMorphLutDetail
extends Inventor
{

// Only instances created from Java get a handle that deletes the native object.
@Override
protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructor, long nativeHandle) {
if (constructor == ConstructorCommand.CreateInstance) return new NativeResourceHandle(this, nativeHandle, constructor);
// The fully qualified class name is needed because the nested NativeResourceHandle shadows the
// simple name inside this class.
return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructor);
}

private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand constructor) { super(owner, nativeHandle, constructor); }
private static native void deleteNativeHandleImpl(long handle);
@Override
protected void deleteNativeHandle(long nativeHandle) {
// The native delete holds the global object lock, and finally unlocks it even if the delete
// throws.
ObjectManager.globalLock.lock();
try { deleteNativeHandleImpl(nativeHandle); } finally { ObjectManager.globalLock.unlock(); }
}
}
/**
 * Takes the result's handle, or ZeroHandle when the result is null, together with the index, and
 * returns a new native handle.
 */
private static native long ctorImpl(long result, int index);
/**
 * Wraps a given handle; field initialization follows the superclass storing it.
 */
protected SbApplyMorphLutDetail(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
  initializeFields();
}

/**
 * The index defaults to 0.
 */
public SbApplyMorphLutDetail(SoImageAnalysisResult result) { this (result, 0); }
/**
 * A null result becomes Inventor.ZeroHandle rather than a Java exception.
 */
public SbApplyMorphLutDetail(SoImageAnalysisResult result, int index) { this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, index)); }


/**
 * Hands both native handles to setValueImpl; a null argument fails with NullPointerException
 * before reaching native code.
 */
public void setValue(SbApplyMorphLutDetail value) { setValueImpl (getNativeResourceHandle(), value.getNativeResourceHandle()); }
private static native void setValueImpl(long nativeResourceHandle, long value);
/**
 * Each call goes through the native handle; the Java side caches no count.
 */
public long getVoxelNumber() { return getVoxelNumberImpl (getNativeResourceHandle()); }
private static native long getVoxelNumberImpl(long nativeResourceHandle);

}
/**
 * Holds the global lock around native construction and releases it in finally, so an exception
 * does not leave the lock held.
 */
private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
}
private static native long ctorImpl();

/**
 * Creates a fresh native engine and tags it CreateInstance for the protected constructor.
 */
public SoApplyMorphologicalLutProcessing3d() {
this(ConstructorCommand.CreateInstance, ctorImplSync());
}

/**
 * Output fields come from these native getters, while input fields are found by name.
 */
private static native long getOutModifiedVoxelsFieldHandle(long instance);
private static native long getOutBinaryImageFieldHandle(long instance);
/**
 * Field lookups use getNativeResourceHandle(), so they must come after super has stored the
 * handle. Each string must equal the native field name.
 */
protected  SoApplyMorphologicalLutProcessing3d(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
initializeFields();
inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
morphologicalLut = ObjectManager.getManagedObjectFor(SoSFMorphoLut3D.class, getFieldHandle(getNativeResourceHandle(), "morphologicalLut"));
// MatchingActions.class types the managed enum field; noMatchingFlag uses the same enum.
matchingFlag = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matchingFlag"), MatchingActions.class);
noMatchingFlag = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "noMatchingFlag"), MatchingActions.class);
// The trailing classes name the output's field and value types, matching the declared generic
// parameters.
outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
outModifiedVoxels = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutModifiedVoxelsFieldHandle(getNativeResourceHandle()), SbApplyMorphLutDetail.class);

}
/**
 * Final fields set once by the protected constructor, which both construction paths reach.
 */
public final SoSFImageDataAdapter inBinaryImage;
public final SoSFMorphoLut3D morphologicalLut;
public final SoSFEnum<MatchingActions> matchingFlag;
public final SoSFEnum<MatchingActions> noMatchingFlag;
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;
public final SoImageVizEngineAnalysisOutput<SbApplyMorphLutDetail> outModifiedVoxels;

}
