package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInstanceParameter;
import com.calnedor.inventor.fields.SoSFUInt32;

/// The {@code SoMultipleInstance} class, derived from {@code SoMultipleInstanceBase}, renders its children as multiple instances. The number of instances in one batch is given by the {@code numInstances} field and the number of batches by the {@code numBatches} field.
public class SoMultipleInstance extends SoMultipleInstanceBase {

    /// The number of instances in each batch.
    public final SoSFUInt32 numInstances;

    /// The number of batches.
    public final SoSFUInt32 numBatches;

    /// The per-instance parameters.
    public final SoMFInstanceParameter parameters;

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
     * numInstances, numBatches and parameters are each found by name on the native handle. They
     * have to be bound after super and initializeFields, and they are final, so each one is bound
     * exactly once.
     */
    protected SoMultipleInstance(Inventor.ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
        numInstances = ObjectManager.<SoSFUInt32>getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "numInstances"));
        numBatches = ObjectManager.<SoSFUInt32>getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "numBatches"));
        parameters = ObjectManager.<SoMFInstanceParameter>getManagedObjectFor(SoMFInstanceParameter.class, getFieldHandle(getNativeResourceHandle(), "parameters"));
    }

    /**
     * Creates the native node under the global lock, then wraps it.
     */
    public SoMultipleInstance()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
