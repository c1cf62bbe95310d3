/*
 * Java binding for a native engine with five scalar inputs (min, max, step, trigger and reset) and
 * two engine outputs, output and syncOut. The public constructor creates the native engine under
 * the global lock. The protected constructor then binds each input by its native field name and
 * each output through a dedicated static native getter keyed on the engine handle.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFTrigger;

public class SoCounter extends SoEngine {

    /** Minimum count. */
    public final SoSFShort min;
    /** Maximum count. */
    public final SoSFShort max;
    /** The counter step size. */
    public final SoSFShort step;

    /**
     * Triggers an output event.
     */
    public final SoSFTrigger trigger;

    /** Resets the counter. */
    public final SoSFShort reset;

    /**
     * Current output.
     */
    public final SoEngineOutput output;

    /**
     * Synchronization output.
     */
    public final SoEngineOutput syncOut;

    // JNI
    private static native long ctorImpl();
    private static native long getSyncOutFieldHandle(long engineHandle);
    // JNI

    private static long ctorImplSync() {
        // The lock guards native creation in the same way as the other calls guarded by
        // ObjectManager.globalLock. Releasing it in finally keeps it from staying held if ctorImpl
        // throws.
        ObjectManager.globalLock.lock();
        try {
            return SoCounter.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutputFieldHandle(long engineHandle);

    protected SoCounter(final ConstructorCommand cmd, final long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        min = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "min"));
        max = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "max"));
        step = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "step"));
        // trigger is bound as an SoSFTrigger, while reset is bound as an SoSFShort like min, max
        // and step. The class token passed here decides which wrapper type ObjectManager returns.
        trigger = ObjectManager.getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger"));
        reset = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "reset"));
        output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
        // Like output, syncOut is found through its own getter rather than the name lookup used
        // for the inputs.
        syncOut = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getSyncOutFieldHandle(getNativeResourceHandle()));
    }

    public SoCounter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    static native String getClassTypeId();
}
