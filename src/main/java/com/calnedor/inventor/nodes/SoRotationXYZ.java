/*
 * Wraps a native node that rotates about a single axis, set by an AxisType enum field, by an angle
 * held in a float field. Construction creates the native node under the global lock and then binds
 * both field wrappers. getRotation asks native code for the resulting rotation and copies it into
 * a new SbRotation.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

@SuppressWarnings("deprecation")
public class SoRotationXYZ extends SoTransformation {

/**
 * The X, Y and Z integers come from native getters during enum initialization. valueOf(int) maps a
 * raw number back to the constant whose getValue matches it.
 */
public enum AxisType implements IntegerValuedEnum {
    X(getX()),
    Y(getY()),
    Z(getZ());
    
    private static native int getX();
    private static native int getY();
    private static native int getZ();

    @Deprecated
    public static AxisType fromValue(int value) { return valueOf(value); }
    
    public static AxisType valueOf(int value) {
        return IntegerValuedEnumHelper.fromIntValue(AxisType.class, value);
    }
    
    private int value;

    AxisType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
    
    /**
     * Legacy int constants kept in step with AxisType, because each one calls the same native
     * getter as its enum constant.
     */
    @Deprecated
    public static final int X = AxisType.getX();
	
	@Deprecated
    public static final int Y = AxisType.getY();
	
	@Deprecated
    public static final int Z = AxisType.getZ();
	
    public final SoSFEnum<AxisType> axis;
	
    public final SoSFFloat angle;
	
	private static native long ctorImpl();
	private static long ctorImplSync() {
    		ObjectManager.globalLock.lock();
    		try {
    			return ctorImpl();
    		} finally {
    			ObjectManager.globalLock.unlock();
    		}
    	}
	
	private static native void getRotationImpl(long nativeResourceHandle, float[] array);
	
	protected SoRotationXYZ(Inventor.ConstructorCommand command, long handle) {
    	super(command, handle);
    	initializeFields();
    	// The enum class is passed along with the field handle so that the SoSFEnum wrapper
    	// converts its values to AxisType.
    	axis = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "axis"), AxisType.class);
    	angle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "angle"));
    }
	/**
	 * Each call allocates a fresh SbRotation, and native code writes directly into its array while
	 * the global lock is held. Changing the returned object therefore never affects the node or
	 * any earlier result.
	 */
	public SbRotation getRotation() {
		SbRotation returnValue = new SbRotation();
		acquireLock(ObjectManager.globalLock);
		try {
			getRotationImpl(getNativeResourceHandle(), returnValue.array);
		} finally {			
			releaseLock(ObjectManager.globalLock);
		}
		return returnValue;
    }
	public SoRotationXYZ() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
	
	static native String getClassTypeId();

}
