/*
 * Wraps a native linear data-mapping node and binds six of its fields, two value, color and
 * transparency triples, to final Java field objects. The public constructor creates the native
 * node under the global lock and passes its handle to the protected constructor. That constructor
 * runs the superclass setup and initializeFields, then looks up each field by name.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * PoLinearDataMapping maps a field data value range to a color range.
 */
public class PoLinearDataMapping extends PoDataMapping {
	public final SoSFFloat value1;
	public final SoSFColor color1;
	public final SoSFFloat transparency1;
	public final SoSFFloat value2;
	public final SoSFColor color2;
	public final SoSFFloat transparency2;
	private static native long ctorImpl();
	/**
	 * Static so it can run inside this(...) before any instance exists; the finally block releases
	 * the lock even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	protected PoLinearDataMapping(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		// Each string must match the native field name exactly, or that lookup breaks.
		value1 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "value1"));
		color1 = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color1"));
		transparency1 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "transparency1"));
		value2 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "value2"));
		color2 = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color2"));
		transparency2 = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "transparency2"));
	}
	static native java.lang.String getClassTypeId();
	public PoLinearDataMapping() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
