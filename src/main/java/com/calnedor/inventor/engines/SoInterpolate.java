package com.calnedor.inventor.engines;

/**
 * Base of the interpolation engines. Each subclass binds its typed inputs after this constructor
 * has attached the native handle; the inputs and output shared by all of them are reached by name
 * through getField and getOutput.
 */
public class SoInterpolate extends SoEngine
{
    static native String getClassTypeId();

    /**
     * Only this handle-wrapping constructor is declared. Fields are set up after super binds the
     * handle.
     */
    protected SoInterpolate(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
