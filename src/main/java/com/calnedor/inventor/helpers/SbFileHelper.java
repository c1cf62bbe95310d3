/*
 * Provides static file-system and path utilities, each passing its arguments straight to a native
 * function and returning the result unchanged; none of them takes the global lock. Access modes
 * are native integer constants, exposed both as the FileAccess enum and as deprecated ints read
 * from the same native getters. Instances own a native object, which is deleted under the global
 * lock only when it was created with CreateInstance, and setValue copies one object's value into
 * another.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SbFileHelper extends Inventor {

    /**
     * Every public static method below is a one-line forward to one of these natives, so argument
     * checks and null or empty input handling all happen on the native side.
     */
    private static native String makeFileSystemURLImpl(String path);
    private static native int    createDirectoryImpl(String path);
    private static native String fileSystemURLToFilenameImpl(String url);
    private static native int    setCurrentDirectoryImpl(String path);
    private static native boolean isFileSystemUrlImpl(String path);
    private static native String getCurrentDirectoryImpl();
    private static native String getTempDirectoryImpl();
    private static native String toUnixPathImpl(String path);
    private static native String toWindowsPathImpl(String path);
    private static native String getTempFilenameImpl(String directoryPath,
                                               String filePath);
    private static native String getBaseNameImpl(String path);
    private static native String getDirNameImpl(String path);
    private static native String cleanUpPathImpl(String path);
    private static native String expandStringImpl(String path);
    private static native void   setValueImpl(long nativeHandle, long thatHandle);
    private static native String getExtensionImpl(String filePath);
    private static native boolean containsWindowsDriveImpl(String path);
    private static native boolean isUrlImpl(String path);
    private static native boolean isAccessibleImpl(String filePath,
                                              int fileMode);
    private static native int    removeFileImpl(String filePath);

    /**
     * There is no public constructor, so instances come only from subclasses or wrapper creation,
     * while the static methods need no instance.
     */
    protected SbFileHelper(Inventor.ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * Specifiers for accessing file/directory
     */
    public enum FileAccess implements IntegerValuedEnum {
        /**
         * Each constant's int is fetched from native code when the enum class initializes, so the
         * values are unknown at compile time and the native library must be loaded before
         * FileAccess is first touched.
         */
        EXISTENCE(getEXISTENCE()),
        WRITE(getWRITE()),
        READ(getREAD()),
        READ_WRITE(getREADWRITE()),
        EXECUTE(getEXECUTE());
        private int value;
        @Deprecated
        public static FileAccess fromValue(int arg) { return IntegerValuedEnumHelper.fromIntValue(FileAccess.class, arg); }
        /**
         * This maps an int back to a constant through IntegerValuedEnumHelper; fromValue is the
         * deprecated name for the same lookup.
         */
        public static FileAccess valueOf(int arg) { return IntegerValuedEnumHelper.fromIntValue(FileAccess.class, arg); }
        @Override
        public int getValue() { return this.value; }
        private FileAccess(int value) { this.value = value; }
        private static native int getEXISTENCE();
        private static native int getWRITE();
        private static native int getREAD();
        private static native int getREADWRITE();
        private static native int getEXECUTE();
    }

    //Deprecated values for FileAccess
    @Deprecated
    public static final int EXISTENCE = FileAccess.getEXISTENCE();
    /**
     * Each deprecated int calls the same native getter as its enum constant, so WRITE equals
     * FileAccess.WRITE.getValue().
     */
    @Deprecated
    public static final int WRITE = FileAccess.getWRITE();
    @Deprecated
    public static final int READ = FileAccess.getREAD();
    @Deprecated
    public static final int READ_WRITE = FileAccess.getREADWRITE();
    @Deprecated
    public static final int EXECUTE = FileAccess.getEXECUTE();

    /**
     * This handle type is used only for instances created on this side, and its delete runs the
     * native free while holding the global lock.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        private native static void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand cmd) {
            super(inventor, nativeHandle, cmd);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeHandle) {
        // Only objects constructed with CreateInstance get the deleting handle above; wrappers
        // built with any other command use the plain handle class from com.calnedor.internal.
        if (cmd == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeHandle, cmd);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
    }

    /**
     * Check strings to see if it is a file system url
     */
    public static boolean isFileSystemUrl(String path) {
        // Unlike the view and GPU wrappers, this and the other static path calls run without
        // globalLock.
        return isFileSystemUrlImpl(path);
    }

    /**
     * Convert a file system path string to a url suitable for URL/URI
     */
    public static String makeFileSystemURL(String path) {
        return makeFileSystemURLImpl(path);
    }

    /**
     * Convert a file system url to a file system path
     */
    public static String fileSystemURLToFilename(String url) {
        return fileSystemURLToFilenameImpl(url);
    }

    public static boolean containsWindowsDrive(String path) {
        return containsWindowsDriveImpl(path);
    }

    /**
     * Check strings to see if it is url
     */
    public static boolean isUrl(String path) {
        return isUrlImpl(path);
    }

    /**
     * The one-argument form checks read access by turning the deprecated READ int back into a
     * constant with valueOf, so it equals isAccessible(path, FileAccess.READ) as long as no other
     * constant shares READ's native value.
     */
    public static boolean isAccessible(String path) {
        return isAccessible(path, FileAccess.valueOf(READ));
    }
    public static boolean isAccessible(String filePath, FileAccess fileMode) {
        // The enum is reduced to its native int before the call; a null fileMode throws
        // NullPointerException here, before native code runs.
        return isAccessibleImpl(filePath, fileMode.getValue());
    }

    /**
     * Create directories
     */
    public static int createDirectory(String path) {
        // The native int status is returned unchanged, and its meaning is set by the native side;
        // setCurrentDirectory and removeFile follow the same pattern.
        return createDirectoryImpl(path);
    }

    /**
     * Set current working directory
     */
    public static int setCurrentDirectory(String path) {
        return setCurrentDirectoryImpl(path);
    }

    public static int removeFile(String filePath) {
        return removeFileImpl(filePath);
    }

    /**
     * Get the directory of current working path
     */
    public static String getCurrentDirectory() {
        return getCurrentDirectoryImpl();
    }

    /**
     * Get the directory of temp path
     */
    public static String getTempDirectory() {
        return getTempDirectoryImpl();
    }

    /**
     * Get file extension of a given path
     */
    public static String getExtension(String filePath) {
        // The extension is computed natively from the whole string; nothing is split or trimmed in
        // Java.
        return getExtensionImpl(filePath);
    }

    /**
     * Convert file paths to Unix style path
     */
    public static String toUnixPath(String path) {
        return toUnixPathImpl(path);
    }

    /**
     * Convert file paths to windows style path
     */
    public static String toWindowsPath(String path) {
        return toWindowsPathImpl(path);
    }

    /**
     * Get the temporary filename
     */
    public static String getTempFilename(String directoryPath, String filePath) {
        // Both strings go through in this order, directory first, and the returned name is
        // whatever native code builds.
        return getTempFilenameImpl(directoryPath, filePath);
    }

    /**
     * Get the base name from paths
     */
    public static String getBaseName(String path) {
        return getBaseNameImpl(path);
    }

    /**
     * Get the directory name from paths
     */
    public static String getDirName(String path) {
        return getDirNameImpl(path);
    }

    /**
     * Clean up a path
     */
    public static String cleanUpPath(String path) {
        return cleanUpPathImpl(path);
    }

    /**
     * String expansion in path string
     */
    public static String expandString(String path) {
        // Expansion happens entirely in native code, and the input string is not changed in Java.
        return expandStringImpl(path);
    }

    /**
     * Copy the value of another helper
     */
    public void setValue(SbFileHelper other) {
        // The copy goes from native object to native object; a null other throws
        // NullPointerException when its handle is read.
        setValueImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
    }

}
