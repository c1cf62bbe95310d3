package com.calnedor.volumeviz.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/** A class to map from the SEG-Y trace identification header
@psapi */
public class SoVRSegyTraceIdHeader extends Inventor
{
    /**
     * Frees the native object only for instances this wrapper created itself; the deletion runs
     * under the global lock so it cannot interleave with other native calls.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        @Override
        protected void deleteNativeHandle(long handle){
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }}

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor object,
                                    long handle,
                                    Inventor.ConstructorCommand ctorCmd)
        {
            super(object,handle,ctorCmd);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand ctorCmd,
                                                                         long handle){
        // Only CreateInstance yields a deleting handle; any other command wraps a native object
        // owned elsewhere, so this wrapper must not free it.
        return (ctorCmd != Inventor.ConstructorCommand.CreateInstance)
            ? new com.calnedor.internal.NativeResourceHandle(this,handle,ctorCmd)
            : new NativeResourceHandle(this,handle,ctorCmd);
    }
    private static native long ctorImpl();

    protected SoVRSegyTraceIdHeader(Inventor.ConstructorCommand ctorCmd,long nativeHandle){
        super(ctorCmd,nativeHandle);
        initializeFields();
    }

    /**Copy constructor.*/
    public SoVRSegyTraceIdHeader(SoVRSegyTraceIdHeader rhs)
    {
        // The new native object must exist before the copy, because setValue needs a handle on
        // both sides.
        this();
        setValue(rhs);
    }

    /**Copy contents of rhs into this object.*/
    public void setValue(SoVRSegyTraceIdHeader rhs)
    {
        // Both handles are passed straight through, so a null rhs throws before any native code
        // runs.
        setValueImpl(getNativeResourceHandle(),rhs.getNativeResourceHandle());
    }
    private static native void setValueImpl(long resource, long rhs);

    /**Convert the specified array of SoVRSegyTraceIdHeaders to a Java array.
     * @param arrayHandle the handle to an array of SoVRSegyTraceIdHeaders
     * @param numTypes the number of types in the array specified by arrayHandle
     * @return the Java array of SoVRSegyTraceIdHeaders
     */
    public static SoVRSegyTraceIdHeader[] toArray(long arrayHandle, long numTypes)
    {
        // Each Java element gets a fresh native object first, and toArrayImpl then fills those
        // objects from the native array. numTypes is cast to int, so a count above
        // Integer.MAX_VALUE wraps. A count of 0 returns an empty array.
        SoVRSegyTraceIdHeader[] javaArray = new SoVRSegyTraceIdHeader[(int)numTypes];
        long[] handles = new long[(int)numTypes];
        for (int i = 0; i < numTypes; i++) {
            javaArray[i] = new SoVRSegyTraceIdHeader();
            handles[i] = javaArray[i].getNativeResourceHandle();
        }
        toArrayImpl(arrayHandle,handles);
        return javaArray;
    }
    private static native void toArrayImpl(long nativeArray, long[] javaArray);

    /**Constructor.*/
    public SoVRSegyTraceIdHeader(){
        // Unlike the reader classes, this native constructor is not called under the global lock.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
    }
}
