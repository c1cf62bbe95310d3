/*
 * Concrete measure whose name and formula are two string fields bound to the native object. The
 * public constructor creates that object under ObjectManager.globalLock, then the protected
 * constructor binds both fields by name after the SoDataMeasure setup.
 */
package com.calnedor.imageviz.nodes.measures;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;

public class SoDataMeasureCustom extends SoDataMeasure {
    /**
     * This field is separate from the inherited getMeasureName(), which reads the name through its
     * own native call.
     */
    public final SoSFString measureName;

    public final SoSFString formula;

    private native static long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoDataMeasureCustom(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();

        // Both lookups rely on the handle already stored by the superclass constructors.
        measureName = ObjectManager.getManagedObjectFor(SoSFString.class,
                getFieldHandle(getNativeResourceHandle(), "measureName"));
        formula = ObjectManager.getManagedObjectFor(SoSFString.class,
                getFieldHandle(getNativeResourceHandle(), "formula"));
    }

    native static String getClassTypeId();

    public SoDataMeasureCustom() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
