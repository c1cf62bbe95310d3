/*
 * Base wrapper for native light nodes that exposes on, intensity, color and ambientIntensity
 * fields. With no public constructor, instances come only from subclasses or from the protected
 * constructor given an existing native handle.
 */
package com.calnedor.inventor.vrmlnodes;

public class SoVRMLLight extends SoVRMLNode {

    /**
     * Binds the four shared light fields after super and initializeFields, so every subclass gets
     * them.
     */
    protected SoVRMLLight(com.calnedor.inventor.Inventor.ConstructorCommand cmd, long implHandle) {
        super(cmd, implHandle);
        initializeFields();
        this.on = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
        this.intensity = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "intensity"));
        this.color = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
        this.ambientIntensity = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "ambientIntensity"));
    }

    static native String getClassTypeId();

    /**
     * The final references point to managed wrappers for native fields; writing through them
     * changes the native light.
     */
    public final com.calnedor.inventor.fields.SoSFBool on;
    public final com.calnedor.inventor.fields.SoSFFloat intensity;
    public final com.calnedor.inventor.fields.SoSFColor color;
    public final com.calnedor.inventor.fields.SoSFFloat ambientIntensity;

}
