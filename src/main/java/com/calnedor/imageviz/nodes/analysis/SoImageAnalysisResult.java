/*
 * Adds two ways to get a wrapper: the public constructor creates a new native instance, and the
 * protected one adopts an existing handle. The single query reads a detail count from the native
 * object, and both creation and the query run under ObjectManager.globalLock.
 */
package com.calnedor.imageviz.nodes.analysis;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoImageAnalysisResult extends SoAnalysisResult {

	protected SoImageAnalysisResult(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
	}
	public SoImageAnalysisResult() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	public long getNumDetails() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumDetailsImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	//native methods
	static native String getClassTypeId();
	private static native long getNumDetailsImpl(long nativeHandle);
	/**
	 * Being static, this helper has no instance to call acquireLock on, so it locks globalLock
	 * itself around native creation.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();

}
