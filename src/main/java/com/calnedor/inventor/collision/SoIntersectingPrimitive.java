/*
 * Wraps a native primitive record whose data stays on the native side and is reached only through
 * the object's handle. A new object either allocates its own native record or adopts a supplied
 * handle. In both cases it binds the final path field to the record's native path member. Copies
 * and bulk conversions go through native calls. Native getters supply the integer codes for the
 * primitive kinds, published as enum constants and as deprecated int fields.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

public class SoIntersectingPrimitive extends Inventor {


    /**
     * The values come from native getters when the enum is first initialized, so code sent to
     * native methods should use getValue rather than ordinal().
     */
    public enum PrimitiveTypes implements IntegerValuedEnum {
        SEGMENT(getSEGMENT()),
        LINE_SEGMENT(getLINESEGMENT()),
        TRIANGLE(getTRIANGLE())
        ;

        private static native int getTRIANGLE();

        private static native int getSEGMENT();

        PrimitiveTypes(int value) {
            this.value = value;
        }

        private static native int getLINESEGMENT();

        @Deprecated
        public static PrimitiveTypes fromValue(int val) {
            return valueOf(val);
        }

        /**
         * Maps a native integer code back to a constant by delegating to IntegerValuedEnumHelper.
         */
        public static PrimitiveTypes valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(PrimitiveTypes.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }
    /**
     * The legacy int fields call the same native getters as the enum.
     */
    @Deprecated public static final int SEGMENT = PrimitiveTypes.getSEGMENT();
    @Deprecated public static final int LINE_SEGMENT = PrimitiveTypes.getLINESEGMENT();
    @Deprecated public static final int TRIANGLE = PrimitiveTypes.getTRIANGLE();
    public final SoPath path;
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand command) {
            super(obj, handle, command);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            // The lock around the native delete keeps it from interleaving with other locked
            // native calls.
            com.calnedor.internal.ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            } finally {
                com.calnedor.internal.ObjectManager.globalLock.unlock();
            }
        }

    }


    private static native void setValueImpl(long instance, long value);

    private static native long ctorImpl();

    private static native void toArrayImpl(long inputArrayPtr, long[] outputArray);

    private static native long getPathFieldHandle(long nativeResourceHandle);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
        // The nested deletable handle is chosen only for CreateInstance; other commands use the
        // generic handle class.
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
        }
        return new NativeResourceHandle(this, handle, command);
    }


    protected SoIntersectingPrimitive(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();

        // Fixed for the object's lifetime: the SoPath wrapper is looked up through ObjectManager
        // using this record's native path member.
        this.path = ObjectManager.getManagedObjectFor(SoPath.class, getPathFieldHandle(getNativeResourceHandle()));
    }

    /**
     * Allocates a new native record, then copies the source into it with setValue. A null source
     * fails with NullPointerException.
     */
    public SoIntersectingPrimitive(SoIntersectingPrimitive that) {
        this();
        setValue(that);
    }
    public SoIntersectingPrimitive() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    /**
     * Wrappers are allocated first so toArrayImpl receives ready targets. For length 2 it gets a
     * two-element handle array and fills both from nativeHandle.
     */
    public static SoIntersectingPrimitive[] toArray(long nativeHandle, long length) {
        SoIntersectingPrimitive[] ret = new SoIntersectingPrimitive[(int)length];
        long[] nativeObjects = new long[(int)length];
        for (int i = 0; i < length; ++i) {
            ret[i] = new SoIntersectingPrimitive();
            nativeObjects[i] = ret[i].getNativeResourceHandle();
        }
        toArrayImpl(nativeHandle, nativeObjects);
        return ret;
    }

    /**
     * Overwrites this record's native value from val's native object.
     */
    public void setValue(SoIntersectingPrimitive val) {
        setValueImpl(getNativeResourceHandle(), val.getNativeResourceHandle());

    }
}
