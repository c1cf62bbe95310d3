/*
 * Wraps a native transformation node that counters non-uniform scaling. Sizings maps native
 * numbers for the reference dimension, and deprecated int constants repeat them. The constructor
 * binds the sizing and recalcAlways wrappers by name. recalc is the one instance method; it
 * forwards the node's native handle to native code while the global lock is held. The public
 * constructor creates the native node under the same lock before wrapping it.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Transformation node that compensates for non-uniform scaling of the current modeling matrix.
 */
public class SoAntiSquish extends SoTransformation 
{

    /**
     * Dimension the anti-squish sizing is relative to.
     */
    public enum Sizings implements IntegerValuedEnum {

        /**
         * Seven choices: three single axes and four others. Each number comes from a native getter
         * when the enum initializes, so use getValue rather than ordinal.
         */
        X(getX()),
        Y(getY()),
        Z(getZ()),
        AVERAGE_DIMENSION(getAVERAGEDIMENSION()),
        BIGGEST_DIMENSION(getBIGGESTDIMENSION()),
        SMALLEST_DIMENSION(getSMALLESTDIMENSION()),
        LONGEST_DIAGONAL(getLONGESTDIAGONAL());

        Sizings(int _value)
        {
            this.value = _value;
        }

        private int value;

        @Override
        public int getValue()
        {
            return value;
        }

        @Deprecated
        public static Sizings fromValue(int value)
        {
            return valueOf(value);
        }

        public static Sizings valueOf(int value)
        {
            return IntegerValuedEnumHelper.<Sizings>fromIntValue(Sizings.class, value);
        }

        private static native int getX();
        private static native int getY();
        private static native int getZ();
        private static native int getAVERAGEDIMENSION();
        private static native int getBIGGESTDIMENSION();
        private static native int getSMALLESTDIMENSION();
        private static native int getLONGESTDIAGONAL();
    }

    /**
     * Uses the same native getter as Sizings.X; the call also initializes Sizings.
     */
    @Deprecated
    public static final int X = Sizings.getX();
    @Deprecated
    public static final int Y = Sizings.getY();
    @Deprecated
    public static final int Z = Sizings.getZ();
    @Deprecated
    public static final int AVERAGE_DIMENSION = Sizings.getAVERAGEDIMENSION();
    @Deprecated
    public static final int BIGGEST_DIMENSION = Sizings.getBIGGESTDIMENSION();
    @Deprecated
    public static final int SMALLEST_DIMENSION = Sizings.getSMALLESTDIMENSION();
    @Deprecated
    public static final int LONGEST_DIAGONAL = Sizings.getLONGESTDIAGONAL();

    /**
     * Internal Open Inventor class type identifier
     */
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * Static so it can run inside this(...); the finally block frees the global lock even if
     * native construction throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Wraps a native node handle and binds its fields.
     * @param handle The opaque native handle of the object
     */
    protected SoAntiSquish(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        
        // The Sizings class argument types the enum wrapper, and each name string must match the
        // native field's name.
        this.sizing = ObjectManager.<SoSFEnum<Sizings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "sizing"), Sizings.class);
        this.recalcAlways = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "recalcAlways"));
    }

    /**
     * Dimension the anti-squish sizing is relative to.
     */
    public final SoSFEnum<Sizings>                 sizing;


    /**
     * Whether the anti-squish is recomputed at every traversal.
     */
    public final SoSFBool                 recalcAlways;

    /**
     * Requests a recomputation of the anti-squish.
     */
    public void recalc()
    {
        // Uses the inherited acquireLock and releaseLock on the global lock rather than locking it
        // directly, and releases it in finally even if recalcImpl throws.
        acquireLock(ObjectManager.globalLock);
        try {
            recalcImpl(getNativeResourceHandle());
        } finally { releaseLock(ObjectManager.globalLock); }
    }

    /**
     * Static native that takes the handle explicitly, so the Java object itself is not passed to
     * native code.
     */
    private static native void recalcImpl(long handle);

    /**
     * The native node is created first; the protected constructor then wraps its handle.
     */
    public SoAntiSquish()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
