/*
 * Wraps a native frame-grabber pointer, like those handed out by SoComponentBase.getFrameGrabber,
 * and forwards viewport setup and begin and end calls to native code with that pointer.
 */
package com.calnedor.scaleviz.awt;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.NativeResourceHandle;
import com.calnedor.inventor.Inventor;

@Deprecated
public class SoFrameGrabber extends Inventor
{
	public SoFrameGrabber(long nativeHandle)
	{
		super(Inventor.ConstructorCommand.CreateFromInstance, nativeHandle);
	}

	/**
	 * The array is passed as it is, with no length check in Java.
	 */
	public void setViewport(short[] viewport)
	{
		setViewportNativ(this.getNativeResourceHandle(), viewport);
	}
	private static native void setViewportNativ(long nativeHandle, short[] viewport);

	public void begin()
	{
		beginNativ(this.getNativeResourceHandle());
	}
	private static native void beginNativ(long nativeHandle);

	public void end()
	{
		endNativ(this.getNativeResourceHandle());
	}
	private static native void endNativ(long nativeHandle);

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long ptr)
	{
		// Every grabber gets the library's plain NativeResourceHandle, whatever constructor
		// command was used.
		return new NativeResourceHandle(this, ptr, ctorCmd);
	}
}
