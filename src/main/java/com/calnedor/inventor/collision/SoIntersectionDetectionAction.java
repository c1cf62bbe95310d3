/*
 * Wraps a native action object (an SoAction subclass), together with nested value types and
 * integer-coded enums used with it. The enum codes are fetched from native getters at class
 * initialization and mirrored by deprecated int constants. The nested item classes share one
 * pattern: one native allocation per Java object, a deletable handle only for CreateInstance
 * objects, native copying through setValue, and bulk wrapping through toArray. The action itself
 * is allocated under ObjectManager.globalLock. enableElement resolves a Java node class to its
 * native type name before calling the native side under the same lock.
 */
package com.calnedor.inventor.collision;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.actions.SoAction;

public class SoIntersectionDetectionAction extends SoAction {
    public enum Resps implements IntegerValuedEnum {
        /**
         * The constant values come from native getters run during enum initialization, so
         * getValue, not ordinal(), is the native code.
         */
        NEXT_PRIMITIVE(getNEXTPRIMITIVE()), NEXT_SHAPE(getNEXTSHAPE()), ABORT(getABORT());

        private static native int getABORT();

        Resps(int value) {
            this.value = value;
        }

        private static native int getNEXTSHAPE();

        private static native int getNEXTPRIMITIVE();

        @Deprecated
        public static Resps fromValue(int val) {
            return valueOf(val);
        }

        /**
         * Converts a native code back to a constant through IntegerValuedEnumHelper, as an
         * overload beside the built-in valueOf(String).
         */
        public static Resps valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(Resps.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /**
     * Native record that carries a path. Unlike CoupleTableItem and ActiveListItem, it binds a
     * final SoPath wrapper to its native path member during construction.
     */
    public static class ShapeInformationItem extends Inventor {
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            private static native void deleteNativeHandleImpl(long handle);

            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand command) {
                super(obj, handle, command);
            }

            @Override
            protected void deleteNativeHandle(long handle) {
                // The global lock is held around the native delete so it cannot overlap other
                // locked native calls.
                com.calnedor.internal.ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(handle);
                } finally {
                    com.calnedor.internal.ObjectManager.globalLock.unlock();
                }
            }

        }


        private static native void setValueImpl(long instance, long value);

        private static native long ctorImpl();

        private static native void toArrayImpl(long inputArrayPtr, long[] outputArray);

        private static native long getPathFieldHandle(long nativeResourceHandle);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            // Objects not created with CreateInstance receive the generic handle from
            // com.calnedor.internal. Only CreateInstance objects use the nested handle with its
            // locked native delete.
            if (command != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
            return new NativeResourceHandle(this, handle, command);
        }


        protected ShapeInformationItem(ConstructorCommand command, long nativeHandle) {
            super(command, nativeHandle);
            initializeFields();

            // Runs after initializeFields and looks up the wrapper through ObjectManager by the
            // handle of this item's native path member.
            this.path = ObjectManager.getManagedObjectFor(SoPath.class, getPathFieldHandle(getNativeResourceHandle()));
        }



        /**
         * Copies by allocating a new native item, then calling setValue. Passing null fails with
         * NullPointerException when the source handle is read.
         */
        public ShapeInformationItem(ShapeInformationItem that) {
            this();
            setValue(that);
        }
        public ShapeInformationItem() {
            this(ConstructorCommand.CreateInstance, ctorImpl());
        }
        /**
         * Wrappers are allocated before the native call so toArrayImpl receives ready native
         * targets. For length 2 it gets a two-element handle array. A negative length such as -1
         * makes the array allocation throw NegativeArraySizeException.
         */
        public static ShapeInformationItem[] toArray(long nativeHandle, long length) {
            ShapeInformationItem[] ret = new ShapeInformationItem[(int)length];
            long[] nativeObjects = new long[(int)length];
            for (int i = 0; i < length; ++i) {
                ret[i] = new ShapeInformationItem();
                nativeObjects[i] = ret[i].getNativeResourceHandle();
            }
            toArrayImpl(nativeHandle, nativeObjects);
            return ret;
        }

