/*
 * Wraps a native primitive record in a Java object whose state lives entirely on the native side
 * and is reached through its handle. Construction either allocates a new native object or adopts a
 * given handle, and it binds the final path field to the record's native path member once. Values
 * move between objects only through native copy calls. The integer codes for the primitive kinds
 * are read from native getters and exposed both as enum values and as older int constants.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;

public class SoCollidingPrimitive extends Inventor {


/**
 * Each constant's number comes from its native getter while the enum is initialized, so getValue,
 * not ordinal(), gives the code to pass to the native side.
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
     * Overloads the built-in valueOf(String) and delegates the lookup by integer code to
     * IntegerValuedEnumHelper.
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
 * Computed through the same native getters as the PrimitiveTypes constants.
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
        // Holding ObjectManager.globalLock keeps the native delete from overlapping other native
        // calls that take the same lock.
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
    // Only objects created with CreateInstance get the nested handle with its locked native
    // delete. Every other command gets the generic com.calnedor.internal handle.
    if (command != ConstructorCommand.CreateInstance) {
        return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
    }
    return new NativeResourceHandle(this, handle, command);
}


protected SoCollidingPrimitive(ConstructorCommand command, long nativeHandle) {
    super(command, nativeHandle);
    initializeFields();

    // The final path wrapper comes from ObjectManager, looked up by the handle of this record's
    // native path member.
    this.path = ObjectManager.getManagedObjectFor(SoPath.class, getPathFieldHandle(getNativeResourceHandle()));
}

/**
 * Allocates a fresh native record and then copies that's native value into it. A null argument
 * throws NullPointerException when its handle is read.
 */
public SoCollidingPrimitive(SoCollidingPrimitive that) {
    this();
    setValue(that);
}
public SoCollidingPrimitive() {
    this(ConstructorCommand.CreateInstance, ctorImpl());
}
/**
 * For length 3, three fresh wrappers are built and their three handles collected, then one
 * toArrayImpl call fills them from nativeHandle. A negative length makes the array allocation
 * throw.
 */
public static SoCollidingPrimitive[] toArray(long nativeHandle, long length) {
    SoCollidingPrimitive[] ret = new SoCollidingPrimitive[(int)length];
    long[] nativeObjects = new long[(int)length];
    for (int i = 0; i < length; ++i) {
        ret[i] = new SoCollidingPrimitive();
        nativeObjects[i] = ret[i].getNativeResourceHandle();
    }
    toArrayImpl(nativeHandle, nativeObjects);
    return ret;
}

public void setValue(SoCollidingPrimitive val) {
    setValueImpl(getNativeResourceHandle(), val.getNativeResourceHandle());

}
}
