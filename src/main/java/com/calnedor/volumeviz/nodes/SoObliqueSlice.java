package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFPlane;

/*

\ingroup VolumeVizNodes

\class SoObliqueSlice
\brief The SoObliqueSlice node defines a standalone, arbitrarily oriented slice.

The plane field defines the slice.

*/
public class SoObliqueSlice extends SoSlice {
    private static native long ctorImpl();

        public final SoSFPlane plane;

private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    protected SoObliqueSlice(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
         // Wrapper looked up by native field name "plane" after initializeFields.
         plane = ObjectManager.getManagedObjectFor(SoSFPlane.class, getFieldHandle(getNativeResourceHandle(),"plane") );

    }

    static native String getClassTypeId();

        public SoObliqueSlice() {
        // The native object is built under the global lock, then wrapped as a new instance.
        this(ConstructorCommand.CreateInstance, SoObliqueSlice.ctorImplSync());
    }


}
