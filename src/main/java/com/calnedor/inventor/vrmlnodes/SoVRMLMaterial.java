/*
 * Wraps a native material node as a Java object whose eight public fields are handles onto the
 * native node's fields of the same names. The public constructor first creates the native node
 * while holding ObjectManager.globalLock, then passes the returned handle to the protected
 * constructor. That constructor runs the SoVRMLNode constructor before looking up each field by
 * its string name. Every field is final and assigned once, so a wrapper keeps the same field
 * objects for its whole life.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMaterial extends SoVRMLNode {

	/**
	 * Static, so it is hidden rather than overridden: each class here declares its own, and a call
	 * resolves by the class named in it.
	 */
	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFColor diffuseColor;
    public final com.calnedor.inventor.fields.SoSFFloat ambientIntensity;
    public final com.calnedor.inventor.fields.SoSFColor specularColor;
    public final com.calnedor.inventor.fields.SoSFColor emissiveColor;
    public final com.calnedor.inventor.fields.SoSFFloat shininess;
    public final com.calnedor.inventor.fields.SoSFFloat transparency;
    public final com.calnedor.inventor.fields.SoSFColor reflectiveColor;
    public final com.calnedor.inventor.fields.SoSFBool receiveShadow;
	

    private static native long ctorImpl();
    
    /**
     * Holds ObjectManager.globalLock only for the native constructor call; the finally block
     * releases it even when ctorImpl throws, so a failed creation does not keep the lock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

	protected SoVRMLMaterial(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        // Runs before any field of this class is looked up; SoVRMLNode's constructor has already
        // called it once for its own metadata field.
        initializeFields();
        // The string passed here, not the Java field name, decides which native field is bound.
        diffuseColor = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFColor.class,
                    getFieldHandle(getNativeResourceHandle(), "diffuseColor"));

        ambientIntensity = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "ambientIntensity"));

        specularColor = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFColor.class,
                    getFieldHandle(getNativeResourceHandle(), "specularColor"));

        emissiveColor = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFColor.class,
                    getFieldHandle(getNativeResourceHandle(), "emissiveColor"));

        shininess = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "shininess"));

        transparency = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "transparency"));

        reflectiveColor = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFColor.class,
                    getFieldHandle(getNativeResourceHandle(), "reflectiveColor"));

        receiveShadow = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFBool.class,
                    getFieldHandle(getNativeResourceHandle(), "receiveShadow"));

	}

    public SoVRMLMaterial()
    {
        // ctorImplSync is evaluated before this() delegates, so the native node exists before any
        // superclass constructor sees the handle.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
