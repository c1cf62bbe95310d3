/*
 * Wraps a native multi-value boolean field and forwards reads, writes, searches, comparisons and
 * size queries to static native methods that take the object's native handle as their first
 * argument. Native calls in the public methods run while ObjectManager.globalLock is held,
 * released in a finally block so an exception from native code cannot leave it locked. Setters
 * first call an SoMField hook (onSetValue, onSet1Value, onSetValues or onSetValuesBuffer) before
 * taking the lock. A new object either creates a fresh native instance through ctorImplSync or
 * wraps an existing pointer, and then calls initializeFields.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoMFBool extends SoMField 
{

    /**
     * Wraps a native field that already exists at ptr instead of creating one; initializeFields
     * runs only after the superclass constructor has taken flag and ptr.
     */
    protected SoMFBool(Inventor.ConstructorCommand flag, long ptr) {            		
        super(flag, ptr);
        initializeFields();
    }

    static native String getClassTypeId();    
    
    /**
     * Default constructor.
     */
    @Deprecated
    public SoMFBool() {
        // Creates a new native instance through ctorImplSync and passes its pointer to the
        // wrapping constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * 
     * Field constructor.
     * @param container
     * @param fieldName
     * @param fieldType
     */
    public SoMFBool(SoFieldContainer container, String fieldName, SoField.FieldTypes fieldType) {
        // The native field is created first so that its handle exists before it is registered
        // under fieldName; a null container is sent as Inventor.ZeroHandle, and fieldType is sent
        // as its numeric value.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        addFieldToContainerNative(getNativeResourceHandle(),
                (container == null) ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
                fieldName, fieldType.getValue());
    }

    private static native void addFieldToContainerNative(long ptr, long nativeFieldContainer, String fieldName, int fieldType);

    private static native long ctorImpl();

    /**
     * Because this method is static it cannot use the instance acquireLock helper, so it locks
     * ObjectManager.globalLock directly and unlocks it in finally even when ctorImpl throws.
     */
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        } finally {
        	ObjectManager.globalLock.unlock();
        }
    }

    private static native void setValueImpl(long ptr, boolean data);

    private static native void setValuesImpl(long ptr, int start, int num, boolean[] data);

    private static native void setValuesBufferImpl(long ptr, int num, Object bbuffer);
    
    private static native void set1ValueImpl(long ptr, int idx, boolean value);
    
    private static native boolean[] getValuesImpl(long ptr, int start);
    
    private static native boolean getValueAtImpl(long ptr, int idx);
    
    private static native int findImpl(long ptr, boolean data, boolean addIfNotPresent);
    
    private static native boolean equalsImpl(long ptr, long nativefieldHandle);

    private static native long getValueSizeImpl(long ptr);
    
    private static native void disableDeleteValuesImpl(long ptr);
    
    public int find(boolean value) {
        // Search only: passing false means that a value which is not found is not appended.
        return find(value,false);
    }
    
    public int find(boolean value, boolean addIfNotFound) {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return findImpl(getNativeResourceHandle(), value, addIfNotFound);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }
    
    /**
     * 
     * Sets Value at <b>index</b>
     * @param index
     * @param newValue
     */
    public void set1Value(int index, boolean newValue) {
    	// The onSet1Value hook runs before the lock is taken and before the native write.
    	onSet1Value(index);
        acquireLock(ObjectManager.globalLock);
        try
        {
        	set1ValueImpl(getNativeResourceHandle(), index, newValue);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void setValue(boolean newValue) {
    	onSetValue();
        acquireLock(ObjectManager.globalLock);
        try
        {
        	setValueImpl(getNativeResourceHandle(), newValue);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
    
    public void setValues(int start, boolean[] newValues) {
    	// A null array gives a count of zero and is still passed to native code; for example,
    	// setValues(2, null) calls setValuesImpl with start 2, num 0 and a null array.
    	int num = (newValues != null) ? newValues.length : 0;
    	onSetValues(start, num);
        acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesImpl(getNativeResourceHandle(), start, num, newValues);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }        
    }

    /**
     * Directly use buffer in SoField.
     *
     * If bbuffer is not a direct buffer, an IllegalArgumentException is raised.
     * If bbuffer is not in native order format, an IllegalArgumentException is raised.
     * @param bbuffer
     * @throws IllegalArgumentException
     */ 
    public void setValuesBuffer(ByteBuffer bbuffer)
    {
    	// The element count comes from onSetValuesBuffer, which runs before the direct-buffer and
    	// byte-order checks below.
    	int num = onSetValuesBuffer(bbuffer);
        
        // Heap buffers, such as those returned by ByteBuffer.allocate, are rejected here; only
        // direct memory reaches native code.
        if (!bbuffer.isDirect())
        {
            throw new IllegalArgumentException("Not a direct buffer.");
        }
        
        // check if in native order (nio default is big endian)
        if ( !bbuffer.order().equals(ByteOrder.nativeOrder()) ) {
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        }
        
        acquireLock(ObjectManager.globalLock);
        try
        {
            setValuesBufferImpl(getNativeResourceHandle(), num, bbuffer);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }

    }

    /**
     * 
     * Returns Value at <b>index</b>.
     * @param index
     */
    @Deprecated
    public boolean get1Value(int index) {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Delegates to getValueAt, which takes the same lock again while this method already
            // holds it.
            return getValueAt(index);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean getValueAt(int index) {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return getValueAtImpl(getNativeResourceHandle(), index);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }    

    /**
     * 
     * Returns Values starting from <b>idx</b> as a boolean[].
     * @param idx
     */
    public boolean[] getValues(int idx) {

        // getNum is read before the lock is taken, and an empty field returns null rather than an
        // empty array.
        int vals = getNum();
        if (vals == 0) return null;
        // Valid starts run from 0 to getNum()-1; with 4 values, idx 4 throws with the message
        // "Index 4 is out of range [0,4[".
        if (idx < 0 || idx >= vals) 
        {
            throw new IndexOutOfBoundsException("Index " + idx + " is out of range [0," + vals + "[");
        }
    	
        acquireLock(ObjectManager.globalLock);
        try
        {
            return getValuesImpl(getNativeResourceHandle(),idx);
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * 
     * Equality check for fields.
     */
    public boolean equals(Object fieldObject)
    {
        // Identity returns true without a native call; null and objects of other classes fail the
        // instanceof test and return false.
        if (fieldObject==this)
            return true;
        if (fieldObject instanceof SoMFBool) {
            SoMFBool nativeFieldObject = (SoMFBool) fieldObject;
            acquireLock(ObjectManager.globalLock);
            try
            {
                // Equality is decided by native code comparing the two fields behind the handles,
                // not by any Java-side state.
                return equalsImpl(this.getNativeResourceHandle(), nativeFieldObject.getNativeResourceHandle());
            } finally {
            	releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
    }
        
    /**
     * 
     * Returns the size of the field's value in bytes of memory.
     */
    public long getValueSize() {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return getValueSizeImpl(getNativeResourceHandle());
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Disables automatic delete on next value change.
     */
    public void disableDeleteValues() {
        acquireLock(ObjectManager.globalLock);
        try
        {
            disableDeleteValuesImpl(getNativeResourceHandle());
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
    }
}
