/*
 * Java binding for a native engine whose inputs are a grey image, a mask image and a model choice.
 * It also defines the Models enum, whose integer values are fetched from native code when the enum
 * class is initialised, plus deprecated int constants that read the same native values.
 * Construction makes the native engine under ObjectManager.globalLock, then binds each native
 * field by name to a final Java field. Results come back through outResult as
 * SbObjectLinearDensityDetail wrappers, whose getLinearDensity reads a float from native memory.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import java.util.concurrent.locks.Lock;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoObjectLinearDensityQuantification3d extends SoImageVizEngine {

    //
//    HELPER ENUM Models
//
    public enum Models implements IntegerValuedEnum {
        /**
         * Each constant's integer comes from a native getter during enum class initialisation, so
         * the native library must already be loaded when Models is first touched or the JNI call
         * fails.
         */
        PARALLEL_PLATE_MODEL(getPARALLELPLATEMODEL()),
        CYLINDER_ROD_MODEL(getCYLINDERRODMODEL()),
        SPHERE_MODEL(getSPHEREMODEL());

        private native static int getPARALLELPLATEMODEL();
        private native static int getCYLINDERRODMODEL();
        private native static int getSPHEREMODEL();

        /**
         * Native integer for this constant, returned by getValue.
         */
        private int val;
        Models(int v) { val = v;}

        @Deprecated
        public static Models fromValue(int val) { return valueOf(val); }
        /**
         * Maps a native integer back to its constant through IntegerValuedEnumHelper; fromValue
         * above simply forwards here.
         */
        public static Models valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(Models.class, val);
        }

        @Override
        public int getValue() { return val; }
    };

    /**
     * Legacy int constants calling the same native getters as the Models constants, so each
     * matches the getValue of the constant with the same name.
     */
    @Deprecated
    public static final int PARALLEL_PLATE_MODEL = SoObjectLinearDensityQuantification3d.Models.getPARALLELPLATEMODEL();
    @Deprecated
    public static final int CYLINDER_ROD_MODEL = SoObjectLinearDensityQuantification3d.Models.getCYLINDERRODMODEL();
    @Deprecated
    public static final int SPHERE_MODEL = SoObjectLinearDensityQuantification3d.Models.getSPHEREMODEL();

    /**
     * Native result wrapper produced through the engine's outResult field.
     */
    public static class SbObjectLinearDensityDetail extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            private native static void deleteNativeHandleImpl (long handle);

            /**
             * Deletes the native object with the global lock held and always unlocks in finally.
             */
            @Override
            protected void deleteNativeHandle(long handle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(handle);

                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }

            public NativeResourceHandle(Inventor object, long handle, ConstructorCommand command) {
                super(object, handle, command);
            }

        }

        /**
         * Only CreateInstance wrappers own and delete their native object; other commands get the
         * generic non-deleting handle.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            switch (command) {
                case CreateInstance: return new NativeResourceHandle(this, handle, command);
                default: return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
        }

        protected SbObjectLinearDensityDetail(ConstructorCommand command, long handle) {
            super(command, handle);
            this.initializeFields();
        }

        private native static long ctorImpl(long result, int adapterType);
        public SbObjectLinearDensityDetail(SoImageAnalysisResult result) {
            // Adapter type 0 by default.
            this(result, 0);
        }

        private native static void setValueImpl(long nativeHandle, long otherHandle);
        /**
         * Native copy from other into this object; null other throws before reaching native code.
         */
        public void setValue(SbObjectLinearDensityDetail other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());

        }

        private native static float getLinearDensityImpl (long nativeHandle);
        /**
         * Re-read from native code on each call.
         */
        public float getLinearDensity() {
            return getLinearDensityImpl(getNativeResourceHandle());
        }


        public SbObjectLinearDensityDetail(SoImageAnalysisResult result, int adapterType) {
            // Null result is sent to native construction as Inventor.ZeroHandle.
            this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, adapterType));
        }
    }


    private native static long ctorImpl ();
    /**
     * Native engine construction is guarded by the global lock; the handle is returned only after
     * the lock is released.
     */
    private static long ctorImplSync () {
        Lock lock = ObjectManager.globalLock;
        lock.lock();
        long value;
        try {
            value = ctorImpl();

        } finally {
            lock.unlock();
        }
        return value;
    }


    /**
     * Separate native accessor for the output field handle.
     */
    private native static long getOutResultFieldHandle (long nativeHandle);


        /**
         * Runs initializeFields before resolving fields by name; names must match the native ones.
         */
        protected SoObjectLinearDensityQuantification3d(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();

        //Get all Fields
                        inImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inImage"));
                        inMaskImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inMaskImage"));
                        // Bound with Models so the field's integer maps to and from the
                        // native-backed constants.
                        model = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "model"), SoObjectLinearDensityQuantification3d.Models.class);
                        // Detail class argument makes outResult produce
                        // SbObjectLinearDensityDetail values.
                        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(this.getNativeResourceHandle()), SoObjectLinearDensityQuantification3d.SbObjectLinearDensityDetail.class);
            
    }


        public final SoSFImageDataAdapter inImage;
                public final SoSFImageDataAdapter inMaskImage;
                public final SoSFEnum<Models> model;
                public final SoImageVizEngineAnalysisOutput<SbObjectLinearDensityDetail> outResult;
        

    /**
     * Public constructor: locked native creation, then the CreateInstance path.
     */
    public SoObjectLinearDensityQuantification3d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
