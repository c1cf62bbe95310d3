/*
 * Exposes a native runtime to Java as static calls: connect and disconnect, register and select
 * configs, query version strings and state flags, and read the compositing mode. Every public
 * static method takes ObjectManager.globalLock, calls the private native method of matching name,
 * and releases the lock in a finally block. As a result, these calls are serialized with the other
 * code that uses the same lock. Configs cross into native code as their native handles, and a null
 * config is sent as Inventor.ZeroHandle. Native config pointers coming back are turned into
 * managed SoScaleVizConfig objects by ObjectManager. CompositingTypes names the integer codes the
 * native side uses for compositing.
 */
package com.calnedor.scaleviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.scaleviz.nodes.SoScaleVizConfig;

public class SoScaleViz extends Inventor {
	/**
	 * Each constant's integer comes from a native getter that runs during enum class
	 * initialization. The native library must therefore be linked before CompositingTypes is first
	 * used, or initialization fails with UnsatisfiedLinkError.
	 */
	public enum CompositingTypes implements IntegerValuedEnum {
    	NONE(getNONE()),
    	TILE(getTILE()),
    	DEPTH(getDEPTH());
    	
    	private native static int getNONE();
    	private native static int getTILE();
    	private native static int getDEPTH();
    	
    	CompositingTypes(int v) {
        	value = v;
        }
    	/**
    	 * The native code for this constant, fixed once when the enum initializes.
    	 */
    	private int value;
    	public int getValue() { return value; }
    	
