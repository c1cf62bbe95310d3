/*
 * Volume-data node that adds a single double field, undefinedValue. The field is bound by name to
 * the native node after the base constructor and initializeFields have run. The public constructor
 * creates the native node under the global lock and hands the handle to the protected constructor.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFDouble;

/*

\ingroup VolumeVizNodes

\class SoHeightFieldGeometry
\brief The SoHeightFieldGeometry node is to assign a geometry to a SoHeightFieldProperty.

\sa SoHeightFieldProperty

*/
public class SoHeightFieldGeometry extends SoVolumeData {
    private static native long ctorImpl();

        public final SoSFDouble undefinedValue;

private static long ctorImplSync()
{
	ObjectManager.globalLock.lock();
	try {
		 return ctorImpl();
	} finally {
		ObjectManager.globalLock.unlock();
	}
}

    protected SoHeightFieldGeometry(ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        initializeFields();
         undefinedValue = ObjectManager.getManagedObjectFor(SoSFDouble.class, getFieldHandle(getNativeResourceHandle(),"undefinedValue") );

    }

    static native String getClassTypeId();

        public SoHeightFieldGeometry() {
        this(ConstructorCommand.CreateInstance, SoHeightFieldGeometry.ctorImplSync());
    }


}
