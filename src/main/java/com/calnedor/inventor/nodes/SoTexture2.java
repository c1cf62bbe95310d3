/*
 * Wraps a native 2D texture node, adding a file path, an image, a wrapT mode, a loading mode and a
 * render-to-texture node field on top of SoTexture. The public constructor allocates the native
 * node under the global lock and the protected one binds each field to the native field with the
 * same quoted name; loadTexture runs the native load on this node's handle under that same lock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.fields.SoSFNode;

public class SoTexture2 extends SoTexture {
	/**
	 * AUTO and MANUAL take their numbers from native getters when the enum initializes, as the
	 * deprecated ints below do.
	 */
	public enum Loadings implements IntegerValuedEnum { AUTO(getAUTO()),MANUAL(getMANUAL());     private int value;
	Loadings(int value) { this.value = value; }
	private static native int getMANUAL();
	private static native int getAUTO();
	@Deprecated  public static Loadings fromValue(int value) { return valueOf(value); }
	public static Loadings valueOf(int value) { return IntegerValuedEnumHelper.<Loadings>fromIntValue(Loadings.class, value); }
	public int getValue() { return value;  }
	}
	@Deprecated  public static final int AUTO = Loadings.getAUTO();
	@Deprecated  public static final int MANUAL = Loadings.getMANUAL();
	public final SoSFFilePathString filename;
	public final SoSFImage image;
	/**
	 * Typed with the WrapType enum declared on SoTexture, not one local to this class.
	 */
	public final SoSFEnum<SoTexture.WrapType> wrapT;
	public final SoSFEnum<Loadings> loadingMode;
	public final SoSFNode renderToTextureProperty;
	/**
	 * Holds the global lock only around the native allocation; finally releases it even when
	 * ctorImpl throws.
	 */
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
	protected SoTexture2(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		this.filename = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "filename"));
		this.image = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "image"));
		this.wrapT = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "wrapT"), SoTexture.WrapType.class);
		this.loadingMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "loadingMode"), SoTexture2.Loadings.class);
		this.renderToTextureProperty = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "renderToTextureProperty"));
		}
		static native String getClassTypeId(); 	public SoTexture2() { this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
	private static native void loadTextureImpl(long nativeResourceHandle);
/**
 * Locks through the inherited acquireLock and releaseLock rather than locking directly as
 * ctorImplSync does, and finally releases the lock if the native load throws.
 */
public void loadTexture() {
	this.acquireLock(ObjectManager.globalLock);
	try {
		loadTextureImpl(this.getNativeResourceHandle());
	} finally {
		this.releaseLock(ObjectManager.globalLock);
	}
}
}
