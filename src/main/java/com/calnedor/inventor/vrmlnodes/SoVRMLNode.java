/*
 * Base wrapper for the VRML node classes here that extend it, binding one single-valued node
 * field, metadata, after SoNode's constructor has run.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class SoVRMLNode extends SoNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFNode metadata;
	

	/**
	 * With no public constructor or native ctorImpl, this class is built only through this
	 * constructor, which subclasses call with a handle they created.
	 */
	protected SoVRMLNode(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        initializeFields();
        metadata = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFNode.class,
                    getFieldHandle(getNativeResourceHandle(), "metadata"));

	}


}
