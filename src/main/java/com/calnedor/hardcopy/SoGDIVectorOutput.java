/*
 * Wraps a native GDI vector output whose openFile call reaches native code while the global lock
 * is held. Both constructors throw UnsupportedOperationException when the os.name system property,
 * lower-cased, does not start with "win".
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.ObjectManager;

/**
 * SoGDIVectorOutput defines the interface that can produce Windows hard
 * copy in vector format.
 * SoGDIVectorOutput class can be instantiate only under Windows.
 */
public class SoGDIVectorOutput extends SoVectorOutput
{
    private static native long ctorImpl();

    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void openFileImpl(long peer);

    protected SoGDIVectorOutput(ConstructorCommand command, long handle)
    {
        super(command, handle);
        // The test runs after super, so ctorImpl has already created the native object when it
        // throws; for example "Linux" lower-cases to "linux" and fails.
        if (System.getProperty("os.name").toLowerCase().startsWith("win") == false)
        {
            throw new UnsupportedOperationException("Unsupported platform.");
        }
        initializeFields();
    }

    public SoGDIVectorOutput()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
        // Repeats the platform test already passed in the protected constructor during this(...).
        if (System.getProperty("os.name").toLowerCase().startsWith("win") == false)
        {
            throw new UnsupportedOperationException("Unsupported platform.");
        }
    }

    /**
     * Open the hard copy file.
     */
    public void openFile()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            openFileImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
