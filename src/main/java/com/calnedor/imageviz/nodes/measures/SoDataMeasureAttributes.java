/*
 * Wraps a native settings object whose twelve public fields are Java views of native fields. The
 * public constructor creates the native object under ObjectManager.globalLock. The protected
 * constructor then resolves each field by its exact native name and gets the managed wrapper from
 * ObjectManager. All fields are final and bound once, after the handle exists.
 */
package com.calnedor.imageviz.nodes.measures;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoMFVec2i32;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoDataMeasureAttributes extends SoFieldContainer {

    /**
     * The SoMF types hold multiple values and the SoSF types hold a single value, following the
     * usual Open Inventor naming for field types.
     */
    public final SoMFFloat feretAngles2D;

    public final SoMFVec2f feretAngles3D;

    /**
     * Multi-valued field of 2D integer vectors.
     */
    public final SoMFVec2i32 cooccurrenceDirections;

    /**
     * histogramMinGrayLevel, histogramMaxGrayLevel and histogramBinSize are three independent
     * single-value float fields; nothing in Java checks that min is below max or that the bin size
     * is positive.
     */
    public final SoSFFloat histogramMinGrayLevel;

    public final SoSFFloat histogramMaxGrayLevel;

    public final SoSFFloat histogramBinSize;

    public final SoSFBool histogramAutoAdjust;

    /**
     * Multi-valued float field; Java does not restrict how many entries it holds or their range.
     */
    public final SoMFFloat quantilePercents;

    public final SoSFInt32 breadth3DNumAngles;

    public final SoSFFloat overlap;

    public final SoSFFloat neighborDistance;

    /**
     * Boolean field kept apart from the float neighborDistance field and bound separately by name.
     */
    public final SoSFBool neighborDistanceInSpatialUnit;

    private native static long ctorImpl();
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoDataMeasureAttributes(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();

        // Each lookup uses the handle set by super(...). The string must match the native field
        // name exactly, because it is the only link between the wrapper and the native field.
        feretAngles2D = ObjectManager.getManagedObjectFor(SoMFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "feretAngles2D"));
        feretAngles3D = ObjectManager.getManagedObjectFor(SoMFVec2f.class,
                getFieldHandle(getNativeResourceHandle(), "feretAngles3D"));
        cooccurrenceDirections = ObjectManager.getManagedObjectFor(SoMFVec2i32.class,
                getFieldHandle(getNativeResourceHandle(), "cooccurrenceDirections"));
        histogramMinGrayLevel = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "histogramMinGrayLevel"));
        histogramMaxGrayLevel = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "histogramMaxGrayLevel"));
        histogramBinSize = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "histogramBinSize"));
        histogramAutoAdjust = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "histogramAutoAdjust"));
        quantilePercents = ObjectManager.getManagedObjectFor(SoMFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "quantilePercents"));
        breadth3DNumAngles = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "breadth3DNumAngles"));
        overlap = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "overlap"));
        neighborDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class,
                getFieldHandle(getNativeResourceHandle(), "neighborDistance"));
        neighborDistanceInSpatialUnit = ObjectManager.getManagedObjectFor(SoSFBool.class,
                getFieldHandle(getNativeResourceHandle(), "neighborDistanceInSpatialUnit"));
    }

    native static String getClassTypeId();

    /**
     * Nothing here assigns field values, so the fields start with whatever values the native
     * object already holds.
     */
    public SoDataMeasureAttributes() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
