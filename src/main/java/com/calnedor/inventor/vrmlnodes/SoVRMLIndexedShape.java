/*
 * Abstract base for indexed VRML shapes that binds four index fields of the native node, for
 * coordinates, colors, normals and texture coordinates, to Java field objects.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public abstract class SoVRMLIndexedShape extends SoVRMLVertexShape {
    public final SoMFInt32 coordIndex;
    public final SoMFInt32 colorIndex;
    public final SoMFInt32 normalIndex;
    public final SoMFInt32 texCoordIndex;

    static native String getClassTypeId();

    protected SoVRMLIndexedShape(Inventor.ConstructorCommand commandTag, long nativeHandle) {
        super(commandTag, nativeHandle);
        initializeFields();
        // Each field is looked up by its native name. Subclasses such as SoVRMLIndexedFaceSet call
        // initializeFields again after this constructor returns.
        this.coordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "coordIndex"));
        this.colorIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorIndex"));
        this.normalIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "normalIndex"));
        this.texCoordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordIndex"));
    }
}
