/*
 * Wraps a native node that holds per-vertex data: coordinates, 2D and 3D texture coordinates,
 * normals, an unsigned 32-bit orderedRGBA list and a forceSending flag, plus normal and material
 * bindings. Bindings takes each of its seven integers from a native getter while the enum is
 * initialized, and the deprecated int constants call those getters again. The public constructor
 * creates the native node under the global lock, and the protected one then binds all eight field
 * proxies by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFUInt32;
import com.calnedor.inventor.fields.SoMFVec2f;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * Class SoVertexProperty.
 */
public class SoVertexProperty extends
        SoNode {

    /**
     * Enum SoVertexProperty.Bindings.
     */
    @SuppressWarnings("hiding")
    public enum Bindings implements IntegerValuedEnum {
        /**
         * OVERALL
         */
        OVERALL(getOVERALL()),
        /**
         * PER_PART
         */
        PER_PART(getPERPART()),
        /**
         * PER_PART_INDEXED
         */
        PER_PART_INDEXED(getPERPARTINDEXED()),
        /**
         * PER_FACE
         */
        PER_FACE(getPERFACE()),
        /**
         * PER_FACE_INDEXED
         */
        PER_FACE_INDEXED(getPERFACEINDEXED()),
        /**
         * PER_VERTEX
         */
        PER_VERTEX(getPERVERTEX()),
        /**
         * PER_VERTEX_INDEXED
         */
        PER_VERTEX_INDEXED(getPERVERTEXINDEXED());

        /**
         * Native integer of this binding, assigned once by the constructor and returned by
         * getValue.
         */
        private int value;

        /**
         * These static natives are called from the constant initializers above. Their declaration
         * order carries no meaning, but each Java name must match its native symbol, as
         * getPERFACEINDEXED does for PER_FACE_INDEXED.
         */
        private static native int getPERVERTEX();

        private static native int getPERFACEINDEXED();

        Bindings(int i) {
            value = i;
        }

        private static native int getPERVERTEXINDEXED();

        private static native int getPERPART();

        private static native int getOVERALL();

        private static native int getPERFACE();

        private static native int getPERPARTINDEXED();

        /**
         * @deprecated Use valueOf(int) instead.
         */
        @Deprecated
        public static Bindings fromValue(int i) {
            return valueOf(i);
        }

        /**
         * Looks a constant up by its native integer through IntegerValuedEnumHelper; normalBinding
         * and materialBinding both hold values of this one enum.
         */
        public static Bindings valueOf(int i) {
            return IntegerValuedEnumHelper.fromIntValue(Bindings.class, i);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getValue() {
            return value;
        }
    }

    /**  @deprecated */
    @Deprecated
    public final static int OVERALL = Bindings.getOVERALL();
    /**  @deprecated */
    @Deprecated
    public final static int PER_PART = Bindings.getPERPART();
    /**  @deprecated */
    @Deprecated
    public final static int PER_PART_INDEXED = Bindings.getPERPARTINDEXED();
    /**  @deprecated */
    @Deprecated
    public final static int PER_FACE = Bindings.getPERFACE();
    /**  @deprecated */
    @Deprecated
    public final static int PER_FACE_INDEXED = Bindings.getPERFACEINDEXED();
    /**  @deprecated */
    @Deprecated
    public final static int PER_VERTEX = Bindings.getPERVERTEX();
    /**  @deprecated */
    @Deprecated
    public final static int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();

    /**
     * Proxy for field vertex.
     */
    public final SoMFVec3f vertex;

    /**
     * Proxy for field texCoord.
     */
    public final SoMFVec2f texCoord;

    /**
     * Proxy for field texCoord3.
     */
    public final SoMFVec3f texCoord3;

    /**
     * Proxy for field forceSending.
     */
    public final SoSFBool forceSending;

    /**
     * Proxy for field normal.
     */
    public final SoMFVec3f normal;

    /**
     * Proxy for field normalBinding.
     */
    public final SoSFEnum<Bindings> normalBinding;

    /**
     * Proxy for field orderedRGBA.
     */
    public final SoMFUInt32 orderedRGBA;

    /**
     * Proxy for field materialBinding.
     */
    public final SoSFEnum<Bindings> materialBinding;

    private static native long ctorImpl();

    /**
     * Serializes native creation on the global lock. It is static so that it can run as the
     * argument to this(...) in the public constructor.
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
     * Internal constructor of native C++ object.
     */
    protected SoVertexProperty(Inventor.ConstructorCommand cc, long handle) {
        super(cc, handle);
        initializeFields();
        // Proxies are bound in the order the fields are declared. Each lookup reads the handle
        // that super(...) stored, so none of them may move above that call.
        vertex = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "vertex"));
        // texCoord uses an SoMFVec2f proxy and texCoord3 an SoMFVec3f proxy, so the two
        // texture-coordinate fields differ in vector width.
        texCoord = ObjectManager.getManagedObjectFor(SoMFVec2f.class, getFieldHandle(getNativeResourceHandle(), "texCoord"));
        texCoord3 = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "texCoord3"));
        forceSending = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "forceSending"));
        normal = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "normal"));
        // normalBinding and materialBinding both pass Bindings.class, so both proxies are tied to
        // the same enum type.
        normalBinding = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "normalBinding"), Bindings.class);
        // orderedRGBA is bound as an unsigned 32-bit multi-value field, looked up like the others
        // by its exact native name.
        orderedRGBA = ObjectManager.getManagedObjectFor(SoMFUInt32.class, getFieldHandle(getNativeResourceHandle(), "orderedRGBA"));
        materialBinding = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "materialBinding"), Bindings.class);
    }

    static native String getClassTypeId();

    public SoVertexProperty() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
