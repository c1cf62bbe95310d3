/*
 * Wraps a native cylinder shape whose parts field is a bit-mask wrapper typed by its own nested
 * PartType enum, which is separate from the cone's. addPart, removePart and hasPart send a part's
 * integer code, together with the node handle, to static natives under ObjectManager.globalLock.
 * The constructor binds parts, radius and height by native field name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoCylinder extends SoShape {
    /**
     * This enum adds TOP to the cone's parts, and every code, including ALL, comes from its own
     * native getter.
     */
    public enum PartType implements IntegerValuedEnum {
        SIDES(getSIDES()),
        TOP(getTOP()),
        BOTTOM(getBOTTOM()),
        ALL(getALL());

        private static native int getSIDES();
private static native int getTOP();
private static native int getBOTTOM();
private static native int getALL();



        private int value;
        private PartType(int value) {
            this.value = value;
        }
        @Override
        public int getValue(){
            return this.value;
        }

        @Deprecated
        public static PartType fromValue(int value) {
            return valueOf(value);
        }

        public static PartType valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PartType.class, value);
        }
    }

    /**
     * These are runtime-initialized from the same getters, so they are not compile-time constants.
     */
    @Deprecated
    public static final int SIDES = PartType.getSIDES();
    @Deprecated
    public static final int TOP = PartType.getTOP();
    @Deprecated
    public static final int BOTTOM = PartType.getBOTTOM();
    @Deprecated
    public static final int ALL  = PartType.getALL();
    public final SoSFBitMask<PartType> parts;
    public final SoSFFloat radius;
    public final SoSFFloat height;

    private static native void addPartImpl(long nativeHandle, int part);

    /**
     * A null part throws NullPointerException inside try, before any native call, and finally
     * still releases the global lock.
     */
    public void addPart(PartType part) {
        acquireLock(ObjectManager.globalLock);
        try {
            addPartImpl(getNativeResourceHandle(), part.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void removePartImpl(long nativeHandle, int part);

    /**
     * Uses the same lock and release pattern as addPart; only the part's int code crosses to the
     * native side.
     */
    public void removePart(PartType part) {
        acquireLock(ObjectManager.globalLock);
        try {
            removePartImpl(getNativeResourceHandle(), part.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean hasPartImpl(long nativeHandle, int part);

    /**
     * Returns the native result for the part's code while the global lock is held.
     */
    public boolean hasPart(PartType part) {
        acquireLock(ObjectManager.globalLock);
        try {
            return hasPartImpl(getNativeResourceHandle(), part.getValue());
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long ctorImpl();
    /**
     * Static because it is evaluated inside this(...) before the instance exists; it holds the
     * lock only around native allocation.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static native String getClassTypeId();

    /**
     * The name strings are not checked by the compiler. This class's radius field is bound to the
     * native name "radius", not "bottomRadius" as in the cone.
     */
    protected SoCylinder(Inventor.ConstructorCommand command, long node) {
        super(command, node);
        initializeFields();
        parts = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "parts"), PartType.class);
        radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
        height = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "height"));
    }

    public SoCylinder() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
