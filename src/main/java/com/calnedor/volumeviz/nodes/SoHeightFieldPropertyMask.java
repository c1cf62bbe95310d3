package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;

/*

\ingroup VolumeVizNodes

\class SoHeightFieldPropertyMask
\brief With the SoHeightFieldPropertyMask definite areas will be masked out.
\sa SoHeightFieldGeometry

*/
public class SoHeightFieldPropertyMask extends SoVolumeData {
    private static native long ctorImpl();


private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    /**
     * No fields of its own; only the inherited ones are set up.
     */
    protected SoHeightFieldPropertyMask(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

        public SoHeightFieldPropertyMask() {
        // The native object is built under the global lock, then wrapped as a new instance.
        this(ConstructorCommand.CreateInstance, SoHeightFieldPropertyMask.ctorImplSync());
    }


}
