/*
 * Wraps a native vertex shader parameter node that takes its data from a buffer object field,
 * together with settings for component count, data type, offset, stride and a normalization flag.
 * The public constructor creates the native node under the global lock. The protected constructor
 * then binds all six field wrappers by name to that one node, each assigned once, since every
 * field is final.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBufferObject;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoVertexShaderParameterBufferObject extends SoVertexShaderParameter {

    public final SoSFBufferObject value;
    public final SoSFInt32 components;
    public final SoSFEnum<SbDataType.DataTypes> type;
    public final SoSFInt32 offset;
    public final SoSFInt32 stride;
    public final SoSFBool shouldBeNormalized;

    private static native long ctorImpl();
    /**
     * Static so that it can be evaluated as an argument to this(...). The lock covers only
     * ctorImpl and is released in finally even if that call throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); }
        finally { ObjectManager.globalLock.unlock(); }
    }
    protected SoVertexShaderParameterBufferObject(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "value"));
        components = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "components"));
        // Unlike the other five lookups, this one passes SbDataType.DataTypes.class as a third
        // argument, which matches the enum type parameter declared on the type field.
        type = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "type"), SbDataType.DataTypes.class);
        offset = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "offset"));
        stride = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "stride"));
        shouldBeNormalized = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "shouldBeNormalized"));
    }

    static native String getClassTypeId();

    public SoVertexShaderParameterBufferObject() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
