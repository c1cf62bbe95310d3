/*
 * Bridges render-area listener callbacks from Java to a native peer object. The public constructor
 * names a static factory, ctorImplSync, that createNativeObject looks up by reflection among
 * RenderAreaListener's own declared methods, with "Custom" appended when the instance is a
 * subclass. The handle chosen in createHandleForNativeResource decides whether the native object
 * is deleted. Each public on... method takes ObjectManager.globalLock, turns its wrapper arguments
 * into native handles (ZeroHandle for null), calls the matching static native ...Impl with this
 * listener's handle first, and releases the lock in a finally block.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.image.SbRasterImage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 
 *  <p>Creates a listener for the RenderArea.
 *  
 */



public class RenderAreaListener extends
        Inventor
{

    /**
     * Passes the factory name and its arguments to the base constructor. initializeFields runs
     * only after super has returned.
     */
    protected RenderAreaListener(ConstructorCommand command, String nativeMethod, Object... parameters) {
        super(command, nativeMethod, parameters);
        initializeFields();
    }
    /**
     * Wraps a native handle that already exists instead of naming a factory, so the reflective
     * lookup in createNativeObject is not part of this path.
     */
    protected RenderAreaListener(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
        // Objects built with CreateInstance get the nested NativeResourceHandle, whose deletion
        // frees the native object under the global lock. Every other command gets the general
        // internal handle type.
        return (command != ConstructorCommand.CreateInstance)
                ? new com.calnedor.internal.NativeResourceHandle(this, handle, command)
                : new NativeResourceHandle(this, handle, command);
    }

    /**
     * Handle for listeners this class created itself. Deletion goes through a native call that is
     * serialized with the constructors and callbacks, because all of them hold
     * ObjectManager.globalLock.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor target, long handle, ConstructorCommand command) {
            super(target, handle, command);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            // The lock is taken before the native delete and released in finally, so it is freed
            // even if deleteNativeHandleImpl throws.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }

        private static native void deleteNativeHandleImpl(long handle);
    }



    @Override
    protected long createNativeObject(String nativeMethod, Object... parameters) {

        // isAssignableFrom is true only when getClass() is RenderAreaListener itself or a
        // supertype of it. For example, new RenderAreaListener() gives false and keeps
        // "ctorImplSync". An anonymous subclass gives true and turns the name into
        // "ctorImplSyncCustom".
        boolean customClass = !this.getClass().isAssignableFrom(RenderAreaListener.class);

        if (customClass)
            nativeMethod += "Custom";

        try {
            long createdHandle = 0;
            // Searches RenderAreaListener.class rather than getClass(), so subclasses cannot
            // supply factories. Private methods are included. The first method whose name matches
            // is invoked with no check of its parameter types, and null is the receiver because
            // the factories are static.
            Method[] methods = RenderAreaListener.class.getDeclaredMethods();
            for (Method method : methods) {
                if (nativeMethod.equals(method.getName())) {
                    // invoke returns a boxed Long, which the cast unboxes. The loop stops at the
                    // first match.
                    createdHandle = (long) method.invoke(null, parameters);
                    break;
                }
            }

            // A zero handle counts as failure: control skips the return and reaches the exception
            // at the end.
            if (createdHandle != 0) {
                // Subclass instances pass both the new handle and this Java object to the native
                // side. Plain instances skip this step.
                if (customClass)
                    initCustomClass(createdHandle, this);
                return createdHandle;
            }
        } catch (IllegalArgumentException e) {
            // Reflection failures are printed and swallowed. Control then falls through to the
            // IllegalArgumentException below, so the caller gets the same exception whether no
            // name matched, the invoked factory threw, or it returned zero.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        
        // Reached in three cases: no declared method had the name, an exception was caught above,
        // or the factory returned 0.
        throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + nativeMethod);
    }


    static {
        // Runs once, when the class is initialized, and so before any constructor or native
        // callback of this class.
        nativeDerivedClassInit();
    }

    /**
     * Called only from createNativeObject, and only for subclass instances with a non-zero handle.
     */
    private static native void initCustomClass(long handle, Inventor instance);

    private static native void nativeDerivedClassInit();

    /**
    * <p>Creates a listener for the RenderArea.
    */

    public RenderAreaListener() {
        // No factory arguments are passed. createNativeObject resolves this name to ctorImplSync,
        // or to ctorImplSyncCustom for a subclass.
        this( ConstructorCommand.CreateInstance, "ctorImplSync" );

    }

    public boolean 
    onMouseEnter(RenderArea s, Connection c, int x, int y) {
        // Same pattern as every callback below. Take the global lock, replace each null wrapper
        // with Inventor.ZeroHandle, forward to the native Impl, and return its boolean unchanged.
        // The lock is released in finally even if the native call or a handle lookup throws.
        acquireLock(ObjectManager.globalLock);
        try {
            return onMouseEnterImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onMouseLeave(RenderArea s, Connection c, int x, int y) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Arguments and locking are the same as onMouseEnter, and x and y pass through without
            // range checks.
            return onMouseLeaveImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onMouseWheel(RenderArea s, Connection c, int x, int y, int delta) {
        acquireLock(ObjectManager.globalLock);
        try {
            // delta is forwarded as given, with its sign and scale left to the native side.
            return onMouseWheelImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, delta
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onMouseUp(RenderArea s, Connection c, int x, int y, SoMouseButtonEvent.Buttons buttons) {
        acquireLock(ObjectManager.globalLock);
        try {
            // buttons is not null-checked the way the handles are. A null enum throws
            // NullPointerException inside the try, so the finally still releases the lock and the
            // native call never runs.
            return onMouseUpImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, buttons.getValue()
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onInitializedConnection(RenderArea s, Connection c, FrameEncoders e) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Returns nothing. The listener, area, connection and encoder handles are passed in
            // that order, with ZeroHandle standing in for any null argument.
            onInitializedConnectionImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle,
                    e != null ? e.getNativeResourceHandle() : Inventor.ZeroHandle
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onMouseDown(RenderArea s, Connection c, int x, int y, SoMouseButtonEvent.Buttons buttons) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Same shape as onMouseUp. buttons.getValue() supplies the int that onMouseDownImpl
            // declares.
            return onMouseDownImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, buttons.getValue()
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onMouseMove(RenderArea s, Connection c, int x, int y) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Takes the same arguments as onMouseEnter and returns the native result unchanged.
            return onMouseMoveImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onMouseDoubleClick(RenderArea s, Connection c, int x, int y, SoMouseButtonEvent.Buttons buttons) {
        acquireLock(ObjectManager.globalLock);
        try {
            // As with onMouseUp, a null buttons throws before the native call while the lock is
            // still released.
            return onMouseDoubleClickImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, buttons.getValue()
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onRequestedFrame(RenderArea s, Connection c, SbRasterImage data) {
        // One-element out-parameter that the native call may set. It starts false, so the method
        // returns false unless onRequestedFrameImpl writes true.
        boolean[] handled = new boolean[1];
        acquireLock(ObjectManager.globalLock);
        try {
            // data is an image wrapper, turned into a handle like the other arguments, so a null
            // frame reaches the native side as ZeroHandle.
            onRequestedFrameImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle,
                    data != null ? data.getNativeResourceHandle() : Inventor.ZeroHandle,
                    handled
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        // Read after the lock is released. The array was created by this call and is not shared.
        return handled[0];
    }

    public boolean[] 
    onPreRender(RenderArea s, boolean renderRemote, boolean renderLocal) {
        // Each flag is copied into a one-element array so the native call can read the caller's
        // value and overwrite it.
        boolean[] _renderRemote = new boolean[] { renderRemote };
        boolean[] _renderLocal = new boolean[] { renderLocal };
        boolean[] _result;
        acquireLock(ObjectManager.globalLock);
        try {
            boolean retValue = onPreRenderImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    _renderRemote,
                    _renderLocal
                    );

            // If the native result is true, the method returns the possibly changed {remote,
            // local} pair. If false, it returns null and any changes are dropped. For example,
            // with input (true, false), a native call that sets local and returns true gives
            // {true, true}. One that returns false gives null.
            if (retValue) {
                _result = new boolean[] {
                        _renderRemote[0],
                        _renderLocal[0]
                };
            } else {
                _result = null;
            }
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _result;
    }

    public boolean 
    onTouchEnd(RenderArea s, Connection c, int x, int y, int ID) {
        acquireLock(ObjectManager.globalLock);
        try {
            // ID is passed as a plain int alongside x and y, with the same locking as the mouse
            // callbacks.
            return onTouchEndImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, ID
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onPostRender(RenderArea s) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Takes only the render area. There is no connection argument and no result.
            onPostRenderImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onClosedConnection(RenderArea s, String reason, boolean wasStack) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Has no Connection parameter. reason goes to the native side as a Java String,
            // without conversion to a handle, and wasStack is forwarded as given.
            onClosedConnectionImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    reason, wasStack
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onOpenedConnection(RenderArea s, Connection c, FrameEncoders e) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Argument order and null handling match onInitializedConnection: area, connection,
            // encoders.
            onOpenedConnectionImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle,
                    e != null ? e.getNativeResourceHandle() : Inventor.ZeroHandle
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onReceivedMessage(RenderArea s, Connection c, String msg) {
        acquireLock(ObjectManager.globalLock);
        try {
            // msg is passed as a Java String rather than a handle, so null is forwarded as is.
            onReceivedMessageImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, msg
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onTouchMove(RenderArea s, Connection c, int x, int y, int ID) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Same arguments as onTouchEnd, routed to onTouchMoveImpl.
            return onTouchMoveImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, ID
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onKeyDown(RenderArea s, Connection c, int x, int y, SoKeyboardEvent.Keys keyCodes) {
        acquireLock(ObjectManager.globalLock);
        try {
            // keyCodes.getValue() supplies the int code. A null keyCodes throws
            // NullPointerException inside the try, and the lock is still released.
            return onKeyDownImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, keyCodes.getValue()
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onRefusedEncoder(RenderArea s, Connection c, FrameEncoders e) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Same handles as onOpenedConnection, routed to onRefusedEncoderImpl, with no result.
            onRefusedEncoderImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle,
                    e != null ? e.getNativeResourceHandle() : Inventor.ZeroHandle
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onKeyUp(RenderArea s, Connection c, int x, int y, SoKeyboardEvent.Keys keyCodes) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Mirrors onKeyDown, except that it calls onKeyUpImpl.
            return onKeyUpImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, keyCodes.getValue()
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onResize(RenderArea s, int w, int h) {
        acquireLock(ObjectManager.globalLock);
        try {
            // w and h are forwarded without validation, and there is no connection handle.
            onResizeImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle, w, h
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public boolean 
    onTouchStart(RenderArea s, Connection c, int x, int y, int ID) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Same arguments as the other touch callbacks, routed to onTouchStartImpl.
            return onTouchStartImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, x, y, ID
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void 
    onRequestedSize(RenderArea s, Connection c, int width, int height) {
        acquireLock(ObjectManager.globalLock);
        try {
            // width and height are forwarded after the area and connection handles, and nothing is
            // returned.
            onRequestedSizeImpl(
                    this.getNativeResourceHandle(),
                    s != null ? s.getNativeResourceHandle() : Inventor.ZeroHandle,
                    c != null ? c.getNativeResourceHandle() : Inventor.ZeroHandle, width, height
                    );
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native factories that return the new object's handle. They are reached only through the Sync
     * wrappers below, which createNativeObject finds by name.
     */
    private static native long ctorImpl(
            );

    private static native long ctorImplCustom(
            );


    /**
     * Renaming this method, or the "Custom" variant below, breaks construction. createNativeObject
     * matches by string, and it derives the subclass name by appending "Custom".
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl( );
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Chosen for subclass instances. A non-zero result is then passed to initCustomClass.
     */
    private static long ctorImplSyncCustom() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImplCustom( );
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Every native Impl takes the listener's own handle first, then the render area handle, then
     * the connection handle where there is one. ZeroHandle marks a null argument.
     */
    private static native boolean onMouseEnterImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y
            );

    private static native boolean onMouseLeaveImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y
            );

    private static native boolean onMouseWheelImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int delta
            );

    private static native boolean onMouseUpImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int buttons
            );

    private static native void onInitializedConnectionImpl(long nativeHandle,
            long handleS,
            long handleC,
            long handleE
            );

    private static native boolean onMouseDownImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int buttons
            );

    private static native boolean onMouseMoveImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y
            );

    private static native boolean onMouseDoubleClickImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int buttons
            );

    /**
     * handled is the one-element array from onRequestedFrame. The native side reports its result
     * there because the method returns void.
     */
    private static native void onRequestedFrameImpl(long nativeHandle,
            long handleS,
            long handleC,
            long handleData,
            boolean[] handled
            );

    /**
     * The arrays are in/out flags. The boolean return decides whether onPreRender hands them back
     * or returns null.
     */
    private static native boolean onPreRenderImpl(long nativeHandle,
            long handleS,
            boolean[] renderRemote,
            boolean[] renderLocal
            );

    private static native boolean onTouchEndImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int ID
            );

    private static native void onPostRenderImpl(long nativeHandle,
            long handleS
            );

    /**
     * Unlike the other Impl methods, this one receives a Java String and a boolean in place of a
     * connection handle.
     */
    private static native void onClosedConnectionImpl(long nativeHandle,
            long handleS,
            String reason,
            boolean wasStack
            );

    private static native void onOpenedConnectionImpl(long nativeHandle,
            long handleS,
            long handleC,
            long handleE
            );

    private static native void onReceivedMessageImpl(long nativeHandle,
            long handleS,
            long handleC,
            String msg
            );

    private static native boolean onTouchMoveImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int ID
            );

    private static native boolean onKeyDownImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int keyCodes
            );

    private static native void onRefusedEncoderImpl(long nativeHandle,
            long handleS,
            long handleC,
            long handleE
            );

    private static native boolean onKeyUpImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int keyCodes
            );

    private static native void onResizeImpl(long nativeHandle,
            long handleS,
            int w, 
            int h
            );

    private static native boolean onTouchStartImpl(long nativeHandle,
            long handleS,
            long handleC,
            int x, 
            int y, 
            int ID
            );

    /**
     * Last of the native entry points. Like the others, it is called only while
     * ObjectManager.globalLock is held.
     */
    private static native void onRequestedSizeImpl(long nativeHandle,
            long handleS,
            long handleC,
            int width, 
            int height
            );

}
