package com.calnedor.volumeviz.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

/** Represents a value in a DICOM data set.
@psapi
*/
public  class SiDicomValue extends Inventor
{
    /**
     * Frees the native value only when this wrapper created it, under the global lock.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        @Override
        protected void deleteNativeHandle(long handle){
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }}

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor object,
                                    long handle,
                                    Inventor.ConstructorCommand ctorCmd)
        {
            super(object,handle,ctorCmd);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand ctorCmd,
                                                                         long handle){
        // Values returned from an element or a data set are borrowed, so they get a non-deleting
        // handle.
        return (ctorCmd != Inventor.ConstructorCommand.CreateInstance)
            ? new com.calnedor.internal.NativeResourceHandle(this,handle,ctorCmd)
            : new NativeResourceHandle(this,handle,ctorCmd);
    }
    
     /**Represents the different value types.*/
    public enum ValueTypes implements IntegerValuedEnum
    {
        /**Buffer*/
        BUFFER(getBUFFER()),
        /**String*/
        STRING(getSTRING()),
        /**Signed integer*/
        INT(getINT()),
        /**Unsigned integer*/
        UINT(getUINT()),
        /**Double*/
        DOUBLE(getDOUBLE());
        
        /**
         * The enum's integer codes are read from the native library, so Java never hard-codes
         * them.
         */
        private static native int getUINT();
        private static native int getBUFFER();
        private static native int getDOUBLE();
        private static native int getSTRING();
        private static native int getINT();
    
        private int value;
        ValueTypes(int value)
        {
            this.value = value;
        }
        public int getValue()  {
            return value;
        }
    
        @Deprecated
        public static ValueTypes fromValue(int val) {
            return valueOf(val);
        }
        /**
         * Maps a native integer code back to its constant through IntegerValuedEnumHelper.
         */
        public static ValueTypes valueOf(int val)
        {
            return IntegerValuedEnumHelper.fromIntValue(ValueTypes.class, val);
        }
    };    
    /**Deprecated: use {@link ValueTypes}.BUFFER instead*/
    @Deprecated
    public final static int BUFFER =  ValueTypes.getBUFFER();
       /**Deprecated: use {@link ValueTypes}.STRING instead*/
    @Deprecated
    public final static int STRING =  ValueTypes.getSTRING();
   /**Deprecated: use {@link ValueTypes}.INT instead*/
    @Deprecated
    public final static int INT =  ValueTypes.getINT();
    /**Deprecated: use {@link ValueTypes}.UINT instead*/
    @Deprecated
    public final static int UINT =  ValueTypes.getUINT();
   /**Deprecated: use {@link ValueTypes}.DOUBLE instead*/
    @Deprecated
    public final static int DOUBLE =  ValueTypes.getDOUBLE();

    private static native double getDoubleImpl(long resource, long index);

    /**
       Retrieves the requested value as a double.
       <br>
       @psapi
    @param index is the index of a value (the data set only holds a single value when 0 is specified.)
    @return the double value
    */
     public double getDouble(long index)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // With index 0 the value holds a single entry; other indexes select a position in a
             // multi-valued entry.
             return getDoubleImpl(getNativeResourceHandle(),index);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getLengthImpl(long resource);

    /**
       Retrieves the length of the VR in bytes.
       <br>
       @psapi
    @return the length of the VR in bytes
    */
     public long getLength()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // This is a length in bytes of the stored value, not a count of values.
             return getLengthImpl(getNativeResourceHandle());
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native String asStringImpl(long resource);

    /**
       Retrieves the data set as a string that describes the data set.
       <br>
       @psapi
    @return the data set as a string
    */
     public String asString()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             return asStringImpl(getNativeResourceHandle());
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native void getBufferImpl(long resource, long buffer);

    /**
       Returns the buffer represented by the data set.
       <br>
       @psapi
    @param buffer the buffer represented by the data set
    */
     public void getBuffer(SoBufferObject buffer)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // A null buffer is passed as ZeroHandle. The data is written into the caller's buffer
             // rather than returned.
             getBufferImpl(getNativeResourceHandle(),(buffer != null) ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native String getStringImpl(long resource, long index);

    /**
       Retrieves the requested value as a string.
       <br>
       @psapi
    @param index is the index of a value (the data set only holds a single value when 0 is specified.)
    @return the value as a string
    */
     public String getString(long index)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             return getStringImpl(getNativeResourceHandle(),index);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long getIntImpl(long resource, long index);

    /**
       Retrieves the requested value as a signed integer.
       <br>
       @psapi
    @param index is the index of a value (the data set only holds a single value when 0 is specified.)
    @return the value as a signed integer
    */
     public long getInt(long index)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // Returned as a long to hold a signed value. The call goes through the global lock
             // like every other native access here.
             return getIntImpl(getNativeResourceHandle(),index);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native long cloneImpl(long resource);

     @Override
    public SiDicomValue clone()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SiDicomValue.class,
                                                     cloneImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long getUIntImpl(long resource, long index);

    /**
       Retrieves the requested value as an unsigned integer.
       <br>
       @psapi
    @param index is the index of a value (the data set only holds a single value when 0 is specified.)
    @return the value as an unsigned integer
    */
     public long getUInt(long index)
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // A long holds the full unsigned 32-bit range without going negative.
             return getUIntImpl(getNativeResourceHandle(),index);
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }
    private static native int getValueTypeImpl(long resource);

    /**
       Retrieves the data set's value type.
       <br>
       @psapi
    @return the data set's value type
    */
    public ValueTypes getValueType()
     {
         acquireLock(ObjectManager.globalLock);
         try {
             // Converts the native type code into a ValueTypes constant through the same mapping
             // that valueOf uses.
             return IntegerValuedEnumHelper.fromIntValue(ValueTypes.class, getValueTypeImpl(getNativeResourceHandle()));
         }
         finally {
             releaseLock(ObjectManager.globalLock);
         }
     }

     /**
        Retrieves the requested value as a string.
        <br>
       The index argument defaults to 0 (zero).
       <br>
       @psapi
     @return the string
     */
    public String getString()
     {
         // The no-argument getters all read index 0, which is the single value of a single-valued
         // entry.
         return getString(0);
     }
    
     /**
        Retrieves the requested  value as a signed integer.
        <br>
       The index argument defaults to 0 (zero).
       <br>
       @psapi
     @return the int
     */
     public long getInt()
     {
         return getInt(0);
     }
    
     /**
        Retrieves the requested value as a double.
        <br>
       The index argument defaults to 0 (zero).
       <br>
       @psapi
     @return the double
     */
     public double getDouble()
     {
         return getDouble(0);
     }
    
     /**
        Retrieves the requested value as an unsigned integer.
        <br>
       The index argument defaults to 0 (zero).
       <br>
       @psapi
     @return the unsigned int
     */
     public long getUInt()
     {
         return getUInt(0);
     }

    protected SiDicomValue(Inventor.ConstructorCommand ctorCmd,long nativeHandle){
        super(ctorCmd,nativeHandle);
        initializeFields();
    }
}
