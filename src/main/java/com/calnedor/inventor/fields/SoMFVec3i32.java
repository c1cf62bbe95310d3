/*
 * Wraps a native multi-valued field of three-component 32-bit integer vectors: every method passes
 * this object's native resource handle to a static native routine that holds the values. Each
 * public mutator first calls an on-set hook inherited from SoMField. It then holds
 * ObjectManager.globalLock around the native call and releases it in a finally block. Reads come
 * back either as SbVec3i32 objects filled from native data or as IntBuffer views over a native
 * ByteBuffer. Overloads taking int triples, int arrays, SbVec3f or SbVec3d each go to their own
 * native entry point.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec3i32;

/**
 * Adds no Java-side fields; all value storage is reached through the native resource handle
 * inherited from the superclass.
 */
public class SoMFVec3i32 extends SoMField {

   /**
    * Implemented in the native library and returns the type identifier as a String.
    */
   static native String getClassTypeId();
    /**
     * Every public constructor funnels through here with the handle from ctorImplSync, and
     * initializeFields runs only after the superclass constructor has received that handle.
     */
    protected SoMFVec3i32(Inventor.ConstructorCommand cmd, long lRet)
    {
       super(cmd,lRet); 
       
       this.initializeFields();
    }
    /**
     * Searches without adding, so the field is left unchanged whatever the native search returns.
     */
    public int find(com.calnedor.inventor.SbVec3i32 obj) { return this.find(obj,false);}
    /**
     * Constructors
     */
    @Deprecated
    public SoMFVec3i32()
    {
        // Builds a standalone native instance that is not registered in any container; the
        // field-registering constructor further down also goes through ctorImplSync.
        this(Inventor.ConstructorCommand.CreateInstance,
             ctorImplSync());
    }

    /**
     * Methods
     */
    @Deprecated
    public SbVec3i32 get1Value(int index)
    {        
        // getValueAt takes the same global lock itself, so this acquisition nests around a second
        // one.
        this.acquireLock(ObjectManager.globalLock);
        try
        {
        return this.getValueAt(index);  
        }
        finally 
        {
           this.releaseLock(ObjectManager.globalLock);        
        }
    }

    public void set1Value(int idx, SbVec3i32 value)
    {
        // The hook runs before the lock is taken, so it executes outside the global lock.
        this.onSet1Value(idx);
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            // A null vector reaches the native side as a null array rather than being rejected in
            // Java.
            set1ValueImpl(this.getNativeResourceHandle(),idx,value==null?null:value.array);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public java.nio.IntBuffer getDirectValues(int index)
    {
        // An empty field yields null rather than an exception, so callers must check for null
        // before using the buffer. With getNum() equal to 4, index 4 throws with the message
        // "Index 4 is out of range [0,4[".
        if(this.getNum() == 0) return null;
        if(index <0 || index >= this.getNum())
        {
            throw new IndexOutOfBoundsException("Index " + index + " is out of range [0," + this.getNum()+ "[");
        }
        
        java.nio.ByteBuffer byteBuffer = null;
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            // The native routine is declared to return Object; this cast assumes it hands back a
            // ByteBuffer.
            byteBuffer = (java.nio.ByteBuffer)getDirectValuesImpl(this.getNativeResourceHandle(),index);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);
        }
        
        // ByteBuffer.order changes the buffer's byte order in place, so the 32-bit ints are read
        // in the host's order rather than big-endian.
        if(byteBuffer.order() != java.nio.ByteOrder.nativeOrder())
            byteBuffer = byteBuffer.order(java.nio.ByteOrder.nativeOrder());

