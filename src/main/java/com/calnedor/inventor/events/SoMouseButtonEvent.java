package com.calnedor.inventor.events;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * The SoMouseButtonEvent class is a 2D button event generated from a
 * mouse button.
 */
public class SoMouseButtonEvent extends SoButtonEvent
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
         * first mouse button
         */
        BUTTON1(getBUTTON1()),

        /**
         * second button
         */
        BUTTON2(getBUTTON2()),

        /**
         * third button
         */
        BUTTON3(getBUTTON3());

        /**
         * The value comes from the native library during enum initialization, so it matches what
         * the native side defines rather than the ordinal.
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
         * Overloads the built-in valueOf(String). The helper maps a native int, such as the one
         * getButtonImpl returns, back to a constant.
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

    static native String getClassTypeId();

    /**
     * This runs as the argument to this(...) before any instance exists, so it takes the global
     * lock directly.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }  }
    private static native long ctorImpl();
    private static native int getButtonImpl(long thisObject);
    private static native void setButtonImpl(long thisObject, int button);
    /**
     * The static testers accept any SoEvent, not only mouse button events. A null event is sent as
     * Inventor.ZeroHandle rather than throwing. A null button throws NullPointerException inside
     * the try, so the lock is still released.
     */
    private static native boolean isButtonPressEventImpl(long event, int whichButton);
    private static native boolean isButtonReleaseEventImpl(long event, int whichButton);
    /**
     * Per its public doc, the double-click test also answers true for a plain press at the given
     * time.
     */
    private static native boolean isButtonDoubleClickEventImpl(long event, int whichButton);

    /**
     * Wraps an existing native handle. initializeFields runs after the superclass constructor.
     */
    protected SoMouseButtonEvent(Inventor.ConstructorCommand ignored_ConstructorCommand, long nativeResourceHandle)
    {
        super(ignored_ConstructorCommand, nativeResourceHandle);

        initializeFields();
    }

    /**
     * Default event class contructor.
     */
    public SoMouseButtonEvent()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Returns true if the mouse button event is a press (down)
     * at the given time or was a double click (2 down and 2 up
     * over a short period of time).
     */
    public static boolean isButtonDoubleClickEvent(SoEvent event, Buttons button) { ObjectManager.globalLock.lock(); try { return isButtonDoubleClickEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue()); } finally { ObjectManager.globalLock.unlock(); } }

    /**
     * Returns true if the mouse button event is a "button release" (up)
     * event. Passing <b>SoMouseButtonEvent#ANY</b> for <i>button</i>
     * will cause this method to ignore which mouse button is involved.
     * @param event Candidate mouse button event.
     * @param button Identifies which button to test.
     */
    public static boolean isButtonReleaseEvent(SoEvent event, Buttons button) { ObjectManager.globalLock.lock(); try { return isButtonReleaseEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue()); } finally { ObjectManager.globalLock.unlock(); } }

    /**
     * Sets the button associated with the mouse button event.
     */
    public void setButton(Buttons button) { acquireLock(ObjectManager.globalLock); try { setButtonImpl(getNativeResourceHandle(), button.getValue()); } finally { releaseLock(ObjectManager.globalLock); } }

    /**
     * Returns the button associated with the given event.
     */
    public Buttons getButton() { acquireLock(ObjectManager.globalLock); try { return IntegerValuedEnumHelper.fromIntValue(Buttons.class, getButtonImpl(getNativeResourceHandle())); } finally { releaseLock(ObjectManager.globalLock); } }

    /**
     * Returns true if the event is a mouse button press (down) event.
     * Passing <b>SoMouseButtonEvent#ANY</b> for <i>button</i>
     * will cause this method to ignore which mouse button is involved.
     * @param event Candidate mouse button event.
     * @param button Identifies which button to test.
     */
    public static boolean isButtonPressEvent(SoEvent event, Buttons button) { ObjectManager.globalLock.lock(); try { return isButtonPressEventImpl(event != null ? event.getNativeResourceHandle() : Inventor.ZeroHandle, button.getValue()); } finally { ObjectManager.globalLock.unlock(); } }
}
