/*
 * Abstract base for data-mapping nodes. Its protected constructor wraps an existing native handle
 * and binds ten threshold and transparency fields to native fields of the same names. Only
 * subclasses construct it.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;

public abstract class PoDataMapping extends PoNode {
    /**
     * The min group is enabled by a flag and holds a threshold value, a color and a transparency.
     */
    public final SoSFBool minThresholdEnabled;
    public final SoSFFloat minThreshold;
    public final SoSFColor minThresholdColor;
    public final SoSFFloat minThresholdTransparency;
    /**
     * The max group mirrors the min group field for field.
     */
    public final SoSFBool maxThresholdEnabled;
    public final SoSFFloat maxThreshold;
    public final SoSFColor maxThresholdColor;
    public final SoSFFloat maxThresholdTransparency;
    /**
     * The transparency flag and its value for deleted parts stand apart from both threshold
     * groups.
     */
    public final SoSFBool transparencyEnabled;
    public final SoSFFloat transparencyValueDeletedParts;

    /**
     * Each field lookup follows initializeFields and uses the field's exact native name; a
     * mismatched string would bind the wrong field or none.
     */
    protected PoDataMapping(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
        this.minThresholdEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "minThresholdEnabled"));
        this.minThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minThreshold"));
        this.minThresholdColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "minThresholdColor"));
        this.minThresholdTransparency = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minThresholdTransparency"));
        this.maxThresholdEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "maxThresholdEnabled"));
        this.maxThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxThreshold"));
        this.maxThresholdColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "maxThresholdColor"));
        this.maxThresholdTransparency = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxThresholdTransparency"));
        this.transparencyEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "transparencyEnabled"));
        this.transparencyValueDeletedParts = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "transparencyValueDeletedParts"));
    }
    static native String getClassTypeId();
}
