package com.calnedor.imageviz.engines.geometryandmatching.registration;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.registration.SoRegistrationResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.inventor.fields.SoSFMatrix;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec3i32;

/**
 * Engine wrapper for 3D image registration; every public field is bound to a native field of the
 * same name, looked up once at construction.
 */
public class SoImageRegistrationTransform3d extends SoImageVizEngine {
    /**
     * Constants are read from native code when the enum class loads, so the native library must be
     * loaded before any enum constant is touched.
     */
    public static enum TransformationTypes implements IntegerValuedEnum {
        TRANSLATION(getTRANSLATION()),
        RIGID(getRIGID()),
        RIGID_ISOTROPIC_SCALING(getRIGIDISOTROPICSCALING()),
        RIGID_ANSISOTROPIC_SCALING(getRIGIDANSISOTROPICSCALING()),
        AFFINE(getAFFINE()),
        ;

        private TransformationTypes(int value) {
            this.value = value;
        }

        /*
         Simple Translation Transformation
        */
        private static native int getTRANSLATION();

        /*
         Rigid Translation Transformation
        */
        private static native int getRIGID();

        /*
         Rigid and Istropic Scaling Transformation
        */
        private static native int getRIGIDISOTROPICSCALING();

        /*
         Rigid and Anisotropic Scaling Transformation
        */
        private static native int getRIGIDANSISOTROPICSCALING();

        /*
         Affine Transformation
        */
        private static native int getAFFINE();

        /**
         * Kept only as an alias of valueOf(int); new code should call valueOf.
         */
        @Deprecated
        public static TransformationTypes fromValue(int intValue) {
            return valueOf(intValue);
        }

        /**
         * Maps a native integer back to its constant; the lookup is delegated to
         * IntegerValuedEnumHelper, so its behaviour on an unmatched value is decided there.
         */
        public static TransformationTypes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(TransformationTypes.class, intValue);
        }

        @Override
        public int getValue() {
            return this.value;
        }

