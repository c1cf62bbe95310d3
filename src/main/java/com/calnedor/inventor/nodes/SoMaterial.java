package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFBool;

/// {@code SoMaterial} is a node that defines surface shading properties that can be applied to shapes. These
/// properties include ambient color, diffuse color, specular color, emissive color, shininess, and transparency.
public class SoMaterial extends SoNode {

    /// The node field for the ambient colors.
    public final SoMFColor ambientColor;

    /// The node field for the diffuse colors.
    public final SoMFColor diffuseColor;

    /// The node field for the specular colors.
    public final SoMFColor specularColor;

    /// The node field for the emissive colors.
    public final SoMFColor emissiveColor;

    /// The node field for the shininess.
    public final SoMFFloat shininess;

    /// The node field for the transparency.
    public final SoMFFloat transparency;

    /// The node field to determine whether the shape receives shadows.
    public final SoSFBool receiveShadow;

    /// The node field for the reflective colors.
    public final SoMFColor reflectiveColor;

    /**
     * Returns the type identifier registered for this node class on the native side.
     */
    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * Creates the native node while holding ObjectManager.globalLock, so native construction never
     * runs concurrently with other code that takes the same lock. The lock is released in finally,
     * even when ctorImpl throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();

        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The fields are only read after super and initializeFields have run, because each one is
     * found by name on the native handle that super stores. Every public field is final and bound
     * once here, so a field name that is misspelled here cannot be corrected later.
     */
    protected SoMaterial(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        ambientColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "ambientColor"));
        diffuseColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "diffuseColor"));
        specularColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "specularColor"));
        emissiveColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "emissiveColor"));
        shininess = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "shininess"));
        transparency = ObjectManager.<SoMFFloat>getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "transparency"));
        receiveShadow = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "receiveShadow"));
        reflectiveColor = ObjectManager.<SoMFColor>getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "reflectiveColor"));
    }

    /**
     * Creates a new native material under the global lock, then wraps its handle.
     */
    public SoMaterial()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
