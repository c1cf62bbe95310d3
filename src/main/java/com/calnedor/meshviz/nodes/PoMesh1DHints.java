/*
 * Wraps a native mesh hints node whose single field, geomInterpretation, holds one of the
 * GeomInterpretations values. Each enum constant takes its integer from a native getter when the
 * enum is initialized, so the native library must already be loaded by then. The deprecated int
 * constants call the same getters and so carry the same numbers. valueOf(int) maps a stored
 * integer back to a constant through IntegerValuedEnumHelper.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * PoMesh1DHints provides hints about the geometry interpretation
 * when producing the 3D representation.
 */
public class PoMesh1DHints extends PoNode {
	public final SoSFEnum<GeomInterpretations> geomInterpretation;
public enum GeomInterpretations implements IntegerValuedEnum 
{
	/**
	 * Each constant's integer is the native value, not its ordinal: AS_IS has ordinal 0 and
	 * STAIRS_2Y ordinal 7 whatever the getters return, so store and compare getValue() rather than
	 * ordinal().
	 */
	AS_IS(getASIS()),SMOOTH(getSMOOTH()),STAIRS_X(getSTAIRSX()),STAIRS_Y(getSTAIRSY()),HISTO_X(getHISTOX()),HISTO_Y(getHISTOY()),STAIRS_2X(getSTAIRS2X()),STAIRS_2Y(getSTAIRS2Y());;
	
	private static native int getASIS();
	private static native int getSMOOTH();
	private static native int getSTAIRSX();
	private static native int getSTAIRSY();
	private static native int getHISTOX();
	private static native int getHISTOY();
	private static native int getSTAIRS2X();
	private static native int getSTAIRS2Y();

	
	GeomInterpretations(int value)
	{
		this.value=value;
	}
	
	private int value;
	
	@Override
	public int getValue() {
		return value;
	}
	/**
	 * Returns the geometry interpretation from an integer value.
	 * @param value
	 * @return The enum for the corresponding geometry interpretation value.
	 */
	@Deprecated
	public static GeomInterpretations fromValue(int value)
	{
		// Delegates to valueOf(int), so both return the same constant for the same integer.
		return valueOf(value);
	}
	/**
	 * Returns the geometry interpretation from an integer value.
	 * @param value
	 * @return The enum for the corresponding geometry interpretation value.
	 */
	public static GeomInterpretations valueOf(int value)
	{
		// This int overload sits beside the enum's built-in valueOf(String); a string argument
		// still resolves to the built-in one.
		return IntegerValuedEnumHelper.fromIntValue(GeomInterpretations.class, value);
	}	
}
	/**
	 * GeomInterpretations.AS_IS
	 */
	@Deprecated
	public static final int AS_IS = GeomInterpretations.getASIS();
	/**
	 * GeomInterpretations.SMOOTH
	 */
	@Deprecated
	public static final int SMOOTH = GeomInterpretations.getSMOOTH();
	/**
	 * GeomInterpretations.STAIRS_X
	 */
	@Deprecated
	public static final int STAIRS_X = GeomInterpretations.getSTAIRSX();
	/**
	 * GeomInterpretations.STAIRS_Y
	 */
	@Deprecated
	public static final int STAIRS_Y = GeomInterpretations.getSTAIRSY();
	/**
	 * GeomInterpretations.HISTO_X
	 */
	@Deprecated
	public static final int HISTO_X = GeomInterpretations.getHISTOX();
	/**
	 * GeomInterpretations.HISTO_Y
	 */
	@Deprecated
	public static final int HISTO_Y = GeomInterpretations.getHISTOY();
	/**
	 * GeomInterpretations.STAIRS_2X
	 */
	@Deprecated
	public static final int STAIRS_2X = GeomInterpretations.getSTAIRS2X();
	/**
	 * GeomInterpretations.STAIRS_2Y
	 */
	@Deprecated
	public static final int STAIRS_2Y = GeomInterpretations.getSTAIRS2Y();;
	
	
	private static native long ctorImpl();
	
	/**
	 * Static so it can be evaluated as an argument to this(...) before the instance exists; the
	 * lock is released in finally even when ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}	
	protected PoMesh1DHints(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		geomInterpretation = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "geomInterpretation"),GeomInterpretations.class);
	}
	static native java.lang.String getClassTypeId();
	/**
	 * Creates the native node first and hands its handle to the protected constructor, which then
	 * binds geomInterpretation.
	 */
	public PoMesh1DHints() {
		this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
	}
}
