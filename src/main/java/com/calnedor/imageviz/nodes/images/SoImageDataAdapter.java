package com.calnedor.imageviz.nodes.images;

import com.calnedor.imageviz.SbImageDataAccessor;
import com.calnedor.imageviz.SbImageDataType;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4i32;
import com.calnedor.inventor.fields.SoFieldContainer;

/**
 * This is the base for image adapters; every accessor holds the global lock for the whole native
 * call.
 */
public class SoImageDataAdapter extends SoFieldContainer {
	/**
	 	@hidden
	*/
	public static enum Interpretations implements com.calnedor.inventor.IntegerValuedEnum {
		/**
		 * Each constant gets its integer from the native side when the enum is initialized, so the
		 * values are not fixed in Java.
		 */
		VALUE(getVALUE()),
		LABEL(getLABEL()),
		BINARY(getBINARY()),
		;
		private int value;
		private Interpretations(int n) {
			this.value = n;
		}
		private static native int getVALUE();
		private static native int getLABEL();
		private static native int getBINARY();
		/**
			@deprecated use valueOf(int value) instead
		*/
		@Deprecated
		public static Interpretations fromValue(int value) {
			return valueOf(value);
		}
		public static Interpretations valueOf(int value) {
			// An int that matches none of these constants cannot be converted to an enum value.
			return IntegerValuedEnumHelper.fromIntValue(Interpretations.class, value);
		}
		@Override
		public int getValue() {
			return value;
		}
	}

	/**
	 * These deprecated int constants repeat the enum values, read from the same native getters.
	 */
	@Deprecated
	public static final int VALUE = Interpretations.getVALUE();
	@Deprecated
	public static final int LABEL = Interpretations.getLABEL();
	@Deprecated
	public static final int BINARY = Interpretations.getBINARY();
	protected SoImageDataAdapter(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
		// This enum field is typed with Interpretations so that its values map to the enum
		// constants.
		interpretation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "interpretation"), Interpretations.class);
		extent = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBox3f.class, getFieldHandle(getNativeResourceHandle(), "extent"));
		orientation = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "orientation"));
	}
	/**
	 	Returns the size (dimension) of the image.
 		If the transparency offset of the image (respectively its color table) is not a null one,
 		the fourth dimension of the size is the transparency one.
 		@return the size (dimension) of the image
	*/
	public SbVec4i32 getSize() {
		// The result is allocated before the lock is taken, then filled in place by the native
		// call through its backing array.
		SbVec4i32 __result = new SbVec4i32();
		acquireLock(ObjectManager.globalLock);
		try {
			getSizeImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Returns the image data type.
	*/
	public SbImageDataType getImageDataType() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The returned data type is wrapped as a new managed instance on every call.
			return ObjectManager.createManagedObject(com.calnedor.imageviz.SbImageDataType.class, getImageDataTypeImpl(getNativeResourceHandle()), Inventor.ConstructorCommand.CreateInstance);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Returns the accessor allowing to retrieve the voxels/pixels values.
	*/
	public SbImageDataAccessor getDataAccessor() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The accessor is looked up as a managed object for the handle the native side
			// returns.
			return ObjectManager.getManagedObjectFor(SbImageDataAccessor.class, getDataAccessorImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Returns the extent of the image, in 3D space.
	*/
	public SbBox3f getExtent() {
		SbBox3f __result = new SbBox3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getExtentImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Access the value of the Interpretation field.
	*/
	public Interpretations getInterpretation() {
		acquireLock(ObjectManager.globalLock);
		try {
			return IntegerValuedEnumHelper.fromIntValue(Interpretations.class, getInterpretationImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Access the value of the Interpretation field.
	*/
	public void setInterpretation(Interpretations __interpretation) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Passing null throws a NullPointerException before the native call is made, though
			// the lock is still released.
			setInterpretationImpl(getNativeResourceHandle(), __interpretation.getValue());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Returns the size of the voxels (pixels for a 2D image), in millimeters.
	*/
	public SbVec3f getVoxelSize() {
		SbVec3f __result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getVoxelSizeImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Set the size of the voxels (pixels for a 2D image), in millimeters.
	*/
	public void setVoxelSize(SbVec3f size) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null size is passed to the native side as a null array rather than rejected here.
			setVoxelSizeImpl(getNativeResourceHandle(), (size != null? size.array : null));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Returns the image index to physical space transformation.
 		The transformation maps image voxel coordinates to physical
 		space. It is based on the image origin, row- and column direction vectors
 		and voxel size.
 		@return The image index transformation
	*/
	public SbMatrix getIndexToPhysicalTransformation() {
		SbMatrix __result = new SbMatrix();
		acquireLock(ObjectManager.globalLock);
		try {
			getIndexToPhysicalTransformationImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Returns the normal direction of the 2D image plane.
 		This direction is orthogonal to the row- and column direction vectors.
 		@return the normal direction of the 2D image plane
	*/
	public SbVec3f getPlaneDirection() {
		SbVec3f __result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getPlaneDirectionImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Returns the row direction.
	*/
	public SbVec3f getRowDirection() {
		SbVec3f __result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getRowDirectionImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Returns the column direction.
	*/
	public SbVec3f getColumnDirection() {
		SbVec3f __result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getColumnDirectionImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Set the orientation of the image, setting row and column direction.
	*/
	public void setDirection(SbVec3f row, SbVec3f column) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Either direction may be null, and each null is passed through to the native call
			// unchanged.
			setDirectionImpl(getNativeResourceHandle(), (row != null? row.array : null), (column != null? column.array : null));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Returns the image origin, in millimeters.
	*/
	public SbVec3f getOrigin() {
		SbVec3f __result = new SbVec3f();
		acquireLock(ObjectManager.globalLock);
		try {
			getOriginImpl(getNativeResourceHandle(), __result.array);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return __result;
	}
	/**
	 	Set the image origin, in millimeters.
	*/
	public void setOrigin(SbVec3f origin) {
		acquireLock(ObjectManager.globalLock);
		try {
			setOriginImpl(getNativeResourceHandle(), (origin != null? origin.array : null));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public final com.calnedor.inventor.fields.SoSFEnum<Interpretations> interpretation;
	public final com.calnedor.inventor.fields.SoSFBox3f extent;
	public final com.calnedor.inventor.fields.SoSFRotation orientation;
	//native methods
	static native String getClassTypeId();
	private static native void getSizeImpl(long nativeHandle, int[] buffer);
	private static native long getImageDataTypeImpl(long nativeHandle);
	private static native long getDataAccessorImpl(long nativeHandle);
	private static native int getInterpretationImpl(long nativeHandle);
	private static native void setInterpretationImpl(long nativeHandle, int value);
	private static native void getVoxelSizeImpl(long nativeHandle, float[] buffer);
	private static native void setVoxelSizeImpl(long nativeHandle, float[] size);
	private static native void getIndexToPhysicalTransformationImpl(long nativeHandle, float[] buffer);
	private static native void getExtentImpl(long nativeHandle, float[] buffer);
	private static native void getPlaneDirectionImpl(long nativeHandle, float[] buffer);
	private static native void getRowDirectionImpl(long nativeHandle, float[] buffer);
	private static native void getColumnDirectionImpl(long nativeHandle, float[] buffer);
	private static native void setDirectionImpl(long nativeHandle, float[] row, float[] column);
	private static native void getOriginImpl(long nativeHandle, float[] buffer);
	private static native void setOriginImpl(long nativeHandle, float[] origin);

}
