/*
 * Java binding for a native engine with two gradient image inputs, a 2-D integer projection center
 * and a projection mode, and with normal and tangent image outputs. The public constructor creates
 * the native engine under ObjectManager.globalLock. The protected constructor then binds each
 * input by its name string and each output through its own native getter. ProjectionModes maps its
 * two constants to integer codes that it reads from native code at class initialization, and the
 * deprecated int constants repeat those codes.
 */
package com.calnedor.imageviz.engines.edgedetection.gradient;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2i32;

public class SoRadialGradientCenteredProcessing2d extends
		SoImageVizEngine
{
  
   /**
    * Codes come from native getters during class initialization, so the native library must
    * already be loaded. This nested type is distinct from the same-named enums in the other
    * engines.
    */
   public enum ProjectionModes implements IntegerValuedEnum {
        GRADIENT_NORMAL(getGRADIENTNORMAL()),
        GRADIENT_NORMAL_TANGENTIAL(getGRADIENTNORMALTANGENTIAL());

        private int value;
        private ProjectionModes(int value) {
        	this.value = value;
        }

        private static native int getGRADIENTNORMALTANGENTIAL();
        private static native int getGRADIENTNORMAL();

        @Deprecated
        public static ProjectionModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Lookup by integer code is delegated to IntegerValuedEnumHelper; fromValue is only a
         * forwarding alias.
         */
        public static ProjectionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ProjectionModes.class, value);
        }
   
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Calls the enum's private native getters, which initializes ProjectionModes before the value
     * is read.
     */
    @Deprecated public static final int GRADIENT_NORMAL = ProjectionModes.getGRADIENTNORMAL();
    @Deprecated public static final int GRADIENT_NORMAL_TANGENTIAL = ProjectionModes.getGRADIENTNORMALTANGENTIAL();


    
    public final SoSFImageDataAdapter inGradientXImage;

    
    public final SoSFImageDataAdapter inGradientYImage;

    
    public final SoSFVec2i32 projectionCenter;

    
    public final SoSFEnum<ProjectionModes> projectionMode;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outNormalImage;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outTangentImage;

    /**
     * The lock covers only the native creation call, and finally releases it even if ctorImpl
     * throws.
     */
    static private long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    static private native long ctorImpl();
    /**
     * Each output has its own native getter, so adding an output needs a new native method rather
     * than a new name string.
     */
    static private native long getOutTangentImageFieldHandle(long engineHandle);
    static private native long getOutNormalImageFieldHandle(long engineHandle);

    protected SoRadialGradientCenteredProcessing2d(Inventor.ConstructorCommand cc, long resHandle)
    {
       	super(cc, resHandle);
    	// initializeFields must run after super and before the lookups, which use
    	// getNativeResourceHandle.
    	initializeFields();
    
        inGradientXImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientXImage"));
        inGradientYImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientYImage"));
        projectionCenter = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "projectionCenter"));
        // The extra ProjectionModes.class argument ties the SoSFEnum to this class's nested enum,
        // matching the field's generic type.
        projectionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "projectionMode"), ProjectionModes.class);
        outNormalImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutNormalImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        // Both outputs are bound whatever the projection mode; which one the engine fills is
        // decided natively.
        outTangentImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutTangentImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * The native engine is built and the lock released before any Java constructor body runs.
     */
    public SoRadialGradientCenteredProcessing2d()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
