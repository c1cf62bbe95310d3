/*
 * Exposes a native scene database as a static-only facade. The static initializer checks that the
 * native library is loaded, reads a verbose level, sets up the native environment, and then
 * initializes the database, so this class cannot be used until the library is present. Most public
 * methods follow one pattern: take ObjectManager.globalLock, call a private native ...Impl method
 * with native handles (Inventor.ZeroHandle for a null argument), and release the lock in a finally
 * block. Native handles that come back are turned into managed Java objects through
 * ObjectManager.getManagedObjectFor. Java classes passed as types are first mapped to native type
 * names by NativeTypeMap. Installing a custom system timer goes through onSetSystemTimer first,
 * which restarts reference-queue processing and switches timer sensors to the wrapped mode.
 */
package com.calnedor.inventor;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.ProcessReferenceQueueBounded;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.lock.SoLockManager;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.sensors.SoSensorManager;
import com.calnedor.inventor.sensors.SoSystemTimer;
import com.calnedor.inventor.vrmlnodes.SoVRMLGroup;
import com.calnedor.inventor.vrmlnodes.SoVRMLPROTODef;

public class SoDB
{
    /**
     * Read once during class initialization from the preference key, defaulting to 0; any positive
     * value makes the initializer print its progress steps to standard output.
     */
    private static final int VERBOSE_LEVEL;
    
