/*
 * Wraps a native engine with a binary image input, an Int32 maxLength field, three enum-valued
 * fields and one image output. The public constructor builds the native instance under
 * ObjectManager's global lock. The protected constructor calls initializeFields, then binds every
 * public field to its native counterpart. PruningModes takes its integer codes from native
 * getters, and two deprecated int constants repeat those codes.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.hitormissandskeleton;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoPruningProcessing3d extends SoImageVizEngine {
private static native long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getOutBinaryImageFieldHandle(long nativeResourceHandle);
    public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outBinaryImage;
    public final SoSFEnum<PruningModes> pruningMode;
    public final SoSFEnum<Neighborhood3ds> neighborhood3d;
    public final SoSFInt32 maxLength;
    public final SoSFImageDataAdapter inBinaryImage;
    public final SoSFEnum<ComputeModes> computeMode;

    public enum PruningModes implements IntegerValuedEnum {
    	RIGOROUS(getRIGOROUS()),
    	PERMISSIVE(getPERMISSIVE());

        /**
         * Each constant's code is fetched from native code when the enum class initializes, so the
         * codes are not compile-time constants; compare through getValue rather than hard-coded
         * numbers.
         */
        private static native int getRIGOROUS();
        private static native int getPERMISSIVE();

    	private int value;
      	PruningModes(int value) {
    		this.value = value;
    	}

        /**
         * @return one of the values defined in this enum.
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
    	public static PruningModes fromValue(int value) {
            return valueOf(value);
    	}

        /**
         * Returns the {@link PruningModes} value associated with the given integer.
         *
         * @param value to be used to retrieve the associated enum value
         * @return one of the values defined in this enum.
         */
        public static PruningModes valueOf(int value) {
            // Overloads the built-in valueOf(String); the lookup by integer code is delegated to
            // IntegerValuedEnumHelper, which also decides the result for an unknown code.
            return IntegerValuedEnumHelper.fromIntValue(PruningModes.class, value);
         }

        @Override
    	public int getValue() {
    		return value;
    	}
    }
    /**
     * Each constant calls the same native getter as the matching enum constant, so RIGOROUS here
     * equals PruningModes.RIGOROUS.getValue() when the getter returns a stable value.
     */
    @Deprecated
    public static final int RIGOROUS = PruningModes.getRIGOROUS();
    @Deprecated
    public static final int PERMISSIVE = PruningModes.getPERMISSIVE();
 
    protected SoPruningProcessing3d(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
        // Fields are assigned in an order unrelated to their declaration; each is final and so
        // must be assigned exactly once here, and the output comes from its own native getter
        // rather than by name.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"computeMode"), ComputeModes.class); 
        neighborhood3d = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"neighborhood3d"), Neighborhood3ds.class); 
        inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(),"inBinaryImage")); 
        pruningMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),"pruningMode"), PruningModes.class); 
        maxLength = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(),"maxLength")); 
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()),SoSFImageDataAdapter.class,SoImageDataAdapter.class);
    }
    public SoPruningProcessing3d() {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
}