        private int value;

    }
    /**
     * Metric constants are also fetched from native code at class load; the integer values belong
     * to the native side and should not be assumed to be stable ordinals.
     */
    public static enum MetricTypes implements IntegerValuedEnum {
        EUCLIDIAN(getEUCLIDIAN()),
        CORRELATION(getCORRELATION()),
        NORMALIZED_MUTUAL_INFORMATION(getNORMALIZEDMUTUALINFORMATION()),
        ;

        private MetricTypes(int value) {
            this.value = value;
        }

        /*
         Euclidian distance
        */
        private static native int getEUCLIDIAN();

        /*
         Correlation
        */
        private static native int getCORRELATION();

        /*
         Normalized Mutual Information
        */
        private static native int getNORMALIZEDMUTUALINFORMATION();

        @Deprecated
        public static MetricTypes fromValue(int intValue) {
            return valueOf(intValue);
        }

        public static MetricTypes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(MetricTypes.class, intValue);
        }

        @Override
        public int getValue() {
            return this.value;
        }

        private int value;

    }
    /**
     * Argument passed to onProgressRegistration listeners; each getter reads the current native
     * state instead of a cached Java copy.
     */
    public static class RegistrationEvent  extends Inventor implements SbEventArg {
        /**
         * Deletable handle used only for events created from Java; events wrapped from native
         * callbacks get a non-deleting handle.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            @Override
			protected void deleteNativeHandle(long h) {
				// Native deletion happens under the global lock, matching construction, so a
				// finalizer or cleaner thread cannot race other native calls.
				ObjectManager.globalLock.lock();
				try {
					NativeResourceHandle.deleteNativeHandleImpl(h);
				}
				finally {
					ObjectManager.globalLock.unlock();
				}
			}

			public NativeResourceHandle(Inventor blender, long nativeResourceHandle, ConstructorCommand ctorCommand) {
                super(blender, nativeResourceHandle, ctorCommand);
            }
			
            private native static void deleteNativeHandleImpl(long nativeResourceHandle);
        }

        /*
         Progress of the registration.
         This incremental value goes smoothly from 0 to 1. 
         The registration is complete when the progress is equal to 1
        
        */
        private static native float getProgressImpl(long rhs);

        /*
         Transformation matrix
         This transform converts the voxel coordinates of the fixed image
         into voxel coordinates of the moving image.
         To get corrected voxel coordinates in the fixed image to display
         with the moving image, multiply this matrix by the fixed image matrix
         to get world coordinates, that are independent of the image
         dimensions. Then, to get corrected voxel coordinates in the fixed image, multiply
         these coordinates by the inverse of the moving image matrix.
        
        */
        private static native void getTransformImpl(long rhs, float[] retVal);

        /*
         Current value of the the metric to minimize
        */
        private static native double getSimilarityImpl(long rhs);

        private static native long ctorImpl(long source, float progression, double similarity, float[] transform);

        private static native void setValueImpl(long rhs, long src);

        private static native long getSourceImpl(long rhs);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            // Only CreateInstance means Java owns the native object; any other command wraps an
            // object owned elsewhere, which must not be deleted from Java.
            if (ctorCommand == ConstructorCommand.CreateInstance) {
                return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            } else {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            }
        }

        protected RegistrationEvent(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            super(ctorCommand, nativeResourceHandle);
            // Runs after the handle is set, because field setup reads the native object.
            initializeFields();
        }

        @Override
		public SoImageVizEngine getSource() {
			// Looks up the existing managed wrapper for the native source instead of creating a
			// new owner.
			return ObjectManager.getManagedObjectFor(SoImageVizEngine.class, RegistrationEvent.getSourceImpl(getNativeResourceHandle()));
		}

		/**
		 * Copies src's native state into this event; src must be non-null, because its handle is
		 * read without a check.
		 */
		public void setValue(RegistrationEvent src) {
            RegistrationEvent.setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
        }

        /*
         Transformation matrix
         This transform converts the voxel coordinates of the fixed image
         into voxel coordinates of the moving image.
         To get corrected voxel coordinates in the fixed image to display
         with the moving image, multiply this matrix by the fixed image matrix
         to get world coordinates, that are independent of the image
         dimensions. Then, to get corrected voxel coordinates in the fixed image, multiply
         these coordinates by the inverse of the moving image matrix.
        
        */
        public SbMatrix getTransform() {
            // The native side fills retVal.array in place, so a fresh matrix is returned on each
            // call and callers never share storage.
            SbMatrix retVal = new SbMatrix();
            getTransformImpl(getNativeResourceHandle(), retVal.array);
            return retVal;
        }

        public RegistrationEvent(SoImageVizEngine source, float progression, double similarity, SbMatrix transform) {
            // A null source becomes Inventor.ZeroHandle and a null transform is passed to native
            // as a null array; how the native constructor handles either case decides the outcome.
            this(ConstructorCommand.CreateInstance, ctorImpl(source != null ? source.getNativeResourceHandle() : Inventor.ZeroHandle, progression, similarity, transform != null ? transform.array : null));
        }

        /*
         Progress of the registration.
         This incremental value goes smoothly from 0 to 1. 
         The registration is complete when the progress is equal to 1
        
        */
        public float getProgress() {
            return RegistrationEvent.getProgressImpl(getNativeResourceHandle());
        }

        /*
         Current value of the the metric to minimize
        */
        public double getSimilarity() {
            return RegistrationEvent.getSimilarityImpl(getNativeResourceHandle());
        }
    }

    private static native long ctorImpl();

    /*
     Output transformation matrix
     This transform converts the voxel coordinates of the fixed image
     into voxel coordinates of the moving image.
     To get corrected voxel coordinates in the fixed image to display
     with the moving image, multiply this matrix by the fixed image matrix
     to get world coordinates, that are independent of the image
     dimensions. Then, to get corrected voxel coordinates in the fixed image, multiply
     these coordinates by the inverse of the moving image matrix.
    
    */
    private static native void getOutputTransformationImpl(long rhs, float[] retVal);

    private static native long getOutTransformFieldHandle(long rhs );


    /**
     * Registers a native listener only through SbEventHandler's add and remove hooks;
     * m_nativeEventHandler holds the token needed to unregister.
     */
    private class OnProgressRegistrationEventHandler extends SbEventHandler<RegistrationEvent> {
        @Override
        protected void addNativeEventHandler() {
            final String eventClassName = RegistrationEvent.class.getName();
            // The class name lets native code build RegistrationEvent wrappers for this listener.
            m_nativeEventHandler = addOnProgressRegistrationEventHandler(SoImageRegistrationTransform3d.this.getNativeResourceHandle(), this, eventClassName);
        }

        @Override
        protected void removeNativeEventHandler() {
            // Unregisters with the token saved at registration; the result is checked only when
            // assertions are on, so a failed removal passes silently otherwise.
            boolean err = removeOnProgressRegistrationEventHandler(SoImageRegistrationTransform3d.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert(err);
        }
    }
    private static native long addOnProgressRegistrationEventHandler( long rhs, OnProgressRegistrationEventHandler eventCallback, String argInfoClass );

    /**
     * Native construction is serialized on the global lock because it may run before any instance
     * exists to call acquireLock.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native boolean removeOnProgressRegistrationEventHandler( long rhs, long nativeEventHandler );

    /**
    * Constructor used by the wrapper system
    */
    protected SoImageRegistrationTransform3d(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);

        // Must run before the field lookups below, which need the native object's field table set
        // up.
        initializeFields();

    	// Created before the field bindings; native registration is deferred to
    	// addNativeEventHandler, so no listener is attached yet.
    	onProgressRegistration = new OnProgressRegistrationEventHandler();

        computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inMovingImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMovingImage"));
        inFixedImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inFixedImage"));
        initialTransform = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFMatrix.class, getFieldHandle(getNativeResourceHandle(), "initialTransform"));
        autoParameterMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoParameterMode"));
        optimizerStep = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "optimizerStep"));
        coarsestResampling = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "coarsestResampling"));
        // Passing the enum class makes the field read and write TransformationTypes instead of raw
        // integers.
        transformType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "transformType"), TransformationTypes.class);
        ignoreFinestLevel = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ignoreFinestLevel"));
        metricType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "metricType"), MetricTypes.class);
        // The output handle comes from a dedicated native accessor rather than a by-name lookup;
        // the value it carries is an SoRegistrationResult held in an SoSFFieldContainer.
        outTransform = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutTransformFieldHandle(getNativeResourceHandle()), com.calnedor.inventor.fields.SoSFFieldContainer.class, com.calnedor.imageviz.nodes.registration.SoRegistrationResult.class);
    }

    public SoImageRegistrationTransform3d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /*
     Output transformation matrix
     This transform converts the voxel coordinates of the fixed image
     into voxel coordinates of the moving image.
     To get corrected voxel coordinates in the fixed image to display
     with the moving image, multiply this matrix by the fixed image matrix
     to get world coordinates, that are independent of the image
     dimensions. Then, to get corrected voxel coordinates in the fixed image, multiply
     these coordinates by the inverse of the moving image matrix.
    
    */
    public SbMatrix getOutputTransformation() {
        // Same in-place fill as RegistrationEvent.getTransform, but done under the global lock,
        // because the engine output can change while the engine computes.
        SbMatrix retVal = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            SoImageRegistrationTransform3d.getOutputTransformationImpl(getNativeResourceHandle(), retVal.array);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return retVal;
    }

    //
    // Instance fields
    //
    public final SbEventHandler<RegistrationEvent> onProgressRegistration;
    public final com.calnedor.inventor.fields.SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inMovingImage;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inFixedImage;
    public final com.calnedor.inventor.fields.SoSFMatrix initialTransform;
    public final com.calnedor.inventor.fields.SoSFBool autoParameterMode;
    public final com.calnedor.inventor.fields.SoSFVec2f optimizerStep;
    public final com.calnedor.inventor.fields.SoSFVec3i32 coarsestResampling;
    public final com.calnedor.inventor.fields.SoSFEnum<TransformationTypes> transformType;
    public final com.calnedor.inventor.fields.SoSFBool ignoreFinestLevel;
    public final com.calnedor.inventor.fields.SoSFEnum<MetricTypes> metricType;
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.inventor.fields.SoSFFieldContainer, com.calnedor.imageviz.nodes.registration.SoRegistrationResult> outTransform;

    //
    // Deprecated constants values
    //
    @Deprecated
    public static final int TRANSLATION = TransformationTypes.getTRANSLATION();
    @Deprecated
    public static final int RIGID = TransformationTypes.getRIGID();
    @Deprecated
    public static final int RIGID_ISOTROPIC_SCALING = TransformationTypes.getRIGIDISOTROPICSCALING();
    @Deprecated
    public static final int RIGID_ANSISOTROPIC_SCALING = TransformationTypes.getRIGIDANSISOTROPICSCALING();
    @Deprecated
    public static final int AFFINE = TransformationTypes.getAFFINE();
    @Deprecated
    public static final int EUCLIDIAN = MetricTypes.getEUCLIDIAN();
    @Deprecated
    public static final int CORRELATION = MetricTypes.getCORRELATION();
    @Deprecated
    public static final int NORMALIZED_MUTUAL_INFORMATION = MetricTypes.getNORMALIZEDMUTUALINFORMATION();

}
