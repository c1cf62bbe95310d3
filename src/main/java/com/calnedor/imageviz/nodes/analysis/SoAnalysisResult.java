/*
 * Wraps a native analysis result through the field-container superclass and adds CSV export, which
 * runs against the native object while ObjectManager.globalLock is held.
 */
package com.calnedor.imageviz.nodes.analysis;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoAnalysisResult extends SoFieldContainer {

	protected SoAnalysisResult(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
	}
	public boolean saveAsCsv(String fileName, String sep) {
		acquireLock(ObjectManager.globalLock);
		// The finally block releases the global lock even when the native export throws.
		try {
			return saveAsCsvImpl(getNativeResourceHandle(), fileName, sep);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	//native methods
	static native String getClassTypeId();
	private static native boolean saveAsCsvImpl(long nativeHandle, String fileName, String sep);

}
