package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFNode;

/**
 * Super class for VRML vertex-based shape nodes. This class contains the color, coord, normal, and
 * texCoord geometry fields. This class is abstract.
 */
public abstract class SoVRMLVertexShape extends SoVRMLGeometry {
    
    static native String getClassTypeId();
    
    // Define a single field for each instance variable on this class.
    public final SoSFNode coord;
    public final SoSFNode texCoord;
    public final SoSFNode normal;
    public final SoSFNode color;
    public final SoSFBool colorPerVertex;
    public final SoSFBool normalPerVertex;
    
    /**
    * VRMLVertexShape is an abstract base class.
    */
    protected SoVRMLVertexShape( ConstructorCommand constructorCommand, long nativeResourceHandle ) {
        // The superclass constructor must run first so getNativeResourceHandle returns this node's
        // handle for the lookups below.
        super(constructorCommand, nativeResourceHandle);
        // Runs before the field lookups, matching the order used by every node class in this
        // package.
        initializeFields();
        
        // Before assigning the fields, each field needs to be constructed.
        // Since the native layer builds the object hierarchy, the sub-field's
        // handle needs to be queried from the native layer.
        this.coord = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "coord")
        );
        // Each lookup passes the declared field name; a spelling change here silently binds the
        // wrong or no native field.
        this.texCoord = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "texCoord")
        );
        this.normal = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "normal")
        );
        this.color = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "color")
        );
        // The per-vertex flags are SoSFBool wrappers, unlike the node-valued fields above, so the
        // class argument must change with them.
        this.colorPerVertex = ObjectManager.getManagedObjectFor(
            SoSFBool.class,
            getFieldHandle(getNativeResourceHandle(), "colorPerVertex")
        );
        this.normalPerVertex = ObjectManager.getManagedObjectFor(
            SoSFBool.class,
            getFieldHandle(getNativeResourceHandle(), "normalPerVertex")
        );
    }
}
