/*
 * Binds a native image engine to Java through its computeMode, inImage, translationVector,
 * backgroundMode and backgroundValue inputs and its outImage output. The public constructor
 * creates the native object while holding the global lock and passes the handle to the protected
 * constructor, which wraps every field as a managed object. translationVector is an integer
 * three-component vector. backgroundMode picks one of two native codes, and backgroundValue is a
 * float setting. Callers set these inputs and read outImage.
 */
package com.calnedor.imageviz.engines.geometryandmatching.geometrictransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoTranslateProcessing extends SoImageVizEngine {

    /**
     * Unlike the other mode enums here, this one has two constants. Their numbers come from native
     * getters during enum initialization, so the native library must be loaded first. getValue
     * returns the number stored by the backgroundMode field.
     */
    public enum BackgroundModes implements IntegerValuedEnum {
        FIXED_BACKGROUND(getFIXEDBACKGROUND()), LOOPED_BACKGROUND(getLOOPEDBACKGROUND());

        BackgroundModes(int value) {
            this.value = value;
        }

        private static native int getLOOPEDBACKGROUND();

        private static native int getFIXEDBACKGROUND();

        /**
         * Use valueOf instead
         */
        @Deprecated
        public static BackgroundModes fromValue(int intValue) {
            return valueOf(intValue);
        }

        /**
         * This overloads the built-in valueOf(String) and converts a native code back to its
         * constant through the helper, the reverse of getValue.
         */
        public static BackgroundModes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(BackgroundModes.class, intValue);
        }


        private int value;

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * These legacy ints call the same getters as the enum, so FIXED_BACKGROUND ==
     * BackgroundModes.FIXED_BACKGROUND.getValue().
     */
    @Deprecated
    public static final int FIXED_BACKGROUND = BackgroundModes.getFIXEDBACKGROUND();
    @Deprecated
    public static final int LOOPED_BACKGROUND = BackgroundModes.getLOOPEDBACKGROUND();

    // Constructors
    private static native long ctorImpl();

    private static long ctorImplSync() {
        // The lock guards only the native allocation, and the finally block releases it whether
        // ctorImpl returns or throws.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }


    // Methods
    private static native long getOutImageFieldHandle(long fieldHandle);

    /**
     * Public default constructor.
     */
    public SoTranslateProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * This protected constructor is for use internally for creating SoTranslateProcessing managed objects.
     * User code should not create them.
     */
    protected SoTranslateProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);

        // initializeFields runs before the five by-name lookups, and each string must match a
        // native field name. The two SoSFEnum casts are unchecked because the raw class is passed,
        // and the enum class argument fixes their value type.
        initializeFields();
        computeMode = (SoSFEnum<ComputeModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        translationVector = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "translationVector"));
        backgroundMode = (SoSFEnum<BackgroundModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "backgroundMode"), BackgroundModes.class);
        backgroundValue = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "backgroundValue"));
        // outImage is obtained from its own native getter instead of a name lookup.
        outImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * All six fields are final and set only in the protected constructor, so every instance,
     * whether created through the public constructor or internally, has them assigned once
     * construction ends.
     */
    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    public final SoSFVec3i32 translationVector;
    public final SoSFEnum<BackgroundModes> backgroundMode;
    public final SoSFFloat backgroundValue;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
