/*
 * Base class for the engine wrappers. It forwards the engine operations, such as evaluation,
 * input-change notification, reading, output lookup and copying, to native code, and each call is
 * made while holding ObjectManager.globalLock. Instance methods take the lock through acquireLock
 * and releaseLock. The static getByName and the static construction helper lock globalLock
 * directly. A null object argument is sent to native code as ZeroHandle, and results that are
 * handles come back to Java through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.SoOutput;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoEngine extends SoFieldContainer
{
    static native String getClassTypeId();
    private static native void nativeDerivedClassInit();
    private static native void initCustomClass(long nativeResourceHandle, Inventor instance, 
            boolean isCustom, String typeId);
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
    private static native void inputChangedImpl(long enginePtr, long fieldPtr);
    private static native void writeOutputTypesImpl(long enginePtr, long outputPtr);
    private static native void evaluateImpl(long enginePtr);
    private static native boolean readInstanceImpl(long engPtr, long inPtr, short flags);
    private static native long getByNameImpl(String name);
    private static native long getOutputImpl(long enginePtr, String name);
    private static native boolean getOutputNameImpl(long enginePtr, long outputPtr, String[] outString);
    private static native long copyImpl(long enginePtr);

    /**
     * Runs nativeDerivedClassInit once, when the class is initialized, which happens before any
     * SoEngine or subclass constructor can execute.
     */
    static
    {
        nativeDerivedClassInit();
    }
    
    protected SoEngine(ConstructorCommand command, long nativeResourceHandle)
    {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    protected SoEngine(ConstructorCommand command, String typeId, Object... params)
    {
        super(command, typeId, params);
        initializeFields();
    }

    /**
     * This path is for Java subclasses: it allocates a native engine and then registers the Java
     * object with it.
     */
    protected SoEngine()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());

        // Register the Java subclass with the native engine instance
        Class<? extends SoEngine> customClass = getClass();
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(customClass),
                NativeTypeMap.getNativeTypeName(customClass));
    }

    /**
     * A null changedField is passed to native code as ZeroHandle rather than raising an exception
     * on the Java side.
     */
    protected void inputChanged(SoField changedField)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            inputChangedImpl(getNativeResourceHandle(), 
                    changedField != null ? changedField.getNativeResourceHandle() : ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * As in inputChanged, a null output becomes ZeroHandle, and the native call runs while the
     * instance lock helper holds globalLock.
     */
    protected void writeOutputTypes(SoOutput output)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            writeOutputTypesImpl(
                    getNativeResourceHandle(), 
                    output != null ? output.getNativeResourceHandle() : ZeroHandle);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    protected void evaluate()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            evaluateImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Override
    protected boolean readInstance(SoInput inStream, short flags)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Returns the native success flag unchanged. A null inStream is sent as ZeroHandle,
            // and flags is passed through as given.
            return readInstanceImpl(getNativeResourceHandle(),
                    inStream != null ? inStream.getNativeResourceHandle() : ZeroHandle,
                    flags);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The engine output is found by name on the native side, and the returned handle is converted
     * to a Java object through ObjectManager.
     */
    public SoEngineOutput getOutput(String outputName)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return ObjectManager.getManagedObjectFor(
                    SoEngineOutput.class, 
                    getOutputImpl(getNativeResourceHandle(), outputName));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * This method is static and has no instance to call acquireLock on, so it locks globalLock
     * directly, the same way the construction helper does.
     */
    public static SoEngine getByName(String name)
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ObjectManager.getManagedObjectFor(
                    SoEngine.class, 
                    getByNameImpl(name));
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The handle of the native copy is turned into a Java object typed as SoEngine, whatever the
     * subclass of the engine that was copied.
     */
    public SoEngine copy()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            return ObjectManager.getManagedObjectFor(
                    SoEngine.class, 
                    copyImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native call reports the name through a one-element array used as an out parameter, and
     * reports success as its boolean return. On failure the method returns null rather than
     * whatever the array slot holds.
     */
    public String getOutputName(SoEngineOutput outputObject)
    {
        String outString[] = new String[1];

        acquireLock(ObjectManager.globalLock);
        // retval is declared outside the try block so that it is still in scope after the finally
        // block releases the lock.
        boolean retval;
        try
        {

            retval = getOutputNameImpl(getNativeResourceHandle(),
                    outputObject != null ? outputObject.getNativeResourceHandle() :
                        ZeroHandle, outString);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }

        return retval ? outString[0] : null;
    }
}
