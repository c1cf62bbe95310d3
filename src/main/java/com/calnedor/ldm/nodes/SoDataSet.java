package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.SoLDMDataAccess;
import com.calnedor.ldm.SoLDMGeometry;
import com.calnedor.ldm.SoLDMMediator;
import com.calnedor.ldm.SoLDMNodeFrontManager;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.ldm.SoLDMTileManager;
import com.calnedor.ldm.SoLDMTileVisitor;
import com.calnedor.ldm.fields.SoSFLDMDataTransform;
import com.calnedor.ldm.fields.SoSFLDMResourceParameters;
import com.calnedor.ldm.readers.SoLDMReader;
import com.calnedor.ldm.readers.SoVolumeReader;
import com.calnedor.ldm.writers.SoVolumeWriter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collection;
import java.util.Hashtable;

/**
 * Base class for LDM data set nodes.
 */
public abstract class SoDataSet extends SoNode
{

   /**
    * Each constant takes its integer value from native code when the enum class loads, so the
    * values match the native data type codes and are not ordinal positions.
    */
   public static enum DataTypes implements IntegerValuedEnum
   {

       UNSIGNED_BYTE(DataTypes.getUNSIGNEDBYTE()),
       UNSIGNED_SHORT(DataTypes.getUNSIGNEDSHORT()),
       UNSIGNED_INT32(DataTypes.getUNSIGNEDINT32()),
       SIGNED_BYTE(DataTypes.getSIGNEDBYTE()),
       SIGNED_SHORT(DataTypes.getSIGNEDSHORT()),
       SIGNED_INT32(DataTypes.getSIGNEDINT32()),
       FLOAT(DataTypes.getFLOAT());

       private DataTypes(int value)
       {
           this.value = value;
       }

       private int value;

       private native static int getUNSIGNEDBYTE();

       private native static int getUNSIGNEDSHORT();

       private native static int getUNSIGNEDINT32();

       private native static int getSIGNEDBYTE();

       private native static int getSIGNEDSHORT();

       private native static int getSIGNEDINT32();

       private native static int getFLOAT();

       /**
        * Maps a native integer code back to a constant through the shared enum helper.
        */
       public static DataTypes valueOf(int v)
       {
           return IntegerValuedEnumHelper.fromIntValue(DataTypes.class,
                   v);
       }
       
       /**
        * Kept only as an alias of valueOf(int).
        */
       @Deprecated
       public static DataTypes fromValue(int v)
       {
           return valueOf(v);
       }

       @Override
       public int getValue()
       {
           return value;
       }
   }

   /** Integer values of the {@link DataTypes} constants. */
   @Deprecated
   public static final int UNSIGNED_BYTE = DataTypes.getUNSIGNEDBYTE();
   @Deprecated
   public static final int UNSIGNED_SHORT = DataTypes.getUNSIGNEDSHORT();
   @Deprecated
   public static final int UNSIGNED_INT32 = DataTypes.getUNSIGNEDINT32();
   @Deprecated
   public static final int SIGNED_BYTE = DataTypes.getSIGNEDBYTE();
   @Deprecated
   public static final int SIGNED_SHORT = DataTypes.getSIGNEDSHORT();
   @Deprecated
   public static final int SIGNED_INT32 = DataTypes.getSIGNEDINT32();
   @Deprecated
   public static final int FLOAT = DataTypes.getFLOAT();

 	/**
 	 * Called from native code to pass a data region to the registered modifier.
 	 */	
	private static void notifyModifier(
			long handle,
			int boxX0, int boxY0, int boxZ0,
			int boxX1, int boxY1, int boxZ1,
			int timeStep,
			ByteBuffer data) 
	 {
 		// The native side hands over a direct buffer; Java buffers default to big-endian, so
 		// without this multi-byte voxels would read byte-swapped on little-endian hosts.
 		data.order(ByteOrder.nativeOrder());

		// The map is keyed by the native handle that the native code passes back, so the entry
		// must be registered before native calls can arrive for this data set.
		LDMDataModifier m = s_dataModifiers.get(handle);

		// Exceptions from the modifier are printed and swallowed so that they never unwind into
		// the native caller that invoked this method.
		try {
			m.modifyData(new SbBox3i32(boxX0, boxY0, boxZ0,
				boxX1, boxY1, boxZ1), timeStep, data);
		}
		catch (Exception e) {
			e.printStackTrace(); 
		}
	}

