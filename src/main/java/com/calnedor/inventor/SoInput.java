/*
 * Wraps a native input object that scene data is read from, either a named file found through a
 * static directory search list or an in-memory byte buffer. Every native call runs while holding
 * ObjectManager.globalLock. Instance methods take it through acquireLock and releaseLock, static
 * methods lock it directly, and each release sits in a finally block so a throwing native call
 * never leaves the lock held. openURL reads a whole URL into memory, hands the bytes to setBuffer
 * and returns isValidBuffer. The public constructor creates the native object itself, and the
 * handle type chosen for it decides how that object is deleted.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SoInput extends Inventor
{
	private long nativBuff = 0;
	
    /**
     * Only objects created with CreateInstance get the nested handle below, which deletes the
     * native object with deleteNativeHandleImpl under the global lock; handles passed in with any
     * other command are wrapped in the generic internal NativeResourceHandle instead.
     */
    @Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long handle) {
		if (command != ConstructorCommand.CreateInstance)
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		else
			return new com.calnedor.inventor.SoInput.NativeResourceHandle(this, handle, command);
	}
	
	
	protected SoInput(ConstructorCommand command, long handle) {
		super(command, handle);
		this.initializeFields();
	}
	
	/**
	 * The byte count is the array length, so a null array throws NullPointerException at
	 * buffer.length before any native call is made.
	 */
	public void setBuffer(byte[] buffer) {
		setBufferImpl(getNativeResourceHandle(), buffer, buffer.length);
	}

	/**
	 * nbytes lets a caller pass an array larger than its data, as openURL does with its grown
	 * buffer.
	 */
	public void setBuffer(byte[] buffer, int nbytes) {
		setBufferImpl(getNativeResourceHandle(), buffer, nbytes);
	}
	private native void setBufferImpl(long handle, byte[] buffer,
			int nbytes);

	public void setBuffer(String str, int nbytes) {
		setBufferImpl2(getNativeResourceHandle(), str, nbytes);
	}
	private native void setBufferImpl2(long handle, String str,
			int nbytes);

	/**
	 * Returns false for a null URL, a null stream, an empty stream or any IOException, which is
	 * also printed to standard error; otherwise the result is isValidBuffer after the bytes are
	 * set. The try-with-resources closes the stream on every path.
	 */
	public boolean openURL(URL url) 
	{
		if (url == null) {
			return false;
		}

		try (InputStream stream = url.openStream()) {
			if (stream == null) {
				return false;
			}
			// Read the whole stream into a buffer that grows as needed
			BufferedInputStream bstream = new BufferedInputStream(stream);
			// Each read fills at most this 4096-byte chunk, which is then appended to totalBuffer;
			// totalBuffer starts at 8192 bytes, so two full chunks fit before it has to grow.
			byte[] buffer = new byte[4096];
			byte[] totalBuffer = new byte[2 * buffer.length];
			int totalBytes = 0;
			int numBytes;
			// With a positive length, read blocks until at least one byte is available or returns
			// -1 at end of stream, so this loop ends only at end of stream.
			while ((numBytes = bstream.read(buffer, 0, buffer.length)) > 0) {
				int newTotal = totalBytes + numBytes;
				// The buffer doubles, or jumps straight to newTotal if that is larger. After two
				// 4096-byte reads totalBytes is 8192; a third read gives newTotal 12288, so the
				// buffer becomes max(16384, 12288) = 16384 and the first 8192 bytes are copied
				// across.
				if (newTotal > totalBuffer.length) {
					byte[] oldBuffer = totalBuffer;
					totalBuffer = new byte[Math.max(totalBuffer.length << 1, newTotal)];
					System.arraycopy(oldBuffer, 0, totalBuffer, 0, totalBytes);
				}
				System.arraycopy(buffer, 0, totalBuffer, totalBytes, numBytes);
				totalBytes = newTotal;
			}
			// An empty stream leaves totalBytes at 0, and setBuffer is never called.
			if (totalBytes <= 0) {
				return false;
			}
			// Passing totalBytes rather than totalBuffer.length keeps the unused tail of the grown
			// array out of the native buffer.
			setBuffer(totalBuffer, totalBytes);
		} catch (IOException e) {
			System.err.println(e.getClass().getName() + " in " + getClass().getName() + ".openURL(" + url + ")");
			System.err.println(e.getMessage());
			return false;
		}

		// The return value comes from native code's check of the buffer just set, not from the
		// read having succeeded.
		return isValidBuffer();
	}

    private static native void setInputParametersImpl(long handle, long aHandle);

    /**
     * Each constant's integer comes from a native getter that runs when the enum class is
     * initialized, so the values are set by the native library and not in Java.
     */
    public enum FileTypes implements IntegerValuedEnum {
        CalneDor(getCalneDor()),
        OpenFlight(getOpenFlight()),
        DXF(getDXF()),
        IGES(getIGES()),
        STEP(getSTEP()),
        CATIA5(getCATIA5()),
        ALL(getALL());

        private static native int getCATIA5();
        private static native int getSTEP();
        private static native int getIGES();
        private static native int getDXF();
        private static native int getOpenFlight();
        private static native int getCalneDor();
        private static native int getALL();

        FileTypes(int value)
        {
            this.value = value;
        }

        /**
        * @deprecated Use valueOf instead
        */
        @Deprecated
        public static FileTypes fromValue(int aValue) {
            return valueOf(aValue);
        }

        /**
         * Adds an int lookup next to the compiler-generated valueOf(String) and hands the search
         * to IntegerValuedEnumHelper.fromIntValue.
         */
        public static FileTypes valueOf(int aValue) {
            return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, aValue);
        }

        public int getValue() {
            return this.value;
        }

        private int value;
    }

    /**
     * These int constants copy the FileTypes values, so initializing SoInput also initializes
     * FileTypes and runs its native getters.
     */
    @Deprecated
    public static final int CalneDor = FileTypes.getCalneDor();

    @Deprecated
    public static final int OpenFlight = FileTypes.getOpenFlight();

    @Deprecated
    public static final int DXF = FileTypes.getDXF();

    @Deprecated
    public static final int IGES = FileTypes.getIGES();

    @Deprecated
    public static final int STEP = FileTypes.getSTEP();

    @Deprecated
    public static final int CATIA5 = FileTypes.getCATIA5();

    @Deprecated
    public static final int ALL = FileTypes.getALL();

    /**
     * File.pathSeparator is ":" on Unix-like systems and ";" on Windows; the one-argument
     * addEnvDirectories methods pass it to native code along with the variable name.
     */
    public final static String DIRECTORIES_SEPARATOR = File.pathSeparator;

    private static native boolean isValidBufferImpl(long handle);
    private static native boolean isValidFileImpl(long handle);
    private static native boolean openFileImpl(long handle, String fileName, boolean okIfNotFound, boolean ensureSceneGraph);
    private static native void addDirectoryFirstImpl1(String dirName);
    private static native boolean pushFileImpl1(long handle, String name);
    private static native void addEnvDirectoriesFirstImpl1(String envVariableName, String separator);
    private static native void addEnvDirectoriesLastImpl(String envVariableName, String separator);
    private static native void addDirectoryLastImpl(String dirName);
    private static native void clearDirectoriesImpl();
    private static native boolean findAbsolutePathImpl(String fileName, String[] absolutePathArray /* array because of the need for a return value of type string */);
    private static native void removeDirectoryImpl1(String dirName);
    private static native void setCurFileTypeImpl(long handle, int value);
    private static native void closeFileImpl(long handle);

    private static native int getCurFileTypeImpl(long handle);
    private static native long getInputParametersImpl(long handle);
    private static native void updateReadPercentImpl(long handle, double nRead);
    private static native long ctorImpl();
    private static native String getHeaderImpl(long handle);
    private static native int getNumBytesReadImpl(long handle);
    private static native String getCurFileNameImpl(long handle);
    private static native String getCurStringFileNameImpl(long handle);
    private static native float getIVVersionImpl(long handle);

    /**
     * Both shorter overloads end in the three-argument form, with okIfNotFound and
     * ensureSceneGraph defaulting to false.
     */
    public boolean openFile(String fileName) {
        return openFile(fileName, false);
    }

    public boolean openFile(String fileName, boolean okIfNotFound) {
        return openFile(fileName, okIfNotFound, false);
    }

    /**
     * Like the other directory methods, this is static and passes no handle, so it acts on state
     * that is not tied to any one SoInput.
     */
    public static void addEnvDirectoriesLast(String envVariableName) {
        addEnvDirectoriesLast(envVariableName, SoInput.DIRECTORIES_SEPARATOR);
    }

    public static void addEnvDirectoriesFirst(String envVariableName) {
        addEnvDirectoriesFirst(envVariableName, SoInput.DIRECTORIES_SEPARATOR);
    }

    /**
     * Only the enum's integer value is passed on, so a null aValue throws NullPointerException
     * inside the lock, and the finally still releases it.
     */
    @Deprecated
    public void setCurFileType(SoInput.FileTypes aValue) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            setCurFileTypeImpl(this.getNativeResourceHandle(), aValue.getValue());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public void closeFile() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            closeFileImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean pushFile(String name) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return pushFileImpl1(this.getNativeResourceHandle(), name);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isValidBuffer() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return isValidBufferImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean isValidFile() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return isValidFileImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean openFile(String fileName, boolean okIfNotFound, boolean ensureSceneGraph) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return openFileImpl(this.getNativeResourceHandle(), fileName, okIfNotFound, ensureSceneGraph);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public static void addEnvDirectoriesFirst(String envVariableName, String separator) {
        ObjectManager.globalLock.lock();
        try {
            addEnvDirectoriesFirstImpl1(envVariableName, separator);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void addEnvDirectoriesLast(String envVariableName, String separator) {
        ObjectManager.globalLock.lock();
        try {
            addEnvDirectoriesLastImpl(envVariableName, separator);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void addDirectoryLast(String dirName) {
        ObjectManager.globalLock.lock();
        try {
            addDirectoryLastImpl(dirName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void clearDirectories() {
        ObjectManager.globalLock.lock();
        try {
            clearDirectoriesImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The found flag decides the result: when native code reports false, the array slot is ignored
     * and null is returned. Because the array is local to this call, reading it after the lock is
     * released needs no locking.
     */
    public static String findAbsolutePath(String fileName) {
        String[] absolutePathArray = new String[1];
        boolean found;
        ObjectManager.globalLock.lock();
        try {
            found = findAbsolutePathImpl(fileName, absolutePathArray);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return found ? absolutePathArray[0] : null;
    }

    public static void removeDirectory(String dirName) {
        ObjectManager.globalLock.lock();
        try {
            removeDirectoryImpl1(dirName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public static void addDirectoryFirst(String dirName) {
        ObjectManager.globalLock.lock();
        try {
            addDirectoryFirstImpl1(dirName);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * A static helper is needed because this(...) must come first in a constructor, so the native
     * object is created under the lock as an argument expression.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Passing CreateInstance makes createHandleForNativeResource choose the nested handle that
     * deletes the native object.
     */
    public SoInput() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public String getHeader() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getHeaderImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public float getIVVersion() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getIVVersionImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public int getNumBytesRead() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getNumBytesReadImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public String getCurFileName() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getCurFileNameImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public String getCurStringFileName() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getCurStringFileNameImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Converts the native integer back to an enum through IntegerValuedEnumHelper, the same lookup
     * that valueOf(int) uses.
     */
    @Deprecated
    public SoInput.FileTypes getCurFileType() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(FileTypes.class, getCurFileTypeImpl(this.getNativeResourceHandle()));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The returned wrapper is the one ObjectManager supplies for the native handle; it is not read
     * from the parameters field.
     */
    public SoInputParameters getInputParameters() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoInputParameters.class, getInputParametersImpl(this.getNativeResourceHandle()));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    public void updateReadPercent(double aValue) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            updateReadPercentImpl(this.getNativeResourceHandle(), aValue);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The Java reference is stored before the native call, which keeps the parameters object
     * reachable for as long as this input is; null is sent to native code as ZeroHandle.
     */
    public void setInputParameters(SoInputParameters aValue) {
        this.parameters = aValue;

        this.acquireLock(ObjectManager.globalLock);
        try {
            setInputParametersImpl(this.getNativeResourceHandle(),
                (aValue != null) ? aValue.getNativeResourceHandle() : ZeroHandle);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private SoInputParameters parameters;

    /**
     * Used for CreateInstance objects only. It deletes the native input under the global lock, so
     * deletion is serialized with every other native call guarded by that lock.
     */
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor inventorObject, long handle, ConstructorCommand command) {
            super(inventorObject, handle, command);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
        private static native void deleteNativeHandleImpl(long handle);
    }
}
