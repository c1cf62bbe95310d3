/*
 * Java peer of a native 1D mesh filter whose one field, index, is a multi-valued int field.
 * Construction makes the native object under the global lock, and the field is then bound by name
 * to that object.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;

public class PoIndexListFilter extends PoMesh1DFilter {


    /** The index field */
    public final SoMFInt32 index;

    private static native long ctorImpl();

    /* Creates the native object while holding the global lock */
    private static  long ctorImplSync() {
        // Holding ObjectManager.globalLock serializes native creation with other locked native
        // calls; the finally block frees it even when ctorImpl fails.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected PoIndexListFilter(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
        // The name "index" must match the native field name, because the lookup goes by that
        // string.
        index = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
}
    static native String getClassTypeId();            
        

    /** Constructor. */
    public PoIndexListFilter() {
        this(Inventor.ConstructorCommand.CreateInstance, PoIndexListFilter.ctorImplSync());
    }
}
