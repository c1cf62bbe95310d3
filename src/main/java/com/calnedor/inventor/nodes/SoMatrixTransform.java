/*
 * Wraps a native matrix-transformation node. The public constructor creates the native object
 * while holding ObjectManager.globalLock, and the protected constructor wraps the handle and binds
 * the matrix field by its native name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFMatrix;

/// {@code SoMatrixTransform} is a transformation node that has a {@code matrix} field.
public class SoMatrixTransform extends SoTransformation {

    /// The transformation matrix.
    public final SoSFMatrix matrix;

    static native String getClassTypeId();

    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();

        try {
            // The finally block below releases the lock even if this native call throws.
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoMatrixTransform(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        matrix = ObjectManager.<SoSFMatrix>getManagedObjectFor(SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "matrix"));
    }

    public SoMatrixTransform()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
