/*
 * Wraps a native field declaration of an external prototype and reports the field's name, its Java
 * wrapper class and its kind. The Kinds enum takes its integer values from native getters when it
 * is first used, so Java and native numbering cannot drift apart. The deprecated int constants
 * read the same native getters. Each instance query runs under the global lock and passes this
 * object's native handle to a native call. That call returns a name, a type string or an integer
 * kind, which is then mapped to a Java value.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoBase;

public class SoVRMLEXTERNPROTOField extends SoBase
{
    /**
     * Each constant's number is fetched from native code during enum initialization rather than
     * written in Java, so the numbers match whatever the native side defines.
     */
    public enum Kinds implements IntegerValuedEnum {
        EXTERNPROTO_FIELD (getEXTERNPROTOFIELD()),
        EXTERNPROTO_EXPOSEDFIELD (getEXTERNPROTOEXPOSEDFIELD()),
        EXTERNPROTO_EVENTIN (getEXTERNPROTOEVENTIN()),
        EXTERNPROTO_EVENTOUT (getEXTERNPROTOEVENTOUT());

        private static native int getEXTERNPROTOFIELD();
        private static native int getEXTERNPROTOEXPOSEDFIELD();
        private static native int getEXTERNPROTOEVENTIN();
        private static native int getEXTERNPROTOEVENTOUT();

        private Kinds(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Gets the enum value associated with an integer value.
         * @param value The integer value reference.
         * @return A native or defined enum value.
         */
        public static Kinds valueOf(int value)
        {
            // This overload of valueOf takes an int rather than the implicit String version, and
            // it maps the number back to a constant through IntegerValuedEnumHelper.
            return IntegerValuedEnumHelper.fromIntValue(Kinds.class, value);
        }

        /**
         * Gets the enum value associated with an integer value.
         * @param intValue The integer value reference.
         * @return A native or defined enum value.
         */
        @Deprecated
        public static Kinds fromValue(int intValue) {
            // This is kept only as an alias: it forwards to valueOf(int) with no extra handling.
            return valueOf(intValue);
        }

        private int value;
    }

    private static native String getFieldTypeImpl( long handle );
    private static native String getFieldNameImpl( long handle );

    /**
     * These constants call the same native getters as the enum, so for example EXTERNPROTO_FIELD
     * always equals Kinds.EXTERNPROTO_FIELD.getValue().
     */
    @Deprecated
    public static final int EXTERNPROTO_FIELD = Kinds.getEXTERNPROTOFIELD();
    @Deprecated
    public static final int EXTERNPROTO_EXPOSEDFIELD = Kinds.getEXTERNPROTOEXPOSEDFIELD();
    @Deprecated
    public static final int EXTERNPROTO_EVENTIN = Kinds.getEXTERNPROTOEVENTIN();
    @Deprecated
    public static final int EXTERNPROTO_EVENTOUT = Kinds.getEXTERNPROTOEVENTOUT();

    public String getFieldName()
    {
        acquireLock(ObjectManager.globalLock); try { return getFieldNameImpl( getNativeResourceHandle() ); } finally { releaseLock(ObjectManager.globalLock); }
    }

    public Class<? extends Inventor> getFieldClass()
    {
        // The native side returns a type name string, and NativeTypeMap.getJavaClass turns it into
        // the matching Java wrapper class. The lookup runs inside the lock together with the
        // native call.
        acquireLock(ObjectManager.globalLock); try { return NativeTypeMap.getJavaClass( getFieldTypeImpl( getNativeResourceHandle() ) ); } finally { releaseLock(ObjectManager.globalLock); }
    }

    private static native long ctorImpl(); private static long ctorImplSync() {
                                                   ObjectManager.globalLock.lock(); try { return ctorImpl();
                                               } finally { ObjectManager.globalLock.unlock(); }}

    static native String getClassTypeId();
    private static native int getFieldKindImpl(long handle);

    protected SoVRMLEXTERNPROTOField(Inventor.ConstructorCommand useCase, long handle) {
        super(useCase, handle);
        initializeFields();
    }

    public SoVRMLEXTERNPROTOField() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public Kinds getFieldKind() {
        // The native call returns a raw int, and fromIntValue converts it to a Kinds constant
        // while the lock is still held.
        acquireLock(ObjectManager.globalLock); try { return IntegerValuedEnumHelper.fromIntValue(Kinds.class, getFieldKindImpl(getNativeResourceHandle()));} finally { releaseLock(ObjectManager.globalLock); }
    }
}
