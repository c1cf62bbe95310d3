/*
 * Binding for a native node that combines several voxel data buffers into one, with its data type
 * and compositing mode exposed as enum-backed fields. The integer values of both enums, and of the
 * deprecated int constants, are read from native getters during class initialization. Instance
 * fields are bound by native field name after initializeFields. A native callback-style entry,
 * notifyCompose, fixes buffer byte order and hands the buffers to the overridable compose
 * overloads. The array-based compose gathers buffer handles and calls composeImpl under
 * ObjectManager.globalLock.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoDataCompositor extends SoNode {

	static native String getClassTypeId();
	
	public enum DataTypes implements IntegerValuedEnum {
		/**
		 * Each constant's integer comes from a native getter when the enum is initialized, so the
		 * mapping always matches the native library.
		 */
		UNSIGNED_BYTE(getUNSIGNEDBYTE()),
		UNSIGNED_SHORT(getUNSIGNEDSHORT()),
		UNSIGNED_INT32(getUNSIGNEDINT32()),
		SIGNED_BYTE(getSIGNEDBYTE()),
		SIGNED_SHORT(getSIGNEDSHORT()),
		SIGNED_INT32(getSIGNEDINT32()),
		FLOAT(getFLOAT())
		;
		
		private int value;
		
		private DataTypes(int value)
		{
			this.value = value;
		}
		
		public int getValue()
		{
		    return value;	
		}
	    
	    @Deprecated
	    public static DataTypes fromValue(int value)
	    {
	    	// Looks up the constant whose getValue equals the given integer through
	    	// IntegerValuedEnumHelper; valueOf below does the same lookup.
	    	return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
	    }
	    
	    public static DataTypes valueOf(int value)
	    {
	    	return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, value);
	    }
		
		native private static int getUNSIGNEDBYTE();
		native private static int getUNSIGNEDSHORT();
		native private static int getUNSIGNEDINT32();
		native private static int getSIGNEDBYTE();
	    native private static int getSIGNEDSHORT();
	    native private static int getSIGNEDINT32();
	    native private static int getFLOAT();
	}
	
	public enum PreDefCompositors implements IntegerValuedEnum {
		NONE(getNONE()),
		MINUS(getMINUS()),
		ADD(getADD()),
		MULTIPLY(getMULTIPLY())
		;
		
		private int value;
		
		private PreDefCompositors(int value)
		{
			this.value = value;
		}
		
		public int getValue()
		{
		    return value;	
		}
	    
	    @Deprecated
	    public static PreDefCompositors fromValue(int value)
	    {
	    	return IntegerValuedEnumHelper.fromIntValue(PreDefCompositors.class, value);
	    }
	    
	    public static PreDefCompositors valueOf(int value)
	    {
	    	return IntegerValuedEnumHelper.fromIntValue(PreDefCompositors.class, value);
	    }
		
		native private static int getNONE();
		native private static int getMINUS();
		native private static int getADD();
		native private static int getMULTIPLY();		
	}
	
	@Deprecated
	public final static int UNSIGNED_BYTE  = DataTypes.getUNSIGNEDBYTE();
	@Deprecated
	public final static int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();
	@Deprecated
	public final static int UNSIGNED_INT32 = DataTypes.getUNSIGNEDINT32();
	@Deprecated
	public final static int SIGNED_BYTE    = DataTypes.getSIGNEDBYTE();
	@Deprecated
	public final static int SIGNED_SHORT   = DataTypes.getSIGNEDSHORT();
	@Deprecated
	public final static int SIGNED_INT32   = DataTypes.getSIGNEDINT32();
	@Deprecated
	public final static int FLOAT          = DataTypes.getFLOAT();
	
	/**
	 * Same native source as the PreDefCompositors constants.
	 */
	@Deprecated
	public final static int NONE     = PreDefCompositors.getNONE();
    @Deprecated
    public final static int MINUS    = PreDefCompositors.getMINUS();
    @Deprecated
    public final static int ADD      = PreDefCompositors.getADD();
    @Deprecated
    public final static int MULTIPLY = PreDefCompositors.getMULTIPLY();

    public final SoSFEnum<DataTypes> dataType;
    public final SoSFShort numSigBits;
    public final SoSFBool rgbaMode;

    public final SoSFEnum<PreDefCompositors> preDefCompositor;
    public final SoSFBool convert;
    
	native private static long ctorImpl();
	
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected SoDataCompositor(Inventor.ConstructorCommand ctor, long nativeHandle) {
		super(ctor, nativeHandle);
        initializeFields();

		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "dataType");
			// The extra DataTypes.class argument gives the managed SoSFEnum its enum type, so
			// reads map integers back to DataTypes.
			dataType = ObjectManager.getManagedObjectFor(SoSFEnum.class, fieldHandle, DataTypes.class);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "numSigBits");
			numSigBits = ObjectManager.getManagedObjectFor(SoSFShort.class, fieldHandle);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "rgbaMode");
			rgbaMode = ObjectManager.getManagedObjectFor(SoSFBool.class, fieldHandle);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "preDefCompositor");
			// Bound to PreDefCompositors the same way dataType is bound to DataTypes.
			preDefCompositor = ObjectManager.getManagedObjectFor(SoSFEnum.class, fieldHandle, PreDefCompositors.class);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "convert");
			convert = ObjectManager.getManagedObjectFor(SoSFBool.class, fieldHandle);
		}
	}
	
    native private static int getDataTypeImpl(long nativeResourceHandle);
    
    public DataTypes getDataType()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            // The native integer is converted through fromValue to its DataTypes constant.
            return DataTypes.fromValue(getDataTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }
	
    native private static boolean isDataSignedImpl(int dataType);

    /**
     * Static, so globalLock is taken directly. A null dataType throws NullPointerException inside
     * the try, and the finally still unlocks.
     */
    public static boolean isDataSigned(DataTypes dataType)
    {
        ObjectManager.globalLock.lock();
        try {
            return isDataSignedImpl(dataType.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    native private static int getNumSigBitsImpl(long handle);
    
    public int getNumSigBits()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return getNumSigBitsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }    

    native private static int getDataSizeImpl(long nativeResourceHandle);

    public int getDataSize()
    {
        acquireLock(ObjectManager.globalLock);
        try {
            return getDataSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }	
    }
    
public void compose(SbVec3i32 size, int[] patchCounts, ByteBuffer[] buffers, int[] indices, ByteBuffer data)
{
	// Casting both arrays to Buffer types makes overload resolution pick the Buffer version,
	// rather than this method calling itself.
	compose( size,  patchCounts, (Buffer[])buffers,  indices,  (Buffer)data) ;
}
	
public void compose(SbVec3i32 size, int[] patchCounts, Buffer[] buffers, int[] indices, Buffer data)
{
	
}
	
	
	/**
	 * The byte order is set on every input and on the output before composing, so multi-byte
	 * values such as shorts, ints and floats are read in the platform's native layout.
	 */
	private static void notifyCompose(long nativeHandle, int x, int y, int z, int[] patchCounts, ByteBuffer[] inputs, int[] indices, ByteBuffer output)
	{
		for(ByteBuffer buffer : inputs)
		{
			buffer.order(ByteOrder.nativeOrder());
		}
		output.order(ByteOrder.nativeOrder());
		// The native handle is mapped to its managed SoDataCompositor, so an override of compose
		// in a Java subclass receives the call.
		SoDataCompositor obj = ObjectManager.getManagedObjectFor(SoDataCompositor.class, nativeHandle);
		// x, y and z are packed into one SbVec3i32; passing ByteBuffer arrays selects the
		// ByteBuffer overload, which forwards to the Buffer one.
		obj.compose( new SbVec3i32(x,y,z),  patchCounts, inputs, indices, output);
	}
	
	native private static void composeImpl(long handle, int numVoxelDatas, int[] dataSize, int[] octreeInfo, long[] buffers, long dataBuffer);
	
	public int[] compose
    (
    	int numVoxelDatas,
    	SbVec3i32 dataSize,
    	SoBufferObject[] buffers, 
    	SoBufferObject data) 
    {
        // Sized by numVoxelDatas, passed to composeImpl in its octreeInfo slot and returned as is;
        // a negative count throws NegativeArraySizeException.
        int[] result = new int[numVoxelDatas];
        
        long[] resultHandles = null;
        
        if (null != buffers)
        {
        	resultHandles = new long[buffers.length];
        	for(int i = 0 ; i < buffers.length; i++)
        	{
        		// Null entries keep their slot as Inventor.ZeroHandle, so positions line up with
        		// the input array. For example, three buffers with a null middle one give {h0,
        		// ZeroHandle, h2}.
        		resultHandles[i] = buffers[i] != null ? buffers[i].getNativeResourceHandle() : Inventor.ZeroHandle;
        	}
        }
        
        acquireLock(ObjectManager.globalLock);
        try {
        	// A null dataSize is passed as a null array, a null buffers array as a null handle
        	// array, and a null data as Inventor.ZeroHandle.
        	composeImpl(getNativeResourceHandle(), numVoxelDatas, dataSize != null ? dataSize.array : null, result, resultHandles, data != null ? data.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        	
        }
    	
    	return result;
    }

	public SoDataCompositor() {
		this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
