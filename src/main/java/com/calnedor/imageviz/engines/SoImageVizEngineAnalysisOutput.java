package com.calnedor.imageviz.engines;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngineOutput;

/**
 * This class is a "fake" class that is used to access the SoSFImageAnalysisResult managed object
 * that is owned by the native engine; T is the engine's detail type.
 *
 */
public class SoImageVizEngineAnalysisOutput<T extends Inventor> extends SoEngineOutput {
    static {
        // Runs once when the class loads, before any other native method of this class is used.
        nativeInit();
    }

    /**
     * This is called only from the static initializer above.
     */
    private static native void nativeInit();

    /**
     * The constructor is package-private, so only code in this package can call it directly.
     */
    SoImageVizEngineAnalysisOutput(ConstructorCommand constructorCommand, long handle, Class<T> detailClass) {
        super(constructorCommand, handle);
        initializeFields();
    }

}
