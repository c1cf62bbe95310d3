package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFMatrix;

/// {@code SoMultipleCopy} is a group node whose children are replicated, one copy per matrix.
public class SoMultipleCopy extends SoGroup {

    /// The matrices for the copies of the children.
    public final SoMFMatrix matrix;

    /**
     * Returns the type identifier of this native node class.
     */
    static native String getClassTypeId();

    private static native long ctorImpl();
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
     * The matrix field is bound after super has stored the native handle; the class comment
     * describes one copy of the children per matrix.
     */
    protected SoMultipleCopy(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        matrix = ObjectManager.<SoMFMatrix>getManagedObjectFor(SoMFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
    }

    /**
     * Creates the native group under the global lock, then binds its field.
     */
    public SoMultipleCopy()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
