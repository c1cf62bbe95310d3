/*
 * Java binding for a native engine with two gradient image inputs, a marker image input and a
 * projection mode, and with normal and tangent image outputs. The public constructor creates the
 * native engine under ObjectManager.globalLock. The protected constructor binds inputs by name
 * string and outputs through separate native getters. ProjectionModes maps its constants to
 * integer codes that it reads from native code at class initialization, and the deprecated ints
 * repeat them.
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

public class SoRadialGradientLabelProcessing2d extends
		SoImageVizEngine
{
  
  
   /**
    * A nested type separate from the same-named enums in sibling engines. Its codes come from
    * native getters during class initialization, so the native library must be loaded first.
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
         * Delegates the integer-to-constant lookup to IntegerValuedEnumHelper; fromValue forwards
         * here unchanged.
         */
        public static ProjectionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ProjectionModes.class, value);
        }
   
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Each constant calls the enum's native getter, initializing ProjectionModes first.
     */
    @Deprecated public static final int GRADIENT_NORMAL = ProjectionModes.getGRADIENTNORMAL();
    @Deprecated public static final int GRADIENT_NORMAL_TANGENTIAL = ProjectionModes.getGRADIENTNORMALTANGENTIAL();


    public final SoSFImageDataAdapter inGradientXImage;

    
    public final SoSFImageDataAdapter inGradientYImage;

    
    public final SoSFImageDataAdapter inMarkerImage;

    
    public final SoSFEnum<ProjectionModes> projectionMode;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outNormalImage;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outTangentImage;

    /**
     * Only native creation is under the global lock, and finally releases it on any outcome.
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
     * Each output has its own native getter instead of a name lookup.
     */
    static private native long getOutTangentImageFieldHandle(long engineHandle);
    static private native long getOutNormalImageFieldHandle(long engineHandle);

    protected SoRadialGradientLabelProcessing2d(Inventor.ConstructorCommand cc, long resHandle)
    {
       	super(cc, resHandle);
    	// Runs after super and before the lookups below, which each assign a final field exactly
    	// once.
    	initializeFields();
    
    	inGradientXImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientXImage"));
        inGradientYImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGradientYImage"));
        // The literal "inMarkerImage" picks the native field, whatever the Java field is called.
        inMarkerImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMarkerImage"));
        // Passing ProjectionModes.class ties the SoSFEnum to this class's nested enum.
        projectionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "projectionMode"), ProjectionModes.class);
        outNormalImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutNormalImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        // Bound together with outNormalImage regardless of the chosen projectionMode.
        outTangentImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutTangentImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * Native creation finishes, and the lock is freed, before the superclass constructor runs.
     */
    public SoRadialGradientLabelProcessing2d()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
