/*
 * Wraps a native draw-style node: an enum for how shapes are drawn, plus point size, line width, a
 * line pattern and its scale factor. The integer code of each style is read from a native getter
 * when the enum class loads. The deprecated int constants call those same getters, so both match
 * what the native side reports. The constructor pair creates the native object under the global
 * lock and then binds each field wrapper by its native field name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;

public class SoDrawStyle extends SoNode {



    /**
     * Each constant stores the code its native getter returns; valueOf(int) maps a code back to a
     * constant through IntegerValuedEnumHelper, and fromValue is a deprecated alias for it.
     */
    public enum Styles implements IntegerValuedEnum {

        FILLED(getFILLED()),
        LINES(getLINES()),
        POINTS(getPOINTS()),
        INVISIBLE(getINVISIBLE()),     // No rendering
        MARKERS(getMARKERS());
        private int value;

        private static native int getINVISIBLE();

        private static native int getMARKERS();

        Styles(int i) {
            value = i;
        }

        private static native int getFILLED();

        private static native int getLINES();

        private static native int getPOINTS();

        @Deprecated
        public static Styles fromValue(int _value) {
            return valueOf(_value);
        }

        public static Styles valueOf(int _value) {
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, _value);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Kept for callers that use plain ints; each holds the same value as the matching Styles
     * constant's getValue().
     */
    @Deprecated
    public static final int FILLED = Styles.getFILLED();
    @Deprecated
    public static final int LINES = Styles.getLINES();
    @Deprecated
    public static final int POINTS = Styles.getPOINTS();

    // No rendering
    @Deprecated
    public static final int INVISIBLE = Styles.getINVISIBLE();
    @Deprecated
    public static final int MARKERS = Styles.getMARKERS();


    public final SoSFEnum<Styles> style;


    public final SoSFFloat pointSize;


    public final SoSFFloat lineWidth;


    public final SoSFUShort linePattern;


    public final SoSFInt32 linePatternScaleFactor;

    private static native long ctorImpl();

    /**
     * Runs in the argument of this(...), before any Java object exists; the finally block releases
     * the lock even if native construction throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoDrawStyle(Inventor.ConstructorCommand cc,
                          long handle) {
        super(cc, handle);
        initializeFields();

        style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "style"), Styles.class);
        pointSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "pointSize"));
        lineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lineWidth"));
        linePattern = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "linePattern"));
        linePatternScaleFactor = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "linePatternScaleFactor"));
    }


    static native String getClassTypeId();

    public SoDrawStyle() {

        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