        public void setValue(ShapeInformationItem val) {
            setValueImpl(getNativeResourceHandle(), val.getNativeResourceHandle());

        }
        /**
         * Final and set once in the protected constructor, which every public constructor reaches
         * through this().
         */
        public final SoPath path;

    }

    /**
     * Three axis codes read from native getters; the numbers are whatever those getters return,
     * not the ordinals.
     */
    public enum Axis implements IntegerValuedEnum {
        X_AXIS(getXAXIS()), Y_AXIS(getYAXIS()), Z_AXIS(getZAXIS());

        private static native int getZAXIS();

        Axis(int value) {
            this.value = value;
        }

        private static native int getXAXIS();

        private static native int getYAXIS();

        @Deprecated
        public static Axis fromValue(int val) {
            return valueOf(val);
        }

        public static Axis valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(Axis.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /**
     * Native value type with no Java-side fields, so all of its state lives in the native object
     * behind the handle.
     */
    public static class CoupleTableItem extends Inventor {
        private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

            private static native void deleteNativeHandleImpl(long handle);

            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand command) {
                super(obj, handle, command);
            }

            @Override
            protected void deleteNativeHandle(long handle) {
                com.calnedor.internal.ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(handle);
                } finally {
                    com.calnedor.internal.ObjectManager.globalLock.unlock();
                }
            }

        }

        private static native long ctorImpl();

        private static native void toArrayImpl(long inputArrayPtr, long[] outputArray);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            if (command != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
            return new NativeResourceHandle(this, handle, command);
        }

        private static native void setValueImpl(long instance, long value);

        protected CoupleTableItem(ConstructorCommand command, long nativeHandle) {
            super(command, nativeHandle);
            initializeFields();
        }

        /**
         * The final parameter only prevents reassignment inside the constructor. The copy itself
         * is a native setValue into a freshly allocated item.
         */
        public CoupleTableItem(final CoupleTableItem that) {
            this();
            setValue(that);
        }

        public CoupleTableItem() {
            this(ConstructorCommand.CreateInstance, ctorImpl());
        }

        public void setValue(CoupleTableItem value) {
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }

        /**
         * Uses the same two-phase fill as the other toArray methods: create length wrappers,
         * gather their handles, then make one toArrayImpl call.
         */
        public static CoupleTableItem[] toArray(long nativeHandle, long length) {
            CoupleTableItem[] ret = new CoupleTableItem[(int)length];
            long[] nativeObjects = new long[(int)length];
            for (int i = 0; i < length; ++i) {
                ret[i] = new CoupleTableItem();
                nativeObjects[i] = ret[i].getNativeResourceHandle();
            }
            toArrayImpl(nativeHandle, nativeObjects);
            return ret;
        }
    }

    /**
     * Shares CoupleTableItem's structure: handle selection by command, copy constructor, native
     * setValue and two-phase toArray.
     */
    public static class ActiveListItem extends Inventor {
        private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

            private static native void deleteNativeHandleImpl(long handle);

            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand command) {
                super(obj, handle, command);
            }

            @Override
            protected void deleteNativeHandle(long handle) {
                com.calnedor.internal.ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(handle);
                } finally {
                    com.calnedor.internal.ObjectManager.globalLock.unlock();
                }
            }

        }

        private static native long ctorImpl();

        private static native void toArrayImpl(long inputArrayPtr, long[] outputArray);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            if (command != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
            return new NativeResourceHandle(this, handle, command);
        }

        private static native void setValueImpl(long instance, long value);

        protected ActiveListItem(ConstructorCommand command, long nativeHandle) {
            super(command, nativeHandle);
            initializeFields();
        }

        public ActiveListItem(final ActiveListItem that) {
            this();
            setValue(that);
        }

        public ActiveListItem() {
            this(ConstructorCommand.CreateInstance, ctorImpl());
        }

        /**
         * A null value throws NullPointerException before any native call is made.
         */
        public void setValue(ActiveListItem value) {
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }

        public static ActiveListItem[] toArray(long nativeHandle, long length) {
            ActiveListItem[] ret = new ActiveListItem[(int)length];
            long[] nativeObjects = new long[(int)length];
            for (int i = 0; i < length; ++i) {
                ret[i] = new ActiveListItem();
                nativeObjects[i] = ret[i].getNativeResourceHandle();
            }
            toArrayImpl(nativeHandle, nativeObjects);
            return ret;
        }
    }

    /**
     * Two position codes from native getters, where getValue rather than ordinal() yields the
     * native number.
     */
    public enum Positions implements IntegerValuedEnum {
        BEGIN(getBEGIN()), END(getEND());

        Positions(int value) {
            this.value = value;
        }

        private static native int getEND();

        private static native int getBEGIN();

        @Deprecated
        public static Positions fromValue(int val) {
            return valueOf(val);
        }

        public static Positions valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(Positions.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;
    }

    /**
     * Legacy int copies of the enum codes, computed through the same native getters when this
     * class is initialized.
     */
    @Deprecated public static final int NEXT_PRIMITIVE = Resps.getNEXTPRIMITIVE();
    @Deprecated public static final int NEXT_SHAPE = Resps.getNEXTSHAPE();
    @Deprecated public static final int ABORT = Resps.getABORT();
    @Deprecated public static final int X_AXIS = Axis.getXAXIS();
    @Deprecated public static final int Y_AXIS = Axis.getYAXIS();
    @Deprecated public static final int Z_AXIS = Axis.getZAXIS();
    @Deprecated public static final int BEGIN = Positions.getBEGIN();
    @Deprecated public static final int END = Positions.getEND();


    /**
     * Allocates the native action while holding ObjectManager.globalLock and releases the lock in
     * finally even if ctorImpl throws. It must be a static helper because the lock has to be taken
     * inside the argument of this(), which must be the constructor's first statement.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }

    private static native void enableElementImpl(String typeId, int elementIndex);

    private static native long ctorImpl();

    protected SoIntersectionDetectionAction(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * The native object exists, created under the lock, before the base constructor receives its
     * handle.
     */
    public SoIntersectionDetectionAction() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Throws IllegalArgumentException without taking the lock when NativeTypeMap has no native
     * name for nodeClass. Otherwise enableElementImpl runs under ObjectManager.globalLock, and
     * elementIndex is passed through unchecked.
     */
    public static void enableElement(Class<? extends Inventor> nodeClass, int elementIndex) {
        String typeId =  NativeTypeMap.getNativeTypeName(nodeClass);
        if(typeId == null) {
            throw new IllegalArgumentException();
        }
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            enableElementImpl(typeId, elementIndex);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }



}
