package com.calnedor.inventor.image;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * CalneDor Java counterpart to the Inventor class <code>SoRasterReaderSet</code>
 */
public class SoRasterReaderSet extends Inventor
{
    /**
     * Has no public constructor. All access is through the static methods below.
     */
    protected SoRasterReaderSet(Inventor.ConstructorCommand constructorType, long nativeResourceHandle)
    {
        super(constructorType, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Ownership rule as in the other wrappers: only a CreateInstance wrapper deletes its native
     * object.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorType, long resourceHandle)
    {
        if (constructorType == ConstructorCommand.CreateInstance)
        {
            return new NativeResourceHandle(this, resourceHandle, constructorType);
        }
        else
        {
            return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, constructorType);
        }
    }

    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);

        public NativeResourceHandle(Inventor owningObject, long nativeResourceHandle, ConstructorCommand constructorType)
        {
            super(owningObject, nativeResourceHandle, constructorType);
        }

        @Override
        protected void deleteNativeHandle(long nativeResourceHandle)
        {
            ObjectManager.globalLock.lock();
            try {deleteNativeHandleImpl(nativeResourceHandle);}
            finally {ObjectManager.globalLock.unlock();}
        }
    }

    private static native long getReaderImpl(long baseTypeHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getReader</code>
     * @param baseType The {@link SoRasterImageIO}
     * @return the {@link SoRasterImageRW}
     */
    public static SoRasterImageRW getReader(SoRasterImageIO baseType)
    {
        ObjectManager.globalLock.lock();
        // The returned native reader is looked up in, or registered with, ObjectManager, so the
        // same native object is represented by a managed Java wrapper.
        try {return ObjectManager.getManagedObjectFor(SoRasterImageRW.class, getReaderImpl(baseType != null ? baseType.getNativeResourceHandle() : ZeroHandle));}
        finally {ObjectManager.globalLock.unlock();}
    }

    private static native int getNumReadersImpl();

    /**
     * CalneDor Java counterpart to the Inventor class <code>getNumReaders</code>
     * @return the {@link int}
     */
    public static int getNumReaders()
    {
        ObjectManager.globalLock.lock();
        try {return getNumReadersImpl();}
        finally {ObjectManager.globalLock.unlock();}
    }

    private static native String getReaderAtImpl(int n);

    /**
     * CalneDor Java counterpart to the Inventor class <code>getReaderAt</code>
     * @param n The {@link int}
     * @return the {@link Class<? extends Inventor>}
     */
    public static Class<? extends Inventor> getReaderAt(int n)
    {
        ObjectManager.globalLock.lock();
        // Native code returns a type name, which is mapped to a Java class, not to an instance.
        try {return NativeTypeMap.getJavaClass(getReaderAtImpl(n));}
        finally {ObjectManager.globalLock.unlock();}
    }

    /**
     * CalneDor Java counterpart to the Inventor class <code>deleteReaders(int start)</code>
     * @param start The {@link int}
     */
    public static void deleteReaders(int start)
    {
        // Forwards -1 as the count. Its meaning is left to native code.
        deleteReaders(start, -1);
    }

    private static native void deleteReadersImpl(int start, int number);

    /**
     * CalneDor Java counterpart to the Inventor class <code>deleteReaders</code>
     * @param start The {@link int}
     * @param number The {@link int}
     */
    public static void deleteReaders(int start, int number)
    {
        ObjectManager.globalLock.lock();
        try {deleteReadersImpl(start, number);}
        finally {ObjectManager.globalLock.unlock();}
    }

    private static native void addReaderImpl(long readerHandle);

    /**
     * CalneDor Java counterpart to the Inventor class <code>addReader</code>
     * @param reader The {@link SoRasterImageRW}
     */
    public static void addReader(SoRasterImageRW reader)
    {
        ObjectManager.globalLock.lock();
        // A null reader is forwarded as ZeroHandle.
        try {addReaderImpl(reader != null ? reader.getNativeResourceHandle() : ZeroHandle);}
        finally {ObjectManager.globalLock.unlock();}
    }
}
