package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;

/**
 * Field containing an SbColor.

 Field containing an SbColor.
 This class has a single RGB value of type SbColor as its value
 and can connect to the output from an engine producing an SbColor.
 <p>
 */
public class SoSFColor extends SoSField
    {
    /*
     * Native methods
     */
    private static native boolean equalsImpl(long thisO, long o);



    /**
     * Color values cross the native boundary as float arrays holding three components.
     */
    private static native void setValueImpl(long thisO, float[] v);
    private static native void getValueImpl(long thisO, float[] outV);
    private static native long getValueSizeImpl(long thisO);
    
    private static native void setHSVValueImpl(long thisO, float h, float s, float v);
    private static native void setHSVValueImpl1(long thisO, float[] hsv);
    
    private static native long ctorImpl();
    private static native void addFieldToContainerNative(long field, long container, String fieldName, int type, float[] initValue);
    /**
     * Construction locks globalLock directly, because no instance exists yet for acquireLock.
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

     static native String getClassTypeId();
    /*
     * Inventor constructor
     */
    protected SoSFColor(Inventor.ConstructorCommand cmd, long p) {
        super(cmd, p);
        initializeFields();
        }

    /**
     * Default constructor
     */
    @Deprecated
    
    public SoSFColor()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    /**
     * Sets the field's value.
     * 
     * @param red the red color component in the range [0, 1].
     * @param green the green color component in the range [0, 1].
     * @param blue the blue color component in the range [0, 1].
     */
    public void setValue(float red, float green, float blue)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // The three components go through unchanged; this wrapper neither checks nor clamps
            // them to [0, 1].
            setValueImpl2(getNativeResourceHandle(), red, green, blue);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    private static native void setValueImpl2(long thisO, float r, float g, float b);


    /**
     * Adds field to container object.<br>
     * 
     * @param container an SoFieldContainer instance where to append this field or NULL when used as parameter.
     * @param name the field name
     * @param fieldType one of the supported SoField.FieldType values
     * @param v the initial value
     */
    public SoSFColor(SoFieldContainer container, String name, FieldTypes fieldType, SbColor v) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Null container and null color become handle 0 and a null array. The color's backing
        // array is passed without copying it here.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue(), v != null ? v.array : null);
        }

    /**
     * Sets the field's value using hue/saturation/value (HSV)..
     * 
     * @param hue the hue component in the range [0, 1].
     * @param saturation the saturation component in the range [0, 1].
     * @param value the value component in the range [0, 1].
     */
    public void setHSVValue(float hue, float saturation, float value)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            setHSVValueImpl(getNativeResourceHandle(), hue, saturation, value);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Sets the field's value.
     * 
     * @param v the new value for this SoSFColor.
     */
    public void setValue(SbColor v)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null color is passed on as a null array; only the native side decides what that
            // does.
            setValueImpl(getNativeResourceHandle(), v != null ? v.array : null);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Sets the field's value.
     * 
     * @param v the new value for this SoSFColor.
     */
    public void setValue(SbVec3f v)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // SbVec3f goes through a separate native entry from SbColor, although both pass their
            // backing float array.
            setValueImpl1(getNativeResourceHandle(), v != null ? v.array : null);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    private static native void setValueImpl1(long thisO, float[] v);
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SoSFColor) {
            SoSFColor t = (SoSFColor)o;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), t.getNativeResourceHandle());
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
        }

    /**
     * Sets the field's value using hue/saturation/value (HSV)..
     * 
     * @param hsv an array containing hue, saturation and value color components in the range [0, 1].
     */
    public void setHSVValue(float[] hsv)
        {
        // The length check runs before the lock is taken, so a wrong size fails without touching
        // the native field. A null array throws NullPointerException here.
        if (hsv.length != 3)
           throw new IllegalArgumentException("Expected size is 3");
        acquireLock(ObjectManager.globalLock);
        try {
            setHSVValueImpl1(getNativeResourceHandle(), hsv);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    /**
     * Returns the array size in bytes.
     * 
     * @return array size in bytes of the field.
     */
    public long getValueSize()
        {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Sets the field's value.
     * 
     * @param v the new value for this SoSFColor.
     */
    public void setValue(float[] v)
        {
        // Only arrays of exactly three floats are accepted, for example {1f, 0.5f, 0f}.
        if (v.length != 3)
           throw new IllegalArgumentException("Expected size is 3");
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl3(getNativeResourceHandle(), v);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    private static native void setValueImpl3(long thisO, float[] v);
    /**
     * Returns the field's value.
     * 
     * @return the color associated with this field.
     */
    public SbColor getValue()
        {
        // A fresh SbColor is filled on each call, so changing the result does not change the
        // field.
        SbColor res = new SbColor();
        acquireLock(ObjectManager.globalLock);
        try {
            getValueImpl(getNativeResourceHandle(), res.array);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        return res;
        }

    }
