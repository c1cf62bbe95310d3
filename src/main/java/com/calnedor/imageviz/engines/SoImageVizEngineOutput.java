package com.calnedor.imageviz.engines;

import com.calnedor.imageviz.fields.SoSFImageAnalysisResult;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.imageviz.nodes.registration.SoRegistrationResult;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngine;
import com.calnedor.inventor.engines.SoEngineOutput;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.inventor.nodes.SoIndexedLineSet;

/**
 * This class is a "fake" class that is used to access/update a SoSFFieldContainer managed object
 * that is owned by the native engine.
 *
 */
public class SoImageVizEngineOutput<T extends SoSFFieldContainer, S extends SoFieldContainer> extends SoEngineOutput {
    static {
        // Runs once when the class loads, before any other native method of this class is used.
        nativeInit();
    }


    private static native void nativeInit();
    private static native long getFieldContainerOffset();
    private static native void addOutput(long closureHandle, String name, long outputHandle, String typeName);
    private static native long ctorSoImageDataAdapter();
    private static native long ctorSoImageAnalysisResult();
    private static native long ctorSoRegistrationResult();
    private static native long ctorSoIndexedLineSet();
    private static native void containerEvaluateWrapper(long closureHandle);

    /**
     * The two classes let native handles be mapped back to typed Java wrappers for the container
     * and its value.
     */
    private Class<T> m_TClass;
    private Class<S> m_SClass;

    SoImageVizEngineOutput(ConstructorCommand constructorCommand, long handle, Class<T> tClass, Class<S> sClass) {
        super(constructorCommand, handle);
        initializeFields();
        m_TClass = tClass;
        m_SClass = sClass;
    }



    /**
     * Creates an output of the given container type and registers it on the engine.
     *
     * @param fieldClass The class of the container for the SoSFFieldContainer.
     * @param engine The engine owning the output
     * @param name The output name
     * @return The created output
     * @throws IllegalArgumentException if the container class is not supported
     */
    public static <V extends SoFieldContainer> SoImageVizEngineOutput<? extends SoSFFieldContainer, V> newInstance(Class<V> fieldClass, SoEngine engine, String name) throws IllegalArgumentException {
        // outputHandle stays 0 when fieldClass is none of the supported types or their subclasses. The
        // first matching branch wins.
        long outputHandle = 0;
        Class<? extends SoSFFieldContainer> typeClass = null;
        if (SoImageDataAdapter.class.isAssignableFrom(fieldClass)) {
            outputHandle = ctorSoImageDataAdapter();
            typeClass = SoSFImageDataAdapter.class;
        } else if (SoImageAnalysisResult.class.isAssignableFrom(fieldClass)) {
            outputHandle = ctorSoImageAnalysisResult();
            typeClass = SoSFImageAnalysisResult.class;
        } else if (SoRegistrationResult.class.isAssignableFrom(fieldClass)) {
            outputHandle = ctorSoRegistrationResult();
            // Registration results and line sets use the generic single-container field wrapper.
            typeClass = SoSFFieldContainer.class;
        } else if (SoIndexedLineSet.class.isAssignableFrom(fieldClass)) {
            outputHandle = ctorSoIndexedLineSet();
            typeClass = SoSFFieldContainer.class;
        }
        if (outputHandle == 0) {
            throw new IllegalArgumentException(fieldClass.getName() + " is not supported");
        }
        String containerClassName = NativeTypeMap.getNativeTypeName(typeClass);
        // A container type with no native name is rejected before the output is registered on the
        // engine.
        if (containerClassName == null) {
            throw new IllegalArgumentException();
        }
        @SuppressWarnings("unchecked")
        SoImageVizEngineOutput<? extends SoSFFieldContainer, V> retVal = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, outputHandle, typeClass, fieldClass);
        addOutput(engine.getNativeResourceHandle(), name, outputHandle, containerClassName);
        return retVal;
    }

    @SuppressWarnings("unchecked")
    private T getFieldContainer() {
        // The container lives at a fixed offset inside the native output. For example, an output
        // at 1000 with an offset of 48 gives a container at 1048.
        long handle = getNativeResourceHandle() + getFieldContainerOffset();
        return ObjectManager.getManagedObjectFor(m_TClass, handle);
    }


    public void setValue(S value) {
        // Writes straight into the container without asking the engine to evaluate.
        getFieldContainer().setValue(value);
    }

    @SuppressWarnings("unchecked")
    public S getValue() {
        // Evaluate the output container so the engine computes the value before it is read.
        containerEvaluateWrapper(getNativeResourceHandle());
        return (S)getFieldContainer().getValue();
    }

}
