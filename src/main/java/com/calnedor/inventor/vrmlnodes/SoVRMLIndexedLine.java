/*
 * Abstract base that binds the coordIndex and colorIndex fields of a native indexed line node to
 * Java field objects.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public abstract class SoVRMLIndexedLine extends SoVRMLVertexLine {
    public final SoMFInt32 coordIndex;
    public final SoMFInt32 colorIndex;

    static native String getClassTypeId();

    protected SoVRMLIndexedLine(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
        // Both lookups use the handle passed up through the superclass constructor and run after
        // initializeFields.
        this.coordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "coordIndex"));
        this.colorIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorIndex"));
    }
}
