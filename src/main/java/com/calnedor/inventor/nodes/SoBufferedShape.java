/*
 * Wraps a native buffered-shape node for Java. The public no-argument constructor creates the
 * native object under the global lock, and the protected constructor then binds every public field
 * to its native counterpart by name. The nested enums Types and Usages take their integer values
 * from native getters when each enum class loads, and the deprecated int constants read the same
 * getters. Enum-typed fields are bound together with their enum class. The field groups cover
 * usage and restart settings, the shape type and vertex counts, and separate buffer, type, stride
 * and offset fields for vertices, normals, indices, colors and texture coordinates.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.fields.SoMFBufferObject;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFBufferObject;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFShort;

public class SoBufferedShape extends com.calnedor.inventor.nodes.SoShape {

    /**
     * Each constant's integer comes from a native getter run during enum initialization, so a
     * constant's ordinal and its stored value are unrelated; always use getValue or valueOf(int)
     * when passing values to or from native code.
     */
    public enum Types implements IntegerValuedEnum {
        POINTS(getPOINTS()),
        LINE_STRIP(getLINESTRIP()),
        LINE_LOOP(getLINELOOP()),
        LINES(getLINES()),
        TRIANGLE_STRIP(getTRIANGLESTRIP()),
        TRIANGLE_FAN(getTRIANGLEFAN()),
        TRIANGLES(getTRIANGLES()),
        QUAD_STRIP(getQUADSTRIP()),
        QUADS(getQUADS()),
        POLYGON(getPOLYGON());

        private static native int getPOINTS();
        private static native int getLINESTRIP();
        private static native int getLINELOOP();
        private static native int getLINES();
        private static native int getTRIANGLESTRIP();
        private static native int getTRIANGLEFAN();
        private static native int getTRIANGLES();
        private static native int getQUADSTRIP();
        private static native int getQUADS();
        private static native int getPOLYGON();

        Types(int value) {
            this.value = value;
        }

        private int value;
        /**
         * Kept only as an alias; it forwards unchanged to valueOf(int).
         */
        @Deprecated
        public static Types fromValue(int nativeValue) { return valueOf(nativeValue); }

        /**
         * Overloads the String-based valueOf that every enum has; the int is matched against the
         * native-supplied values by IntegerValuedEnumHelper, not by ordinal.
         */
        public static Types valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(Types.class, nativeValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * Each deprecated int constant reads the same native getter as its Types constant, so for
     * example POINTS holds the number that Types.POINTS.getValue() returns.
     */
    @Deprecated
    static public final int POINTS = Types.getPOINTS();
    @Deprecated
    static public final int LINE_STRIP = Types.getLINESTRIP();
    @Deprecated
    static public final int LINE_LOOP = Types.getLINELOOP();
    @Deprecated
    static public final int LINES = Types.getLINES();
    @Deprecated
    static public final int TRIANGLE_STRIP = Types.getTRIANGLESTRIP();
    @Deprecated
    static public final int TRIANGLE_FAN = Types.getTRIANGLEFAN();
    @Deprecated
    static public final int TRIANGLES = Types.getTRIANGLES();
    @Deprecated
    static public final int QUAD_STRIP = Types.getQUADSTRIP();
    @Deprecated
    static public final int QUADS = Types.getQUADS();
    @Deprecated
    static public final int POLYGON = Types.getPOLYGON();

    /**
     * Same pattern as Types: the values are fetched from native code at load time, and
     * valueOf(int) maps them back to constants.
     */
    public enum Usages implements IntegerValuedEnum {
        STATIC(getSTATIC()),
        DYNAMIC(getDYNAMIC());

        private static native int getDYNAMIC();
        private static native int getSTATIC();

        Usages(int value) {
            this.value = value;
        }

        private int value;
        @Deprecated
        public static Usages fromValue(int nativeValue) { return valueOf(nativeValue); }

        public static Usages valueOf(int nativeValue) {
            return IntegerValuedEnumHelper.fromIntValue(Usages.class, nativeValue);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * These two mirror Usages.STATIC and Usages.DYNAMIC through the same native getters.
     */
    @Deprecated
    static public final int STATIC = Usages.getSTATIC();
    @Deprecated
    static public final int DYNAMIC = Usages.getDYNAMIC();

    static native String getClassTypeId();

    private static native long ctorImpl();
    /**
     * Creates the native node while holding ObjectManager.globalLock; the finally block releases
     * the lock even if ctorImpl throws, so a failed construction cannot leave the lock held.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Used by the public constructor and by code that wraps an existing native handle. The
     * superclass is set up and initializeFields runs before any field lookup. Every final field
     * must be assigned here, so a new field needs a matching binding below.
     */
    protected SoBufferedShape(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();

        // Each binding asks the native node for the handle of the field with this exact name and
        // obtains the managed Java wrapper for that handle, so a misspelled string would not match
        // the native field. Enum fields also pass their enum class, which lets stored integers map
        // to Usages, Types or SbDataType.DataTypes constants.
        shapeUsage = ObjectManager.<SoSFEnum<com.calnedor.inventor.nodes.SoBufferedShape.Usages>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shapeUsage"), com.calnedor.inventor.nodes.SoBufferedShape.Usages.class);
        primitiveRestartEnabled = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "primitiveRestartEnabled"));
        primitiveRestartValue = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "primitiveRestartValue"));

        useNormalsGenerator = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useNormalsGenerator"));

        shapeType = ObjectManager.<SoSFEnum<com.calnedor.inventor.nodes.SoBufferedShape.Types>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shapeType"), com.calnedor.inventor.nodes.SoBufferedShape.Types.class);
        numVertices = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "numVertices"));

        vertexBuffer = ObjectManager.<SoSFBufferObject>getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "vertexBuffer"));
        vertexComponentsCount = ObjectManager.<SoSFShort>getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "vertexComponentsCount"));
        // vertexComponentsType, like the normal, index, color and texture-coordinate type fields,
        // is bound with SbDataType.DataTypes rather than with an enum of this class.
        vertexComponentsType = ObjectManager.<SoSFEnum<SbDataType.DataTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "vertexComponentsType"), SbDataType.DataTypes.class);
        vertexStride = ObjectManager.<SoSFShort>getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "vertexStride"));
        vertexOffset = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "vertexOffset"));

        normalBuffer = ObjectManager.<SoSFBufferObject>getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "normalBuffer"));
        normalComponentsType = ObjectManager.<SoSFEnum<SbDataType.DataTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "normalComponentsType"), SbDataType.DataTypes.class);
        normalStride = ObjectManager.<SoSFShort>getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "normalStride"));
        normalOffset = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "normalOffset"));

        indexBuffer = ObjectManager.<SoSFBufferObject>getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "indexBuffer"));
        indexType = ObjectManager.<SoSFEnum<SbDataType.DataTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "indexType"), SbDataType.DataTypes.class);
        indexOffset = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "indexOffset"));

        colorBuffer = ObjectManager.<SoSFBufferObject>getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "colorBuffer"));
        colorComponentsType = ObjectManager.<SoSFEnum<SbDataType.DataTypes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "colorComponentsType"), SbDataType.DataTypes.class);
        colorStride = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorStride"));
        colorOffset = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorOffset"));
        colorComponentsCount = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "colorComponentsCount"));

        // The texture-coordinate settings use multi-valued field types, so each property holds a
        // list of values rather than the single value used by the vertex, normal, index and color
        // groups.
        texCoordsBuffer = ObjectManager.<SoMFBufferObject>getManagedObjectFor(SoMFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "texCoordsBuffer"));
        texCoordsComponentsType = ObjectManager.<SoMFEnum<com.calnedor.inventor.SbDataType.DataTypes>>getManagedObjectFor(SoMFEnum.class, getFieldHandle(getNativeResourceHandle(), "texCoordsComponentsType"), com.calnedor.inventor.SbDataType.DataTypes.class);
        texCoordsStride = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordsStride"));
        texCoordsOffset = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordsOffset"));
        texCoordsComponentsCount = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "texCoordsComponentsCount"));
    }

    /**
     * ctorImplSync runs as the argument to this(...), so the native object exists and the lock has
     * been released before any Java constructor body runs.
     */
    public SoBufferedShape() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * These wrappers are bound once in the constructor and the references never change; change the
     * node's data through the wrapper objects themselves.
     */
    final public SoSFEnum<com.calnedor.inventor.nodes.SoBufferedShape.Usages> shapeUsage;
    final public SoSFBool primitiveRestartEnabled;
    final public SoSFInt32 primitiveRestartValue;

    final public SoSFBool useNormalsGenerator;

    final public SoSFEnum<com.calnedor.inventor.nodes.SoBufferedShape.Types> shapeType;
    final public SoMFInt32 numVertices;

    final public SoSFBufferObject vertexBuffer;
    final public SoSFShort vertexComponentsCount;
    final public SoSFEnum<SbDataType.DataTypes> vertexComponentsType;
    final public SoSFShort vertexStride;
    final public SoSFInt32 vertexOffset;

    final public SoSFBufferObject normalBuffer;
    final public SoSFEnum<SbDataType.DataTypes> normalComponentsType;
    final public SoSFShort normalStride;
    final public SoSFInt32 normalOffset;

    final public SoSFBufferObject indexBuffer;
    final public SoSFEnum<SbDataType.DataTypes> indexType;
    final public SoSFInt32 indexOffset;

    final public SoSFBufferObject colorBuffer;
    final public SoSFEnum<SbDataType.DataTypes> colorComponentsType;
    final public SoSFInt32 colorStride;
    final public SoSFInt32 colorOffset;
    final public SoSFInt32 colorComponentsCount;

    final public SoMFBufferObject texCoordsBuffer;
    final public SoMFEnum<com.calnedor.inventor.SbDataType.DataTypes> texCoordsComponentsType;
    final public SoMFInt32 texCoordsStride;
    final public SoMFInt32 texCoordsOffset;
    final public SoMFInt32 texCoordsComponentsCount;
}
