/*
 * Wraps a native tag object behind a Java handle, with getters for group, element, id, name and
 * VR. Each public constructor calls a native ctorImpl variant and passes its handle with
 * CreateInstance to the protected constructor, so createHandleForNativeResource gives it a handle
 * that frees the native object under the global lock. The getters and setValue pass that handle to
 * a matching native method. toArray makes fresh default tags and lets native code fill them from a
 * native array. The VRs enum and the deprecated int constants take their numbers from native
 * getters during class initialization.
 */
package com.calnedor.volumeviz.readers.dicom;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoDicomTag extends Inventor {
    /**
     * Each constant's int comes from a native getter while the enum class initializes, so the
     * native library must be loaded before the enum or any deprecated constant below is first
     * touched.
     */
    public static enum VRs implements IntegerValuedEnum {
        AE(getAE()),
        AS(getAS()),
        AT(getAT()),
        CS(getCS()),
        DA(getDA()),
        DS(getDS()),
        DT(getDT()),
        FL(getFL()),
        FD(getFD()),
        IS(getIS()),
        LO(getLO()),
        LT(getLT()),
        OB(getOB()),
        OD(getOD()),
        OF(getOF()),
        OL(getOL()),
        OW(getOW()),
        PN(getPN()),
        SH(getSH()),
        SL(getSL()),
        SQ(getSQ()),
        SS(getSS()),
        ST(getST()),
        TM(getTM()),
        UC(getUC()),
        UI(getUI()),
        UL(getUL()),
        UN(getUN()),
        UR(getUR()),
        US(getUS()),
        UT(getUT());

        private static native int getSS();

        private static native int getSQ();

        @Deprecated
        public static VRs fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Maps an int back to a constant through IntegerValuedEnumHelper, matching the ints that
         * getValue returns; what happens with an int that no constant carries is up to that
         * helper.
         */
        public static VRs valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(VRs.class, value);
        }

        private static native int getTM();

        private static native int getST();

        private static native int getPN();

        private static native int getOW();

        private static native int getSL();

        private static native int getSH();

        private static native int getUS();

        private static native int getUT();


        private VRs(int value) {
            this.value = value;
        }

        private static native int getUR();

        private static native int getUN();

        private static native int getUL();

        private static native int getUI();

        private static native int getUC();

        private static native int getDS();

        private static native int getDT();

        private static native int getFL();

        private static native int getFD();

        private static native int getDA();

        private static native int getAE();

        private static native int getAS();

        private static native int getAT();

        private static native int getCS();

        private static native int getOD();

        private static native int getOB();

        private static native int getOL();

        private static native int getOF();

        private static native int getLO();

        private static native int getIS();

        private static native int getLT();

        public int getValue() {
            return this.value;
        }

        private int value;

    }

    /**
     * Handle given only to objects built with CreateInstance, so the Java side owns the native
     * object and frees it.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);

        public NativeResourceHandle(Inventor surrogate, long nativeResourceHandle, ConstructorCommand command) {
            super(surrogate, nativeResourceHandle, command);
        }

        protected void deleteNativeHandle(long nativeResourceHandle) {
            // Deletion holds ObjectManager.globalLock, so it never runs at the same time as other
            // native work done under that lock; finally releases the lock even if the native
            // delete throws.
            ObjectManager.globalLock.lock();
            try {
                NativeResourceHandle.deleteNativeHandleImpl(nativeResourceHandle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    private static native short getElementImpl(long nativeResourceHandle);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeResourceHandle) {
        // Only CreateInstance gets the deletable handle above; any other command gets the generic
        // com.calnedor.internal.NativeResourceHandle.
        switch (command) {
            case CreateInstance:
                return new NativeResourceHandle(this, (nativeResourceHandle), command);
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, (nativeResourceHandle), command);
        }
    }

    private static native void toArrayImpl(long dest, long[] handles);

    /**
     * Every public constructor ends here, directly or through this(), so initializeFields runs
     * once the superclass has stored the handle.
     */
    protected SoDicomTag(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    private static native long ctorImpl3(String name);

    public SoDicomTag(SoDicomTag tag) {
        // Builds a default native tag first, then copies the source's state into it; a null tag
        // throws NullPointerException in setValue after the default object already exists.
        this();
        setValue(tag);
    }

    public SoDicomTag(short group, short element) {
        this(ConstructorCommand.CreateInstance, ctorImpl2(group, element));
    }

    /**
     * The size parameter is cast to int for both arrays. With a size of 3, three default tags are
     * built, their three handles are collected in order, and toArrayImpl fills slot i from element
     * i of the native array; a size of 0 returns an empty array.
     */
    public static SoDicomTag[] toArray(long arrayHandle, long size) {
        SoDicomTag[] tags = new SoDicomTag[(int)size];
        long[] handles = new long[(int)size];
        for(int i = 0; i < size; i++) {
            tags[i] = new SoDicomTag();
            handles[i] = tags[i].getNativeResourceHandle();
        }
        // Must run after the loop, because native code writes into objects that already exist
        // through the collected handles.
        toArrayImpl(arrayHandle, handles);
        return tags;
    }

    private static native void setValueImpl(long nativeResourceHandle, long otherHandle);

    public void setValue(SoDicomTag tag) {
        // The receiver is the target and tag is the source; the native copy changes only the
        // receiver.
        setValueImpl(getNativeResourceHandle(), tag.getNativeResourceHandle());
    }

    private static native long ctorImpl2(short group, short element);

    public SoDicomTag(String name) {
        this(ConstructorCommand.CreateInstance, ctorImpl3(name));
    }

    private static native int getIdImpl(long nativeResourceHandle);

    public int getId() {
        return getIdImpl(getNativeResourceHandle());
    }

    private static native short getGroupImpl(long nativeResourceHandle);

    public short getGroup() {
        return getGroupImpl(getNativeResourceHandle());
    }

    private static native String getNameImpl(long nativeResourceHandle);

    public String getName() {
        return getNameImpl(getNativeResourceHandle());
    }

    private static native long ctorImpl1(int id);

    public SoDicomTag(int id) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(id));
    }

    public short getElement() {
        return getElementImpl(getNativeResourceHandle());
    }

    private static native long ctorImpl();

    public SoDicomTag() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native int getVRImpl(long nativeResourceHandle);

    public VRs getVR() {
        // Turns the native int into a constant through fromValue, so this returns whatever valueOf
        // yields for that int.
        return VRs.fromValue(getVRImpl(getNativeResourceHandle()));
    }


    /**
     * The deprecated int constants repeat the VRs ints. Reading any of them initializes VRs and so
     * runs its native getters.
     */
    @Deprecated
    public static final int AE = VRs.AE.getValue();

    @Deprecated
    public static final int AS = VRs.AS.getValue();

    @Deprecated
    public static final int AT = VRs.AT.getValue();

    @Deprecated
    public static final int CS = VRs.CS.getValue();

    @Deprecated
    public static final int DA = VRs.DA.getValue();

    @Deprecated
    public static final int DS = VRs.DS.getValue();

    @Deprecated
    public static final int DT = VRs.DT.getValue();

    @Deprecated
    public static final int FL = VRs.FL.getValue();

    @Deprecated
    public static final int FD = VRs.FD.getValue();

    @Deprecated
    public static final int IS = VRs.IS.getValue();

    @Deprecated
    public static final int LO = VRs.LO.getValue();

    @Deprecated
    public static final int LT = VRs.LT.getValue();

    @Deprecated
    public static final int OB = VRs.OB.getValue();

    @Deprecated
    public static final int OD = VRs.OD.getValue();

    @Deprecated
    public static final int OF = VRs.OF.getValue();

    @Deprecated
    public static final int OL = VRs.OL.getValue();

    @Deprecated
    public static final int OW = VRs.OW.getValue();

    @Deprecated
    public static final int PN = VRs.PN.getValue();

    @Deprecated
    public static final int SH = VRs.SH.getValue();

    @Deprecated
    public static final int SL = VRs.SL.getValue();

    @Deprecated
    public static final int SQ = VRs.SQ.getValue();

    @Deprecated
    public static final int SS = VRs.SS.getValue();

    @Deprecated
    public static final int ST = VRs.ST.getValue();

    @Deprecated
    public static final int TM = VRs.TM.getValue();

    @Deprecated
    public static final int UC = VRs.UC.getValue();

    @Deprecated
    public static final int UI = VRs.UI.getValue();

    @Deprecated
    public static final int UL = VRs.UL.getValue();

    @Deprecated
    public static final int UN = VRs.UN.getValue();

    @Deprecated
    public static final int UR = VRs.UR.getValue();

    @Deprecated
    public static final int US = VRs.US.getValue();

    @Deprecated
    public static final int UT = VRs.UT.getValue();
}
