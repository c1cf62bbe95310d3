/*
 * Wraps a native shape node for Java. Three integer-valued enums take their numbers from native
 * getters, and deprecated int constants repeat those numbers. The protected constructor binds four
 * managed field wrappers to the native node's fields by name. The enums and constants read their
 * values when the class is initialized, so the native library has to be linked by then. Subclasses
 * pass their own native handle up through this constructor and then bind their own fields the same
 * way.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFNode;

/**
 * Base class of the algebraic shapes. Custom shader functions can be plugged into the rendering of these shapes.
 */
public abstract class SoAlgebraicShape extends SoShape 
{

    /**
     * Spaces in which the shape is computed.
     */
    public enum ASWorkSpaces implements IntegerValuedEnum {

        /**
         * Each constant's number comes from a native getter called during enum initialization, so
         * getValue, not ordinal, gives the value the native side uses.
         */
        BOX               (getBOX()),
        CAMERA          (getCAMERA()),
        WORLD              (getWORLD()),
        MAX_WORK_SPACE    (getMAXWORKSPACE());

        ASWorkSpaces(int _value)
        {
            this.value = _value;
        }

        private int value;

        @Override
        public int getValue()
        {
            return value;
        }

        /**
         * Kept only as a forwarding alias of valueOf(int); both resolve the constant by its number
         * through IntegerValuedEnumHelper, not by its name.
         */
        @Deprecated
        public static ASWorkSpaces fromValue(int value)
        {
            return valueOf(value);
        }

        /**
         * Overloads the implicit valueOf(String) that every enum has; this one takes the native
         * number, as returned by getValue.
         */
        public static ASWorkSpaces valueOf(int value)
        {
            return IntegerValuedEnumHelper.<ASWorkSpaces>fromIntValue(ASWorkSpaces.class, value);
        }

        private static native int getBOX();
        private static native int getCAMERA();
        private static native int getWORLD();
        private static native int getMAXWORKSPACE();
    }

    /**
     * Reads the same native getter as ASWorkSpaces.BOX, so it equals BOX.getValue() as long as the
     * getter returns a stable number; the call also forces ASWorkSpaces to initialize.
     */
    @Deprecated
    public static final int BOX = ASWorkSpaces.getBOX();
    @Deprecated
    public static final int CAMERA = ASWorkSpaces.getCAMERA();
    @Deprecated
    public static final int WORLD = ASWorkSpaces.getWORLD();
    @Deprecated
    public static final int MAX_WORK_SPACE = ASWorkSpaces.getMAXWORKSPACE();

    /**
     * Shader function slots of the shape.
     */
    public enum ASShaderSlots implements IntegerValuedEnum {

        /**
         * Numbers come from native getters, as in ASWorkSpaces; code that converts a stored int
         * back to a constant uses valueOf(int).
         */
        COMPUTE_COLOR(getCOMPUTECOLOR()),
        VERTEX_SHADER_ENTRY(getVERTEXSHADERENTRY()),
        MAX_SHADER_SLOT(getMAXSHADERSLOT());
        

        ASShaderSlots(int _value)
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
        public static ASShaderSlots fromValue(int value)
        {
            return valueOf(value);
        }

        public static ASShaderSlots valueOf(int value)
        {
            return IntegerValuedEnumHelper.<ASShaderSlots>fromIntValue(ASShaderSlots.class, value);
        }

        
        private static native int getCOMPUTECOLOR();
        private static native int getVERTEXSHADERENTRY();
        private static native int getMAXSHADERSLOT();
    }

    @Deprecated
    public static final int COMPUTE_COLOR = ASShaderSlots.getCOMPUTECOLOR();
    @Deprecated
    public static final int VERTEX_SHADER_ENTRY = ASShaderSlots.getVERTEXSHADERENTRY();
    @Deprecated
    public static final int MAX_SHADER_SLOT = ASShaderSlots.getMAXSHADERSLOT();

    /**
     * Clipping policies of the shape.
     */
    public enum ASClippingPolicies implements IntegerValuedEnum {

        /**
         * Only two policies; their numbers are read from native code when the enum initializes,
         * like the other enums here.
         */
        STANDARD (getSTANDARD()),
        FULL_SHAPE (getFULLSHAPE());

        ASClippingPolicies(int _value)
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
        public static ASClippingPolicies fromValue(int value)
        {
            return valueOf(value);
        }

        public static ASClippingPolicies valueOf(int value)
        {
            return IntegerValuedEnumHelper.<ASClippingPolicies>fromIntValue(ASClippingPolicies.class, value);
        }

        private static native int getSTANDARD();
        private static native int getFULLSHAPE();
    }

    @Deprecated
    public static final int STANDARD = ASClippingPolicies.getSTANDARD();
    @Deprecated
    public static final int FULL_SHAPE = ASClippingPolicies.getFULLSHAPE();

    /**
     * Internal Open Inventor class type identifier
     */
    static native String getClassTypeId();

    /**
     * Wraps a native node handle and binds its fields.
     * @param handle The opaque native handle of the object
     */
    protected SoAlgebraicShape(Inventor.ConstructorCommand cmd, long handle)
    {
        // The superclass constructor runs first so the native handle is in place before
        // getNativeResourceHandle is called for the field lookups below.
        super(cmd, handle);
        initializeFields();
        
        // Each wrapper is found by the native field's name string, so these names must match the
        // native node's field names exactly.
        this.rayIntersection = ObjectManager.<SoSFNode>getManagedObjectFor(SoSFNode.class, getFieldHandle(this.getNativeResourceHandle(), "rayIntersection"));
        // Enum fields pass the enum class as an extra argument so the SoSFEnum wrapper is typed to
        // ASWorkSpaces.
        this.workspace = ObjectManager.<SoSFEnum<ASWorkSpaces>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "workspace"), ASWorkSpaces.class);
        this.shaderSlots = ObjectManager.<SoMFNode>getManagedObjectFor(SoMFNode.class, getFieldHandle(this.getNativeResourceHandle(), "shaderSlots"));
        this.generateTransparency = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "generateTransparency"));

    }

    /**
     * Node used for ray intersection with the shape.
     */
    public final SoSFNode                 rayIntersection;

    /**
     * Space in which the shape is computed.
     */
    public final SoSFEnum<ASWorkSpaces>                 workspace;

    /**
     * Shader functions used by the shape, indexed by ASShaderSlots.
     */
    public final SoMFNode                 shaderSlots;

    /**
    * Whether the shader function generates transparency.
    */
    public final SoSFBool                 generateTransparency;

}
