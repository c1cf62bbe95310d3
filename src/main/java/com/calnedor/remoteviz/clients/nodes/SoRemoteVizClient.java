/*
 * Wraps a native scene-graph node that acts as a client to a remote rendering server. The native
 * library holds all the real state, and Java reaches it only through a long handle. The public
 * constructor gets that handle from a native constructor while holding ObjectManager.globalLock.
 * The protected constructor then binds each public field wrapper by looking up a named field on
 * the native node, and creates one inner event-handler object per event kind. Public methods call
 * native code with the handle under the same global lock. Event-argument classes wrap native
 * objects and turn the handles returned by native accessors into Java objects through
 * ObjectManager.
 */
package com.calnedor.remoteviz.clients.nodes;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.fields.SoMFVec2String;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.touch.events.SoTouchEvent;

/**
 * Stores no Java-side values of its own beyond the references set in the protected constructor.
 * Every query, command and field read goes to a native method keyed by getNativeResourceHandle(),
 * so this object is only usable while its native handle is alive.
 */
public class SoRemoteVizClient extends SoNode
{
    
    /**
     * List of possible display modes used for scaling of the video frames.
     */
    public enum DisplayModes implements IntegerValuedEnum
    {
        /**
         * Scale the videoframe to match the current size of the area.
         */
        STRETCH(getSTRETCH()),
        /**
         * Scale and crop the videoframe to match the current size of the area.
         */
        CROP(getCROP()),
        /**
         * Scale the videoframe to fit one dimension (left<->right or top<->bottom). If some of the area remains empty this will be filled with black.
         */
        FIT(getFIT());
        
        /**
         * Each enum constant takes its integer from one of these native getters while the enum
         * class is being initialized. Loading DisplayModes therefore calls into the native
         * library, and an UnsatisfiedLinkError occurs if that library is not loaded. No integer is
         * fixed on the Java side.
         */
        private static native int getFIT();
        private static native int getCROP();
        private static native int getSTRETCH();
        
        private DisplayModes(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
        /**
         * An alias kept for older callers. It forwards unchanged to valueOf(int) and adds no
         * checking of its own.
         */
        @Deprecated
        public static DisplayModes fromValue(int value)
        {
            return valueOf(value);
        }
        
        /**
         * Turning a native integer back into a constant is left to
         * IntegerValuedEnumHelper.fromIntValue. What happens for an integer that matches no
         * constant is decided there, not here.
         */
        public static DisplayModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(DisplayModes.class, value);
        }
        
        /**
         * Assigned once in the constructor. It is not declared final, but nothing in this enum
         * writes it again.
         */
        private int value;
    }
    
    /**
     * Used to determine the decoder type used for video streaming.
     */
    public enum VideoDecoderType implements IntegerValuedEnum
    {
        /**
         * No decoding of the video data.
         */
        NONE(getNONE()),
        /**
         * Use OpenH264 decoder.
         */
        OPENH264(getOPENH264()),
        /**
         * Use the Intel QuickSync decoder.
         */
        INTEL_QUICKSYNC(getINTELQUICKSYNC()),
        /**
         * Use the nvcodec decoder (if available).
         */
        NVDECODE(getNVDECODE());
        
        /**
         * Follows the same scheme as DisplayModes: every constant's integer is read from these
         * native getters when the enum is initialized, in the order the constants are listed
         * above.
         */
        private static native int getINTELQUICKSYNC();
        private static native int getNONE();
        private static native int getOPENH264();
        private static native int getNVDECODE();
        
        private VideoDecoderType(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
        @Deprecated
        public static VideoDecoderType fromValue(int value)
        {
            return valueOf(value);
        }
        
        /**
         * getVideoDecoder passes the native integer through this lookup before returning, so the
         * caller gets the constant that IntegerValuedEnumHelper finds for that integer.
         */
        public static VideoDecoderType valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(VideoDecoderType.class, value);
        }
        
        private int value;
    }
    
    /**
     * Determines the current streaming mode of a server
     */
    public enum StreamingModes implements IntegerValuedEnum
    {
        /**
         * Mode is unknown -> no session is currently active because
         * variable connection was set to false or a connection attempt
         * was not started or is unsuccessful so far.
         */
        UNKNOWN(getUNKNOWN()),
        /**
         * Server streams only images (frame results) to a client.
         */
        IMAGE(getIMAGE()),
        /**
         * Server streams video data (encoded) to a client.
         */
        VIDEO(getVIDEO());
        
        /**
         * The integers behind UNKNOWN, IMAGE and VIDEO come from these natives, so comparisons
         * must use the constants and never hard-coded numbers.
         */
        private static native int getVIDEO();
        private static native int getUNKNOWN();
        private static native int getIMAGE();
        
        private StreamingModes(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
        @Deprecated
        public static StreamingModes fromValue(int value)
        {
            return valueOf(value);
        }
        
        /**
         * getStreamingMode uses this to convert the integer read from the native node into a
         * StreamingModes constant.
         */
        public static StreamingModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(StreamingModes.class, value);
        }
        
        private int value;
    }
    
    /**
     * Used with method enableSecureConnection to specify the used security protocols.
     */
    public enum SecurityProtocols implements IntegerValuedEnum
    {
        /**
         * Secure Sockets Layer version 2
         */
        SSLv2(getSSLv2()), 
        /**
         * Secure Sockets Layer version 3
         */
        SSLv3(getSSLv3()), 
        /**
         * Transport Layer Security version 1.0
         */
        TLSv1(getTLSv1()), 
        /**
         * Transport Layer Security version 1.1
         */
        TLSv1_1(getTLSv11()), 
        /**
         * Transport Layer Security version 1.2
         */
        TLSv1_2(getTLSv12());
        
        /**
         * These integers are used as bit flags: the two-argument enableSecureConnection combines
         * the values of TLSv1, TLSv1_1 and TLSv1_2 with bitwise OR before handing the result to
         * valueOf.
         */
        private static native int getTLSv12();
        private static native int getSSLv3();
        private static native int getTLSv11();
        private static native int getTLSv1();
        private static native int getSSLv2();
        
