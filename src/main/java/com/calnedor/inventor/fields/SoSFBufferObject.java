package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

/**
 * A field containing a SoBufferObject instance.
 * 
 * @see SoBufferObject
 */
public class SoSFBufferObject extends SoSField
    {
    // Keeps a Java reference to the value last set
    private SoBufferObject m_newValue_setValue;
    /*
     * Native methods
     */
    private static native boolean equalsImpl(long thisO, long o);



    /**
     * Each native takes the field's native handle as its first argument, and every caller passes
     * it while holding ObjectManager.globalLock.
     */
    private static native long getValueSizeImpl(long thisO);
    private static native long getValueImpl(long thisO);
    private static native void setValueImpl(long thisO, long v);
    private static native long ctorImpl();
    private static native void addFieldToContainerNative(long field, long container, String fieldName, int type, long initValue);
    /**
     * Static constructors cannot use the instance lock helpers, so native construction takes
     * globalLock directly before any Java object exists.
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

    /**
     * Clears the field and disposes the previous value if it is disposable.
     */
     @Override
     protected void internalDispose() {
           // The old value is read before clearing, because after setValue(null) the field no
           // longer reports it.
           SoBufferObject value = getValue();
           // Clearing first means the native field stops referencing the buffer before the buffer
           // is disposed.
           setValue((SoBufferObject)null);
           // Only a disposable, non-null previous value is disposed; an empty field skips straight
           // to the parent dispose.
           if ((null != value && value.isDisposable()))
               value.dispose();
           // The parent dispose runs last, so the native field handle stays valid for the getValue
           // and setValue calls above.
           super.internalDispose();
           }

     static native String getClassTypeId();
    /*
     * Inventor constructor
     */
    protected SoSFBufferObject(Inventor.ConstructorCommand cmd, long p) {
        super(cmd, p);
        initializeFields();
        }

    /**
     * Default constructor
     */
    @Deprecated
    
    public SoSFBufferObject()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SoSFBufferObject) {
            SoSFBufferObject t = (SoSFBufferObject)o;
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
     * Returns the array size in bytes.
     * 
     * @return the array size in bytes.
     * @see SoBufferObject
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
     * Returns the field's value.
     * 
     * @return the field's value.
     */
    public SoBufferObject getValue()
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native pointer is mapped back to the managed Java wrapper; a zero handle stands
            // for an empty field.
            return ObjectManager.getManagedObjectFor(SoBufferObject.class, getValueImpl(getNativeResourceHandle()));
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
    public SoSFBufferObject(SoFieldContainer container, String name, FieldTypes fieldType, SoBufferObject v) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container is passed as handle 0 and a null initial value as ZeroHandle, so either
        // argument may be null.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue(), v != null ? v.getNativeResourceHandle() : Inventor.ZeroHandle);
        }

    /**
     * Sets the field's value.
     * 
     * @param v the new value for this SoSFBufferObject.
     */
    public void setValue(SoBufferObject v)
        {
        // The Java reference is kept so the buffer's wrapper stays reachable while the native
        // field uses it; it is set before locking and is null after clearing.
        m_newValue_setValue = v;
        acquireLock(ObjectManager.globalLock);
        try {
            // A null buffer becomes ZeroHandle, which empties the field.
            setValueImpl(getNativeResourceHandle(), v != null ? v.getNativeResourceHandle() : Inventor.ZeroHandle);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    }
