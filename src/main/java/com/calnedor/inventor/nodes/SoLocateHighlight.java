/*
 * Wraps a native separator node with color, style and mode fields, plus a static call that turns
 * off the current highlight. The nested enums Styles and Modes get their integers from native
 * getters at class initialization, and the deprecated int constants call the same getters.
 * Construction runs the native constructor under ObjectManager.globalLock and then binds the three
 * fields by name, tying style and mode to their enum classes. turnOffCurrentHighlight takes the
 * same lock around its native call.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * 设置活动的 locate-highlight 节点的节点。
 */
public class SoLocateHighlight extends SoSeparator {
    /**
     * locate-highlight 的样式。
     */
    public enum Styles implements IntegerValuedEnum{
        /**
         * 高亮颜色用于发射颜色。
         */
        EMISSIVE(getEMISSIVE()),

        /**
         * 高亮颜色用于发射颜色和漫反射颜色。
         */
        EMISSIVE_DIFFUSE(getEMISSIVEDIFFUSE());

        Styles(int value){
            this.value = value;
        }

        /**
         * Overloads valueOf(String) for integers, and the lookup is delegated to
         * IntegerValuedEnumHelper.fromIntValue.
         */
        public static Styles valueOf(int value){
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }
        
        @Deprecated
        public static Styles fromValue(int value){
            return valueOf(value);
        }

        @Override
        public int getValue(){
            return value;
        }

        private int value;

        private static native int getEMISSIVEDIFFUSE();private static native int getEMISSIVE();
    }

    /**
     * 高亮颜色用于发射颜色。
     */
    @Deprecated
    public static final int EMISSIVE = Styles.getEMISSIVE();

    /**
     * 高亮颜色用于发射颜色和漫反射颜色。
     */
    @Deprecated
    public static final int EMISSIVE_DIFFUSE = Styles.getEMISSIVEDIFFUSE();

    /**
     * Modes is declared further down. Reading Modes.getAUTO() here initializes that nested enum
     * during this class's static initialization, and its private getters are reachable because it
     * is nested.
     */
    @Deprecated
    public static final int AUTO = Modes.getAUTO();

    @Deprecated
    public static final int ON = Modes.getON();

    @Deprecated
    public static final int OFF = Modes.getOFF();

    /**
     * <p>locate-highlight 的颜色。</p>
     */
    public final SoSFColor color;

    /**
     * <p>locate-highlight 的样式。</p>
     * <p>符号：<var>STYLE { EMISSIVE | EMISSIVE_DIFFUSE }</var></p>
     */
    public final SoSFEnum<Styles> style;

    /**
     * <p>locate-highlight 的激活模式。</p>
     * <p>符号：<var>MODE { AUTO | ON | OFF }</var></p>
     */
    public final SoSFEnum<Modes> mode;

    static native String getClassTypeId();

    /**
     * <p>使用给定的 action 关闭当前活动的 locate-highlight。</p>
     */
    public static void turnOffCurrentHighlight(SoGLRenderAction action) {
        // The lock is held around the native call and released in finally even if that call
        // throws.
        ObjectManager.globalLock.lock();
        try {

            // A null action sends Inventor.ZeroHandle instead of calling getNativeResourceHandle,
            // so null does not throw here.
            turnOffCurrentHighlightImpl((action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * 构造函数。
     */
    public SoLocateHighlight() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * style and mode get their enum classes passed along with the field handle, while color needs
     * only the handle.
     */
    protected SoLocateHighlight(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(safeHandle, "color"));
        style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(safeHandle, "style"), Styles.class);
        mode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(safeHandle, "mode"), Modes.class);
    }

    /**
     * <p>locate-highlight 的激活模式。</p>
     */
    public enum Modes implements IntegerValuedEnum{
        /**
         * The values come from three native getters that run when this enum initializes, which may
         * be triggered by the AUTO, ON and OFF constants above.
         */
        AUTO(getAUTO()),

        ON(getON()),

        OFF(getOFF());

        Modes(int value){
            this.value = value;
        }

        public static Modes valueOf(int value){
            return IntegerValuedEnumHelper.fromIntValue(Modes.class, value);
        }
        
        @Deprecated
        public static Modes fromValue(int value){
            return valueOf(value);
        }

        @Override
        public int getValue(){
            return value;
        }

        private int value;

        private static native int getOFF();private static native int getAUTO();private static native int getON();
    }

    /**
     * Receives either the action's native handle or Inventor.ZeroHandle from
     * turnOffCurrentHighlight.
     */
    private static native void turnOffCurrentHighlightImpl(long action);

}
