package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Base of the light nodes; it binds the light fields shared by every light, each by its native
 * field name.
 */
public class SoLight extends SoNode {

    public final SoSFFloat intensity;
    public final SoSFColor color;

    static native String getClassTypeId();

    /**
     * There is no public constructor, so a light is only ever built as a subclass.
     */
    protected SoLight(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        // Both lookups use the handle attached by super, so they must stay after that call.
        intensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "intensity"));
        color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
    }
}
