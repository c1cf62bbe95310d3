/*
 * Wraps a native buffered shape node with volume-specific fields: clipGeometry, offset and
 * interpolation. The public constructor creates the native object under ObjectManager.globalLock.
 * The protected constructor then binds each field wrapper to the native field with the same name.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoBufferedShape;

public class SoVolumeBufferedShape extends SoBufferedShape {
	public final SoSFBool clipGeometry;
	public final SoSFFloat offset;
	/**
	 * Reuses the SoVolumeShape.Interpolations enum, even though this class extends SoBufferedShape
	 * and not SoVolumeShape.
	 */
	public final SoSFEnum<SoVolumeShape.Interpolations> interpolation;

	private native static long ctorImpl();

	/**
	 * Native construction runs under the global lock, and the lock is released in finally even if
	 * ctorImpl throws.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	static native String getClassTypeId();


	public SoVolumeBufferedShape()
	{
		// The native handle is created before this(...) delegates to the protected constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


	protected SoVolumeBufferedShape(Inventor.ConstructorCommand command, long nativeObjectHandle) {
		super(command, nativeObjectHandle);

		initializeFields();
		this.clipGeometry = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "clipGeometry"));
		this.offset = ObjectManager.getManagedObjectFor(SoSFFloat.class,this.getFieldHandle(this.getNativeResourceHandle(), "offset"));
		// The extra class argument makes the wrapper convert values to
		// SoVolumeShape.Interpolations.
		this.interpolation = ObjectManager.getManagedObjectFor(SoSFEnum.class,this.getFieldHandle(this.getNativeResourceHandle(), "interpolation"), SoVolumeShape.Interpolations.class);
	}

}
