/*
 * Wraps a native node that resets accumulated state, with one bit-mask field that takes ResetTypes
 * values to choose what is reset. The public constructor creates the native node under the global
 * lock. The protected constructor then binds the whatToReset field wrapper to that node's handle.
 * The enum and the legacy int constants both read their numbers from the same native getters.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;

@SuppressWarnings("deprecation")
public class SoResetTransform extends SoTransformation {

/**
 * Each constant's integer is read from a native getter when the enum class initializes, so the
 * native library must already be loaded then, or initialization fails with UnsatisfiedLinkError.
 */
public enum ResetTypes implements IntegerValuedEnum {
    TRANSFORM(getTRANSFORM()),
    BBOX(getBBOX());
    
    private static native int getTRANSFORM();
    private static native int getBBOX();

    @Deprecated
    public static ResetTypes fromValue(int value) { return valueOf(value); }
    
    public static ResetTypes valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(ResetTypes.class, value);
    }
    
    private int value;

    ResetTypes(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
    
    /**
     * Legacy int form that matches ResetTypes.TRANSFORM.getValue(), because both call the same
     * private native getter, which the outer class can reach.
     */
    @Deprecated
    public static final int TRANSFORM = ResetTypes.getTRANSFORM();
	
	@Deprecated
    public static final int BBOX = ResetTypes.getBBOX();
	
    public final SoSFBitMask<ResetTypes> whatToReset;
	
	private static native long ctorImpl();
	/**
	 * This helper is static, so it cannot use the instance acquireLock. It locks
	 * ObjectManager.globalLock directly and holds it only while the native node is created.
	 */
	private static long ctorImplSync() {
    		ObjectManager.globalLock.lock();
    		try {
    			return ctorImpl();
    		} finally {
    			ObjectManager.globalLock.unlock();
    		}
    	}
	
	/**
	 * Field lookup must come after super, since super binds the native handle that
	 * getNativeResourceHandle returns and getFieldHandle searches.
	 */
	protected SoResetTransform(Inventor.ConstructorCommand command, long handle) {
    	super(command, handle);
    	initializeFields();
    	whatToReset = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "whatToReset"), ResetTypes.class);
    }
	public SoResetTransform() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
	static native String getClassTypeId();

}
