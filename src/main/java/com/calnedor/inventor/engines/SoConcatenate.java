/*
 * Wraps a native engine whose input field type is chosen at construction. The Java class passed to
 * the public constructor is mapped to a native type name, and the native engine is created for
 * that name under the global lock. The overridden initializeFields then wraps however many input
 * fields the native side reports, and the single output is bound afterwards through its own
 * getter.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMField;

public class SoConcatenate extends SoEngine {

    /**
     * Holds one entry per native input field, in the order getInputFieldHandles returns them. It
     * is not final because initializeFields assigns it.
     */
    public SoMField[] input;

    /** Concatenated output. */
    public final SoEngineOutput output;

    // JNI
    private static native long ctorImpl(String nativeTypeName);

    private static long ctorImplSync(Class<? extends Inventor> type) {
        final String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
        // A class with no native mapping fails here, before the lock is taken or any native object
        // is created.
        if (nativeTypeName == null) {
            throw new IllegalArgumentException();
        }

        ObjectManager.globalLock.lock();
        try {
            return SoConcatenate.ctorImpl(nativeTypeName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutputFieldHandle(long engineHandle);
    // JNI

    private static native long[] getInputFieldHandles(long engineHandle);

    @Override
    protected void initializeFields() {
        final long[] inputFieldHandles = getInputFieldHandles(getNativeResourceHandle());
        input = new SoMField[inputFieldHandles.length];
        // The array length follows the native handle count, so an empty handle array gives an
        // empty input array.
        for (int i = 0; i < inputFieldHandles.length; ++i) {
            input[i] = ObjectManager.getManagedObjectFor(SoMField.class, inputFieldHandles[i]);
        }
    }

    protected SoConcatenate(Inventor.ConstructorCommand cmd, long fieldsPtr) {
        super(cmd, fieldsPtr);
        initializeFields();

        output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
    }

    public SoConcatenate(Class<? extends Inventor> type) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(type));
    }

    static native String getClassTypeId();
}
