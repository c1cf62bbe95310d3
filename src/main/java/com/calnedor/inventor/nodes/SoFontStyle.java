/*
 * Extends the font node with family and style fields, each backed by a nested enum whose integers
 * come from native getters. Construction runs SoFont's protected constructor first, which binds
 * name, size and renderStyle, then this class binds family as an enum field and style as a
 * bit-mask field on the same native handle. getFontName asks native code for this node's font name
 * while the global lock is held.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoFontStyle extends SoFont {

    public enum Families implements IntegerValuedEnum {
        SERIF(getSERIF()),
        SANS(getSANS()),
        TYPEWRITER(getTYPEWRITER());

        private static native int getTYPEWRITER();

        private static native int getSANS();

        private static native int getSERIF();

        private int value;

        Families(int value) {
            this.value = value;
        }

        /**
         * @deprecated  Use {@link #valueOf(int)}
         */
        @Deprecated
        public static Families fromValue(int value) {
            return valueOf(value);
        }

        public static Families valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Families.class, value);
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * Flags used with the SoSFBitMask style field rather than a single-choice enum field; values
     * come from native getters at class initialization.
     */
    public enum Styles implements IntegerValuedEnum {
        NONE(getNONE()),
        BOLD(getBOLD()),
        ITALIC(getITALIC());

        private static native int getITALIC();

        private static native int getBOLD();

        private static native int getNONE();

        private int value;

        Styles(int value) {
            this.value = value;
        }

        /**
         * @deprecated  Use {@link #valueOf(int)}
         */
        @Deprecated
        public static Styles fromValue(int value) {
            return valueOf(value);
        }

        public static Styles valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }

        public int getValue() {
            return value;
        }
    };

    /**
     * @deprecated Use {@link Families#SERIF}
     */
    @Deprecated
    public static final int SERIF = Families.getSERIF();
    /**
     * @deprecated Use {@link Families#SANS}
     */
    @Deprecated
    public static final int SANS = Families.getSANS();
    /**
     * @deprecated Use {@link Families#TYPEWRITER}
     */
    @Deprecated
    public static final int TYPEWRITER = Families.getTYPEWRITER();
    /**
     * @deprecated Use {@link Styles#NONE}
     */
    @Deprecated
    public static final int NONE = Styles.getNONE();
    /**
     * @deprecated Use {@link Styles#BOLD}
     */
    @Deprecated
    public static final int BOLD = Styles.getBOLD();
    /**
     * @deprecated Use {@link Styles#ITALIC}
     */
    @Deprecated
    public static final int ITALIC = Styles.getITALIC();

    public final SoSFEnum<Families> family;
    /**
     * A bit-mask field rather than SoSFEnum, so it can hold a combination of Styles values instead
     * of exactly one.
     */
    public final SoSFBitMask<Styles> style;

    private static native long ctorImpl();

    private static native String getFontNameImpl(long nativeResourceHandle);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
            try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoFontStyle(Inventor.ConstructorCommand cmd, long nr) {
        super(cmd, nr);
        // Only the two fields declared here are bound; the inherited ones were already bound by
        // SoFont's constructor through super.
        this.initializeFields();

        this.family = (SoSFEnum<SoFontStyle.Families>)ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "family"), SoFontStyle.Families.class);
        // Bound through SoSFBitMask.class with Styles.class; the cast only supplies the generic
        // type.
        this.style = (SoSFBitMask<SoFontStyle.Styles>)ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBitMask.class, getFieldHandle(this.getNativeResourceHandle(), "style"), SoFontStyle.Styles.class);
    }

    static native String getClassTypeId();

    /**
     * Uses this class's own private ctorImpl, so the handle passed up through SoFont's protected
     * constructor comes from SoFontStyle's native constructor rather than SoFont's.
     */
    public SoFontStyle() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns a String from native code for this node under the lock; the result is not stored on
     * the Java side.
     */
    public String getFontName() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            return getFontNameImpl(this.getNativeResourceHandle());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }
}