		/**
		 * Deprecated alias that only delegates to valueOf(int).
		 */
		@Deprecated public static CompositingTypes fromValue(int v) { return valueOf(v); }
		/**
		 * Maps a native integer back to its constant through IntegerValuedEnumHelper, the same
		 * lookup isComposing uses on the native result.
		 */
		public static CompositingTypes valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(CompositingTypes.class, v); }
    };
	/**
	 * Deprecated integer mirrors of the compositing codes, read through the same native getters as
	 * the enum constants when SoScaleViz initializes.
	 */
	@Deprecated public static final int NONE = CompositingTypes.getNONE();
	@Deprecated public static final int TILE = CompositingTypes.getTILE();
	@Deprecated public static final int DEPTH = CompositingTypes.getDEPTH();
	/**
	 * Each of these native entry points is called from exactly one public wrapper below, and
	 * always under the global lock; config arguments arrive as raw long handles.
	 */
	private static native int isComposingImpl();
	private static native boolean removeConfigImpl(long config);
	private static native boolean isRunningClusterImpl();
	private static native boolean setSelectedConfigurationImpl(long config);
	private static native boolean isUsingVncImpl();
	private static native int removeConfigFromFileImpl(String file);
	private static native boolean isLocalRedrawImpl();
	private static native boolean addConfigImpl(long config);
	private static native boolean addConfigFromFileImpl1(String configFile);
	private static native boolean isOiruImpl();
	private static native int getNumRenderUnitsImpl();
	private static native void disconnectImpl();
	private static native String getVersionImpl();
	private static native void connectImpl();
	private static native boolean isRemoteEnabledImpl();
	private static native boolean isConnectedImpl();
	private static native String getProductNameImpl();
	private static native long getConfigurationImpl(int index);
	private static native long getSelectedConfigurationImpl();
	private static native boolean setSelectedConfigurationImpl1(String[] path);
	private static native String getCompilationDateImpl();
	private static native String getCompactVersionImpl();
	private static native int getConfigurationCountImpl();
	/**
	 * Handle for objects created through CreateInstance; on release it frees the native object
	 * through deleteNativeHandleImpl while holding the global lock, so deletion cannot interleave
	 * with other locked native calls.
	 */
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);
        
        public NativeResourceHandle(Inventor managedObject, long resourcePointer, Inventor.ConstructorCommand command) {
            super(managedObject, resourcePointer, command);
        }
        
        @Override
        protected void deleteNativeHandle(long nativeResourceHandle) {
        	ObjectManager.globalLock.lock();
        	try { deleteNativeHandleImpl(nativeResourceHandle); }
        	finally { ObjectManager.globalLock.unlock(); }
        }

    }



    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long resourceHandle) {
        // Only CreateInstance yields the deletable handle above; any other command gets the
        // generic internal NativeResourceHandle, so this class's native delete is never reached
        // for those objects.
        switch(command) {
            case CreateInstance:
                return new NativeResourceHandle(this, resourceHandle, command);
                
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, command);
        }
    }

    protected SoScaleViz(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
                initializeFields();
    }

	/**
	 * The unlock sits in finally, so an exception raised while calling into native code still
	 * frees the lock for other threads; every wrapper below follows this pattern.
	 */
	public static String getCompilationDate() {
		ObjectManager.globalLock.lock();
		try { return getCompilationDateImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static void connect() {
		ObjectManager.globalLock.lock();
		try { connectImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean addConfigFromFile(String configFile) {
		ObjectManager.globalLock.lock();
		try { return addConfigFromFileImpl1(configFile); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static String getCompactVersion() {
		ObjectManager.globalLock.lock();
		try { return getCompactVersionImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static String getProductName() {
		ObjectManager.globalLock.lock();
		try { return getProductNameImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean isRemoteEnabled() {
		ObjectManager.globalLock.lock();
		try { return isRemoteEnabledImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean isConnected() {
		ObjectManager.globalLock.lock();
		try { return isConnectedImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static void disconnect() {
		ObjectManager.globalLock.lock();
		try { disconnectImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static String getVersion() {
		ObjectManager.globalLock.lock();
		try { return getVersionImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static int getConfigurationCount() {
		ObjectManager.globalLock.lock();
		try { return getConfigurationCountImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean isOiru() {
		ObjectManager.globalLock.lock();
		try { return isOiruImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * A null config is not rejected: it is passed as Inventor.ZeroHandle, and the boolean comes
	 * straight from native code.
	 */
	public static boolean removeConfig(SoScaleVizConfig config) {
		ObjectManager.globalLock.lock();
		try { return removeConfigImpl(config != null ? config.getNativeResourceHandle().longValue() : Inventor.ZeroHandle); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean isRunningCluster() {
		ObjectManager.globalLock.lock();
		try { return isRunningClusterImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static int getNumRenderUnits() {
		ObjectManager.globalLock.lock();
		try { return getNumRenderUnitsImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Registers the config by its native handle; as in removeConfig, null becomes
	 * Inventor.ZeroHandle.
	 */
	public static boolean addConfig(SoScaleVizConfig config) {
		ObjectManager.globalLock.lock();
		try { return addConfigImpl(config != null ? config.getNativeResourceHandle().longValue() : Inventor.ZeroHandle); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean isLocalRedraw() {
		ObjectManager.globalLock.lock();
		try { return isLocalRedrawImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Sends a one-element String array whose only slot is still null to the String[] form of the
	 * native selector.
	 */
	public static boolean setSelectedConfiguration() {
		final String[] confPath = new String[1];
		ObjectManager.globalLock.lock();
		try { return setSelectedConfigurationImpl1(confPath); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * The returned native pointer is wrapped by ObjectManager.getManagedObjectFor inside the
	 * locked region, so the caller receives a SoScaleVizConfig rather than a raw handle.
	 */
	public static SoScaleVizConfig getSelectedConfiguration() {
		ObjectManager.globalLock.lock();
		try { return ObjectManager.getManagedObjectFor(SoScaleVizConfig.class, getSelectedConfigurationImpl()); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * whichConfig goes to native code as given; the resulting pointer is wrapped the same way as
	 * in getSelectedConfiguration.
	 */
	public static SoScaleVizConfig getConfiguration(int whichConfig) {
		ObjectManager.globalLock.lock();
		try { return ObjectManager.getManagedObjectFor(SoScaleVizConfig.class, getConfigurationImpl(whichConfig)); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	public static boolean isUsingVnc() {
		ObjectManager.globalLock.lock();
		try { return isUsingVncImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Unlike addConfigFromFile, which returns a boolean, this returns the native int result
	 * unchanged.
	 */
	public static int removeConfigFromFile(String configFile) {
		ObjectManager.globalLock.lock();
		try { return removeConfigFromFileImpl(configFile); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Despite the is- prefix, this returns a mode: the native integer is mapped to a
	 * CompositingTypes constant by IntegerValuedEnumHelper.
	 */
	public static CompositingTypes isComposing() {
		ObjectManager.globalLock.lock();
		try { return IntegerValuedEnumHelper.fromIntValue(CompositingTypes.class, isComposingImpl()); }
		finally { ObjectManager.globalLock.unlock(); }
	}

	/**
	 * Selects a config by its native handle; null goes across as Inventor.ZeroHandle, as in
	 * addConfig and removeConfig.
	 */
	public static boolean setSelectedConfiguration(SoScaleVizConfig config) {
		ObjectManager.globalLock.lock();
		try { return setSelectedConfigurationImpl(config != null ? config.getNativeResourceHandle().longValue() : Inventor.ZeroHandle); }
		finally { ObjectManager.globalLock.unlock(); }
	}

}
