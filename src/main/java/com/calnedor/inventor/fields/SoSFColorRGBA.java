package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbVec4f;

/**
 * Field containing an SbColorRGBA.

 Field containing an SbColorRGBA.
 This class has a single RGBA value of type SbColorRGBA as its value
 and can connect to the output from an engine producing an SbColorRGBA.
 <p>
 */
public class SoSFColorRGBA extends SoSField
    {
    /*
     * Native methods
     */
    private static native boolean equalsImpl(long thisO, long o);






    /**
     * RGBA values cross the native boundary as float arrays holding four components.
     */
    private static native void setValueImpl(long thisO, float[] v);
    private static native void getValueImpl(long thisO, float[] outV);
    private static native void setHSVAValueImpl(long thisO, float h, float s, float v, float a);
    private static native void setHSVAValueImpl1(long thisO, float[] hsva);
    private static native long getValueSizeImpl(long thisO);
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
    protected SoSFColorRGBA(Inventor.ConstructorCommand cmd, long p) {
        super(cmd, p);
        initializeFields();
        }

    /**
     * Default constructor
     */
    @Deprecated
    
    public SoSFColorRGBA()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    /**
     * Sets the field's value.
     * 
     * @param red the red color component in the range [0, 1].
     * @param green the green color component in the range [0, 1].
     * @param blue the blue color component in the range [0, 1].
     * @param alpha the alpha color component in the range [0, 1].
     */
    public void setValue(float red, float green, float blue, float alpha)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl2(getNativeResourceHandle(), red, green, blue, alpha);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    private static native void setValueImpl2(long thisO, float r, float g, float b, float a);


    /**
     * Adds field to container object.<br>
     * 
     * @param container an SoFieldContainer instance where to append this field or NULL when used as parameter.
     * @param name the field name
     * @param fieldType one of the supported SoField.FieldType values
     * @param v the initial value
     */
    public SoSFColorRGBA(SoFieldContainer container, String name, FieldTypes fieldType, SbColorRGBA v) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Null container and null color become handle 0 and a null array.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue(), v != null ? v.array : null);
        }

    /**
     * Sets the field's value.
     * 
     * @param rgba an array containing red, green, blue and alpha color components in the range [0, 1].
     */
    public void setValue(float[] rgba)
        {
        // Exactly four floats are required, for example {1f, 0f, 0f, 0.5f}. The check runs before
        // the lock, and a null array throws NullPointerException.
        if (rgba.length != 4)
           throw new IllegalArgumentException("Expected size is 4");
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl3(getNativeResourceHandle(), rgba);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    private static native void setValueImpl3(long thisO, float[] v);
    /**
     * Sets the field's value.
     * 
     * @param v the new value for this SoSFColorRGBA.
     */
    public void setValue(SbColorRGBA v)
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
     * @param v the new value for this SoSFColorRGBA.
     */
    public void setValue(SbVec4f v)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // SbVec4f uses its own native entry, separate from SbColorRGBA.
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
        if (o instanceof SoSFColorRGBA) {
            SoSFColorRGBA t = (SoSFColorRGBA)o;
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
     * @param hsva an array containing hue, saturation, value and alpha color components in the range [0, 1].
     */
    public void setHSVAValue(float[] hsva)
        {
        // HSVA input also needs four entries, with alpha last.
        if (hsva.length != 4)
           throw new IllegalArgumentException("Expected size is 4");
        acquireLock(ObjectManager.globalLock);
        try {
            setHSVAValueImpl1(getNativeResourceHandle(), hsva);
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
     * Sets the field's value using hue/saturation/value (HSV)..
     * 
     * @param hue the hue component in the range [0, 1].
     * @param saturation the saturation component in the range [0, 1].
     * @param value the value component in the range [0, 1].
     * @param alpha the alpha component in the range [0, 1].
     */
    public void setHSVAValue(float hue, float saturation, float value, float alpha)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            setHSVAValueImpl(getNativeResourceHandle(), hue, saturation, value, alpha);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Returns the field's value.
     * 
     * @return the color RGBA associated with this field.
     */
    public SbColorRGBA getValue()
        {
        // A new SbColorRGBA is filled on each call, so callers cannot change the field through the
        // result.
        SbColorRGBA res = new SbColorRGBA();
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
