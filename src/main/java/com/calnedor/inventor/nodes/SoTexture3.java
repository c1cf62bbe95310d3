/*
 * Wraps a native 3D texture node, adding a list of file paths, a 3D image, wrapT and wrapR modes
 * and a layout choice on top of SoTexture. Construction allocates the native node under the global
 * lock, then binds each field by name, with the enum fields also receiving their enum class.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFilePathString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFImage3;

public class SoTexture3 extends SoTexture {
	/**
	 * VOLUME and ARRAY take their values from native getters when the enum initializes, so the
	 * numbers follow the native side rather than ordinal order.
	 */
	public enum Layouts implements IntegerValuedEnum { VOLUME(getVOLUME()),ARRAY(getARRAY());     private int value;
	Layouts(int value) { this.value = value; }
	private static native int getARRAY();
	private static native int getVOLUME();
	@Deprecated  public static Layouts fromValue(int value) { return valueOf(value); }
	public static Layouts valueOf(int value) { return IntegerValuedEnumHelper.<Layouts>fromIntValue(Layouts.class, value); }
	public int getValue() { return value;  }
	}
	@Deprecated  public static final int VOLUME = Layouts.getVOLUME();
	@Deprecated  public static final int ARRAY = Layouts.getARRAY();
	/**
	 * A multi-valued path list (SoMFFilePathString), where SoTexture2 has a single filename.
	 */
	public final SoMFFilePathString filenames;
	public final SoSFImage3 images;
	/**
	 * wrapT and wrapR both reuse SoTexture.WrapType and are bound in the constructor with that
	 * class as the extra argument.
	 */
	public final SoSFEnum<SoTexture.WrapType> wrapT;
	public final SoSFEnum<SoTexture.WrapType> wrapR;
	public final SoSFEnum<Layouts> layout;
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl(); 
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
/** Internal constructor for Java instance wrapping native resource */
	@SuppressWarnings("unchecked")
	protected SoTexture3(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		// initializeFields is called before any field lookup, the same order every node here
		// follows.
		initializeFields();
		this.filenames = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "filenames"));
		this.images = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFImage3.class, getFieldHandle(getNativeResourceHandle(), "images"));
		this.wrapT = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapT"), SoTexture.WrapType.class);
		this.wrapR = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapR"), SoTexture.WrapType.class);
		this.layout = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "layout"), SoTexture3.Layouts.class);
		}
		static native String getClassTypeId(); 	public SoTexture3() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
}