    /**
     * Runs once, on the first active use of SoDB, in a fixed order: native check, verbose level,
     * native environment, then initDatabase. If the check throws, the language wraps the exception
     * in ExceptionInInitializerError, and any later use of the class fails with
     * NoClassDefFoundError.
     */
    static
    {
        // The native library must be loaded before anything else happens here.
        if (!SoLockManager.isNativeLoaded()) {
            throw new IllegalStateException("Native Open Inventor Java library not yet loaded.");
        }
        // Falls back to 0 when the preference is not set, which keeps the messages below silent.
        VERBOSE_LEVEL = SoPreferences.getInteger("OIV_JAVA_VERBOSE_LEVEL", 0);
        
        // Set up the environment of the native library before 'initDatabase'.
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Set up native environment");
        }
        SoPreferences.initNativeEnvironment();
    
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Init database");
        }
        initDatabase();
    }
    
    /**
     * Called only from the static initializer, after initNativeEnvironment has run.
     */
    private static final native void initDatabase();
    
    /**
     * Has an empty body. Calling it still forces class initialization, which runs the static block
     * above if it has not already run.
     */
    static void init() {
    }
    
    /**
     * Null until the first getSensorManager call. After that it holds the object obtained from
     * native code, and later calls reuse it.
     */
    static SoSensorManager sensorManager = null;
    /**
     * Asks native code only while the cached field is null, and returns the cached instance on
     * every later call. This method does not take globalLock.
     */
    public static SoSensorManager getSensorManager() {
        if (sensorManager==null) {
            sensorManager = getNativSensorManager();
        }
        return sensorManager; 
    }

    static native SoSensorManager getNativSensorManager();
    
    /**
     * Unlike read(), this takes the handle of sin without a null check, so sin must not be null.
     * The lock covers only the native read, and wrapping happens after it is released.
     */
    public static SoNode readNode(SoInput sin) {
        long ret = 0;
        ObjectManager.globalLock.lock();
        try {
            ret = readNodeImpl(sin.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
        // A returned handle of 0 means nothing was read, and the method returns null. Any other
        // handle is wrapped as an SoNode.
        if (ret != 0) {
            return ObjectManager.getManagedObjectFor(SoNode.class, ret);
        }
        return null;
    }
    protected static native long readNodeImpl(long sin);

    /**
     * @see Inventor#startInternalThreads()
     */
    @Deprecated
    public static void startInternalThreads() {
        // Delegates directly to Inventor and takes no lock here.
        Inventor.startInternalThreads();
    }

    /**
     * @see Inventor#stopInternalThreads()
     */
    @Deprecated
    public static void stopInternalThreads() {
        // Delegates directly to Inventor and takes no lock here.
        Inventor.stopInternalThreads();
    }

    /**
     * Both native calls run on the calling thread in this order: the main-thread id is reset
     * first, then thread-local storage is set up.
     */
    static void initGuiThread() {
        resetOivCppMainThreadIdNative();
        initThreadLocalStorageNative();
    }

    private static native void resetOivCppMainThreadIdNative();

    private static native void initThreadLocalStorageNative();

    /**
     * Starts false and is set to true only inside onSetSystemTimer. No shown code sets it back to
     * false.
     */
    static boolean useWrappedTimerSensors = false;

    /**
     * Returns <code>true</code> once a system timer has been set by
     * calling {@link #setSystemTimer(SoSystemTimer)},
     * otherwise returns <code>false</code>.
     */
    static boolean isTimerSensorWrapped() {
        return useWrappedTimerSensors;
    }
    
    /**
     * Holds the timer from the first switch; once it is non-null, later calls to onSetSystemTimer
     * return immediately.
     */
    private static SoSystemTimer m_systemTimer = null;
    
    /**
     * Performs the one-time switch to a custom timer. It stores the timer, stops internal threads
     * outside the lock, then, while holding globalLock, resets queue processing, calls
     * restoreRealTimeUpdate, raises the wrapped-timer flag and re-initializes queue processing.
     */
    private static void onSetSystemTimer(SoSystemTimer timer) {
        // The guard checks the stored timer, not the argument. If a null timer is passed, the
        // field stays null and a later call repeats the whole switch.
        if (m_systemTimer != null) {
            // the switch to a custom system timer is done only once
            return;
        }
        m_systemTimer = timer;
        // Called before globalLock is acquired, so stopping the threads does not happen while this
        // method holds the lock.
        Inventor.stopInternalThreads();
        ObjectManager.globalLock.lock();
        try {
            // Stop the reference queue processing while the timer is replaced;
            // it is started again by 'ProcessReferenceQueueBounded.init()' below.
            ProcessReferenceQueueBounded.reset();
            // Runs while reference-queue processing is stopped and the global lock is held.
            restoreRealTimeUpdate();
            // Set before ProcessReferenceQueueBounded.init() runs, so isTimerSensorWrapped already
            // returns true when processing restarts.
            useWrappedTimerSensors = true;
            ProcessReferenceQueueBounded.init();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void restoreRealTimeUpdate();

    /**
     * Private, so the class cannot be instantiated; every member is static.
     */
    private SoDB() {
        // not allowed
    }

    /**
     * Fills in the missing arguments with flag true and a null string array, then calls the
     * five-argument overload, which takes the lock.
     */
    @Deprecated
    public static int LicenseCheck(String str, float f, String str1) {
        return LicenseCheck(str, f, str1, true, (String[])null);
    }

    @Deprecated
    public static int LicenseCheck(String str, float f) {
        // Passes null for str1 and for the array, and true for the flag.
        return LicenseCheck(str, f, (String)null, true, (String[])null);
    }

    @Deprecated
    public static int LicenseCheck(String str, float f, String str1, boolean flag) {
        // Adds only the null string array to the caller's arguments.
        return LicenseCheck(str, f, str1, flag, (String[])null);
    }

    /**
     * The return inside try is evaluated before finally runs, so the value is read while the lock
     * is held and the lock is released afterwards.
     */
    @Deprecated
    public static float getLicensingVersionNumber() {
        ObjectManager.globalLock.lock();
        try {
            return getLicensingVersionNumberImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native float getLicensingVersionNumberImpl();


    /**
     * Creates a new SbTime for each call, and native code fills it through its handle. The object
     * is returned after the lock is released.
     */
    public static SbTime getRealTimeInterval() {
        SbTime time = new SbTime();
        ObjectManager.globalLock.lock();
        try {
            getRealTimeIntervalImpl(time.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return time;
    }
    private static native void getRealTimeIntervalImpl(long time);


    /**
     * Returns the native count unchanged while the lock is held.
     */
    public static int getNumHeaders() {
        ObjectManager.globalLock.lock();
        try {
            return getNumHeadersImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getNumHeadersImpl();


    /**
     * Both the native lookup and the wrapping of the returned handle happen inside the lock.
     */
    public static SoField getGlobalField(String str) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoField.class, getGlobalFieldImpl(str));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getGlobalFieldImpl(String str);


    /**
     * Both names are passed to native code unchecked.
     */
    public static void renameGlobalField(String oldName, String newName) {
        ObjectManager.globalLock.lock();
        try {
            renameGlobalFieldImpl(oldName, newName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void renameGlobalFieldImpl(String oldName, String newName);


    /**
     * A null time is sent as ZeroHandle instead of causing a NullPointerException.
     */
    public static void setRealTimeInterval(SbTime time) {
        ObjectManager.globalLock.lock();
        try {
            setRealTimeIntervalImpl(time != null ? time.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setRealTimeIntervalImpl(long time);


    /**
     * The index goes to native code unchecked.
     */
    public static String getHeaderString(int index) {
        ObjectManager.globalLock.lock();
        try {
            return getHeaderStringImpl(index);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native String getHeaderStringImpl(int index);


    /**
     * Returns the native result for the given header string.
     */
    public static boolean isValidHeader(String header) {
        ObjectManager.globalLock.lock();
        try {
            return isValidHeaderImpl(header);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean isValidHeaderImpl(String header);


    /**
     * Maps the Java class to a native type name before locking. If the class has no mapping, it
     * throws IllegalArgumentException with no message, and no native call or lock happens.
     */
    public static SoField createGlobalField(String str, Class<? extends Inventor> clsClass) {
        String classname = NativeTypeMap.getNativeTypeName(clsClass);
        if (classname == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoField.class, createGlobalFieldImpl(str, classname));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long createGlobalFieldImpl(String str, String classname);


    /**
     * Either node may be null and is then sent as ZeroHandle; the two field-name strings are
     * passed as given.
     */
    public static void removeRoute(SoNode soNode, String str, SoNode soNode3, String str2) {
        ObjectManager.globalLock.lock();
        try {
            removeRouteImpl(soNode != null ? soNode.getNativeResourceHandle() : Inventor.ZeroHandle, str, soNode3 != null ? soNode3.getNativeResourceHandle() : Inventor.ZeroHandle, str2);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void removeRouteImpl(long soNode, String str, long soNode3, String str2);


    /**
     * Uses a one-element array as an out-parameter: native code returns whether it read something
     * and stores the handle in slot 0. When it returns false, this method returns null regardless
     * of what the slot holds.
     */
    public static SoNode read(SoInput soInput) {
        long[] soNode2 = new long[1];
        boolean found;
        ObjectManager.globalLock.lock();
        try {
            found = readImpl(soInput != null ? soInput.getNativeResourceHandle() : Inventor.ZeroHandle, soNode2);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        if (found) {
            return ObjectManager.getManagedObjectFor(SoNode.class, soNode2[0]);
        }
        return null;
    }
    private static native boolean readImpl(long soInput, long[] soNode2);


    /**
     * Works the same way as read(), but wraps the handle in slot 0 as an SoPath.
     */
    public static SoPath readPath(SoInput soInput) {
        long[] soPath2 = new long[1];
        boolean found;
        ObjectManager.globalLock.lock();
        try {
            found = readPathImpl(soInput != null ? soInput.getNativeResourceHandle() : Inventor.ZeroHandle, soPath2);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        if (found) {
            return ObjectManager.getManagedObjectFor(SoPath.class, soPath2[0]);
        }
        return null;
    }
    private static native boolean readPathImpl(long soInput, long[] soPath2);


    /**
     * Returns the native version string while the lock is held.
     */
    @Deprecated
    public static String getVersion() {
        ObjectManager.globalLock.lock();
        try {
            return getVersionImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native String getVersionImpl();


    /**
     * Returns the native success flag for loading the named plugin.
     */
    public static boolean addPlugin(String plugin) {
        ObjectManager.globalLock.lock();
        try {
            return addPluginImpl(plugin);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean addPluginImpl(String plugin);


    /**
     * Calls onSetSystemTimer before taking globalLock here, because that method acquires and
     * releases the lock itself and also stops internal threads. The native timer is set only
     * afterwards. A null timer is sent as ZeroHandle.
     */
    public static void setSystemTimer(SoSystemTimer t) {
        onSetSystemTimer(t);
        ObjectManager.globalLock.lock();
        try {
            setSystemTimerImpl(t != null ? t.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setSystemTimerImpl(long t);


    /**
     * Reads through a one-element out-array, like read(). The file string is passed as given, and
     * a false result gives null.
     */
    public static SoVRMLPROTODef readPROTOFromFile(SoInput in, String file) {
        long[] soVRMLPROTODef2 = new long[1];
        boolean found;
        ObjectManager.globalLock.lock();
        try {
            found = readPROTOFromFileImpl1(in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle, file, soVRMLPROTODef2);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        if (found) {
            return ObjectManager.getManagedObjectFor(SoVRMLPROTODef.class, soVRMLPROTODef2[0]);
        }
        return null;
    }
    private static native boolean readPROTOFromFileImpl1(long in, String file, long[] soVRMLPROTODef2);


    /**
     * Takes arguments in the same form as removeRoute: null nodes become ZeroHandle and the
     * strings are passed unchanged.
     */
    public static void createRoute(SoNode soNode, String str, SoNode soNode3, String str2) {
        ObjectManager.globalLock.lock();
        try {
            createRouteImpl(soNode != null ? soNode.getNativeResourceHandle() : Inventor.ZeroHandle, str, soNode3 != null ? soNode3.getNativeResourceHandle() : Inventor.ZeroHandle, str2);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void createRouteImpl(long soNode, String str, long soNode3, String str2);


    /**
     * Unlike read(), this has no found flag. The returned handle is wrapped as an SoSeparator
     * directly, inside the lock.
     */
    public static SoSeparator readAll(SoInput in) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoSeparator.class, readAllImpl(in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long readAllImpl(long in);


    /**
     * Works the same way as readAll, but wraps the result as an SoVRMLGroup.
     */
    @Deprecated
    public static SoVRMLGroup readAllVRML(SoInput in) {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoVRMLGroup.class, readAllVRMLImpl(in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long readAllVRMLImpl(long in);


    /**
     * A null timeout is sent as ZeroHandle.
     */
    public static void setDelaySensorTimeout(SbTime t) {
        ObjectManager.globalLock.lock();
        try {
            setDelaySensorTimeoutImpl(t != null ? t.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setDelaySensorTimeoutImpl(long t);


    /**
     * Returns the native success flag for removing the directory.
     */
    public static boolean removePluginsDirectory(String dir) {
        ObjectManager.globalLock.lock();
        try {
            return removePluginsDirectoryImpl(dir);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean removePluginsDirectoryImpl(String dir);


    /**
     * Returns the current native setting while the lock is held.
     */
    public static boolean getIvTuneAllowed() {
        ObjectManager.globalLock.lock();
        try {
            return getIvTuneAllowedImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean getIvTuneAllowedImpl();


    /**
     * Passes the flag to native code unchanged.
     */
    public static void setIvTuneAllowed(boolean flag) {
        ObjectManager.globalLock.lock();
        try {
            setIvTuneAllowedImpl(flag);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setIvTuneAllowedImpl(boolean flag);


    /**
     * Allocates a new SbTime each call, and native code fills it with the current time through its
     * handle.
     */
    public static SbTime getCurrentTime() {
        SbTime time = new SbTime();
        ObjectManager.globalLock.lock();
        try {
            getCurrentTimeImpl(time.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return time;
    }
    private static native void getCurrentTimeImpl(long time);


    /**
     * Returns the native success flag for removing the named plugin.
     */
    public static boolean removePlugin(String plugin) {
        ObjectManager.globalLock.lock();
        try {
            return removePluginImpl(plugin);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean removePluginImpl(String plugin);


    /**
     * Returns the native success flag for adding the directory.
     */
    public static boolean addPluginsDirectory(String dir) {
        ObjectManager.globalLock.lock();
        try {
            return addPluginsDirectoryImpl(dir);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean addPluginsDirectoryImpl(String dir);


    /**
     * Maps all three classes to native names before locking, in the order input, output,
     * converter. The first unmapped class throws IllegalArgumentException, and nothing is sent to
     * native code.
     */
    public static void addConverter(Class<? extends Inventor> inClass, Class<? extends Inventor> outClass, Class<? extends Inventor> converterClass) {
        String in = NativeTypeMap.getNativeTypeName(inClass);
        if (in == null) {
            throw new IllegalArgumentException();
        }
        String out = NativeTypeMap.getNativeTypeName(outClass);
        if (out == null) {
            throw new IllegalArgumentException();
        }
        String converter = NativeTypeMap.getNativeTypeName(converterClass);
        if (converter == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            addConverterImpl(in, out, converter);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void addConverterImpl(String in, String out, String converter);


    /**
     * Checks the input class first and then the output class; an unmapped class throws before the
     * lock is taken.
     */
    public static void removeConverter(Class<? extends Inventor> inClass, Class<? extends Inventor> outClass) {
        String in = NativeTypeMap.getNativeTypeName(inClass);
        if (in == null) {
            throw new IllegalArgumentException();
        }
        String out = NativeTypeMap.getNativeTypeName(outClass);
        if (out == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            removeConverterImpl(in, out);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void removeConverterImpl(String in, String out);


    /**
     * Passes the flag to native code under the lock.
     */
    @Deprecated
    public static void prioritizeChildrenCaching(boolean enable) {
        ObjectManager.globalLock.lock();
        try {
            prioritizeChildrenCachingImpl(enable);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void prioritizeChildrenCachingImpl(boolean enable);

    /**
     * Every deprecated overload ends here. The array and strings are passed unchanged, and the
     * native int result is returned.
     */
    @Deprecated
    public static int LicenseCheck(String str, float f, String str1, boolean flag, String[] strArr) {
        ObjectManager.globalLock.lock();
        try {
            return LicenseCheckImpl(str, f, str1, flag, strArr);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int LicenseCheckImpl(String str, float f, String str1, boolean flag, String[] strArr);


    /**
     * Returns the native flag while the lock is held.
     */
    @Deprecated
    public static boolean isPrioritizedChildrenCaching() {
        ObjectManager.globalLock.lock();
        try {
            return isPrioritizedChildrenCachingImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean isPrioritizedChildrenCachingImpl();


    /**
     * Returns the native answer while the lock is held.
     */
    public static boolean isMultiThread() {
        ObjectManager.globalLock.lock();
        try {
            return isMultiThreadImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native boolean isMultiThreadImpl();


    /**
     * globalLock is held only for the duration of the native call and is released before this
     * method returns.
     */
    public static void writelock() {
        ObjectManager.globalLock.lock();
        try {
            writelockImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void writelockImpl();


    /**
     * Like writelock, this holds globalLock only around the native call.
     */
    public static void writeunlock() {
        ObjectManager.globalLock.lock();
        try {
            writeunlockImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void writeunlockImpl();



    /**
     * Mode values are not fixed in Java: each constant reads its int from native code when the
     * enum is initialized, so this enum also requires the native library.
     */
    public enum RenderCacheModes implements IntegerValuedEnum {
        COMPILE(getCOMPILE()),
        COMPILE_AND_EXECUTE(getCOMPILEANDEXECUTE()),
        AUTO_RENDER_CACHE(getAUTORENDERCACHE());

        private int value;

        RenderCacheModes(int value) {
            this.value = value;
        }

        /**
         * Kept for compatibility; it simply calls valueOf(int).
         */
        @Deprecated
        public static RenderCacheModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Looks up the constant whose getValue() equals the given int through
         * IntegerValuedEnumHelper.
         */
        public static RenderCacheModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RenderCacheModes.class, value);
        }
        
        @Override
        public int getValue() {
            return value;
        }
        
        /**
         * These three natives supply the constant values and are also used by the deprecated int
         * fields below.
         */
        private static native int getCOMPILE();
        private static native int getCOMPILEANDEXECUTE();
        private static native int getAUTORENDERCACHE();
    };
    
    /**
     * Reads the same native value as RenderCacheModes.COMPILE.getValue(), so the int and enum
     * forms stay equal.
     */
    @Deprecated
    public static final int COMPILE = RenderCacheModes.getCOMPILE();
    
    /**
     * Reads the same native value as the COMPILE_AND_EXECUTE enum constant.
     */
    @Deprecated
    public static final int COMPILE_AND_EXECUTE = RenderCacheModes.getCOMPILEANDEXECUTE();
    
    /**
     * Reads the same native value as the AUTO_RENDER_CACHE enum constant.
     */
    @Deprecated
    public static final int AUTO_RENDER_CACHE = RenderCacheModes.getAUTORENDERCACHE();
    
    /**
     * Like getCurrentTime, this returns a newly allocated SbTime filled by native code.
     */
    public static SbTime getDelaySensorTimeout() {
        SbTime time = new SbTime();
        ObjectManager.globalLock.lock();
        try {
            getDelaySensorTimeoutImpl(time.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return time;
    }
    private static native void getDelaySensorTimeoutImpl(long time);


    /**
     * Runs native event processing while globalLock is held for the whole call.
     */
    public static void processEvents() {
        ObjectManager.globalLock.lock();
        try {
            processEventsImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void processEventsImpl();


    /**
     * Both classes are mapped before locking. The native result is a type-name string, which
     * NativeTypeMap.getJavaClass turns back into a Java class inside the lock.
     */
    public static Class<? extends Inventor> getConverter(Class<? extends Inventor> inClass, Class<? extends Inventor> outClass) {
        String in = NativeTypeMap.getNativeTypeName(inClass);
        if (in == null) {
            throw new IllegalArgumentException();
        }
        String out = NativeTypeMap.getNativeTypeName(outClass);
        if (out == null) {
            throw new IllegalArgumentException();
        }
        ObjectManager.globalLock.lock();
        try {
            return NativeTypeMap.getJavaClass(getConverterImpl(in, out));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native String getConverterImpl(String in, String out);


    /**
     * Returns the native cache count unchanged.
     */
    public static int getNumRenderCaches() {
        ObjectManager.globalLock.lock();
        try {
            return getNumRenderCachesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getNumRenderCachesImpl();


    /**
     * mode.getValue() is evaluated inside try, so a null mode throws NullPointerException, and
     * finally still releases the lock.
     */
    public static void setRenderCacheMode(RenderCacheModes mode) {
        ObjectManager.globalLock.lock();
        try {
            setRenderCacheModeImpl(mode.getValue());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setRenderCacheModeImpl(int mode);


    /**
     * Converts the native int back to the matching enum constant through IntegerValuedEnumHelper
     * while the lock is held.
     */
    public static RenderCacheModes getRenderCacheMode() {
        ObjectManager.globalLock.lock();
        try {
            return IntegerValuedEnumHelper.fromIntValue(RenderCacheModes.class, getRenderCacheModeImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getRenderCacheModeImpl();

        
    /**
     * globalLock wraps only the native readlock call and is released on return.
     */
    public static void readlock() {
        ObjectManager.globalLock.lock();
        try {
            readlockImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void readlockImpl();


    /**
     * Like readlock, this holds globalLock only around the native call.
     */
    public static void readunlock() {
        ObjectManager.globalLock.lock();
        try {
            readunlockImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void readunlockImpl();


    /**
     * The count goes to native code unchecked.
     */
    public static void setNumRenderCaches(int numRenderCaches) {
        ObjectManager.globalLock.lock();
        try {
            setNumRenderCachesImpl(numRenderCaches);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setNumRenderCachesImpl(int numRenderCaches);


}
