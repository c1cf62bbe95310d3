/*
 * Declares the operations of a render area: scene graph and size access, clear color, depth and
 * policy settings, a render call, and a start-of-render event. ClearPolicies and RenderStatus read
 * their integer codes from native getters when they are initialized. The deprecated int constants
 * mirror those codes for callers that still pass plain integers. RenderEventArg is the argument
 * type for onStartRender handlers. It wraps a native object and picks a handle type that deletes
 * that object under the global lock when the argument was created through its own constructor.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.nodes.SoNode;

/**
 * @sa "SiRenderArea"
 * This is the documentation of SiRenderArea 
 * in Open Inventor reference guide.
 *
 */
public interface SiRenderArea {

    /**
     * Values exchanged by setClearPolicy and getClearPolicy; each constant's code is fetched from
     * native code rather than fixed in Java.
     */
    public static enum ClearPolicies implements IntegerValuedEnum {

        NONE(getNONE()),
        COLORBUFFER(getCOLORBUFFER()),
        DEPTHBUFFER(getDEPTHBUFFER()),
        COLORBUFFER_AND_DEPTHBUFFER(getCOLORBUFFERANDDEPTHBUFFER()),;

        private int value;

        private ClearPolicies(int value) {
            this.value = value;
        }

        @Deprecated
        public static ClearPolicies fromValue(int value) {
            return valueOf(value);
        }

        public static ClearPolicies valueOf(int value) {
            // Maps an integer code back to its constant through IntegerValuedEnumHelper, the same
            // way the other integer-valued enums here do.
            return IntegerValuedEnumHelper.fromIntValue(ClearPolicies.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private static native int getNONE();

        private static native int getCOLORBUFFER();

        private static native int getDEPTHBUFFER();

        private static native int getCOLORBUFFERANDDEPTHBUFFER();
    }

    @Deprecated
    public static final int NONE = ClearPolicies.getNONE();

    @Deprecated
    public static final int COLORBUFFER = ClearPolicies.getCOLORBUFFER();

    @Deprecated
    public static final int DEPTHBUFFER = ClearPolicies.getDEPTHBUFFER();

    @Deprecated
    public static final int COLORBUFFER_AND_DEPTHBUFFER = ClearPolicies.getCOLORBUFFERANDDEPTHBUFFER();

    /**
     * Possible results of render(), with codes read from native code at class initialization.
     */
    public static enum RenderStatus implements IntegerValuedEnum {

        ABORTED(getABORTED()),
        INTERACTIVE(getINTERACTIVE()),
        STILL(getSTILL()),;

        private int value;

        private RenderStatus(int value) {
            this.value = value;
        }

        @Deprecated
        public static RenderStatus fromValue(int value) {
            return valueOf(value);
        }

        public static RenderStatus valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RenderStatus.class, value);
        }

        @Override
        public int getValue() {
            return value;
        }

        private static native int getABORTED();

        private static native int getINTERACTIVE();

        private static native int getSTILL();
    }

    @Deprecated
    public static final int ABORTED = RenderStatus.getABORTED();

    @Deprecated
    public static final int INTERACTIVE = RenderStatus.getINTERACTIVE();

    @Deprecated
    public static final int STILL = RenderStatus.getSTILL();

    public SoNode getSceneGraph();

    public void setSceneGraph(SoNode scene);

    public void setSize(SbVec2i32 size);

    public SbVec2i32 getSize();

    public SbColorRGBA getClearColor();

    public ClearPolicies getClearPolicy();

    public void setClearColor(SbColorRGBA clearColor);

    public void setClearPolicy(ClearPolicies policy);

    public RenderStatus render();

    public SbEventHandler<RenderEventArg> onStartRender();

    public float getClearDepth();

    public void setClearDepth(float clearDepth);

    /**
     * Event argument carrying the render area that raised a start-of-render event; both the
     * argument and its source live as native objects.
     */
    public static class RenderEventArg extends Inventor implements SbEventArg {

        private static native void setValueImpl(long inventorInternalHandle, long event);

        private static native long ctorImpl(long area);

        private final static class NativeResourceHandle extends DeletableNativeResourceHandle {

            public NativeResourceHandle(Inventor inventorInstance, long nativeResourceHandle, ConstructorCommand cmd) {
                super(inventorInstance, nativeResourceHandle, cmd);
            }

            @Override
            protected void deleteNativeHandle(long internalHandle) {
                // Native deletion runs under globalLock, so it is serialized with the wrapper
                // calls that take the same lock; the finally block releases it even if deletion
                // throws.
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(internalHandle);
                }
                finally {
                    ObjectManager.globalLock.unlock();
                }
            }

            private static native void deleteNativeHandleImpl(long inventorInternalHandle);
        }

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long nativeResourceHandle) {
            // Only instances built with CreateInstance get the deleting handle subclass; any other
            // command wraps the handle in the generic com.calnedor.internal.NativeResourceHandle.
            if (cmd != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, cmd);
            }
            return new NativeResourceHandle(this, nativeResourceHandle, cmd);
        }

        protected RenderEventArg(ConstructorCommand cmd, long internalHandle) {
            super(cmd, internalHandle);
            initializeFields();
        }

        private static native SiRenderArea getSourceImpl(long inventorInternalHandle);

        @Override
        public SiRenderArea getSource() {
            // The source area object is produced by native code from this argument's handle; no
            // Java field stores it.
            return getSourceImpl(getNativeResourceHandle());
        }

        public void setValue(RenderEventArg event) {
            // Reads event's native handle directly, so event must not be null; native code takes
            // its value from that handle.
            setValueImpl(getNativeResourceHandle(), event.getNativeResourceHandle());
        }

        public RenderEventArg(SiRenderArea area) {
            // Builds the native argument from the area's native handle, using ZeroHandle when area
            // is null, and then checks that the area's class is an Inventor subclass.
            this(ConstructorCommand.CreateInstance, ctorImpl(((area != null) ? ((Inventor) area).getNativeResourceHandle() : ZeroHandle)));
            if(!Inventor.class.isAssignableFrom(area.getClass()))
                throw new UnsupportedOperationException();
        }

    }
}
