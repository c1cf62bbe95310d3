/*
 * Binds a native polyline screen drawer subtype that adds two fields, method and nbPoint, on top
 * of those set up by SoPolyLineScreenDrawer. CreationMethods maps its two constants to integers
 * fetched from native code, and the deprecated int constants read the same native getters, so both
 * forms carry equal values.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFUInt32;

public class SoEllipseScreenDrawer extends SoPolyLineScreenDrawer {
	static native String getClassTypeId();

	public enum CreationMethods implements IntegerValuedEnum {
		/**
		 * Each constant's integer comes from a native call made when the enum class initializes,
		 * not from a Java literal.
		 */
		CORNER_CORNER(getCORNERCORNER()),
		CENTER_CORNER(getCENTERCORNER())
		;

		private int value;

		CreationMethods(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		private static native int getCORNERCORNER();
		private static native int getCENTERCORNER();

		@Deprecated
		public static CreationMethods fromValue(int val) {
			return valueOf(val);
		}

		/**
		 * Overloads the implicit valueOf(String); the integer lookup itself is delegated to
		 * IntegerValuedEnumHelper.
		 */
		public static CreationMethods valueOf(int val) {
			return IntegerValuedEnumHelper.fromIntValue(CreationMethods.class, val);
		}
	}

	@Deprecated
	public static final int CORNER_CORNER = CreationMethods.getCORNERCORNER();

	@Deprecated
	public static final int CENTER_CORNER = CreationMethods.getCENTERCORNER();

	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoEllipseScreenDrawer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public final SoSFEnum<CreationMethods> method;

	public final SoSFUInt32 nbPoint;

	protected SoEllipseScreenDrawer(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// CreationMethods.class is passed as an extra argument, matching the generic type of the
		// method field.
		method = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "method"), CreationMethods.class);
		nbPoint = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "nbPoint"));
	}
}
