package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * The SoSwitch node defines a group node that traverses only one or no children
 * of the list (depending on the value of its whichChild). The whichChild field
 * is an index of the child to traverse, numbering from the left starting at 0.
 *
 */
public class SoSwitch extends SoGroup {

    /**
     * These int constants repeat the values in WhichChild (-1, -2, -3) and must stay equal to
     * them.
     */
    public static final int SO_SWITCH_NONE = -1;

    public static final int SO_SWITCH_INHERIT = -2;

    public static final int SO_SWITCH_ALL = -3;

    /**
     * Negative values are reserved; a non-negative whichChild is a child index, with the first
     * child at 0.
     */
    public enum WhichChild implements IntegerValuedEnum {
        SO_SWITCH_NONE(-1),

        SO_SWITCH_INHERIT(-2),

        SO_SWITCH_ALL(-3);

        WhichChild(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        private int value;

    }

    public final SoSFInt32 whichChild;

    static native String getClassTypeId();

    private static native long ctorImpl1(int whichChild);

    private static native long ctorImpl();

    /**
     * The native constructor that takes an initial whichChild is also called only under the global
     * lock.
     */
    private static long ctorImpl1Sync(int whichChild) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(whichChild);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Constructs a switch with one of the WhichChild values as the single
     * parameter.
     */
    public SoSwitch(int whichChild) {
        // whichChild may be a child index or one of the negative constants; it is passed to native
        // code without a range check.
        this(Inventor.ConstructorCommand.CreateInstance,
                ctorImpl1Sync(whichChild));
    }

    public SoSwitch() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    protected SoSwitch(Inventor.ConstructorCommand cstrCommand,
            long nativeHandle) {
        super(cstrCommand, nativeHandle);
        initializeFields();

        // The field wrapper is bound after initializeFields, whichever constructor supplied the
        // handle.
        this.whichChild = ObjectManager.getManagedObjectFor(SoSFInt32.class,
                getFieldHandle(getNativeResourceHandle(), "whichChild"));
    }

}
