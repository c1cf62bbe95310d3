package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Double-precision real-number field.
 * 
 * Double-precision real-number field.
 * This field contains a single double-precision floating-point value.
 * Consider this the "Double" form of an SoSFFloat field.
 * <p>
 */
public class SoSFDouble extends SoSField
    {
    /*
     * Native methods
     */
    private static native boolean equalsImpl(long thisO, long o);


    /**
     * The value crosses the native boundary as a Java double, with no float narrowing in this
     * wrapper.
     */
    private static native double getValueImpl(long thisO);
    private static native long getValueSizeImpl(long thisO);
    private static native void setValueImpl(long thisO, double v);
    private static native long ctorImpl();
    private static native void addFieldToContainerNative(long field, long container, String fieldName, int type, double initValue);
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
    protected SoSFDouble(Inventor.ConstructorCommand cmd, long p) {
        super(cmd, p);
        initializeFields();
        }

    /**
     * Default constructor
     */
    @Deprecated
    
    public SoSFDouble()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    /**
     * Sets field value.
     * 
     * @param v new value for this SoSFDouble.
     */
    public void setValue(double v)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), v);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    @Override
    public boolean equals(Object o) {
        // Two distinct wrappers are compared by their native field contents, not by Java identity.
        if (o == this) return true;
        if (o instanceof SoSFDouble) {
            SoSFDouble t = (SoSFDouble)o;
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
     * Returns the field's value.
     * 
     * @return the value of this field.
     */
    public double getValue()
        {
    
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueImpl(getNativeResourceHandle());
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }


    /**
     * Adds field to container object.<br>
     * 
     * @param container an SoFieldContainer instance where to append this field or NULL when used as parameter.
     * @param name the field name
     * @param fieldType one of the supported SoField.FieldType values
     * @param v the initial value
     */
    public SoSFDouble(SoFieldContainer container, String name, FieldTypes fieldType, double v) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // The initial value is passed as a primitive, so it cannot be null; only the container may
        // be null and then becomes handle 0.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue(), v);
        }





    /**
     * Returns field value size in bytes.
     * 
     * @return field value size in bytes.
     */
    public long getValueSize()
        {
    
        acquireLock(ObjectManager.globalLock);
        try {
            // The size is reported by the native field; this wrapper does not compute it.
            return getValueSizeImpl(getNativeResourceHandle());
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    }