	/**
	 * The registered data modifiers, keyed by native handle.
	 */
	private static Hashtable<Long, LDMDataModifier> s_dataModifiers =
			new Hashtable<Long, LDMDataModifier>();	

	/**
	 * Sets whether the data set uses LDM.
	 *
	 * @param ldmFlag
	 */
    @Deprecated
	public void setLDM(boolean ldmFlag)
	{
        acquireLock(ObjectManager.globalLock);
        try {
        	setLDMImpl(getNativeResourceHandle(), ldmFlag);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
	}
    
    private native static void setLDMImpl(long handle, boolean ldmFlag);    

	
    /**
     * Returns <code>true</code> if the given data type value is signed.
     * 
     * @param dataType
     *            The value for the data type
     * @return <code>true</code> if the data type is signed.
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
	
    private native static boolean isDataSignedImpl(int dataType);
    
    /**
     * Returns <code>true</code> if the given data type value is floating point.
     * 
     * @param dataType
     *            The value for the data type.
     * @return <code>true</code> if the data type value is floating point.
     */
	public static boolean isDataFloat(DataTypes dataType)
	{
        ObjectManager.globalLock.lock();
        try {
        	return isDataFloatImpl(dataType.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
	}
	
    private native static boolean isDataFloatImpl(int dataType);
    
    /**
     * Returns the size in bytes of the given data type value.
     * 
     * @param dataType
     *            The value for the data type.
     * @return The size in bytes of the given data type value.
     */
	public static int dataSize(DataTypes dataType)
	{	
       ObjectManager.globalLock.lock();
       try {
    	   return dataSizeImpl(dataType.getValue());
       } finally {
           ObjectManager.globalLock.unlock();
       }
	}
	
    private native static int dataSizeImpl(int dataType);
    
    
	/**
	 * Holds a Java reference to the visitor passed to setTileVisitor, keeping it reachable while
	 * the native node uses it.
	 */
	private SoLDMTileVisitor m_tileVisitor_setTileVisitor;
		
    /**
     * Binds the native node and its fields.
     */
	protected SoDataSet(Inventor.ConstructorCommand constructorMagic, long handle)
	{
		// Fields must be initialized before the managed field objects below are bound to the
		// native node's fields by name.
		super(constructorMagic, handle);
		initializeFields();
		
		// Each public field wraps the native field of the same name, so these strings must match
		// the native field names exactly.
		dataSetId = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(),"dataSetId"));
		fileName = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(),"fileName"));
		useCompressedTexture = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"useCompressedTexture"));
		texturePrecision = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(),"texturePrecision"));
		extent = ObjectManager.getManagedObjectFor(SoSFBox3f.class, getFieldHandle(getNativeResourceHandle(),"extent"));
		dataTransform = ObjectManager.getManagedObjectFor(SoSFLDMDataTransform.class, getFieldHandle(getNativeResourceHandle(),"dataTransform"));
		allocateResourceOnRender = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"allocateResourceOnRender"));
		ldmResourceParameters = ObjectManager.getManagedObjectFor(SoSFLDMResourceParameters.class, getFieldHandle(getNativeResourceHandle(),"ldmResourceParameters"));

	}

	
    /**
     * Identifies the data set.
     */
	public final SoSFInt32 dataSetId;

    /**
     * If specified, the data set will be read from a file with the given name.
     */
	public final SoSFFilePathString fileName;

    /**
     * Determines whether compressed texture should be used or not.
     */
	public final SoSFBool useCompressedTexture;

    /**
     * Texture precision.
     */
	public final SoSFUShort texturePrecision;

    /**
     * Extent of the data set.
     */
	public final SoSFBox3f extent;

    /**
     * Data transform applied to the data set.
     */
	public final SoSFLDMDataTransform dataTransform;

    /**
     * Controls when resources are allocated.
     */
	public final SoSFBool allocateResourceOnRender;

    /**
     * LDM resource parameters.
     */
	public final SoSFLDMResourceParameters ldmResourceParameters;	
	
	
	
	static native String getClassTypeId();

	
   /**
     * Gets the minimum and maximum integer values in the data set.
     * 
     * @return An array of 2 long containing the min. value and the max. value,
     * or null if they are not available.
     */
    public long [] getMinMax() {
			
        // The native call fills one-element arrays as out-parameters; the pair is built only when
        // it reports success, otherwise null is returned.
        long ret_val[] = null;
        long a[] = new long[1];
        long b[] = new long[1]; 
        
        acquireLock(ObjectManager.globalLock);
        try {
        	if(getMinMaxImpl(getNativeResourceHandle(), a, b)){	        		
				ret_val = new long[]{a[0], b[0]};	
        	}
        	else {
        		ret_val = null;
        	}
        	        	
        } finally {
        	releaseLock(ObjectManager.globalLock);
        }
        
        return ret_val;
    }

    private native static boolean getMinMaxImpl(long handle, long [] min, long [] max);
    
   /**
     * Undo an editing session.
     * @param editId 
     *
     * @return <code>True</code> if successful.
     */
    public boolean undoEditing(int editId) {
		
        acquireLock(ObjectManager.globalLock);
        try {
            return undoEditingImpl(getNativeResourceHandle(), editId);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean undoEditingImpl(long handle, int editId);
    
    /**
     * Redo an editing session.
     * @param editId 
     *
     * @return <code>True</code> if successful.
     */
    public boolean redoEditing(int editId) {
		
        acquireLock(ObjectManager.globalLock);
        try {
            return redoEditingImpl(getNativeResourceHandle(), editId);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean redoEditingImpl(long handle, int editId);
    
    /**
     * Finish an editing session.
     *
     * This call must be made after all edit calls.
     *
     * @return <code>True</code> if successful.
     */
    public boolean finishEditing(int editId) {
	
        acquireLock(ObjectManager.globalLock);
        try {
            return finishEditingImpl(getNativeResourceHandle(), editId);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean finishEditingImpl(long handle, int editId);
    

   /**
     * Start an editing session.
     *
     * This call must be made before any edit calls.
     *
     * @return An integer that identifies the editing session, or zero if
     * the session could not be started.
     */
    public int startEditing() {
		
        // One-element array used as an out-parameter for the session id.
        int m_editId[] = new int[1];	        	
        boolean isEdited = false;
        
        acquireLock(ObjectManager.globalLock);
        try {
        	isEdited = startEditingImpl(getNativeResourceHandle(), m_editId);
        	
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        
        // edit start fail        
    	if(!isEdited) {		
    		m_editId[0] = 0;
        }	        	
    	
        return m_editId[0];
    }

    private native static boolean startEditingImpl(long handle, int[] editId);
    
    /**
     * Look if the current data has been edited.
     *
     * @return <code>True</code> if data has been edited.
     */
    public boolean hasEditedTile() {
		
        acquireLock(ObjectManager.globalLock);
        try {
            return hasEditedTileImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean hasEditedTileImpl(long handle);
    

    /**
     * Edit boxes of a voxel data set.
     *
     * This call can be made between a startEditing() and a finishEditing() call to
     * edit the volume data.
     *
     * @param boxCenters
     *            List of centers of the boxes to edit.
     * @param boxChannel
     *            Channel number to paint.
     * @param boxClearVal
     *            The value used to clear down a selection.
     *
     * @return The result of the native edit call.
     */
	public int editBoxes(Collection<SbVec3i32> boxCenters, int boxChannel,
			double boxClearVal){

		// Rejected up front because the collection is converted to an array before the native
		// call.
		if( boxCenters == null) {
			throw new IllegalArgumentException("boxCenters cannot be null");
		}	
		
        acquireLock(ObjectManager.globalLock);
        try {
			// The centers are passed as a plain Object array; each element is expected to be an
			// SbVec3i32.
			return  editBoxesImpl(getNativeResourceHandle(), boxCenters.toArray(), 
					boxChannel, boxClearVal);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
	}
	
    private native static int editBoxesImpl(long handle,
    		Object boxCentersObj[], int boxChannel, double boxClearVal);

	
    /**
     * Edit a region of a voxel data set according to the shape specified.
     *
     * This call can be made between a startEditing() and a finishEditing() call to
     * edit the volume data.
     *
     * @param shape
     *            The shape for the region to paint.
     * @param value
     *            The value of the points that are painted in.
     *
     * @return The result of the native edit call.
     */
	public int editSolidShape(SoNode shape, double value)
	{
		
        acquireLock(ObjectManager.globalLock);
        try {
        	// A null shape is passed to native code as the zero handle rather than rejected here.
        	return editSolidShapeImpl(getNativeResourceHandle(), shape != null ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
	}
	
    private native static int editSolidShapeImpl(long handle, long shape, double value);
    
    /**
     * Edit a region of a voxel data set according to the surface shape specified.
     *
     * This call can be made between a startEditing() and a finishEditing() call to
     * edit the volume data.
     * @param shape
     *            The shape for the region to paint.
     * @param thickness
     *            The thickness of the surface.
     * @param value
     *            The value of the points that are painted in.
     *
     * @return The result of the native edit call.
     */
	public int editSurfaceShape(SoNode shape, float thickness, double value) 
	{
        acquireLock(ObjectManager.globalLock);
        try {
        	return editSurfaceShapeImpl(getNativeResourceHandle(), shape != null ? shape.getNativeResourceHandle() : Inventor.ZeroHandle, thickness, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
	}

    private native static int editSurfaceShapeImpl(long handle, long shape, float thickness, double value);

   /**
     * Edit a sub-volume of the data set, filling it with a value.
     *
     * @param region
     *            The bounding box in the volume that is to be edited.
     * @param clearVal
     *            The value to write.
     *
     * @return The result of the native edit call.
     */
    public int editSubVolume(SbBox3i32 region, double clearVal){
    	
        acquireLock(ObjectManager.globalLock);
        try {        	
        	// The box is passed as its backing int array; a null region becomes a null array.
        	return editSubVolumeImpl1(getNativeResourceHandle(), region != null ? region.array : null,                    clearVal );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
    
    private native static int editSubVolumeImpl1(long handle, int[] region, double clearVal);
    
   /**
     * Edit a sub-volume of the data set with the contents of a buffer.
     *
     * @param region
     *            The bounding box in the volume that is to be edited.
     * @param buffer
     *            SoBufferObject.
     *
     * @return The result of the native edit call.
     */
    public int editSubVolume(SbBox3i32 region, SoBufferObject buffer){
    	
        acquireLock(ObjectManager.globalLock);
        try {        	
        	// Null region and null buffer are passed through as a null array and the zero handle.
        	return editSubVolumeImpl(getNativeResourceHandle(), region != null ? region.array : null,                    buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle );
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
    
    private native static int editSubVolumeImpl(long handle, int[] region, long buffer);
    
    /**
     * Edit a tile of a voxel data set.
     *
     * This call can be made between a startEditing() and a finishEditing() call to
     * edit the volume data.
     *
     * @param tileID 
     *            The ID of the tile.
     * @param clearVal
     *            The value used to fill the tile.
     *
     * @return The result of the native edit call.
     */
    public int editTile(SoLDMTileID tileID, double clearVal){
    	
        acquireLock(ObjectManager.globalLock);
        try {
            // A null tile ID becomes the zero handle.
            return editTileImpl1(getNativeResourceHandle(), 
            		tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle,                    
            		clearVal );            
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
    
    private native static int editTileImpl1(long handle, long tileID, double clearVal);    

   /**
     * Edit a tile of a voxel data set.
     *
     * This call can be made between a startEditing() and a finishEditing() call to
     * edit the volume data.
     *
     * @param tileID 
     *            The ID of the tile.
     * @param buffer
     *            Buffer that contains data values to write to the tile.
     *
     * @return The result of the native edit call.
     */
    public int editTile(SoLDMTileID tileID, SoBufferObject buffer){
    	
        acquireLock(ObjectManager.globalLock);
        try {
            return editTileImpl(getNativeResourceHandle(), 
            		tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle,                    
            				buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle );
            
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
    
    private native static int editTileImpl(long handle, long tileID, long buffer);

	
    public void readTile(SoLDMTileID tileID, SoBufferObject buffer, boolean loadHiResNow){
    	
        acquireLock(ObjectManager.globalLock);
        try {
        	// Null tile ID and buffer become the zero handle; loadHiResNow is forwarded unchanged.
        	readTileImpl(getNativeResourceHandle(), 
            		tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle,                    
            buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, loadHiResNow);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
    
    private native static void readTileImpl(long handle, long tileID, long buffer, boolean loadHiResNow);


	public void writeTile(SoLDMTileID tileID, SoBufferObject buffer, SoVolumeWriter writer){
    	
        acquireLock(ObjectManager.globalLock);
        try {
        	writeTileImpl(getNativeResourceHandle(), 
            		tileID != null ? tileID.getNativeResourceHandle() : Inventor.ZeroHandle,                    
            buffer != null ? buffer.getNativeResourceHandle() : Inventor.ZeroHandle, 
            		writer != null ? writer.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
    
    private native static void writeTileImpl(long handle, long tileID, long buffer,
    		long writer);


    /**
     * Sets the reader of the data set.
     * @param reader The reader to use.
     * @param withSingleReader  boolean.
     */
	public void setReader(SoVolumeReader reader, boolean withSingleReader){

		// The Java reference to the reader is recorded before the native call, keeping it
		// reachable while native code uses it.
		onSetReader(reader);
	
        acquireLock(ObjectManager.globalLock);
        try {
        	setReaderImpl(getNativeResourceHandle(), reader != null ? reader.getNativeResourceHandle() : Inventor.ZeroHandle, withSingleReader);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	

    }
	
	
	private native static void setReaderImpl(long handle, long reader, boolean withSingleReader);

    /**
     * Returns the number of time steps.
     * @return int
     * @deprecated
     */
    @Deprecated
    public int getNumTimeSteps() {
    	acquireLock(ObjectManager.globalLock);
        try {
            return getNumTimeStepsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static int getNumTimeStepsImpl(long handle);

	private native static int getMaxNumDataSetsImpl();

    /**
     * Returns the maximum number of SoDataSet instances allowed.
     * 
     * @return The maximum number of SoDataSet instances allowed.
     */
    public static int getMaxNumDataSets() {
        ObjectManager.globalLock.lock();
        try {
            return getMaxNumDataSetsImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

	/**
	 * Get all the LDM Managers.
	 * 
	 */
	public SoLDMMediator.LDMManagerAccess getLdmManagerAccess() {
		// The access object is created on the Java side and filled in place by native code through
		// its handle.
		final SoLDMMediator.LDMManagerAccess ldmMgrAccess = new SoLDMMediator.LDMManagerAccess();

	    acquireLock(ObjectManager.globalLock);
	    try {
	    	getLdmManagerAccessImpl(getNativeResourceHandle(), ldmMgrAccess.getNativeResourceHandle());
	    } finally {
	    	releaseLock(ObjectManager.globalLock);
	    }    	
	    
		return ldmMgrAccess;
	}
   
    private native static void getLdmManagerAccessImpl(long handle, long managerAccess);

	/**
	 * Returns the LDM data access object of the data set.
	 */
	public SoLDMDataAccess getLdmDataAccess() {
	    acquireLock(ObjectManager.globalLock);
	    try {
	        return ObjectManager.getManagedObjectFor(
	                SoLDMDataAccess.class, getLdmDataAccessImpl(getNativeResourceHandle()));
	    } finally {
	        releaseLock(ObjectManager.globalLock);
	    }
	}

    private native static long getLdmDataAccessImpl(long handle);

     /**
      * Restores the default data source of the data set.
      */
     public void resetReader() {
     	// Clears the Java reference to any custom reader before native code restores the default
     	// source.
     	onResetReader();
     	
         acquireLock(ObjectManager.globalLock);
         try {
             resetReaderImpl(getNativeResourceHandle());
         } finally {
             releaseLock(ObjectManager.globalLock);
         }    	
     }
     
	private void onResetReader() {
	
		m_customReader = null;
}

	
    private native static void resetReaderImpl(long handle);
    
    /**
     * Returns the tile dimension of the data set.
     */
    public SbVec3i32 getTileDimension(){
    	// The native call writes the three components directly into the vector's backing array.
    	SbVec3i32 s = new SbVec3i32();
    	
         acquireLock(ObjectManager.globalLock);
         try {
            getTileDimensionImpl(getNativeResourceHandle(), s.array);
         } finally {
             releaseLock(ObjectManager.globalLock);
         }    	
         
        return s; 
    }
    
	private native static void getTileDimensionImpl(long handle, int[] s);    
    
   /**
     * Size of a datum in bytes.
     * 
     * @return Size in bytes of a datum.
     */
    public int getDatumSize(){
    	
         acquireLock(ObjectManager.globalLock);
         try {
           return getDatumSizeImpl(getNativeResourceHandle());
         } finally {
             releaseLock(ObjectManager.globalLock);
         }    	     
    }
    
	private native static int getDatumSizeImpl(long handle);

    /**
     * Returns the number of significant bits of the data.
     */
    public int numSigBits(){

         acquireLock(ObjectManager.globalLock);
         try {
           return numSigBitsImpl(getNativeResourceHandle());
         } finally {
             releaseLock(ObjectManager.globalLock);
         }
    }

	private native static int numSigBitsImpl(long handle);
	    
     /**
      * Returns the dimension of the data set.
      *
      * @return vector containing data set dimension.
      */
     public SbVec3i32 getDimension() {
     	// Filled in place through the backing array, as in getTileDimension.
     	SbVec3i32 s = new SbVec3i32();

		 acquireLock(ObjectManager.globalLock);
		 try {
		    getDimensionImpl(getNativeResourceHandle(), s.array);
		 } finally {
		     releaseLock(ObjectManager.globalLock);
		 }    	     
		
		return s;
     }

	private native static void getDimensionImpl(long handle, int[] s);
	
	
	/**
	 * Callback that can modify data regions of the data set.
	 * @deprecated
	 **/
	@Deprecated
	public abstract class LDMDataModifier {
		/**
		 * Forwards to the Buffer overload, so subclasses can override either one; the default does
		 * nothing.
		 */
		public void modifyData(SbBox3i32 srcRegion, int timeStep, ByteBuffer data) {
			modifyData(srcRegion, timeStep, (Buffer) data);			
		}
		public void modifyData(SbBox3i32 srcRegion, int timeStep, Buffer data) {			
		}
	}	
	
	static private native void setLDMDataModifierNativ(long handle);
	
	/**
	 * @deprecated see LDMDataModifier
	 */
	@Deprecated
	public void setLDMDataModifier(LDMDataModifier m) {
	
		// Any earlier modifier for this handle is dropped first, so passing null only unregisters
		// it on the Java side and no native call is made.
		s_dataModifiers.remove(getNativeResourceHandle());
		 
		if (m != null) {
			// The entry must be stored before the native registration, because native code may
			// call notifyModifier as soon as it is enabled and looks the modifier up by handle.
			s_dataModifiers.put(getNativeResourceHandle(), m);
			setLDMDataModifierNativ(getNativeResourceHandle());
		 }     		 
	 }	
	
	@Deprecated
	public boolean isTimeDependent() {
		acquireLock(ObjectManager.globalLock);
        try {
            return isTimeDependentImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static boolean isTimeDependentImpl(long handle);
	
	public int getDataSize(){
		
		acquireLock(ObjectManager.globalLock);
        try {
            return getDataSizeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	
	}
	
    private native static int getDataSizeImpl(long handle);
    
    /**
     * Gets the minimum and maximum floating point values in the data set.
     * 
     * @return An array of 2 double containing the min. value and the max. value,
     * or null if they are not available.
     */
     public double [] getDoubleMinMax() {
			
         double ret_val[] = null;
         double a[] = new double[1];
         double b[] = new double[1]; 
         
         acquireLock(ObjectManager.globalLock);
         try {
         	// Same out-parameter pattern as getMinMax, for floating point ranges.
         	if(getDoubleMinMaxImpl(getNativeResourceHandle(), a, b)){	        		
 				ret_val = new double[]{a[0], b[0]};	
         	}
         	else {
         		ret_val = null;
         	}
         	        	
         } finally {
         	releaseLock(ObjectManager.globalLock);
         }
         
         return ret_val;
     }
     
     private native static boolean getDoubleMinMaxImpl(long handle, double [] min, double [] max);

	public SoVolumeReader getReader() {
		acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(
                    SoVolumeReader.class, getReaderImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static long getReaderImpl(long handle);

	/**
	 * Get the dataset's LDM reader.
	 *
	 * @return The LDM reader.
	 */
	public SoLDMReader getLDMReader() {
		
		acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(
                    SoLDMReader.class, getLDMReaderImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private native static long getLDMReaderImpl(long handle);

	 /**
     * Sets the LDM reader of the data set.
     * @param reader 
     */  	
	public void setLDMReader(SoLDMReader reader){
		
		// Records the reader reference the same way setReader does.
		onSetReader(reader);		
		
        acquireLock(ObjectManager.globalLock);
        try {
        	setLDMReaderImpl(getNativeResourceHandle(), reader != null ? reader.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	
	}
	  
    private native static void setLDMReaderImpl(long handle, long reader);
  
    
    private SoVolumeReader m_customReader;
    
	private void onSetReader(SoVolumeReader reader) {
		m_customReader = reader;
	}

	/**
	 * Same as setReader(reader, false).
	 */
	public void setReader(SoVolumeReader reader){
		setReader(reader, false);
	}

	public DataTypes getDataType(){
	
        acquireLock(ObjectManager.globalLock);
        try {
        	// Converts the native type code to the enum through the shared helper.
        	return IntegerValuedEnumHelper.fromIntValue(DataTypes.class, getDataTypeImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }    	
	}    
    
    private native static int getDataTypeImpl(long handle);

    /**
     * Node front manager accessor.
     * @return - LDMNodeFrontManager 	 
     */    
    public SoLDMNodeFrontManager getNodeFrontManager(){

		acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(
                    SoLDMNodeFrontManager.class, getNodeFrontManagerImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
    }
    
    private native static long getNodeFrontManagerImpl(long handle);

    /**
     * Tile visitor accessor.
     * @return - LDMTileVisitor
     * @deprecated
     */  
    @Deprecated
    public SoLDMTileVisitor getTileVisitor(){

		acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(
                    SoLDMTileVisitor.class, getTileVisitorImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
    }
    
    private native static long getTileVisitorImpl(long handle);

    /**
     * Sets the tile visitor.
     * @deprecated
     */  
    @Deprecated
    public void setTileVisitor(SoLDMTileVisitor tileVisitor){
    	// The reference is stored before the native call so the visitor stays reachable from this
    	// node.
    	this.m_tileVisitor_setTileVisitor = tileVisitor;
    	
		acquireLock(ObjectManager.globalLock);
        try {
        	setTileVisitorImpl(getNativeResourceHandle(), tileVisitor != null ? tileVisitor.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
    }
    
    private native static void setTileVisitorImpl(long handle, long tileVisitor);    

    /**
     * Tile Manager Accessor.
     * @return - LDMTileManager
     */  
    public SoLDMTileManager getTileManager(){

		acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(
                    SoLDMTileManager.class, getTileManagerImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
    }
    
    private native static long getTileManagerImpl(long handle);

    /**
     * LDM Visualization Geometry Accessor.
     * @return - LDMGeometry
     * @deprecated
     */   
    @Deprecated
    public SoLDMGeometry getVVizGeometry(){

		acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(
                    SoLDMGeometry.class, getVVizGeometryImpl(getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
    }
    
    private native static long getVVizGeometryImpl(long handle);

    /**
     * Returns the tile overlap.
     * @return int
     * @deprecated
     */    
    @Deprecated
    public int getOverlapping(){


		acquireLock(ObjectManager.globalLock);
        try {
            return getOverlappingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    	
    }
    
	private native static int getOverlappingImpl(long handle);
    
}
