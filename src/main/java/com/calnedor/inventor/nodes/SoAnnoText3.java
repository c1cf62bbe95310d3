/*
 * Wraps a native annotation text node. Justifications maps native justification numbers to Java
 * constants, and deprecated int constants repeat them. Construction goes through the global lock
 * before four field wrappers are bound to the native node by name. The public constructor creates
 * the native node first and hands its handle to the protected one.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFNode;

/**
 * Text shape for annotations, positioned in 3D.
 */
public class SoAnnoText3 extends SoShape 
{

    /**
     * Justification of the text lines.
     */
    public enum Justifications implements IntegerValuedEnum {

        /**
         * Values come from native getters when the enum initializes, so compare them with getValue
         * rather than ordinal.
         */
        LEFT        (getLEFT()),
        CENTER  (getCENTER()),
        RIGHT    (getRIGHT()),
        INHERITED (getINHERITED());

        Justifications(int _value)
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
        public static Justifications fromValue(int value)
        {
            return valueOf(value);
        }

        public static Justifications valueOf(int value)
        {
            return IntegerValuedEnumHelper.<Justifications>fromIntValue(Justifications.class, value);
        }

        private static native int getLEFT();
        private static native int getCENTER();
        private static native int getRIGHT();
        private static native int getINHERITED();
    }

    /**
     * Uses the same native getter as Justifications.LEFT; reading it also triggers the enum's
     * initialization.
     */
    @Deprecated
    public static final int LEFT = Justifications.getLEFT();
    @Deprecated
    public static final int CENTER = Justifications.getCENTER();
    @Deprecated
    public static final int RIGHT = Justifications.getRIGHT();
    @Deprecated
    public static final int INHERITED = Justifications.getINHERITED();

    /**
     * Internal Open Inventor class type identifier
     */
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock only across the native construction and releases it in
     * finally even when ctorImpl throws. It is static because the public constructor calls it
     * inside this(...), where no instance member can be used.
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
    protected SoAnnoText3(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        
        // Field wrappers are looked up by name on the handle stored by super(cmd, handle). They
        // are final, so each must be assigned exactly once here.
        this.string = ObjectManager.<SoMFString>getManagedObjectFor(SoMFString.class, getFieldHandle(this.getNativeResourceHandle(), "string"));
        this.spacing = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "spacing"));
        // The Justifications class argument types the SoSFEnum wrapper to this node's enum.
        this.justification = ObjectManager.<SoSFEnum<Justifications>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "justification"), Justifications.class);
        this.alternateRep = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(this.getNativeResourceHandle(), "alternateRep"));
    }

    /**
     * The native node exists before any Java wrapper: ctorImplSync runs as the this(...) argument,
     * and then the protected constructor binds the fields.
     */
    public SoAnnoText3()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * The text strings.
     */
    public final SoMFString                 string;


    /**
     * Inter-line spacing.
     */
    public final SoSFFloat                 spacing;

    /**
     * Justification of the text.
     */
    public final SoSFEnum<Justifications>                 justification;

    /**
     * Alternate representation of the node.
     */
    public final SoSFNode                 alternateRep;

}
