package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngine;

/**
 * Field containing an SoEngine instance.

 Field containing an SoEngine instance.
 <p>
 */
public class SoSFEngine extends SoSField
    {
    /*
     * Native methods
     */
    private static native boolean equalsImpl(long thisO, long o);


    /**
     * Engines are passed as native handles, with ZeroHandle standing for no engine.
     */
    private static native void setValueImpl(long thisO, long v);
    private static native long getValueImpl(long thisO);
    private static native long getValueSizeImpl(long thisO);
    private static native long ctorImpl();
    private static native void addFieldToContainerNative(long field, long container, String fieldName, int type, long initValue);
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

    /**
     * Clears the field and disposes the previous value if it is disposable.
     */
     @Override
     protected void internalDispose() {
           // The engine is read before the field is cleared; after clearing, getValue no longer
           // returns it.
           SoEngine value = getValue();
           setValue((SoEngine)null);
           // Only a disposable, non-null previous engine is disposed, and only after the field has
           // released it.
           if ((null != value && value.isDisposable()))
               value.dispose();
           super.internalDispose();
           }

     static native String getClassTypeId();
    /*
     * Inventor constructor
     */
    protected SoSFEngine(Inventor.ConstructorCommand cmd, long p) {
        super(cmd, p);
        initializeFields();
        }

    /**
     * Default constructor
     */
    @Deprecated
    
    public SoSFEngine()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SoSFEngine) {
            SoSFEngine t = (SoSFEngine)o;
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
     * @return the engine stored in this SoSFEngine.
     */
    public SoEngine getValue()
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native engine pointer is turned back into its managed Java wrapper.
            return ObjectManager.getManagedObjectFor(SoEngine.class, getValueImpl(getNativeResourceHandle()));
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
    public SoSFEngine(SoFieldContainer container, String name, FieldTypes fieldType, SoEngine v) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // A null container becomes handle 0 and a null engine becomes ZeroHandle.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue(), v != null ? v.getNativeResourceHandle() : Inventor.ZeroHandle);
        }

    /**
     * Sets the field's value.
     * 
     * @param engine the new value for this SoSFEngine.
     */
    public void setValue(SoEngine engine)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            // Unlike SoSFBufferObject, no Java reference to the engine is kept here.
            setValueImpl(getNativeResourceHandle(), engine != null ? engine.getNativeResourceHandle() : Inventor.ZeroHandle);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Returns the field's value size.
     * 
     * @return the field's value size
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

    }
