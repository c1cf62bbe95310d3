package com.calnedor.inventor.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * The SoSpaceballButtonEvent class is a button event indicating a
 * spaceball button has been pressed.
 */
public class SoSpaceballButtonEvent extends SoButtonEvent
{
    /**
     * Set of supported buttons.
     */
    public static enum Buttons implements IntegerValuedEnum
    {
        /**
         * special button value included for API completeness
         */
        ANY(getANY()),

        /**
         * first button
         */
        BUTTON1(getBUTTON1()),

        /**
         * second button
         */
        BUTTON2(getBUTTON2()),

        /**
         * third button
         */
        BUTTON3(getBUTTON3()),

        /**
         * fourth button
         */
        BUTTON4(getBUTTON4()),

        /**
         * fifth button
         */
        BUTTON5(getBUTTON5()),

        /**
         * sixth button
         */
        BUTTON6(getBUTTON6()),

        /**
         * 7th button
         */
        BUTTON7(getBUTTON7()),

        /**
         * 8th button
         */
        BUTTON8(getBUTTON8()),

        /**
         * pick Mode
         */
        PICK(getPICK());

        /**
         * Each value is fetched from the native library when the enum initializes. The deprecated
         * int constants below call the same getters, so both views agree.
         */
        Buttons(int value)
        {
            this.value = value;
        }

        /**
         * Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static Buttons fromValue(int val)
        {
            return valueOf(val);
        }

        /**
         * Overloads valueOf(String). It maps a native int to a constant with the same helper that
         * getButton uses.
         */
        public static Buttons valueOf(int val)
        {
            return IntegerValuedEnumHelper.fromIntValue(Buttons.class, val);
        }

        public int getValue()
        {
            return value;
        }

        private int value;

        /**
         * ANY is a wildcard for the static press and release tests, which then ignore which button
         * is involved.
         */
        private static native int getANY();
        private static native int getBUTTON1();
        private static native int getBUTTON2();
        private static native int getBUTTON3();
        private static native int getBUTTON4();
        private static native int getBUTTON5();
        private static native int getBUTTON6();
        private static native int getBUTTON7();
        private static native int getBUTTON8();
        /**
         * PICK sits in the same enum as the numbered buttons, so it is accepted wherever a Buttons
         * value is.
         */
        private static native int getPICK();
    }

    /**
     * special button value included for API completeness
     * @deprecated Use {@link Buttons#ANY} instead.
     */
    @Deprecated public static final int ANY = Buttons.getANY();

    /**
     * @deprecated Use {@link Buttons#BUTTON1} instead.
     */
    @Deprecated public static final int BUTTON1 = Buttons.getBUTTON1();

    /**
     * @deprecated Use {@link Buttons#BUTTON2} instead.
     */
    @Deprecated public static final int BUTTON2 = Buttons.getBUTTON2();

    /**
     * @deprecated Use {@link Buttons#BUTTON3} instead.
     */
    @Deprecated public static final int BUTTON3 = Buttons.getBUTTON3();

    /**
     * @deprecated Use {@link Buttons#BUTTON4} instead.
     */
    @Deprecated public static final int BUTTON4 = Buttons.getBUTTON4();

    /**
     * @deprecated Use {@link Buttons#BUTTON5} instead.
     */
    @Deprecated public static final int BUTTON5 = Buttons.getBUTTON5();

    /**
     * @deprecated Use {@link Buttons#BUTTON6} instead.
     */
    @Deprecated public static final int BUTTON6 = Buttons.getBUTTON6();

    /**
     * @deprecated Use {@link Buttons#BUTTON7} instead.
     */
    @Deprecated public static final int BUTTON7 = Buttons.getBUTTON7();

    /**
     * @deprecated Use {@link Buttons#BUTTON8} instead.
     */
    @Deprecated public static final int BUTTON8 = Buttons.getBUTTON8();

    /**
     * @deprecated Use {@link Buttons#PICK} instead.
     */
    @Deprecated public static final int PICK = Buttons.getPICK();

    static native String getClassTypeId();

    /**
     * This takes the global lock directly because it runs as the argument to this(...), before an
     * instance exists.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }  }
    private static native long ctorImpl();
    /**
     * getButton and setButton convert between this int and Buttons. A null argument to setButton
     * throws before the native call, inside the try, so the lock is released.
     */
    private static native int getButtonImpl(long thisObject);
    private static native void setButtonImpl(long thisObject, int button);
    /**
     * Any SoEvent may be tested. A null event is sent as Inventor.ZeroHandle, while a null button
     * throws NullPointerException inside the try, so the lock is released.
     */
    private static native boolean isButtonPressEventImpl(long event, int whichButton);
    /**
     * Unlike the mouse button event, this class offers no double-click test, only press and
     * release.
     */
    private static native boolean isButtonReleaseEventImpl(long event, int whichButton);

    /**
     * Wraps an existing native handle. initializeFields runs after the superclass constructor.
     */
    protected SoSpaceballButtonEvent(Inventor.ConstructorCommand ignored_ConstructorCommand, long nativeResourceHandle)
    {
        super(ignored_ConstructorCommand, nativeResourceHandle);

        initializeFields();
    }

    /**
     * Default event class contructor.
     */
    public SoSpaceballButtonEvent()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns true if the spaceball button event is a "button release"
     * (up) event. Passing <b>SoSpaceballButtonEvent#ANY </b>for
     * <i>button</i> will cause this method to ignore which button is
     * involved.
     * @param event Candidate spaceball button event.
     * @param button Identifies which button to test.
     */
    public static boolean isButtonReleaseEvent(SoEvent event, Buttons button) { ObjectManager.globalLock.lock(); try { return isButtonReleaseEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue()); } finally { ObjectManager.globalLock.unlock(); } }

    /**
     * Returns true if the event is a spaceball button press (down) event.
     * Passing <b>SoSpaceballButtonEvent#ANY</b> for <i>button</i>
     * will cause this method to ignore which button is involved.
     * @param event Candidate spaceball button event.
     * @param button Identifies which button to test.
     */
    public static boolean isButtonPressEvent(SoEvent event, Buttons button) { ObjectManager.globalLock.lock(); try { return isButtonPressEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue()); } finally { ObjectManager.globalLock.unlock(); } }

    /**
     * returns the current button associated with this event
     */
    public Buttons getButton() { acquireLock(ObjectManager.globalLock); try { return IntegerValuedEnumHelper.fromIntValue(Buttons.class, getButtonImpl(getNativeResourceHandle())); } finally { releaseLock(ObjectManager.globalLock); } }

    /**
     * sets the button number associated with this spaceball event.
     */
    public void setButton(Buttons button) { acquireLock(ObjectManager.globalLock); try { setButtonImpl(getNativeResourceHandle(), button.getValue()); } finally { releaseLock(ObjectManager.globalLock); } }
}
