package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFString;

/**
 * PoLabelHints sets some label attributes that are used to display labels in
 * a pick list or with secondary graphics.
 */
public class PoLabelHints extends PoNode {
	/**
	 * Each public field wraps a native field looked up by name in the protected constructor, so
	 * these stay final and are set exactly once per instance.
	 */
	public final SoSFEnum<LabelPaths> labelPath;
	public final SoSFEnum<Justifications> justification;
	public final SoSFString addString;
	public final SoSFBool isLabelLineVisible;
public enum LabelPaths implements IntegerValuedEnum 
{
	/**
	 * Ordinals come from native getters at class load, so the Java declaration order carries no
	 * meaning; compare with getValue(), never ordinal().
	 */
	PATH_RIGHT(getPATHRIGHT()),PATH_LEFT(getPATHLEFT()),PATH_UP(getPATHUP()),PATH_DOWN(getPATHDOWN()),PATH_DEPEND(getPATHDEPEND());;
	
	private static native int getPATHDOWN();
	private static native int getPATHDEPEND();
	private static native int getPATHLEFT();
	private static native int getPATHRIGHT();
	private static native int getPATHUP();
		
	/**
	 * Stores the native integer so getValue() and valueOf(int) round-trip without another native
	 * call.
	 */
	LabelPaths(int value)
	{
		this.value=value;
	}
	
	private int value;
	
	@Override
	public int getValue() {
		return value;
	}
	/**
	 * Returns the label path from an integer value.
	 * @param value
	 * @return The enum for the corresponding label path value.
	 */
	@Deprecated
	public static LabelPaths fromValue(int value)
	{
		return valueOf(value);
	}
	/**
	 * Returns the label path from an integer value.
	 * @param value
	 * @return The enum for the corresponding label path value.
	 */
	public static LabelPaths valueOf(int value)
	{
		// Maps a native integer back to its constant; the result for an integer matching no
		// constant is decided by IntegerValuedEnumHelper.
		return IntegerValuedEnumHelper.fromIntValue(LabelPaths.class, value);
	}	
}
	/**
	 * LabelPaths.PATH_RIGHT
	 */
	@Deprecated
	public static final int PATH_RIGHT = LabelPaths.getPATHRIGHT();
	/**
	 * LabelPaths.PATH_LEFT
	 */
	@Deprecated
	public static final int PATH_LEFT = LabelPaths.getPATHLEFT();
	/**
	 * LabelPaths.PATH_UP
	 */
	@Deprecated
	public static final int PATH_UP = LabelPaths.getPATHUP();
	/**
	 * LabelPaths.PATH_DOWN
	 */
	@Deprecated
	public static final int PATH_DOWN = LabelPaths.getPATHDOWN();
	/**
	 * LabelPaths.PATH_DEPEND
	 */
	@Deprecated
	public static final int PATH_DEPEND = LabelPaths.getPATHDEPEND();
public enum Justifications implements IntegerValuedEnum 
{
	LEFT(getLEFT()),CENTER(getCENTER()),RIGHT(getRIGHT()),DEPEND(getDEPEND());;
	
	private static native int getLEFT();
	private static native int getCENTER();
	private static native int getRIGHT();
	private static native int getDEPEND();

	
	Justifications(int value)
	{
		this.value=value;
	}
	
	private int value;
	
	@Override
	public int getValue() {
		return value;
	}
	/**
	 * Returns the justification from an integer value.
	 * @param value
	 * @return The enum for the corresponding justification value.
	 */
	@Deprecated
	public static Justifications fromValue(int value)
	{
		return Justifications.valueOf(value);
	}

	/**
	 * Returns the justification from an integer value.
	 * @param value
	 * @return The enum for the corresponding justification value.
	 */
	public static Justifications valueOf(int value)
	{
		return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);
	}
}
	/**
	 * Justifications.LEFT
	 */

	@Deprecated
	public static final int LEFT = Justifications.getLEFT();
	/**
	 * Justifications.CENTER
	 */

	@Deprecated
	public static final int CENTER = Justifications.getCENTER();
	/**
	 * Justifications.RIGHT
	 */

	@Deprecated
	public static final int RIGHT = Justifications.getRIGHT();
	/**
	 * Justifications.DEPEND
	 */
	@Deprecated
	public static final int DEPEND = Justifications.getDEPEND();
	/**
	 * Creates the native node and returns its handle; callers go through ctorImplSync so creation
	 * happens under the global lock.
	 */
	private static native long ctorImpl();
	
	private static long ctorImplSync() {
		// The lock is released in finally so a failing native constructor cannot leave the global
		// lock held.
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Fields must be wrapped after super() has bound the native handle, since getFieldHandle reads
	 * it; the names passed must match the native field names exactly.
	 */
	protected PoLabelHints(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		// The enum class is passed so the wrapped field converts its integers to LabelPaths
		// constants.
		labelPath = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "labelPath"), LabelPaths.class);
		justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
		addString = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "addString"));
		isLabelLineVisible = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isLabelLineVisible"));
	}
	static native java.lang.String getClassTypeId();
	public PoLabelHints() {
		// ctorImplSync runs before any Java constructor body, so the handle exists when the
		// wrapping constructor runs.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
