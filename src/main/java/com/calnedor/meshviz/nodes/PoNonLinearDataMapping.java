package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * PoNonLinearDataMapping maps a field data value range to a color range
 * at specific values using PoFieldDataMask nodes.
 */
public class PoNonLinearDataMapping extends PoDataMapping {
	/**
	 * Creates the native node; it is called only through ctorImplSync so creation happens under
	 * the global lock.
	 */
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Adds no Java fields; the mapping values are supplied by PoFieldDataMask nodes, not by fields
	 * here.
	 */
	protected PoNonLinearDataMapping(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native java.lang.String getClassTypeId();
	public PoNonLinearDataMapping() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
