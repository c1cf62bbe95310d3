/*
 * Abstract base shared by the indexed shape nodes in this package. Its only constructor binds four
 * native index-list fields (coordinate, material, normal and texture coordinate). As a result,
 * every subclass exposes them as public final SoMFInt32 objects.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

/**
 * It has no public constructor; subclasses supply the handle they created with their own ctorImpl.
 */
public abstract class SoIndexedShape extends SoVertexShape {
    protected SoIndexedShape(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // The lookups run after super(...), so the handle passed to the base constructor is in
        // place when getNativeResourceHandle is read.
        this.coordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "coordIndex"));
        this.materialIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "materialIndex"));
        this.normalIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "normalIndex"));
        this.textureCoordIndex = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "textureCoordIndex"));
    }

    static native String getClassTypeId();

    // Fields
    public final SoMFInt32 coordIndex;
    public final SoMFInt32 materialIndex;
    public final SoMFInt32 normalIndex;
    public final SoMFInt32 textureCoordIndex;
}
