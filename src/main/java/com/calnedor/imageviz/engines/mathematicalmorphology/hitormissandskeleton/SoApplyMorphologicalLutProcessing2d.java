/*
 * Wraps a native 2D processing engine in Java and exposes its inputs and outputs as managed field
 * objects. The public constructor creates the native instance while holding the global object
 * lock. The protected constructor then binds each field: inputs are looked up by their string
 * names, and outputs come from dedicated native getters. Inputs are a binary image, a 2D
 * morphological lookup table and two selectors typed by the nested MatchingActions enum. Outputs
 * are an image and an analysis output whose element type is the nested detail class, which reads
 * its voxel count through its own native handle.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.fields.SoSFMorphoLut2D;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoApplyMorphologicalLutProcessing2d extends SoImageVizEngine
{

/**
 * Each constant's integer code is fetched from native code when the enum class initializes, so
 * getValue, not ordinal(), gives the number that native fields exchange.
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
 * Maps a native integer code back to a constant through the shared helper; this int overload sits
 * beside the enum's built-in valueOf(String).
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
public static final int SET_ZERO = SoApplyMorphologicalLutProcessing2d.MatchingActions.getSETZERO();
/** @deprecated Use MatchingActions.SET_ONE */
@Deprecated
public static final int SET_ONE = SoApplyMorphologicalLutProcessing2d.MatchingActions.getSETONE();
/** @deprecated Use MatchingActions.SET_CHANGE */
@Deprecated
public static final int SET_CHANGE = SoApplyMorphologicalLutProcessing2d.MatchingActions.getSETCHANGE();
/** @deprecated Use MatchingActions.SET_UNCHANGE */
@Deprecated
public static final int SET_UNCHANGE = SoApplyMorphologicalLutProcessing2d.MatchingActions.getSETUNCHANGE();
/**
 * Native-backed detail record used as the element type of outModifiedVoxels; it can also be built
 * directly from an analysis result and an index.
 */
public static class SbApplyMorphLutDetail
extends Inventor
{

// Only instances created from Java get a handle that deletes the native object.
@Override
protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructor, long nativeHandle) {
if (constructor == ConstructorCommand.CreateInstance) return new NativeResourceHandle(this, nativeHandle, constructor);
// The fully qualified name selects the internal-package handle class, because the simple name
// NativeResourceHandle resolves to the nested deleting class here.
return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructor);
}

private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand constructor) { super(owner, nativeHandle, constructor); }
private static native void deleteNativeHandleImpl(long handle);
@Override
protected void deleteNativeHandle(long nativeHandle) {
// Deletion runs under the global object lock, and the finally block releases the lock even if the
// native call throws.
ObjectManager.globalLock.lock();
try { deleteNativeHandleImpl(nativeHandle); } finally { ObjectManager.globalLock.unlock(); }
}
}
/**
 * Receives the result's native handle, or ZeroHandle for a null result, plus the index, and
 * returns the new native object's handle.
 */
private static native long ctorImpl(long result, int index);
/**
 * Wraps an existing handle; initializeFields runs only after the superclass has stored it.
 */
protected SbApplyMorphLutDetail(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
  initializeFields();
}

/**
 * Uses index 0.
 */
public SbApplyMorphLutDetail(SoImageAnalysisResult result) { this (result, 0); }
/**
 * A null result is passed down as Inventor.ZeroHandle instead of failing in Java.
 */
public SbApplyMorphLutDetail(SoImageAnalysisResult result, int index) { this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, index)); }


/**
 * Passes both native handles to setValueImpl; a null value throws NullPointerException in Java
 * before any native call.
 */
public void setValue(SbApplyMorphLutDetail value) { setValueImpl (getNativeResourceHandle(), value.getNativeResourceHandle()); }
private static native void setValueImpl(long nativeResourceHandle, long value);
/**
 * The count is read through the native handle on each call, with nothing cached on the Java side.
 */
public long getVoxelNumber() { return getVoxelNumberImpl (getNativeResourceHandle()); }
private static native long getVoxelNumberImpl(long nativeResourceHandle);

}
/**
 * The finally block releases the global lock even when native construction throws, so a failed
 * construction cannot leave the lock held.
 */
private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
}
private static native long ctorImpl();

/**
 * Marks the new native object as CreateInstance before the protected constructor binds its fields.
 */
public SoApplyMorphologicalLutProcessing2d() {
this(ConstructorCommand.CreateInstance, ctorImplSync());
}

/**
 * Output fields are fetched through these getters rather than by name as the inputs are.
 */
private static native long getOutModifiedVoxelsFieldHandle(long instance);
private static native long getOutBinaryImageFieldHandle(long instance);
/**
 * Every lookup below reads getNativeResourceHandle(), so it must follow super, which stores the
 * handle. Each name string must match the native field name for the lookup to find it.
 */
protected  SoApplyMorphologicalLutProcessing2d(ConstructorCommand constructor, long nativeHandle) {
super(constructor, nativeHandle);
initializeFields();
inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
morphologicalLut = ObjectManager.getManagedObjectFor(SoSFMorphoLut2D.class, getFieldHandle(getNativeResourceHandle(), "morphologicalLut"));
// Passing MatchingActions.class types the managed enum field to that enum; both flags share it.
matchingFlag = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "matchingFlag"), MatchingActions.class);
noMatchingFlag = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "noMatchingFlag"), MatchingActions.class);
// The two trailing classes give the output's field type and value type, matching the generic
// parameters of the declared field.
outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
outModifiedVoxels = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutModifiedVoxelsFieldHandle(getNativeResourceHandle()), SbApplyMorphLutDetail.class);

}
/**
 * These fields are final and assigned once in the protected constructor, so a wrapper exposes the
 * same bound set whichever constructor created it.
 */
public final SoSFImageDataAdapter inBinaryImage;
public final SoSFMorphoLut2D morphologicalLut;
public final SoSFEnum<MatchingActions> matchingFlag;
public final SoSFEnum<MatchingActions> noMatchingFlag;
public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;
public final SoImageVizEngineAnalysisOutput<SbApplyMorphLutDetail> outModifiedVoxels;

}
