/*
 * Binds a native polyline screen drawer subtype that adds one field, method, typed by its own
 * CreationMethods enum. Each enum constant gets its integer from a native getter, and the
 * deprecated CORNER_CORNER and CENTER_CORNER ints call the same getters.
 */
package com.calnedor.inventor.drawers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoRectangleScreenDrawer extends SoPolyLineScreenDrawer {
	static native String getClassTypeId();

	public enum CreationMethods implements IntegerValuedEnum {
		/**
		 * The value is fetched natively at enum initialization; this enum is separate from
		 * SoEllipseScreenDrawer's, even though the names match.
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
	public SoRectangleScreenDrawer() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public final SoSFEnum<CreationMethods> method;

	protected SoRectangleScreenDrawer(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		// Looked up after super, so the inherited polyline fields are already bound when method is
		// set.
		method = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "method"), CreationMethods.class);
	}
}
