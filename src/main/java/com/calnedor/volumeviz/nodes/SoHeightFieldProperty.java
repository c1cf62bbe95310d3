package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;

/*

\ingroup VolumeVizNodes

\class SoHeightFieldProperty
\brief With the SoHeightFieldProperty class you define a property (= texture) over a heightfield-geometry.
\sa SoHeightFieldGeometry

*/
public class SoHeightFieldProperty extends SoVolumeData {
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
    protected SoHeightFieldProperty(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

        public SoHeightFieldProperty() {
        // The native object is built under the global lock, then wrapped as a new instance.
        this(ConstructorCommand.CreateInstance, SoHeightFieldProperty.ctorImplSync());
    }


}
