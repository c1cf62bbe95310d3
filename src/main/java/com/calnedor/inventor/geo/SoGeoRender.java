/*
 * Wraps a native SoNode subclass whose only exposed field is renderProjection, an enum field typed
 * by SbProj4Projection.Projections. Creation follows the same pattern as the other geo wrappers:
 * ctorImpl runs under the global lock, and the protected constructor then calls initializeFields
 * before binding the field.
 */
package com.calnedor.inventor.geo;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoGeoRender extends com.calnedor.inventor.nodes.SoNode
{
    static native String getClassTypeId();

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoGeoRender() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoGeoRender(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // Unlike the plain field bindings, this call passes a third argument, the Projections enum
        // class, which matches the type parameter of the SoSFEnum member.
        renderProjection = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderProjection"), com.calnedor.inventor.projection.SbProj4Projection.Projections.class);
    }

    /**
     * Although this field is declared after the constructor, Java still requires every constructor
     * to assign this final field before it completes.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.inventor.projection.SbProj4Projection.Projections> renderProjection;
}