        // asReadOnlyBuffer resets the byte order to big-endian, so order must be set again before
        // asIntBuffer. Writes through the returned view throw ReadOnlyBufferException.
        return byteBuffer.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asIntBuffer();
    }
    
    public void setValue(int[] values)
    {
        // The hook fires before the length check, so it runs even when a four-element array is
        // then rejected.
        this.onSetValue();
        
        // A null array fails here with a NullPointerException, because its length is read before
        // any lock is taken.
        if(values.length != 3)
        {
            throw new IllegalArgumentException("Expected size is 3");
        }

        this.acquireLock(ObjectManager.globalLock);
        try
        {
            setValueImpl2(this.getNativeResourceHandle(),values);
        }
        finally
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
    }
    
    public void setValue(SbVec3i32 value)
    {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try
        {
        //gestion des valeurs nulles
        setValueImpl(this.getNativeResourceHandle(),value==null?null:value.array);
        }
        finally 
        {
           this.releaseLock(ObjectManager.globalLock);        
        }
    }

    public void setValues(int start, SbVec3i32[] values)
    {
        // A null array counts as zero vectors; the null itself is still forwarded to the native
        // routine.
        int num = (values == null ? 0 : values.length);
        
        this.onSetValues(start,num);
        
        this.acquireLock(ObjectManager.globalLock);        
        try {
            setValuesImpl(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                this.releaseLock(ObjectManager.globalLock);        
            }
    }

    public java.nio.IntBuffer startEditing()
    {
        java.nio.ByteBuffer byteBuffer = null;
        
        this.acquireLock(ObjectManager.globalLock);        
        try
        {
            // Unlike getDirectValues, there is no empty-field check, and the lock is released
            // before the buffer is returned. Any writes through the returned view therefore happen
            // outside the global lock.
            byteBuffer = (java.nio.ByteBuffer)startEditingImpl(this.getNativeResourceHandle());
        }
        finally
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
        
        // asIntBuffer inherits the byte order set here, so no second order call is needed, unlike
        // the read-only path in getDirectValues.
        if(byteBuffer.order() != java.nio.ByteOrder.nativeOrder())
            byteBuffer = byteBuffer.order(java.nio.ByteOrder.nativeOrder());

        return byteBuffer.asIntBuffer();
    }
    public SbVec3i32 getValueAt(int index)
    {
        // The native routine fills this fresh vector's int array, so the caller receives a
        // Java-side copy. No Java bounds check is made, so any range checking is left to the
        // native side.
        SbVec3i32 value = new SbVec3i32();
        
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            getValueAtImpl(this.getNativeResourceHandle(),index,value.array);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
        return value;
    }
    public void finishEditing()
    {
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            finishEditingImpl(this.getNativeResourceHandle());
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
    }
    public SoMFVec3i32(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType)
    {
        // Registers the new native field under fieldName in the container. A null container is
        // passed as Inventor.ZeroHandle, and the enum type is converted to its int value.
        this(Inventor.ConstructorCommand.CreateInstance,
             ctorImplSync());
        
        addFieldToContainerNative(this.getNativeResourceHandle(),container==null?Inventor.ZeroHandle:container.getNativeResourceHandle(),fieldName,fieldType.getValue());
    }
    public int find(SbVec3i32 value, boolean addIfNotFound)
    {
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            // The addIfNotFound flag goes straight to the native search, and its int result is
            // returned unchanged.
            return findImpl(this.getNativeResourceHandle(),value==null?null:value.array,addIfNotFound);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
    }
    
    public SbVec3i32[] getValues(int start)
    {
        // Returns null for an empty field. With 5 values and start 2, the returned array holds 5 −
        // 2 = 3 vectors.
        if(this.getNum() == 0) return null;

        if(start <0 || start >= this.getNum())
        {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range [0," + this.getNum()+ "[");
        }

        long ptr = Inventor.ZeroHandle;
        this.acquireLock(ObjectManager.globalLock);        
        try {
            // The native routine returns a raw address, not an array. SbVec3i32.toArray turns it
            // into objects after the lock is released, with getNum() read again at that point.
            ptr = getValuesImpl(this.getNativeResourceHandle(),start);
        }
        finally {
            this.releaseLock(ObjectManager.globalLock);
        }
        return SbVec3i32.toArray(ptr,this.getNum()-start);
    }
    public void setValue(SbVec3f value)
    {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try
        {
        //gestion des valeurs nulles
        setValueImpl3(this.getNativeResourceHandle(),value==null?null:value.array);
        }
        finally 
        {
           this.releaseLock(ObjectManager.globalLock);        
        }
    }
    public void set1Value(int index, int x, int y, int z)
    {
        this.onSet1Value(index);
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            // Components are passed as three separate ints, so no array is allocated.
            set1ValueImpl1(this.getNativeResourceHandle(),index,x,y,z);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
    public void setValue(SbVec3d value)
    {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try
        {
        //gestion des valeurs nulles
        setValueImpl4(this.getNativeResourceHandle(),value==null?null:value.array);
        }
        finally 
        {
           this.releaseLock(ObjectManager.globalLock);        
        }
    }
    public void set1Value(int index, int[] values)
    {
        this.onSet1Value(index);
        // As in setValue(int[]), the hook has already run when a wrong-length array is rejected.
        if(values.length != 3)
        {
            throw new IllegalArgumentException("Expected size is 3");
        }

        this.acquireLock(ObjectManager.globalLock);
        try
        {
            set1ValueImpl2(this.getNativeResourceHandle(),index,values);
        }
        finally
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
    }
    public void set1Value(int index, SbVec3f value)
    {
        this.onSet1Value(index);
        this.acquireLock(ObjectManager.globalLock);
        try
        {
        //gestion des valeurs nulles
        set1ValueImpl3(this.getNativeResourceHandle(),index,value==null?null:value.array);
        }
        finally 
        {
           this.releaseLock(ObjectManager.globalLock);        
        }
    }
    public void setValue(int x, int y, int z)
    {
        this.onSetValue();
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            setValueImpl1(this.getNativeResourceHandle(),x,y,z);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
    public void set1Value(int index, SbVec3d value)
    {
        this.onSet1Value(index);
        this.acquireLock(ObjectManager.globalLock);
        try
        {
        //gestion des valeurs nulles
        set1ValueImpl4(this.getNativeResourceHandle(),index,value==null?null:value.array);
        }
        finally 
        {
           this.releaseLock(ObjectManager.globalLock);        
        }
    }
    public void setValues(int start, SbVec3f[] values)
    {
        int num = (values == null ? 0 : values.length);
        
        this.onSetValues(start,num);
        
        this.acquireLock(ObjectManager.globalLock);        
        try {
            setValuesImpl2(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                this.releaseLock(ObjectManager.globalLock);        
            }
    }
    @Override
    public long getValueSize()
    {
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            // Returns whatever size the native routine reports for this field's values.
            return getValueSizeImpl(this.getNativeResourceHandle());
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
    }
     public void disableDeleteValues()
    {
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            // Only forwards to the native routine; the Java side keeps no flag of its own.
            disableDeleteValuesImpl(this.getNativeResourceHandle());
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);            
        }
    }
    @Override
    public boolean equals(Object obj)
    {
       // A field always equals itself; other fields compare by their native contents.
       if(obj == this) return true;
       
       if(obj instanceof SoMFVec3i32)
       {
           SoMFVec3i32 val = (SoMFVec3i32)obj;          
          // Only this object's accessor is used to acquire the lock, although the other field's
          // handle is also read inside it.
          this.acquireLock(ObjectManager.globalLock);
          try
          {
             return equalsImpl(this.getNativeResourceHandle(),val.getNativeResourceHandle()); 
          }
          finally {
             this.releaseLock(ObjectManager.globalLock);
          }          
       }
       return false;        
    }
    
    public void setValuesBuffer( java.nio.ByteBuffer buffer)
    {
        // The hook supplies the vector count and runs before the direct-buffer and byte-order
        // checks. ByteBuffer.allocateDirect starts big-endian, so on a little-endian host the
        // caller must call order(ByteOrder.nativeOrder()) first.
        int nCount = this.onSetValuesBuffer(buffer);
        if(!buffer.isDirect())
        {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        if(!buffer.order().equals(java.nio.ByteOrder.nativeOrder()))
        {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }
        this.acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesBufferImpl(this.getNativeResourceHandle(),nCount,buffer);
        }
        finally 
        {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
   public void setValues(int start, int[] values)
    {
        // Integer division happens before the multiple-of-3 check. An array of 7 ints gives num 2,
        // which reaches the hook before the exception is thrown.
        int num = (values == null ? 0 : values.length/3);
        
        this.onSetValues(start,num);

        if( (values !=null) && values.length % 3 != 0)
        {
            throw new IllegalArgumentException("Size must be a multiple of 3");
        }        
        
        this.acquireLock(ObjectManager.globalLock);        
        try {
            setValuesImpl1(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                this.releaseLock(ObjectManager.globalLock);        
            }
    }  
    public void setValues(int start, SbVec3d[] values)
    {
        int num = (values == null ? 0 : values.length);
        
        this.onSetValues(start,num);
        
        this.acquireLock(ObjectManager.globalLock);        
        try {
            setValuesImpl3(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                this.releaseLock(ObjectManager.globalLock);        
            }
    } 

    public void setValues(int start, int num, int[] values)
    {
        this.onSetValues(start,num);

        // For start 0 and num 3, at least 9 ints are needed. An array of 12 passes both checks,
        // and only its first 9 are meant to be used.
        if(values.length % 3 != 0)
        {
            throw new IllegalArgumentException("Size must be a multiple of 3");
        }
        if(3 * num > values.length)
        {
            throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }

        // The lock is taken directly here instead of through acquireLock, unlike the overloads
        // above.
        ObjectManager.globalLock.lock();
        try {
            setValuesImpl1(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                ObjectManager.globalLock.unlock();
            }
    }
    public void setValues(int start, int num, SbVec3f[] values)
    {
        // No check ties num to the array length; both go to the native routine unchanged.
        this.onSetValues(start,num);

        ObjectManager.globalLock.lock();
        try {
            setValuesImpl2(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                ObjectManager.globalLock.unlock();
            }
    }
    public void setValues(int start, int num, SbVec3d[] values)
    {
        this.onSetValues(start,num);

        ObjectManager.globalLock.lock();
        try {
            setValuesImpl3(this.getNativeResourceHandle(),start,num,values);
            }
            finally 
            {
                ObjectManager.globalLock.unlock();
            }
    }

    /**
     * Native Methods
     */

    // Constructors
    private static long ctorImplSync()
    {
        // There is no instance yet to call acquireLock on, so this static helper locks the global
        // lock directly around native construction.
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally 
        {
           ObjectManager.globalLock.unlock();        
        }
    }
    private static native long ctorImpl();

    // setValues
    private static native void setValuesImpl(long field, int start, int num, Object[] value);
    private static native void setValuesImpl2(long field, int start, int num, Object[] value);
    /**
     * Takes a flat int array, with num counted in vectors rather than ints.
     */
    private static native void setValuesImpl1(long field, int start, int num, int[] value);
    private static native void setValuesImpl3(long field, int start, int num, Object[] value);
     
    // set1Value
    private static native void set1ValueImpl(long field, int start, int[] value);
    private static native void set1ValueImpl3(long field, int start, float[] value);
    private static native void set1ValueImpl4(long field, int start, double[] value);
    private static native void set1ValueImpl1(long field, int start, int x, int y,int z);
    private static native void set1ValueImpl2(long field, int start, int[] value);
 
    // setValue
    private static native void setValueImpl(long field, int[] value);
    private static native void setValueImpl2(long field, int[] value);
    private static native void setValueImpl3(long field, float[] value);
    private static native void setValueImpl1(long field,  int x, int y,int z);
    private static native void setValueImpl4(long field, double[] value);
  
    /**
     * Returns Object; the Java callers cast the result to ByteBuffer.
     */
    private static native Object startEditingImpl(long field);
    private static native void getValueAtImpl(long field, int index, int[] value);
    private static native void finishEditingImpl(long field);
    private static native void addFieldToContainerNative(long field, long container, String fieldName, int fieldType);
    private static native int findImpl(long field, int[] value, boolean addIfNotFound);
    private static native Object getDirectValuesImpl(long field, int idx);
    /**
     * Returns a native address that SbVec3i32.toArray converts, not a Java array.
     */
    private static native long getValuesImpl(long field, int idx);
    private static native long getValueSizeImpl(long field);
    private static native void disableDeleteValuesImpl(long field);
    private static native boolean equalsImpl(long field,long object);
    /**
     * Receives the vector count computed by the hook together with the direct buffer itself.
     */
    private static native void setValuesBufferImpl(long field, int num, Object value);

}
