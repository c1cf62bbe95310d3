/*
 * Adds nothing to SoLDMReader except its own native constructor. The public constructor allocates
 * the native object under the global lock and hands its handle to SoLDMReader's protected
 * constructor, which also runs the once-only checkVldmLP step.
 */
package com.calnedor.ldm.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRLdmFileReader extends SoLDMReader
{

	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	static native String getClassTypeId();

	private native static long ctorImpl();

    protected SoVRLdmFileReader(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

    public SoVRLdmFileReader()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

};
