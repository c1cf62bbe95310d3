/*
 * Wraps a native tracker-info object through JNI. Each instance holds a native handle, and every
 * accessor passes that handle to a static native method, together with the float array that backs
 * a vector, rotation or line. Getters build a new Java value on each call and let native code
 * write into its array. Only instances built with CreateInstance get the private handle that has a
 * delete routine, and that routine runs under the global ObjectManager lock. Unlike the event
 * classes in this package, the accessors here take no lock around their native calls.
 */
package com.calnedor.inventor.events;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;

public class SbTrackerInfo extends Inventor
{
    /**
     * Picks the handle class from the construction command. CreateInstance yields the private
     * handle below, whose deleteNativeHandle frees the native object. Any other command falls
     * through to the generic internal handle, which has no delete routine of its own here.
     */
    @Override
    protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
        if (command == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativeHandle, command);
        }

        return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
    }

    private static final class NativeResourceHandle
        extends com.calnedor.internal.DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand command)
        {
            super(owner, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Deletion holds the shared global lock, the same lock that other native calls in this
            // package take, and try/finally releases it even if the native delete throws.
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SbTrackerInfo(ConstructorCommand command, long nativeHandle)
    {
        super(command, nativeHandle);
        initializeFields();
    }
    /* Private JNI methods */
    private static native void getOrientationImpl(long nativeHandle, float[] value);
    private static native void setOrientationImpl3(long nativeHandle, float[] axis);
    private static native void getPosition3Impl(long nativeHandle, float[] value);
    private static native void setOrientationImpl1(long nativeHandle, float[] rot);
    private static native void setOrientationImpl(long nativeHandle, float w, float x, float y, float z);
    private static native void setOrientationImpl2(long nativeHandle, float[] axis, float radians);
    private static native void setOrientationImpl4(long nativeHandle, float yaw, float pitch, float roll);
    /**
     * Returns the handle of a newly allocated native object. The public constructor calls it
     * directly, without the global lock that ctorImplSync takes in the event classes.
     */
    private static native long ctorImpl();
    private static native void setValueImpl(long nativeHandle, long fromHandle);
    private static native void toArrayImpl(long thisHandle, long[] arrayHandles);
    private static native void getRayImpl(long nativeHandle, float[] value);
    private static native void setPosition3Impl(long nativeHandle, float[] pos);

    public SbTrackerInfo() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    /**
     * Allocates a fresh native object first, then copies the native state of from into it through
     * setValue. A null from fails with NullPointerException when from.getNativeResourceHandle() is
     * called.
     */
    public SbTrackerInfo(SbTrackerInfo from) {
        this();
        setValue(from);
    }
     /* Exposed methods */
    public void setOrientation(float yaw, float pitch, float roll)
    {
        setOrientationImpl4(getNativeResourceHandle(), yaw, pitch, roll);
    }
    public void setOrientation(SbVec3f axis, float radians)
    {
        // A null axis is forwarded as a null array rather than rejected in Java.
        setOrientationImpl2(getNativeResourceHandle(), axis != null ? axis.array : null, radians);
    }
    public SbVec3f getPosition3()
    {
        SbVec3f value = new SbVec3f();

        getPosition3Impl(getNativeResourceHandle(), value.array);

        return value;
    }
    public SbRotation getOrientation()
    {
        SbRotation value = new SbRotation();

        getOrientationImpl(getNativeResourceHandle(), value.array);

        return value;
    }
    public void setOrientation(float[] rot)
    {
        // Only the length is checked: exactly four floats are required, so a three-element array
        // throws "Expected size is 4" before any native call. A null array throws
        // NullPointerException on rot.length.
        if (rot.length != 4) throw new IllegalArgumentException("Expected size is " + 4);
        setOrientationImpl1(getNativeResourceHandle(), rot);
    }
    public void setValue(SbTrackerInfo from)
    {
        setValueImpl(getNativeResourceHandle(), from.getNativeResourceHandle());
    }
    public SbLine getRay()
    {
        SbLine value = new SbLine();

        getRayImpl(getNativeResourceHandle(), value.array);

        return value;
    }
    /**
     * Builds wrappers for size elements of the native array at arrayHandle. It first creates one
     * fresh SbTrackerInfo per slot and gathers their handles, then toArrayImpl receives the source
     * array and the target handles in one call. For size 3, three native objects are allocated and
     * handles holds their three handles. size is cast to int for both array lengths, so a negative
     * result throws NegativeArraySizeException.
     */
    public static SbTrackerInfo[] toArray(long arrayHandle, long size)
    {
        SbTrackerInfo[] values = new SbTrackerInfo[(int)size];
        long[] handles = new long[(int)size];

        for (int i=0; i<size; i++) {
            values[i] = new SbTrackerInfo();
            handles[i] = values[i].getNativeResourceHandle();
        }

        // Must come after the loop, so that every slot in handles names a live native object that
        // the native call can use as a target.
        toArrayImpl(arrayHandle, handles);

        return values;
    }
    public void setOrientation(SbRotation axis)
    {
        setOrientationImpl3(getNativeResourceHandle(), axis != null ? axis.array : null);
    }
    public void setPosition3(SbVec3f pos)
    {
        // As with the other vector setters, a null pos is sent as a null array.
        setPosition3Impl(getNativeResourceHandle(), pos != null ? pos.array : null);
    }
    public void setOrientation(float w, float x, float y, float z)
    {
        setOrientationImpl(getNativeResourceHandle(), w, x, y, z);
    }
}
