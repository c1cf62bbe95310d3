/*
 * Wraps a native multitexture node, binding a single alpha value and color, three string lists
 * named function, mode and source, and a list of texture nodes. Creation holds
 * ObjectManager.globalLock only for the native constructor call. The protected constructor lets
 * SoVRMLNode bind metadata before this class looks up its own six fields by their native names.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoVRMLMultiTexture extends SoVRMLNode {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFFloat alpha;
    public final com.calnedor.inventor.fields.SoSFColor color;
    public final com.calnedor.inventor.fields.SoMFString function;
    public final com.calnedor.inventor.fields.SoMFString mode;
    public final com.calnedor.inventor.fields.SoMFString source;
    /**
     * A list of texture nodes, multi-valued like the string fields above it.
     */
    public final com.calnedor.inventor.fields.SoMFNode texture;
	

    private static native long ctorImpl();
    
    /**
     * Takes the global lock only around ctorImpl and releases it in finally, so a throwing native
     * constructor does not leave the lock held.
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

	protected SoVRMLMultiTexture(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        // Comes after the superclass constructor and before any lookup of this class's fields.
        initializeFields();
        alpha = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "alpha"));

        color = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFColor.class,
                    getFieldHandle(getNativeResourceHandle(), "color"));

        // function, mode and source are each bound as a separate multi-valued string field with
        // its own native handle.
        function = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFString.class,
                    getFieldHandle(getNativeResourceHandle(), "function"));

        mode = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFString.class,
                    getFieldHandle(getNativeResourceHandle(), "mode"));

        source = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFString.class,
                    getFieldHandle(getNativeResourceHandle(), "source"));

        // Bound with the same SoMFNode wrapper type that SoVRMLMetadataSet uses for its value
        // list.
        texture = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFNode.class,
                    getFieldHandle(getNativeResourceHandle(), "texture"));

	}

    public SoVRMLMultiTexture()
    {
        // Creates the native node first, then binds all six fields through the protected
        // constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
