/*
 * Wraps a native integer element that selects how annotation text is rendered when printing. It is
 * shown in Java as the RenderPrintTypes enum, whose three constants take their integers from
 * native getters. The static getDefault, get and set take ObjectManager.globalLock and translate
 * between enum constants and native integers, with a null state sent as ZeroHandle. The deprecated
 * int constants mirror the enum values. Instances wrap a native handle, init forwards to native
 * code, and the no-argument constructor binds a Java subclass to a native class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Sets type of render when printing
 */
public class SoAnnoText3RenderPrintElement extends SoInt32Element
{
	/**
	 * Constant values come from native getters when the enum is initialized. getDefault and get
	 * convert native results back through valueOf, and fromValue is a deprecated alias for
	 * valueOf.
	 */
	public enum RenderPrintTypes implements IntegerValuedEnum
	{
	    RENDER3D_PRINT_VECTOR(getRENDER3DPRINTVECTOR()),
	    RENDER3D_PRINT_RASTER(getRENDER3DPRINTRASTER()),
	    RENDER2D_PRINT_RASTER(getRENDER2DPRINTRASTER());

	    private int value;
	    private RenderPrintTypes(int value) { this.value = value; }
	    public int getValue() { return value; }

        private static native int getRENDER3DPRINTVECTOR();
        private static native int getRENDER3DPRINTRASTER();
        private static native int getRENDER2DPRINTRASTER();

        @Deprecated
        public static RenderPrintTypes fromValue(int value) {
            return valueOf(value);
        }
        
        public static RenderPrintTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RenderPrintTypes.class, value);
        }		
	}
    /**
     * Java runs static initializers in textual order, so these three native getters execute before
     * the static block below calls nativeDerivedClassInit. Each one reads the same getter as the
     * matching enum constant.
     */
    @Deprecated
    public static final int RENDER3D_PRINT_VECTOR = RenderPrintTypes.getRENDER3DPRINTVECTOR();
    @Deprecated
    public static final int RENDER3D_PRINT_RASTER = RenderPrintTypes.getRENDER3DPRINTRASTER();
    @Deprecated
    public static final int RENDER2D_PRINT_RASTER = RenderPrintTypes.getRENDER2DPRINTRASTER();
	
	static {
		nativeDerivedClassInit();
	}

	private static native void nativeDerivedClassInit();

	static native String getClassTypeId();

	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public static RenderPrintTypes getDefault() {
		ObjectManager.globalLock.lock();
		try {
			return RenderPrintTypes.valueOf(getDefaultImpl());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getDefaultImpl();

	public static RenderPrintTypes get(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return RenderPrintTypes.valueOf(getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle));
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getImpl(long stateHandle);

	/**
	 * req must be non-null, as req.getValue() is evaluated inside the try before the native call.
	 * The lock is still released in finally.
	 */
	public static void set(SoState state, RenderPrintTypes req) {
		ObjectManager.globalLock.lock();
		try {
			setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, req.getValue());
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void setImpl(long stateHandle,

	int req);

	private static native int getClassStackIndexImpl();
	
	protected SoAnnoText3RenderPrintElement(Inventor.ConstructorCommand cmd, String handle, Object ...objects) {
		super(cmd, handle, objects);
		
		initializeFields();
	}

	protected SoAnnoText3RenderPrintElement(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
	}

	/**
	 * Instance calls use the inherited acquireLock and releaseLock around the same global lock,
	 * instead of locking it directly as the static methods do.
	 */
	@Override
	protected void init(SoState state	) {
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void initImpl(long thisHandle,

	long stateHandle);

	/**
	 * Create an element initialized from a custom native class.
	 * The subclass must be a public non-final class that provides a
	 * default (zero-argument) instance constructor.
	 */
	protected SoAnnoText3RenderPrintElement() {
		// The native object must exist first, since initCustomClass takes getNativeResourceHandle.
		// The stack index stored for this class is passed in, and the returned index is saved in
		// its place.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class extendedClass = getClass();
		ElementManager.saveClassStackIndex(extendedClass, 
			initCustomClass(getNativeResourceHandle(), 
				this, 
				NativeTypeMap.processCustomClass(extendedClass),
				NativeTypeMap.getNativeTypeName(extendedClass),
				ElementManager.getSavedClassStackIndex(extendedClass)));
	}

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int initCustomClass(long thisHandle,
		Inventor thisObject,
		boolean useNativeType,
		String nativeClassName,
		int classStackIndex);

	private static native long ctorImpl();
}
