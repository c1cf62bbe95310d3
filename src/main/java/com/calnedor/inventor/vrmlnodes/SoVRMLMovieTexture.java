/*
 * Wraps a native movie texture node. Fifteen public fields are bound to native fields by name, a
 * nested enum carries the integer codes for the model field, and two methods forward settings to
 * the native node. Creation goes through ctorImplSync, which holds ObjectManager.globalLock around
 * the native constructor; the protected constructor then binds each field after the superclass
 * constructors have run. The two setter methods pass the same global lock to acquireLock and
 * releaseLock around their native calls.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoVRMLMovieTexture extends SoVRMLTexture {

	static native String getClassTypeId();

    public final com.calnedor.inventor.fields.SoSFBool loop;
    public final com.calnedor.inventor.fields.SoSFFloat speed;
    public final com.calnedor.inventor.fields.SoSFTime startTime;
    public final com.calnedor.inventor.fields.SoSFTime stopTime;
    public final com.calnedor.inventor.fields.SoSFTime pauseTime;
    public final com.calnedor.inventor.fields.SoSFTime resumeTime;
    public final com.calnedor.inventor.fields.SoMFFilePathString url;
    public final com.calnedor.inventor.fields.SoSFFloat alpha;
    /**
     * Typed by Models; its lookup in the constructor is the only one given an extra enum class
     * argument.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<Models> model;
    public final com.calnedor.inventor.fields.SoSFColor blendColor;
    public final com.calnedor.inventor.fields.SoSFBool scaleTexCoord;
    public final com.calnedor.inventor.fields.SoSFTime duration_changed;
    public final com.calnedor.inventor.fields.SoSFBool isActive;
    public final com.calnedor.inventor.fields.SoSFBool isPaused;
    public final com.calnedor.inventor.fields.SoSFTime elapsedTime;
	
/**
 * Each constant's integer code is not fixed in Java: it comes from a native getter when the enum
 * is initialized, so those natives must be linked by then or initialization fails.
 */
public enum Models implements IntegerValuedEnum {
	MODULATE(getMODULATE()),
	DECAL(getDECAL()),
	BLEND(getBLEND()),
	REPLACE(getREPLACE()),
	;

	/**
	 * Set only by the constructor to the code returned by this constant's native getter, and read
	 * through getValue.
	 */
	private int value;

	private native static int getREPLACE();

	private Models(int value) {
		this.value = value;
	}

	private native static int getBLEND();


	private native static int getMODULATE();


	private native static int getDECAL();


	/**
	 * Deprecated, and only forwards to valueOf(int).
	 */
	@Deprecated
	public static Models fromValue(int value) {
		return Models.valueOf(value);
	}

	/**
	 * Finds the constant for a given integer code through IntegerValuedEnumHelper, passing
	 * Models.class so the helper knows which enum to search; what it returns for a code no
	 * constant has is decided by that helper.
	 */
	public static Models valueOf(int value) {
		return IntegerValuedEnumHelper.fromIntValue(Models.class, value);
	}

	@Override
	public int getValue() {
		return value;
	}
}

/**
 * Deprecated int copies of the enum codes: each reads the same native getter as its Models
 * constant. Calling that static getter initializes Models as well, so loading this class also
 * fetches all four enum codes.
 */
@Deprecated 
    public final static int MODULATE = Models.getMODULATE();

    @Deprecated 
    public final static int DECAL = Models.getDECAL();

    @Deprecated 
    public final static int BLEND = Models.getBLEND();

    @Deprecated 
    public final static int REPLACE = Models.getREPLACE();


	private static native void allowPrequalifyFileImpl(long handle, boolean value);
    
    /**
     * Hands the flag to the native node unchanged while the global lock is held; releaseLock runs
     * in finally, so a native failure does not leave the lock taken.
     */
    public void allowPrequalifyFile(boolean value) {
		acquireLock(ObjectManager.globalLock);
		try {
			allowPrequalifyFileImpl(getNativeResourceHandle(), value);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }






	private native static void setVideoCaptureFormatImpl(long handle, int frameWidth, int frameHeight, int frameRate);
    
    /**
     * Rejects non-Windows platforms before touching the lock or the native node: os.name is
     * lower-cased and must start with "win", so "Windows 11" passes while "Linux" or "Mac OS X"
     * throws UnsupportedOperationException. The three ints reach the native call unchanged, with
     * no range check here.
     */
    public void setVideoCaptureFormat(int frameWidth, int frameHeight, int frameRate) {
    	if (!System.getProperty("os.name").toLowerCase().startsWith("win")) {
    		throw new UnsupportedOperationException("Unsupported platform.");
    	}
    	acquireLock(ObjectManager.globalLock);
		try {
			setVideoCaptureFormatImpl(getNativeResourceHandle(), frameWidth, frameHeight, frameRate);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
    }
    

    private static native long ctorImpl();
    
    /**
     * Uses ObjectManager.globalLock directly, with unlock in finally, because there is no instance
     * yet whose acquireLock could be called.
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

	protected SoVRMLMovieTexture(Inventor.ConstructorCommand command, long handle)
    {
        super(command, handle);

        // Runs before this class's fifteen field lookups; the superclass constructors have already
        // run by this point.
        initializeFields();
        loop = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFBool.class,
                    getFieldHandle(getNativeResourceHandle(), "loop"));

        speed = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "speed"));

        startTime = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFTime.class,
                    getFieldHandle(getNativeResourceHandle(), "startTime"));

        stopTime = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFTime.class,
                    getFieldHandle(getNativeResourceHandle(), "stopTime"));

        pauseTime = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFTime.class,
                    getFieldHandle(getNativeResourceHandle(), "pauseTime"));

        resumeTime = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFTime.class,
                    getFieldHandle(getNativeResourceHandle(), "resumeTime"));

        url = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoMFFilePathString.class,
                    getFieldHandle(getNativeResourceHandle(), "url"));

        alpha = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFFloat.class,
                    getFieldHandle(getNativeResourceHandle(), "alpha"));

        // Passing Models.class as a third argument ties the SoSFEnum to Models; the raw
        // SoSFEnum.class result is stored in the SoSFEnum<Models> field.
        model = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFEnum.class,
                    getFieldHandle(getNativeResourceHandle(), "model"),
                    Models.class);

        blendColor = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFColor.class,
                    getFieldHandle(getNativeResourceHandle(), "blendColor"));

        scaleTexCoord = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFBool.class,
                    getFieldHandle(getNativeResourceHandle(), "scaleTexCoord"));

        // Native names are matched exactly as written, including the underscore in
        // duration_changed.
        duration_changed = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFTime.class,
                    getFieldHandle(getNativeResourceHandle(), "duration_changed"));

        isActive = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFBool.class,
                    getFieldHandle(getNativeResourceHandle(), "isActive"));

        isPaused = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFBool.class,
                    getFieldHandle(getNativeResourceHandle(), "isPaused"));

        elapsedTime = ObjectManager
               .getManagedObjectFor(
                    com.calnedor.inventor.fields.SoSFTime.class,
                    getFieldHandle(getNativeResourceHandle(), "elapsedTime"));

	}

    public SoVRMLMovieTexture()
    {
        // The handle is created under the lock before delegation, so all field lookups refer to
        // the new node.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
