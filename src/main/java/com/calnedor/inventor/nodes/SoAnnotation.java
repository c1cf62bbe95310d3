package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Separator group node for annotations.
 */
public class SoAnnotation extends SoSeparator 
{

    /**
     * Internal Open Inventor class type identifier
     */
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * The global lock covers native creation, and finally releases it even if creation throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Wraps a native node handle.
     * @param handle The opaque native handle of the object
     */
    protected SoAnnotation(Inventor.ConstructorCommand cmd, long handle)
    {
        // There are no fields of its own to bind; the separator behaviour and its fields come from
        // the superclass.
        super(cmd, handle);
        initializeFields();
        
    }

    public SoAnnotation()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
