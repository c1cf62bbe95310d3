/*
 * Binds a native engine to Java: the public constructor creates the native object under
 * ObjectManager.globalLock, and the protected constructor wraps five input fields found by their
 * quoted native names plus outBinaryImage, reached through its own native getter. Distributions
 * mirrors native constants whose numbers come from native getters, which the two deprecated int
 * constants also read.
 */
package com.calnedor.imageviz.engines.imagemanipulation.syntheticimages;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.fields.SoSFVec3i32;

public class SoRandomSphereGeneration3d extends SoImageVizEngine
{
    /**
     * Constants hold native-supplied numbers read when the enum initializes, so getValue() and
     * ordinal() can differ; valueOf(int) expects a getValue() result, not a position.
     */
    public enum Distributions implements IntegerValuedEnum {
        UNIFORM(getUNIFORM()), GAUSSIAN(getGAUSSIAN());
        private int value;

        Distributions(int value) {

            this.value = value;

        }

        private static native int getGAUSSIAN();
        private static native int getUNIFORM();

        @Deprecated
        public static Distributions fromValue(int value) {
            return valueOf(value);
        }

        public static Distributions valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Distributions.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    private static native long ctorImpl();
    
    /**
     * The finally block releases the global lock even if native creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutBinaryImageFieldHandle(long nativeResourceHandle);

    /**
     * These read the same native getters as the enum, so GAUSSIAN equals
     * Distributions.GAUSSIAN.getValue().
     */
    @Deprecated
    public final static int UNIFORM = Distributions.getUNIFORM();
    @Deprecated
    public final static int GAUSSIAN = Distributions.getGAUSSIAN();

    public final SoSFVec3i32 imageSize;
    public final SoSFInt32 sphereNumber;
    public final SoSFEnum<Distributions> distribution;
    public final SoSFVec2i32 radiusRange;
    public final SoSFInt32 distance;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

    /**
     * After super and initializeFields(), each final field is bound once, and the quoted string,
     * not the Java identifier, decides which native field it wraps.
     */
    protected SoRandomSphereGeneration3d(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        
        initializeFields();
        
        imageSize = ObjectManager.getManagedObjectFor(SoSFVec3i32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "imageSize")));
        sphereNumber = ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "sphereNumber")));
        // Passing Distributions.class types the enum field so its values come back as
        // Distributions.
        distribution = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "distribution")), Distributions.class);
        radiusRange = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "radiusRange")));
        distance = ObjectManager.getManagedObjectFor(SoSFInt32.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "distance")));
        // The output comes from a dedicated native getter instead of a name lookup, wrapped with
        // the same two classes as its generic parameters.
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, Long.valueOf(getOutBinaryImageFieldHandle(getNativeResourceHandle())), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

	public SoRandomSphereGeneration3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
