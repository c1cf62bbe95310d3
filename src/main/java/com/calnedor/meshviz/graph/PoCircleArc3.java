/*
 * Wraps a native arc node whose arcType enum field sets how the arc is closed, and exposes that
 * field as an SoSFEnum bound to ArcTypes. ArcTypes and the deprecated int constants both take
 * their numbers from native getters during class initialization. The native library must therefore
 * be loaded before either class is first used, or those calls throw UnsatisfiedLinkError.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 *  Base node of the 3D circular arcs. The arcType field tells whether the arc
 *  is drawn opened, closed between its end points, or closed through its
 *  center (circular slice).
 *
 */
public class PoCircleArc3 extends PoGraphMaster
{
    /**
     * Each constant stores the integer its native getter returns. valueOf(int) maps an integer
     * back through IntegerValuedEnumHelper and overloads the implicit valueOf(String).
     */
    public enum ArcTypes implements IntegerValuedEnum
    {
        OPENED(getOPENED()),
        END_CLOSE(getENDCLOSE()),
        CENTER_CLOSE(getCENTERCLOSE());

        private int value;

        private static native int getCENTERCLOSE();

        ArcTypes(int value) {
            this.value = value;
        }

        private static native int getOPENED();

        private static native int getENDCLOSE();

        @Deprecated
        public static ArcTypes fromValue(int value) {
            return valueOf(value);
        }

        public static ArcTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(ArcTypes.class, value);
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }


    static native String getClassTypeId();

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog()
    {
        // The lock covers both the native call and the wrapper lookup, and finally releases it
        // even when either one throws.
        ObjectManager.globalLock.lock();
        try
        {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * These are read from the same native getters as the ArcTypes constants, when PoCircleArc3 is
     * initialized.
     */
    @Deprecated
    public static final int OPENED = ArcTypes.getOPENED();
    @Deprecated
    public static final int END_CLOSE = ArcTypes.getENDCLOSE();
    @Deprecated
    public static final int CENTER_CLOSE = ArcTypes.getCENTERCLOSE();


    public final SoSFEnum<ArcTypes> arcType;

    protected PoCircleArc3(Inventor.ConstructorCommand command, final long nativeHandleNew)
    {
        super(command, nativeHandleNew);
        // initializeFields runs before the "arcType" handle is looked up by name; ArcTypes.class
        // ties the wrapper to the enum named in its generic type.
        initializeFields();
        arcType = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "arcType")), ArcTypes.class);
    }
}
