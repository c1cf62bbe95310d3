package com.calnedor.inventor.image;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * CalneDor Java counterpart to the Inventor class <code>SoRasterImageFile</code>
 */
public class SoRasterImageFile extends SoRasterImageIO
{
    /**
     * Returns the native type name for this class, which lets native type names be mapped back to
     * Java classes.
     */
    static native String getClassTypeId();

    /**
     * Wraps an existing native object. The command decides, in the base class, whether the wrapper
     * deletes the native object when it is released.
     */
    protected SoRasterImageFile(Inventor.ConstructorCommand constructorType, long nativeResourceHandle)
    {
        super(constructorType, nativeResourceHandle);
        initializeFields();
    }

    private static native long ctorImpl();
    /**
     * Creates the native object under the global lock, because native construction must not run at
     * the same time as other native calls.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {return ctorImpl();}
        finally {ObjectManager.globalLock.unlock();}
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>SoRasterImageFile()</code>
     */
    public SoRasterImageFile()
    {
        // The native object is created before the chained constructor runs, so the handle passed
        // up is already valid. CreateInstance makes this wrapper the owner that deletes it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl1(String fileName);
    /**
     * Same as the no-argument creation path, but passes the file name to the native constructor
     * while holding the global lock.
     */
    private static long ctorImpl1Sync(String fileName)
    {
        ObjectManager.globalLock.lock();
        try {return ctorImpl1(fileName);}
        finally {ObjectManager.globalLock.unlock();}
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>SoRasterImageFile(const char* fileName)</code>
     * @param fileName The {@link String}
     */
    public SoRasterImageFile(String fileName)
    {
        // This wrapper owns the native object built from the file name and deletes it when
        // released.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(fileName));
    }

    private static native String getFileSuffixImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getFileSuffix</code>
     * @return the {@link String}
     */
    public String getFileSuffix()
    {
        // Every instance call takes the global lock through acquireLock, so the native handle is
        // read and used without interleaving with other native work.
        acquireLock(ObjectManager.globalLock);
        try {return getFileSuffixImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native String getFileNameImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getFileName</code>
     * @return the {@link String}
     */
    public String getFileName()
    {
        acquireLock(ObjectManager.globalLock);
        try {return getFileNameImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void setFileNameImpl(long instanceHandle, String fileName);

    /**
     * CalneDor Java counterpart to the Inventor class <code>setFileName</code>
     * @param fileName The {@link String}
     */
    public void setFileName(String fileName)
    {
        // The name is handed to native code as given. A null name is passed through without any
        // check here.
        acquireLock(ObjectManager.globalLock);
        try {setFileNameImpl(getNativeResourceHandle(), fileName);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean isBinaryImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>isBinary</code>
     * @return the {@link boolean}
     */
    public boolean isBinary()
    {
        acquireLock(ObjectManager.globalLock);
        try {return isBinaryImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void setBinaryImpl(long instanceHandle, boolean value);

    /**
     * CalneDor Java counterpart to the Inventor class <code>setBinary</code>
     * @param value The {@link boolean}
     */
    public void setBinary(boolean value)
    {
        acquireLock(ObjectManager.globalLock);
        try {setBinaryImpl(getNativeResourceHandle(), value);}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    /**
     * Deprecated. Opens with a mode taken from the enum's native integer value, not its ordinal.
     */
    private static native boolean openFileImpl(long instanceHandle, int accessMode);

    /**
     * CalneDor Java counterpart to the Inventor class <code>openFile</code>
     * @param accessMode The value to use
     * @return the {@link boolean}
     */
    @Deprecated
    public boolean openFile(SoRasterImageRW.OpenModes accessMode)
    {
        acquireLock(ObjectManager.globalLock);
        // A null access mode throws a NullPointerException here, before any native call is made.
        try {return openFileImpl(getNativeResourceHandle(), accessMode.getValue());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native boolean openWriteImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>openWrite</code>
     * @return the {@link boolean}
     */
    public boolean openWrite()
    {
        // The returned flag reports whether the native open for writing succeeded. Failure is not
        // raised as an exception.
        acquireLock(ObjectManager.globalLock);
        try {return openWriteImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void closeFileImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>closeFile</code>
     */
    public void closeFile()
    {
        acquireLock(ObjectManager.globalLock);
        try {closeFileImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native String getFullPathFileNameImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getFullPathFileName</code>
     * @return the {@link String}
     */
    public String getFullPathFileName()
    {
        acquireLock(ObjectManager.globalLock);
        try {return getFullPathFileNameImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native String getStringFullPathFileNameImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getStringFullPathFileName</code>
     * @return the {@link String}
     */
    public String getStringFullPathFileName()
    {
        acquireLock(ObjectManager.globalLock);
        try {return getStringFullPathFileNameImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native String getStringFileNameImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getStringFileName</code>
     * @return the {@link String}
     */
    public String getStringFileName()
    {
        acquireLock(ObjectManager.globalLock);
        try {return getStringFileNameImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }

    private static native void nullFilePtrImpl(long instanceHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>nullFilePtr</code>
     */
    public void nullFilePtr()
    {
        // Affects only the native file pointer state. The Java wrapper and its handle stay in
        // place.
        acquireLock(ObjectManager.globalLock);
        try {nullFilePtrImpl(getNativeResourceHandle());}
        finally {releaseLock(ObjectManager.globalLock);}
    }
}
