/*
 * Wraps a native cube-map texture node and exposes its native fields as Java field objects. The
 * public constructor creates the native instance under the global lock. The protected constructor,
 * which also accepts a handle the caller already holds, binds each public field to the native
 * field named by its string key. The six image fields are keyed by axis and sign, and filenames,
 * wrapT, wrapR, renderToTextureProperty and HDRIExposure are bound in the same way.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFNode;

public class SoTextureCubeMap extends SoTexture {
	public final SoMFFilePathString filenames;
	public final SoSFImage imagePosX;
	public final SoSFImage imagePosY;
	public final SoSFImage imagePosZ;
	public final SoSFImage imageNegX;
	public final SoSFImage imageNegY;
	public final SoSFImage imageNegZ;
	public final SoSFEnum<WrapType> wrapT;
	public final SoSFEnum<WrapType> wrapR;
	public final SoSFNode renderToTextureProperty;
	public final SoSFFloat HDRIExposure;
	static native String getClassTypeId();
	private static native long ctorImpl();
	/**
	 * Serializes the native constructor call with every other call that takes
	 * ObjectManager.globalLock, and the finally block releases the lock even if the native call
	 * throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoTextureCubeMap() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
/**
 * super must run first so that getNativeResourceHandle is valid, and initializeFields runs before
 * any lookup. Each string is the key passed to getFieldHandle, so the string, not the Java field
 * name, decides which native field a wrapper binds to.
 */
protected SoTextureCubeMap(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		filenames = ObjectManager.<SoMFFilePathString>getManagedObjectFor(SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "filenames"));
		imagePosX = ObjectManager.<SoSFImage>getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "imagePosX"));
		imagePosY = ObjectManager.<SoSFImage>getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "imagePosY"));
		imagePosZ = ObjectManager.<SoSFImage>getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "imagePosZ"));
		imageNegX = ObjectManager.<SoSFImage>getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "imageNegX"));
		imageNegY = ObjectManager.<SoSFImage>getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "imageNegY"));
		imageNegZ = ObjectManager.<SoSFImage>getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "imageNegZ"));
		// The two enum-typed fields also pass WrapType.class, so getManagedObjectFor receives the
		// enum type along with the field handle.
		wrapT = ObjectManager.<SoSFEnum<WrapType>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapT"), WrapType.class);
		wrapR = ObjectManager.<SoSFEnum<WrapType>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapR"), WrapType.class);
		renderToTextureProperty = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "renderToTextureProperty"));
		HDRIExposure = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "HDRIExposure"));
	}
}
