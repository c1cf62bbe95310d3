/*
 * A reentrant lock subclass used as ObjectManager's process-wide global lock.
 */
package com.calnedor.internal;

import java.util.concurrent.locks.ReentrantLock;

class Win32GlobalLock extends ReentrantLock {

	
	private static final long serialVersionUID = -4064041830242379270L;

	public Win32GlobalLock() {
	}

}
