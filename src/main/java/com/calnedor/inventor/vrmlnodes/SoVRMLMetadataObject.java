/*
 * Base wrapper for the metadata nodes in this package, binding two single-valued string fields,
 * reference and name, after SoVRMLNode has bound metadata.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMetadataObject extends SoVRMLNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFString reference;
    public final com.calnedor.inventor.fields.SoSFString name;
	

	/**
	 * With no public constructor or native ctorImpl here, objects are built only through this
	 * constructor; the Double, Float, Integer, Set and String subclasses call it with a handle
	 * they created.
	 */
	protected SoVRMLMetadataObject(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        reference = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFString.class,
                    getFieldHandle(getNativeResourceHandle(), "reference"));

        name = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFString.class,
                    getFieldHandle(getNativeResourceHandle(), "name"));

	}


}
