/*
 * Extends SoVRLdmFileReader with one extra piece of native state, a tile-building method chosen
 * from BuildTileMethods and sent to native code as its int value. The setter, the getter and
 * isThreadSafe all follow the same pattern: acquire ObjectManager.globalLock, call the static
 * native method with the native handle, and release in finally. isThreadSafe returns whatever the
 * native object answers.
 */
package com.calnedor.ldm.readers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoVRLdmFileBorderReader extends SoVRLdmFileReader
{

	private native static int getBuildTileMethodImpl(long this_native_ptr);

	private native static boolean isThreadSafeImpl(long this_native_ptr);

	private native static void setBuildTileMethodImpl(long this_native_ptr, int method);

	static native String getClassTypeId();

	/**
	 * Static helper that uses lock and unlock directly, since no instance exists yet when this()
	 * evaluates it.
	 */
	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static long ctorImpl();

    protected SoVRLdmFileBorderReader(Inventor.ConstructorCommand command, long p)
	{
		super(command, p);
		initializeFields();
	}

	/**
	 * method.getValue() is evaluated inside the try, so a null method throws NullPointerException
	 * there, and the finally still releases the lock.
	 */
	public void setBuildTileMethod(BuildTileMethods method)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			setBuildTileMethodImpl(getNativeResourceHandle(), method.getValue());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * The native int is converted back to a constant through IntegerValuedEnumHelper while the
	 * lock is still held.
	 */
	public BuildTileMethods getBuildTileMethod()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return IntegerValuedEnumHelper.<BuildTileMethods>fromIntValue(BuildTileMethods.class, getBuildTileMethodImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

    public SoVRLdmFileBorderReader()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public boolean isThreadSafe()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return isThreadSafeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Only these two constants exist on the Java side. Their numbers come from native getters, so
	 * getValue, not ordinal, is what crosses to native code.
	 */
	public enum BuildTileMethods implements com.calnedor.inventor.IntegerValuedEnum {
		DECIMATION(getDECIMATION()),
		AVERAGE(getAVERAGE()),
		;

		private native static int getDECIMATION();

		private native static int getAVERAGE();

		private BuildTileMethods(int p) {
			this.value = p;
		}
		private int value;
		public int getValue() {return value;}
        /**
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
		public static BuildTileMethods fromValue(int p) 
		{
			return valueOf(p);
		}
		public static BuildTileMethods valueOf(int p) 
		{
			return IntegerValuedEnumHelper.fromIntValue(BuildTileMethods.class, p);
		}
	};

	/**
	 * @deprecated Use {@link SoVRLdmFileBorderReader.BuildTileMethods#DECIMATION} instead.
	 */
	@Deprecated
	public static final int DECIMATION = BuildTileMethods.getDECIMATION();
	/**
	 * @deprecated Use {@link SoVRLdmFileBorderReader.BuildTileMethods#AVERAGE} instead.
	 */
	@Deprecated
	public static final int AVERAGE = BuildTileMethods.getAVERAGE();

};
