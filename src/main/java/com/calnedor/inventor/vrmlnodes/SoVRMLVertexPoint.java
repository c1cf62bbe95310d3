package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFNode;

/**
 * Convenience base class for VRML geometry nodes. This class contains the
 * coord, color geometry fields. This class is abstract.
 */
public abstract class SoVRMLVertexPoint extends SoVRMLGeometry {
    
    static native String getClassTypeId();
    
    // Define a single field for each instance variable on this class.
    public final SoSFNode coord;
    public final SoSFNode color;
    
    /**
    * VRMLVertexPoint is an abstract base class.
    */
    protected SoVRMLVertexPoint( ConstructorCommand constructorCommand, long nativeResourceHandle ) {
        // The superclass constructor must run first so the native handle exists before any field
        // handle is queried from it.
        super(constructorCommand, nativeResourceHandle);
        // Fields are set up before the managed field wrappers below are looked up; moving this
        // after them changes the order the native side sees.
        initializeFields();
        
        // Before assigning the fields, each field needs to be constructed.
        // Since the native layer builds the object hierarchy, the sub-field's
        // handle needs to be queried from the native layer.
        this.coord = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "coord")
        );
        // The field name strings must match the native field names exactly, or the handle lookup
        // yields no matching field.
        this.color = ObjectManager.getManagedObjectFor(
            SoSFNode.class,
            getFieldHandle(getNativeResourceHandle(), "color")
        );
    }
}
