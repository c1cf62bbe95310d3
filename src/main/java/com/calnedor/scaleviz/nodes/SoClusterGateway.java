/*
 * Wraps a native scene node that holds two host name strings and a port, bound by name to the
 * native node's fields in the constructor. The public constructor first creates the native node
 * under the global lock.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodes.SoNode;

public class SoClusterGateway extends SoNode
{
	private static native long ctorImpl();
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}


	static native String getClassTypeId();


	// ========== CONSTRUCTOR/S ==========

	protected SoClusterGateway(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
		// Each lookup uses the native field name as a string, so renaming a Java field does not
		// change which native field it binds; port uses the unsigned short field type.
		this.outhostname = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "outhostname"));
		this.inhostname = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "inhostname"));
		this.port = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "port"));
	}

	public SoClusterGateway() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }


	// ========== FIELDS ==========

	public final SoSFString outhostname;
	public final SoSFString inhostname;
	public final SoSFUShort port;

}
