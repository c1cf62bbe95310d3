/*
 * Java wrapper for a native tracking node. The protected constructor binds its public fields by
 * name to native fields: camera and object defaults, unit scale, server name, eye distance,
 * station IDs, wand file and calibration vectors. Each of the two getters holds the global
 * ObjectManager lock while a native call yields a handle, which ObjectManager turns into a Java
 * reader object, and releases the lock in finally. The no-argument constructor allocates the
 * native node under that same lock before the binding runs.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec4f;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.scaleviz.interaction.SoControllerReader;
import com.calnedor.scaleviz.interaction.SoTrackerReader;

/**
 * 
 * SoTracker for receiving tracking messages.
 * 
 */
public class SoTracker
extends SoNode
{
	/**
     * The default position of the camera.
     */
    public final SoSFVec3f defaultCameraPosition;
	/**
     * The default position of the object.
     */
    public final SoSFVec3f defaultObjectPosition;
	/**
     * Default maximum dimension of the bounding
     * box of the object.
     */
    public final SoSFFloat defaultObjectBoxMaxDim;
	/**
     * The scale factor applied to tracker units.
     */
    public final SoSFFloat unitScaleFactor;
	/**
     * The name of the computer that is running
     * the tracker server.
     */
    public final SoSFString server;
	/**
     * Interpupillary distance.
     */
    public final SoSFFloat interEyeDistance;
	/**
     * Wand tracker station ID.
     */
    public final SoSFInt32 wandTrackerId;
	/**
     * Head tracker station ID.
     */
    public final SoSFInt32 headTrackerId;
	/**
     * Wand file.
     */
    public final SoSFFilePathString wandFile;
	/**
     * Calibration vectors.
     */
    public final SoMFVec4f calibrate;

	static native String getClassTypeId();
    
    @SuppressWarnings({"unchecked", "rawtypes"})
	protected SoTracker(Inventor.ConstructorCommand constructorCommand, long pointer)
    {
        super(constructorCommand,pointer);
        initializeFields();
        // Each string must equal the native field name; all ten bindings run only after
        // initializeFields.
        defaultCameraPosition = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(),"defaultCameraPosition"));
        defaultObjectPosition = ObjectManager.getManagedObjectFor(SoSFVec3f.class,getFieldHandle(getNativeResourceHandle(),"defaultObjectPosition"));
        defaultObjectBoxMaxDim = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(),"defaultObjectBoxMaxDim"));
        unitScaleFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(),"unitScaleFactor"));
        server = ObjectManager.getManagedObjectFor(SoSFString.class,getFieldHandle(getNativeResourceHandle(),"server"));
        interEyeDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class,getFieldHandle(getNativeResourceHandle(),"interEyeDistance"));
        wandTrackerId = ObjectManager.getManagedObjectFor(SoSFInt32.class,getFieldHandle(getNativeResourceHandle(),"wandTrackerId"));
        headTrackerId = ObjectManager.getManagedObjectFor(SoSFInt32.class,getFieldHandle(getNativeResourceHandle(),"headTrackerId"));
        wandFile = ObjectManager.getManagedObjectFor(SoSFFilePathString.class,getFieldHandle(getNativeResourceHandle(),"wandFile"));
        // calibrate is multi-valued (SoMFVec4f), unlike the single-valued fields above it.
        calibrate = ObjectManager.getManagedObjectFor(SoMFVec4f.class,getFieldHandle(getNativeResourceHandle(),"calibrate"));
    }
	public SoTracker() {
    	// Allocation happens in a static helper because it runs inside this(...), before the
    	// instance exists.
    	this(Inventor.ConstructorCommand.CreateInstance,ctorImplSync());
    }
    /**
     * Constructor (native call).
     * @return the pointer to the native object
     */
    private static native long ctorImpl();
    private static long ctorImplSync() {
		// Locks the ObjectManager lock directly, since no instance exists yet for the inherited
		// acquireLock; finally frees it even if ctorImpl throws.
		ObjectManager.globalLock.lock();;
		try {
    		return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();;
		}
	}
    
	/**
	 * Returns the tracker reader.
	 * 
	 * @return SoTrackerReader
	 */
	public SoTrackerReader getTrackerReader() {
		// The instance getters use the inherited acquireLock on the same global lock.
		acquireLock(ObjectManager.globalLock);
		;
		try {
			// The native call receives this node's handle and returns a raw handle, which
			// ObjectManager wraps as an SoTrackerReader.
			return ObjectManager.getManagedObjectFor(SoTrackerReader.class,
					getTrackerReaderImpl(getNativeResourceHandle()));
		} finally {
			// Released in finally so the lock is freed even if the native call or the wrapping
			// throws.
			releaseLock(ObjectManager.globalLock);
			;
		}
	}

	/**
	 * Static native method, so the node handle is passed explicitly rather than taken from this.
	 */
	private native static long getTrackerReaderImpl(long objectHandle);

	/**
	 * Returns the controller reader.
	 * 
	 * @return SoControllerReader
	 */
	public SoControllerReader getControllerReader() {
		acquireLock(ObjectManager.globalLock);
		;
		try {
			// Same pattern as getTrackerReader, but the returned handle is wrapped as an
			// SoControllerReader.
			return ObjectManager.getManagedObjectFor(SoControllerReader.class,
					getControllerReaderImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
			;
		}
	}

	private native static long getControllerReaderImpl(long objectHandle);
}
