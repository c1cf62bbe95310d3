package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Base of the shader parameters that hold per-vertex values. It binds no fields of its own.
 */
public abstract class SoVertexShaderParameter extends SoShaderParameter {

    static native String getClassTypeId();

    /**
     * Only subclasses construct it; initializeFields runs after the superclass has attached the
     * handle.
     */
    protected SoVertexShaderParameter(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