        private SecurityProtocols(int value)
        {
            this.value = value;
        }
        
        public int getValue()
        {
            return value;
        }
        
        @Deprecated
        public static SecurityProtocols fromValue(int value)
        {
            return valueOf(value);
        }
        
        /**
         * Called by getEnabledSecurityProtocols with the native integer, and by the two-argument
         * enableSecureConnection with an OR of three constants' values. Both results go through
         * IntegerValuedEnumHelper.fromIntValue.
         */
        public static SecurityProtocols valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(SecurityProtocols.class, value);
        }
        
        private int value;
    }
    
    /**
     * Touch event that occurred on the render area of the client
     * 
     * @see SbEventHandler
     * @see SoTouchEvent
     */
    public static class TouchEventArg extends Inventor implements SbEventArg
    {
        
        /**
         * Takes raw handles, not Java objects. The public constructor converts a null source or a
         * null touch event to ZeroHandle, so a null is passed on to the native side instead of
         * throwing in Java.
         */
        private static native long ctorImpl(long source, long touchEvent);
        
        /**
         * Creates a new native argument object and wraps it with CreateInstance. Because of that
         * command, createHandleForNativeResource gives this instance the nested
         * NativeResourceHandle that deletes the native object.
         */
        public TouchEventArg(SoRemoteVizClient source, SoTouchEvent touchEvent)
        {
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, (touchEvent != null) ? touchEvent.getNativeResourceHandle() : ZeroHandle));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        /**
         * 
         * @return Client instance that triggered the event.
         */
        @Override
        public SoRemoteVizClient getSource()
        {
            // The native getter returns a handle to the source node.
            // ObjectManager.getManagedObjectFor maps that handle to an SoRemoteVizClient wrapper
            // instead of building one here.
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native long getTouchEventImpl(long nativeResourceHandle);
        public SoTouchEvent getTouchEvent()
        {
            // Like getSource, this resolves a returned native handle through ObjectManager, here
            // as an SoTouchEvent.
            return ObjectManager.getManagedObjectFor(SoTouchEvent.class, getTouchEventImpl(getNativeResourceHandle()));
        }
        
        /**
         * Ownership is chosen by the constructor command. CreateInstance, which the public
         * constructor uses, gets the nested handle class whose deleteNativeHandle frees the native
         * object under the global lock. Any other command gets
         * com.calnedor.internal.NativeResourceHandle. That class must be written fully qualified,
         * because the simple name NativeResourceHandle refers to the nested class inside this
         * scope.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        /**
         * super(cmd, handle) must run first, as Java requires, and it sets up the handle through
         * createHandleForNativeResource. initializeFields() from the base class runs only after
         * that.
         */
        protected TouchEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(TouchEventArg eventArgs)
        {
            // Passes both native handles to the native setter. eventArgs is dereferenced without a
            // check, so a null argument throws NullPointerException before any native call.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
        /**
         * Used only for argument objects this class created itself with CreateInstance, as chosen
         * in createHandleForNativeResource.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            /**
             * Deletion takes ObjectManager.globalLock, the same lock the node's public methods
             * hold. A native delete therefore cannot overlap another call made under that lock.
             * The finally block releases the lock even if deleteNativeHandleImpl throws.
             */
            @Override
            protected void deleteNativeHandle(long handle)
            {
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
    }
    
    /**
     * Service message received on the client.
     * 
     * @see SbEventHandler
     */
    public static class ServiceMessageEventArg extends Inventor implements SbEventArg
    {
        
        /**
         * The state arrives as a plain int and the render-area size as a short array, both
         * unwrapped by the public constructor below.
         */
        private static native long ctorImpl(long source, int state, short[] renderAreaSize, String details);
        
        public ServiceMessageEventArg(SoRemoteVizClient source, States state, SbVec2s renderAreaSize, String details)
        {
            // Only source and renderAreaSize are null-checked: a null source becomes ZeroHandle
            // and a null size becomes a null array. state.getValue() is called directly, so a null
            // state throws NullPointerException before ctorImpl runs. details is passed as given.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, state.getValue(), (renderAreaSize != null) ? renderAreaSize.array : null, details));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native String getDetailsImpl(long nativeResourceHandle);
        public String getDetails()
        {
            // Returns the string straight from the native accessor. No Java-side copy is kept, so
            // every call asks the native object again.
            return getDetailsImpl(getNativeResourceHandle());
        }
        
        private static native int getStateImpl(long nativeResourceHandle);
        public States getState()
        {
            // Converts the native int through States.valueOf, so the result is one of the eight
            // States constants only if that integer matches one.
            return States.valueOf(getStateImpl(getNativeResourceHandle()));
        }
        
        private static native void getRenderAreaSizeImpl(long nativeResourceHandle, short[] out_size);
        public SbVec2s getRenderAreaSize()
        {
            // A new SbVec2s is allocated on every call, and the native method fills its backing
            // short array in place. Callers therefore get an independent vector they may change
            // freely.
            SbVec2s out_size = new SbVec2s();
            getRenderAreaSizeImpl(getNativeResourceHandle(), out_size.array);
            return out_size;
        }
        
        /**
         * Follows the same ownership rule as TouchEventArg: only CreateInstance objects get the
         * deleting nested handle type.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        /**
         * States that indicate why this message was sent.
         */
        public enum States implements IntegerValuedEnum
        {
            /**
             * Connected to a host.
             */
            CONNECTED(getCONNECTED()),
            /**
             * Disconnected from a host.
             */
            DISCONNECTED(getDISCONNECTED()),
            /**
             * The network calibration has been started on the server.
             */
            START_NETWORK_CALIBRATION(getSTARTNETWORKCALIBRATION()),
            /**
             * The network calibration has been finished on the server.
             */
            FINISH_NETWORK_CALIBRATION(getFINISHNETWORKCALIBRATION()),
            /**
             * The bandwidth calibration has been started on the server.
             */
            START_BANDWIDTH_CALIBRATION(getSTARTBANDWIDTHCALIBRATION()),
            /**
             * The bandwidth calibration has been finished on the server.
             */
            FINISH_BANDWIDTH_CALIBRATION(getFINISHBANDWIDTHCALIBRATION()),
            /**
             * The latency calibration has been started on the server.
             */
            START_LATENCY_CALIBRATION(getSTARTLATENCYCALIBRATION()),
            /**
             * The latency calibration has been finished on the server.
             */
            FINISH_LATENCY_CALIBRATION(getFINISHLATENCYCALIBRATION());
            
            /**
             * Supply the integers for the eight States constants and, through the deprecated int
             * constants of ServiceMessageEventArg, the same numbers again. The enum and the legacy
             * ints always agree.
             */
            private static native int getFINISHNETWORKCALIBRATION();
            private static native int getFINISHLATENCYCALIBRATION();
            private static native int getDISCONNECTED();
            private static native int getSTARTNETWORKCALIBRATION();
            private static native int getCONNECTED();
            private static native int getSTARTLATENCYCALIBRATION();
            private static native int getSTARTBANDWIDTHCALIBRATION();
            private static native int getFINISHBANDWIDTHCALIBRATION();
            
            private States(int value)
            {
                this.value = value;
            }
            
            public int getValue()
            {
                return value;
            }
            
            @Deprecated
            public static States fromValue(int value)
            {
                return valueOf(value);
            }
            
            /**
             * Used by getState to map the native state integer back to a constant.
             */
            public static States valueOf(int value)
            {
                return IntegerValuedEnumHelper.fromIntValue(States.class, value);
            }
            
            private int value;
        }
        
        /**
         * A copy of the deleting handle used in the other argument classes, kept private to
         * ServiceMessageEventArg and bound to its own deleteNativeHandleImpl.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // Holding the global lock here keeps a native delete from running alongside a
                // locked native call on the client node.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        /**
         * Wraps an existing handle. The command given decides ownership in
         * createHandleForNativeResource before initializeFields() runs.
         */
        protected ServiceMessageEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(ServiceMessageEventArg eventArgs)
        {
            // Copies state from another ServiceMessageEventArg by passing both handles. A null
            // argument fails in Java with NullPointerException.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
        /**
         * @deprecated Use the enum States.CONNECTED
         */
        @Deprecated
        public static final int CONNECTED = States.getCONNECTED();
        /**
         * @deprecated Use the enum States.DISCONNECTED
         */
        @Deprecated
        public static final int DISCONNECTED = States.getDISCONNECTED();
        /**
         * @deprecated Use the enum States.START_NETWORK_CALIBRATION
         */
        @Deprecated
        public static final int START_NETWORK_CALIBRATION = States.getSTARTNETWORKCALIBRATION();
        /**
         * @deprecated Use the enum States.FINISH_NETWORK_CALIBRATION
         */
        @Deprecated
        public static final int FINISH_NETWORK_CALIBRATION = States.getFINISHNETWORKCALIBRATION();
        /**
         * @deprecated Use the enum States.START_BANDWIDTH_CALIBRATION
         */
        @Deprecated
        public static final int START_BANDWIDTH_CALIBRATION = States.getSTARTBANDWIDTHCALIBRATION();
        /**
         * @deprecated Use the enum States.FINISH_BANDWIDTH_CALIBRATION
         */
        @Deprecated
        public static final int FINISH_BANDWIDTH_CALIBRATION = States.getFINISHBANDWIDTHCALIBRATION();
        /**
         * @deprecated Use the enum States.START_LATENCY_CALIBRATION
         */
        @Deprecated
        public static final int START_LATENCY_CALIBRATION = States.getSTARTLATENCYCALIBRATION();
        /**
         * @deprecated Use the enum States.FINISH_LATENCY_CALIBRATION
         */
        @Deprecated
        public static final int FINISH_LATENCY_CALIBRATION = States.getFINISHLATENCYCALIBRATION();
    }
    
    /**
     * Invoked if the size of the render area on the server is changed.
     * 
     * @see SbEventHandler
     */
    public static class RenderAreaSizeEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, short[] size);
        
        public RenderAreaSizeEventArg(SoRemoteVizClient source, SbVec2s size)
        {
            // A null source becomes ZeroHandle and a null size becomes a null array. Neither case
            // throws in Java.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, (size != null) ? size.array : null));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            // Resolves the source node through ObjectManager, the same way as in the other
            // argument classes.
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native void getSizeImpl(long nativeResourceHandle, short[] out_size);
        public SbVec2s getSize()
        {
            // Returns a fresh SbVec2s per call, filled in place by the native getter through its
            // short array.
            SbVec2s out_size = new SbVec2s();
            getSizeImpl(getNativeResourceHandle(), out_size.array);
            return out_size;
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // CreateInstance objects own their native counterpart through the nested handle. Other
            // commands use the library's generic handle class.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // The lock is held only around the native delete, and the finally block guarantees
                // the unlock.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        /**
         * Wrapping constructor. super must assign the handle before initializeFields() can run.
         */
        protected RenderAreaSizeEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(RenderAreaSizeEventArg eventArgs)
        {
            // Both handles are read before the native call, so a null argument throws
            // NullPointerException in Java.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Invoked for every mouse wheel movement.
     * 
     * @see SbEventHandler
     * @see SoMouseWheelEvent
     */
    public static class MouseWheelEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, long mouseWheelEvent);
        
        public MouseWheelEventArg(SoRemoteVizClient source, SoMouseWheelEvent mouseWheelEvent)
        {
            // Both references are optional at the Java level: either one, when null, is sent as
            // ZeroHandle.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, (mouseWheelEvent != null) ? mouseWheelEvent.getNativeResourceHandle() : ZeroHandle));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native long getMouseWheelEventImpl(long nativeResourceHandle);
        public SoMouseWheelEvent getMouseWheelEvent()
        {
            // Maps the returned handle to an SoMouseWheelEvent wrapper through ObjectManager.
            return ObjectManager.getManagedObjectFor(SoMouseWheelEvent.class, getMouseWheelEventImpl(getNativeResourceHandle()));
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // Same ownership split as the other argument classes.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // Deletion of a wheel-event argument is serialized with the rest of the native
                // calls through ObjectManager.globalLock.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        protected MouseWheelEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(MouseWheelEventArg eventArgs)
        {
            // A null argument fails when its handle is read, before the native setter runs.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Mouse movement that occurred on the render area of the client.
     * 
     * @see SbEventHandler
     * @see SoLocation2Event
     */
    public static class MouseLocationEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, long mouseLocationEvent);
        
        public MouseLocationEventArg(SoRemoteVizClient source, SoLocation2Event mouseLocationEvent)
        {
            // A null node or event is replaced by ZeroHandle before ctorImpl is called.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, (mouseLocationEvent != null) ? mouseLocationEvent.getNativeResourceHandle() : ZeroHandle));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native long getMouseLocationEventImpl(long nativeResourceHandle);
        public SoLocation2Event getMouseLocationEvent()
        {
            // Resolves the native location-event handle to an SoLocation2Event wrapper.
            return ObjectManager.getManagedObjectFor(SoLocation2Event.class, getMouseLocationEventImpl(getNativeResourceHandle()));
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // Ownership depends on cmd: CreateInstance gets the deleting nested handle.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // Takes the same global lock as the node methods for the whole native delete.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        protected MouseLocationEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(MouseLocationEventArg eventArgs)
        {
            // Copies a location-event argument through both native handles. The argument must not
            // be null.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Mouse button (push or release) that occurred on the render area of the client.
     * 
     * @see SbEventHandler
     * @see SoMouseButtonEvent
     */
    public static class MouseButtonEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, long mouseButtonEvent);
        
        public MouseButtonEventArg(SoRemoteVizClient source, SoMouseButtonEvent mouseButtonEvent)
        {
            // Converts null arguments to ZeroHandle, the same as the other input-event argument
            // constructors.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, (mouseButtonEvent != null) ? mouseButtonEvent.getNativeResourceHandle() : ZeroHandle));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native long getMouseButtonEventImpl(long nativeResourceHandle);
        public SoMouseButtonEvent getMouseButtonEvent()
        {
            // Resolves the native button-event handle to an SoMouseButtonEvent wrapper.
            return ObjectManager.getManagedObjectFor(SoMouseButtonEvent.class, getMouseButtonEventImpl(getNativeResourceHandle()));
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // Objects this class creates itself are deleted through the nested handle. Wrapped
            // handles use the generic class.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // The global lock keeps this native delete from overlapping any locked client
                // call.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        protected MouseButtonEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(MouseButtonEventArg eventArgs)
        {
            // Needs a non-null argument, because its handle is read unconditionally.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Custom message sent from the connected server and received at the client.
     * 
     * @see SbEventHandler
     */
    public static class MessageEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, String message);
        
        public MessageEventArg(SoRemoteVizClient source, String message)
        {
            // Only source is null-checked. The message string goes to ctorImpl as given.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, message));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native String getMessageImpl(long nativeResourceHandle);
        public String getMessage()
        {
            // Reads the message text from the native object each time. Nothing is cached in Java.
            return getMessageImpl(getNativeResourceHandle());
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // Same split between the deleting handle for CreateInstance and the generic handle for
            // anything else.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // Delete under ObjectManager.globalLock, released in finally.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        protected MessageEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(MessageEventArg eventArgs)
        {
            // A null eventArgs throws NullPointerException when its handle is read.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Keyboard event that occurred on the render area of the client.
     * 
     * @see SbEventHandler
     * @see SoKeyboardEvent
     */
    public static class KeyboardEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, long keyboardEvent);
        
        public KeyboardEventArg(SoRemoteVizClient source, SoKeyboardEvent keyboardEvent)
        {
            // Null source or keyboard event becomes ZeroHandle, so the native constructor receives
            // handles only.
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, (keyboardEvent != null) ? keyboardEvent.getNativeResourceHandle() : ZeroHandle));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native long getKeyboardEventImpl(long nativeResourceHandle);
        public SoKeyboardEvent getKeyboardEvent()
        {
            // Maps the native keyboard-event handle to its SoKeyboardEvent wrapper.
            return ObjectManager.getManagedObjectFor(SoKeyboardEvent.class, getKeyboardEventImpl(getNativeResourceHandle()));
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // Chooses the deleting nested handle only for CreateInstance.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // Serializes the native delete with every other call made under the global lock.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        protected KeyboardEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(KeyboardEventArg eventArgs)
        {
            // Reading eventArgs' handle requires a non-null argument.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Frame result received as rendered data from the server.
     * 
     * @see SbEventHandler
     */
    public static class FrameEventArg extends Inventor implements SbEventArg
    {
        
        private static native long ctorImpl(long source, long id, long dataLength, boolean lossless, String codecId);
        
        /**
         * id and dataLength are Java longs passed unchanged, lossless and codecId are passed as
         * given, and only source is null-checked.
         */
        public FrameEventArg(SoRemoteVizClient source, long id, long dataLength, boolean lossless, String codecId)
        {
            this(ConstructorCommand.CreateInstance, ctorImpl((source != null) ? source.getNativeResourceHandle() : ZeroHandle, id, dataLength, lossless, codecId));
        }
        
        private static native long getSourceImpl(long nativeResourceHandle);
        @Override
        public SoRemoteVizClient getSource()
        {
            return ObjectManager.getManagedObjectFor(SoRemoteVizClient.class, getSourceImpl(getNativeResourceHandle()));
        }
        
        private static native long getDataLengthImpl(long nativeResourceHandle);
        public long getDataLength()
        {
            // Each of these getters goes back to the native object; the frame's values are not
            // held in Java fields.
            return getDataLengthImpl(getNativeResourceHandle());
        }
        
        private static native boolean isLosslessImpl(long nativeResourceHandle);
        public boolean isLossless()
        {
            return isLosslessImpl(getNativeResourceHandle());
        }
        
        private static native long getIdImpl(long nativeResourceHandle);
        public long getId()
        {
            return getIdImpl(getNativeResourceHandle());
        }
        
        private static native String getMessageImpl(long nativeResourceHandle);
        public String getMessage()
        {
            // Returns whatever string the native accessor reports for this frame.
            return getMessageImpl(getNativeResourceHandle());
        }
        
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
        {
            // Frame arguments created here own their native object through the nested handle.
            if (cmd == ConstructorCommand.CreateInstance)
            {
                return new NativeResourceHandle(this, handle, cmd);
            }
            else
            {
                return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
            }
        }
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle
        {
            @Override
            protected void deleteNativeHandle(long handle)
            {
                // Uses the global lock around the native delete, as in the other argument classes.
                ObjectManager.globalLock.lock();
                try
                {
                    deleteNativeHandleImpl(handle);
                }
                finally
                {
                    ObjectManager.globalLock.unlock();
                }
            }
            
            private static native void deleteNativeHandleImpl(long thisObject);
            
            public NativeResourceHandle(Inventor obj, long handle, ConstructorCommand wrapOptions)
            {
                super(obj, handle, wrapOptions);
            }
        }
        
        protected FrameEventArg(ConstructorCommand cmd, long handle)
        {
            super(cmd, handle);
            
            initializeFields();
        }
        
        private static native void setValueImpl(long nativeResourceHandle, long eventArgsHandle);
        public void setValue(FrameEventArg eventArgs)
        {
            // Copies another frame argument's state by handle. A null argument throws in Java.
            setValueImpl(getNativeResourceHandle(), eventArgs.getNativeResourceHandle());
        }
        
    }
    
    /**
     * Invoked if a service message is received
     * 
     * @see ServiceMessageEventArg
     * @see SoRemoteVizClient
     */
    private class OnServiceMessageEventHandler extends SbEventHandler<SoRemoteVizClient.ServiceMessageEventArg>
    {
        
        /**
         * Registers this Java object with the native node and keeps the returned registration
         * value in m_nativeEventHandler, which removeNativeEventHandler later passes back.
         * Class.getName() on a nested class returns the binary name, here
         * com.calnedor.remoteviz.clients.nodes.SoRemoteVizClient$ServiceMessageEventArg, with a
         * dollar sign before the nested name.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = ServiceMessageEventArg.class.getName();
            m_nativeEventHandler = addOnServiceMessageEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        /**
         * The boolean result is only checked by assert, which runs only when the JVM has
         * assertions enabled with -ea. Otherwise the result is ignored.
         */
        protected void removeNativeEventHandler()
        {
            boolean result = removeOnServiceMessageEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    /**
     * Static natives take the node handle explicitly. The inner handler class passes
     * SoRemoteVizClient.this's handle, which ties each registration to its enclosing node.
     */
    private static native long addOnServiceMessageEventHandler(long this_handle, OnServiceMessageEventHandler handler, String argumentType);
    private static native boolean removeOnServiceMessageEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every received custom message.
     * 
     * @see MessageEventArg
     */
    private class OnReceivedMessageEventHandler extends SbEventHandler<SoRemoteVizClient.MessageEventArg>
    {
        
        /**
         * Registers under MessageEventArg's binary class name and stores the native registration
         * value needed for removal.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = MessageEventArg.class.getName();
            m_nativeEventHandler = addOnReceivedMessageEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Removal must use the same node handle and the value saved at registration. The
            // result is checked only under -ea.
            boolean result = removeOnReceivedMessageEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnReceivedMessageEventHandler(long this_handle, OnReceivedMessageEventHandler handler, String argumentType);
    private static native boolean removeOnReceivedMessageEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked if the size of the render area on the server is changed.
     * 
     * @see RenderAreaSizeEventArg
     * @see SoRemoteVizClient
     */
    private class OnRenderAreaResizeEventHandler extends SbEventHandler<SoRemoteVizClient.RenderAreaSizeEventArg>
    {
        
        /**
         * Passes RenderAreaSizeEventArg's class name. This handler also delivers the answer that
         * requestRenderAreaSize asks for.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = RenderAreaSizeEventArg.class.getName();
            m_nativeEventHandler = addOnRenderAreaResizeEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Unregisters with the saved value. The result is checked only when assertions are on.
            boolean result = removeOnRenderAreaResizeEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnRenderAreaResizeEventHandler(long this_handle, OnRenderAreaResizeEventHandler handler, String argumentType);
    private static native boolean removeOnRenderAreaResizeEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every received frame (raw data).
     * 
     * @see FrameEventArg
     */
    private class OnReceivedFrameEventHandler extends SbEventHandler<SoRemoteVizClient.FrameEventArg>
    {
        
        /**
         * Uses FrameEventArg, the same argument type as OnDecodedFrameEventHandler. The two differ
         * only in which native add and remove functions they call.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = FrameEventArg.class.getName();
            m_nativeEventHandler = addOnReceivedFrameEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Must call removeOnReceivedFrameEventHandler, the partner of the add call above; the
            // decoded-frame remover must not be used here.
            boolean result = removeOnReceivedFrameEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnReceivedFrameEventHandler(long this_handle, OnReceivedFrameEventHandler handler, String argumentType);
    private static native boolean removeOnReceivedFrameEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked directly after a new frame has been decoded.
     * 
     * @see FrameEventArg
     */
    private class OnDecodedFrameEventHandler extends SbEventHandler<SoRemoteVizClient.FrameEventArg>
    {
        
        /**
         * Registers for the decoded-frame event with FrameEventArg's class name, through its own
         * native add function.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = FrameEventArg.class.getName();
            m_nativeEventHandler = addOnDecodedFrameEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Unregisters through the decoded-frame remover, which pairs with
            // addOnDecodedFrameEventHandler.
            boolean result = removeOnDecodedFrameEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnDecodedFrameEventHandler(long this_handle, OnDecodedFrameEventHandler handler, String argumentType);
    private static native boolean removeOnDecodedFrameEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every mouse movement.
     * 
     * @see MouseLocationEventArg
     */
    private class OnMouseLocationEventEventHandler extends SbEventHandler<SoRemoteVizClient.MouseLocationEventArg>
    {
        
        /**
         * Registers with MouseLocationEventArg's binary class name and keeps the returned value
         * for later removal.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = MouseLocationEventArg.class.getName();
            m_nativeEventHandler = addOnMouseLocationEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // The result is verified only by assert.
            boolean result = removeOnMouseLocationEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnMouseLocationEventEventHandler(long this_handle, OnMouseLocationEventEventHandler handler, String argumentType);
    private static native boolean removeOnMouseLocationEventEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every mouse button push (pressed).
     * 
     * @see MouseButtonEventArg
     */
    private class OnMouseButtonEventEventHandler extends SbEventHandler<SoRemoteVizClient.MouseButtonEventArg>
    {
        
        /**
         * Registers for button events with MouseButtonEventArg's class name.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = MouseButtonEventArg.class.getName();
            m_nativeEventHandler = addOnMouseButtonEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Removal uses the value saved at registration. The assert is skipped when assertions
            // are disabled.
            boolean result = removeOnMouseButtonEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnMouseButtonEventEventHandler(long this_handle, OnMouseButtonEventEventHandler handler, String argumentType);
    private static native boolean removeOnMouseButtonEventEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every mouse wheel movement.
     * 
     * @see MouseWheelEventArg
     */
    private class OnMouseWheelEventEventHandler extends SbEventHandler<SoRemoteVizClient.MouseWheelEventArg>
    {
        
        /**
         * Registers for wheel events with MouseWheelEventArg's class name.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = MouseWheelEventArg.class.getName();
            m_nativeEventHandler = addOnMouseWheelEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Pairs with addOnMouseWheelEventEventHandler. The result is checked only under -ea.
            boolean result = removeOnMouseWheelEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnMouseWheelEventEventHandler(long this_handle, OnMouseWheelEventEventHandler handler, String argumentType);
    private static native boolean removeOnMouseWheelEventEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every key input (pressed or released).
     * 
     * @see KeyboardEventArg
     */
    private class OnKeyboardEventEventHandler extends SbEventHandler<SoRemoteVizClient.KeyboardEventArg>
    {
        
        /**
         * Registers for keyboard input with KeyboardEventArg's class name.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = KeyboardEventArg.class.getName();
            m_nativeEventHandler = addOnKeyboardEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Unregisters with the stored value. A failed removal is reported only when assertions
            // are enabled.
            boolean result = removeOnKeyboardEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnKeyboardEventEventHandler(long this_handle, OnKeyboardEventEventHandler handler, String argumentType);
    private static native boolean removeOnKeyboardEventEventHandler(long this_handle, long eventHandle);
    
    /**
     * Invoked for every touch input.
     * 
     * @see TouchEventArg
     */
    private class OnTouchEventEventHandler extends SbEventHandler<SoRemoteVizClient.TouchEventArg>
    {
        
        /**
         * Registers for touch input with TouchEventArg's class name.
         */
        protected void addNativeEventHandler()
        {
            String argumentType = TouchEventArg.class.getName();
            m_nativeEventHandler = addOnTouchEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), this, argumentType);
        }
        
        protected void removeNativeEventHandler()
        {
            // Pairs with addOnTouchEventEventHandler and relies on m_nativeEventHandler still
            // holding the value from registration.
            boolean result = removeOnTouchEventEventHandler(SoRemoteVizClient.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert (result);
        }
    }
    
    private static native long addOnTouchEventEventHandler(long this_handle, OnTouchEventEventHandler handler, String argumentType);
    private static native boolean removeOnTouchEventEventHandler(long this_handle, long eventHandle);
    
    /**
     * Used to determine the display mode of the client.
     */
    public final SoSFEnum<DisplayModes> displayMode;
    /**
     * Here you can enter the IP address of your server (remote computer), which should render Inventor scenes for this client.
     */
    public final SoSFString ipAddress;
    /**
     * Parameters of the stream that the host uses for the connection to this client.
     * Each entry contains a pair of string parameters.
     */
    public final SoMFVec2String connectionParameters;
    /**
     * Connect and disconnect to/from a server by changing the value of this field.
     */
    public final SoSFBool connect;
    /**
     * IP port.
     */
    public final SoSFUShort port;
    /**
     * Name of the area which you would like to render the images on.
     */
    public final SoSFString renderAreaName;
    /**
     * The list of video decoders which should be used, in order from first to last entry.
     */
    public final SoMFEnum<VideoDecoderType> videoDecoders;
    /**
     * Invoked for every received service message.
     * 
     * @see ServiceMessageEventArg
     */
    public final SbEventHandler<ServiceMessageEventArg> onServiceMessage;
    /**
     * Invoked for every received custom message.
     * 
     * @see MessageEventArg
     */
    public final SbEventHandler<MessageEventArg> onReceivedMessage;
    /**
     * Invoked if the size of the render area on the server is changed.
     * 
     * @see RenderAreaSizeEventArg
     */
    public final SbEventHandler<RenderAreaSizeEventArg> onRenderAreaResize;
    /**
     * Invoked for every received frame (raw data).
     * 
     * @see FrameEventArg
     */
    public final SbEventHandler<FrameEventArg> onReceivedFrame;
    /**
     * Invoked directly after a new frame has been decoded.
     * 
     * @see FrameEventArg
     */
    public final SbEventHandler<FrameEventArg> onDecodedFrame;
    /**
     * Invoked for every mouse movement.
     * 
     * @see MouseLocationEventArg
     */
    public final SbEventHandler<MouseLocationEventArg> onMouseLocationEvent;
    /**
     * Invoked for every mouse button push (pressed).
     * 
     * @see MouseButtonEventArg
     */
    public final SbEventHandler<MouseButtonEventArg> onMouseButtonEvent;
    /**
     * Invoked for every mouse wheel movement.
     * 
     * @see MouseWheelEventArg
     */
    public final SbEventHandler<MouseWheelEventArg> onMouseWheelEvent;
    /**
     * Invoked for every key input (pressed or released).
     * 
     * @see KeyboardEventArg
     */
    public final SbEventHandler<KeyboardEventArg> onKeyboardEvent;
    /**
     * Invoked for every touch input.
     * 
     * @see TouchEventArg
     */
    public final SbEventHandler<TouchEventArg> onTouchEvent;
    /**
     * @deprecated Use the enum DisplayModes.STRETCH
     */
    @Deprecated
    public static final int STRETCH = DisplayModes.getSTRETCH();
    /**
     * @deprecated Use the enum DisplayModes.CROP
     */
    @Deprecated
    public static final int CROP = DisplayModes.getCROP();
    /**
     * @deprecated Use the enum DisplayModes.FIT
     */
    @Deprecated
    public static final int FIT = DisplayModes.getFIT();
    /**
     * @deprecated Use the enum VideoDecoderType.NONE
     */
    @Deprecated
    public static final int NONE = VideoDecoderType.getNONE();
    /**
     * @deprecated Use the enum VideoDecoderType.OPENH264
     */
    @Deprecated
    public static final int OPENH264 = VideoDecoderType.getOPENH264();
    /**
     * @deprecated Use the enum VideoDecoderType.INTEL_QUICKSYNC
     */
    @Deprecated
    public static final int INTEL_QUICKSYNC = VideoDecoderType.getINTELQUICKSYNC();
    /**
     * @deprecated Use the enum VideoDecoderType.NVDECODE
     */
    @Deprecated
    public static final int NVDECODE = VideoDecoderType.getNVDECODE();
    /**
     * @deprecated Use the enum StreamingModes.UNKNOWN
     */
    @Deprecated
    public static final int UNKNOWN = StreamingModes.getUNKNOWN();
    /**
     * @deprecated Use the enum StreamingModes.IMAGE
     */
    @Deprecated
    public static final int IMAGE = StreamingModes.getIMAGE();
    /**
     * @deprecated Use the enum StreamingModes.VIDEO
     */
    @Deprecated
    public static final int VIDEO = StreamingModes.getVIDEO();
    /**
     * @deprecated Use the enum SecurityProtocols.SSLv2
     */
    @Deprecated
    public static final int SSLv2 = SecurityProtocols.getSSLv2();
    /**
     * @deprecated Use the enum SecurityProtocols.SSLv3
     */
    @Deprecated
    public static final int SSLv3 = SecurityProtocols.getSSLv3();
    /**
     * @deprecated Use the enum SecurityProtocols.TLSv1
     */
    @Deprecated
    public static final int TLSv1 = SecurityProtocols.getTLSv1();
    /**
     * @deprecated Use the enum SecurityProtocols.TLSv1_1
     */
    @Deprecated
    public static final int TLSv1_1 = SecurityProtocols.getTLSv11();
    /**
     * @deprecated Use the enum SecurityProtocols.TLSv1_2
     */
    @Deprecated
    public static final int TLSv1_2 = SecurityProtocols.getTLSv12();
    
    /**
     * Static because it is called while the arguments to this(...) are evaluated, before any
     * instance exists. For that reason it locks ObjectManager.globalLock directly instead of using
     * acquireLock, and it releases the lock in finally even if native construction throws.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long ctorImpl();
    
    /**
     * Creates a new native node and owns it through the CreateInstance command. The protected
     * constructor then does all the field binding.
     */
    public SoRemoteVizClient()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    /**
     * Order matters. super(cmd, handle) sets the native handle first, because each field lookup
     * below passes getNativeResourceHandle(). Every final field must be assigned exactly once in
     * this constructor, so a new field or handler needs its own line here.
     */
    protected SoRemoteVizClient(ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        
        initializeFields();
        
        // Each field wrapper is found by its name string on the native node. A misspelled name
        // gives a wrong or missing handle rather than a compile error.
        connect = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "connect"));
        ipAddress = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "ipAddress"));
        port = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "port"));
        renderAreaName = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "renderAreaName"));
        // The two enum-valued fields also pass their enum class, VideoDecoderType here and
        // DisplayModes for displayMode, along with the field handle.
        videoDecoders = ObjectManager.getManagedObjectFor(SoMFEnum.class, getFieldHandle(getNativeResourceHandle(), "videoDecoders"), VideoDecoderType.class);
        connectionParameters = ObjectManager.getManagedObjectFor(SoMFVec2String.class, getFieldHandle(getNativeResourceHandle(), "connectionParameters"));
        displayMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "displayMode"), DisplayModes.class);
        
        // The handlers are inner-class instances, so each one reaches this node's handle through
        // SoRemoteVizClient.this when it registers or unregisters natively.
        onServiceMessage = new OnServiceMessageEventHandler();
        onReceivedMessage = new OnReceivedMessageEventHandler();
        onRenderAreaResize = new OnRenderAreaResizeEventHandler();
        onReceivedFrame = new OnReceivedFrameEventHandler();
        onDecodedFrame = new OnDecodedFrameEventHandler();
        onMouseLocationEvent = new OnMouseLocationEventEventHandler();
        onMouseButtonEvent = new OnMouseButtonEventEventHandler();
        onMouseWheelEvent = new OnMouseWheelEventEventHandler();
        onKeyboardEvent = new OnKeyboardEventEventHandler();
        onTouchEvent = new OnTouchEventEventHandler();
        
    }
    
    static native String getClassTypeId();
    
    /**
     * Sends a custom message to the connected peer.
     */
    public void sendMessage(String customMessage)
    {
        // Every public method of this node either takes ObjectManager.globalLock around its native
        // call or delegates to one that does. Here the lock covers the whole native send, and
        // finally releases it even if the send throws.
        acquireLock(ObjectManager.globalLock);
        try
        {
            sendMessageImpl(getNativeResourceHandle(), customMessage);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native void sendMessageImpl(long nativeResourceHandle, String customMessage);
    
    /**
     * enabledProtocols.getValue() is evaluated inside the locked block, so a null protocol
     * argument throws NullPointerException after the lock is taken. The finally still releases it.
     * The other string arguments are passed through without checks.
     */
    public void enableSecureConnection(String privateKeyFile, String certificateFile, SecurityProtocols enabledProtocols, String hostName)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            enableSecureConnectionImpl(getNativeResourceHandle(), privateKeyFile, certificateFile, enabledProtocols.getValue(), hostName);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native void enableSecureConnectionImpl(long nativeResourceHandle, String privateKeyFile, String certificateFile, int enabledProtocols, String hostName);
    
    /**
     * Simple helper function which calls enableSecureConnection(privateKeyFile, certificateFile, TLSv1 | TLSv1_1 | TLSv1_2, "").
     */
    public void enableSecureConnection(String privateKeyFile, String certificateFile)
    {
        // ORs the integer values of TLSv1, TLSv1_1 and TLSv1_2 and maps the result back with
        // SecurityProtocols.valueOf. The four-argument overload then unwraps it again with
        // getValue(). The host name is given as the empty string.
        enableSecureConnection(privateKeyFile, certificateFile, SecurityProtocols.valueOf(SecurityProtocols.TLSv1.getValue() | SecurityProtocols.TLSv1_1.getValue() | SecurityProtocols.TLSv1_2.getValue()), "");
    }
    
    /**
     * Simple helper function which calls enableSecureConnection(privateKeyFile, certificateFile, enabledProtocols, "").
     */
    public void enableSecureConnection(String privateKeyFile, String certificateFile, SecurityProtocols enabledProtocols)
    {
        // Delegates to the four-argument form with an empty host name, so locking and null
        // behavior are the same as there.
        enableSecureConnection(privateKeyFile, certificateFile, enabledProtocols, "");
    }
    
    /**
     * Returns true if SSL is currently used by the client.
     */
    public boolean isSecureConnection()
    {
        // Read under the global lock, like every other query on this node.
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isSecureConnectionImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native boolean isSecureConnectionImpl(long nativeResourceHandle);
    
    /**
     * Returns a value which is the combination of SecurityProtocols (values) which were enabled by the user.
     */
    public SecurityProtocols getEnabledSecurityProtocols()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // The native integer is converted by SecurityProtocols.valueOf while the lock is still
            // held. The returned constant is whatever fromIntValue finds for that integer.
            return SecurityProtocols.valueOf(getEnabledSecurityProtocolsImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native int getEnabledSecurityProtocolsImpl(long nativeResourceHandle);
    
    /**
     * Returns true if the currently connected server provides image streaming.
     */
    public boolean isImageStreamingSupported()
    {
        // The answer comes from the native node each time and is not cached in Java.
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isImageStreamingSupportedImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native boolean isImageStreamingSupportedImpl(long nativeResourceHandle);
    
    /**
     * Returns true if the currently connected server provides video streaming.
     */
    public boolean isVideoStreamingSupported()
    {
        // Queried under the lock in the same way as isImageStreamingSupported.
        acquireLock(ObjectManager.globalLock);
        try
        {
            return isVideoStreamingSupportedImpl(getNativeResourceHandle());
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native boolean isVideoStreamingSupportedImpl(long nativeResourceHandle);
    
    /**
     * Returns the decoder which is currently active (used for video streaming decoding).
     */
    public VideoDecoderType getVideoDecoder()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Maps the native decoder integer through VideoDecoderType.valueOf inside the lock.
            return VideoDecoderType.valueOf(getVideoDecoderImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native int getVideoDecoderImpl(long nativeResourceHandle);
    
    /**
     * Returns the size in pixels of the container (window) that holds the render area.
     */
    public SbVec2s getContainerSize()
    {
        // The vector is allocated before locking, so only the native fill runs under the lock.
        // Every call returns a new SbVec2s.
        SbVec2s ret_size = new SbVec2s();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getContainerSizeImpl(getNativeResourceHandle(), ret_size.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return ret_size;
    }
    
    private static native void getContainerSizeImpl(long nativeResourceHandle, short[] ret_size);
    
    /**
     * Returns the current streaming mode of the server.
     */
    public StreamingModes getStreamingMode()
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // Converts the native integer with StreamingModes.valueOf.
            return StreamingModes.valueOf(getStreamingModeImpl(getNativeResourceHandle()));
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native int getStreamingModeImpl(long nativeResourceHandle);
    
    /**
     * Requests the size of the currently used render area on the server side.
     * The answer is delivered through onRenderAreaResize.
     * 
     * @see RenderAreaSizeEventArg
     */
    public void requestRenderAreaSize(SbVec2s out_size)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            // A null out_size becomes a null array instead of an exception. Whatever the native
            // call writes goes into out_size's own backing array, not into a copy.
            requestRenderAreaSizeImpl(getNativeResourceHandle(), (out_size != null) ? out_size.array : null);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    private static native void requestRenderAreaSizeImpl(long nativeResourceHandle, short[] out_size);
    
    /**
     * Returns the actual size of the render area on the server side (in pixels).
     */
    public SbVec2s getRenderAreaSize()
    {
        // Unlike requestRenderAreaSize, this returns a new SbVec2s whose array the native call
        // writes into before the method returns.
        SbVec2s ret_size = new SbVec2s();
        acquireLock(ObjectManager.globalLock);
        try
        {
            getRenderAreaSizeImpl(getNativeResourceHandle(), ret_size.array);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
        return ret_size;
    }
    
    private static native void getRenderAreaSizeImpl(long nativeResourceHandle, short[] ret_size);
    
}
