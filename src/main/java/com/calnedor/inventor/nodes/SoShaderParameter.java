package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;

/**
 * Base of the shader parameter nodes; name is the parameter's name in the shader, bound by its
 * native field name.
 */
public abstract class SoShaderParameter extends SoNode {

    public final SoSFString name;

    static native String getClassTypeId();

    /**
     * Abstract, so this runs only inside a subclass constructor; name is bound here before the
     * subclass binds its own fields.
     */
    protected SoShaderParameter(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
        name = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "name"));
    }
}
