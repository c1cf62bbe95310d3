/*
 * Exposes a native rendering component, built from an AWT drawing-area peer, as a field container.
 * The constructor asks native code to create the component from the peer and hands the returned
 * pointer to the base class. Each public field wrapper is then looked up by name on that native
 * object, so reading or setting it works on native state. The methods are thin forwards: most pass
 * this object's native handle, plus any arguments, to a native function, and pointers that come
 * back are wrapped as Java objects. Java keeps no state of its own beyond the handle and the field
 * wrappers.
 */
package com.calnedor.scaleviz.awt;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.awt.peer.SwDrawingAreaPeer;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.mpeg.SoMPEGRenderer;
import com.calnedor.inventor.nodes.SoCamera;

import java.awt.Point;

@Deprecated
public class SoComponentBase extends SoFieldContainer
{
	/**
	 * Instance initializers like this one run only after the super constructor returns, so the
	 * native handle is already stored when each field is looked up. The lookup uses exactly the
	 * string given here, so renaming a Java field does not rename the native field it binds to.
	 */
	public final SoSFBool visible = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "visible"));
	public final SoSFBool focus = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "focus"));
	public final SoSFFieldContainer gcTemplate = ObjectManager.getManagedObjectFor(SoSFFieldContainer.class, this.getFieldHandle(this.getNativeResourceHandle(), "gcTemplate"));
	public final SoSFVec2i32 size = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, this.getFieldHandle(this.getNativeResourceHandle(), "size"));
	public final SoSFVec2i32 position = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, this.getFieldHandle(this.getNativeResourceHandle(), "position"));
	public final SoSFFieldContainer sceneManager = ObjectManager.getManagedObjectFor(SoSFFieldContainer.class, this.getFieldHandle(this.getNativeResourceHandle(), "sceneManager"));
	public final SoSFFieldContainer remoteServer = ObjectManager.getManagedObjectFor(SoSFFieldContainer.class, this.getFieldHandle(this.getNativeResourceHandle(), "remoteServer"));
	public final SoSFColor vncColorMask = ObjectManager.getManagedObjectFor(SoSFColor.class, this.getFieldHandle(this.getNativeResourceHandle(), "vncColorMask"));
	public final SoSFFieldContainer cameraBase = ObjectManager.getManagedObjectFor(SoSFFieldContainer.class, this.getFieldHandle(this.getNativeResourceHandle(), "cameraBase"));
	public final SoSFBool hiddenLine = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "hiddenLine"));
	public final SoSFBool stereoActive = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoActive"));
	public final SoSFEnum stereoType = ObjectManager.getManagedObjectFor(SoSFEnum.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoType"));
	public final SoSFBool stereoAbsoluteAdjustments = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoAbsoluteAdjustments"));
	public final SoSFFloat stereoOffset = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoOffset"));
	public final SoSFFloat stereoBalance = ObjectManager.getManagedObjectFor(SoSFFloat.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoBalance"));
	public final SoSFBool stereoReversed = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoReversed"));
	public final SoSFBitMask stereoColorMask = ObjectManager.getManagedObjectFor(SoSFBitMask.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoColorMask"));
	public final SoSFBool stereoNearFrac = ObjectManager.getManagedObjectFor(SoSFBool.class, this.getFieldHandle(this.getNativeResourceHandle(), "stereoNearFrac"));

	/**
	 * Stereo type codes are plain ints, and two pairs share a value: RAW_STEREO and OPENGL_STEREO
	 * are both 3, and ANAGLYPH_STEREO and ANAGLYPH are both 4. A stored value of 3 therefore
	 * cannot tell which of its two names was used.
	 */
	public static final int NO_STEREO_VIEW = 0;
	public static final int INTERLACED_STEREO = 1;
	public static final int HALF_SCREEN_STEREO = 2;
	public static final int RAW_STEREO = 3;
	public static final int OPENGL_STEREO = 3;
	public static final int ANAGLYPH_STEREO = 4;
	public static final int ANAGLYPH = 4;
	public static final int SSDI_STEREO = 5;
	public static final int PASSIVE_STEREO = 6;
	/**
	 * Each color is a single bit, so colors combine with bitwise OR. For example, RED | BLUE gives
	 * 5, and all three colors together give 7.
	 */
	public static final int RED = 1;
	public static final int GREEN = 2;
	public static final int BLUE = 4;


	public SoComponentBase(SwDrawingAreaPeer peer)
	{
		// The static native call runs before the super constructor. It creates the native
		// component from the peer, and its pointer is passed on with CreateInstance.
		super(Inventor.ConstructorCommand.CreateInstance, constructor(peer));
	}
	private static native long constructor(SwDrawingAreaPeer peer);


	/**
	 * Native code returns 0 when there is no grabber, and this method then returns null. Otherwise
	 * it builds a new SoFrameGrabber on each call, so two calls give two distinct Java wrappers.
	 */
	public SoFrameGrabber getFrameGrabber()
	{
		long nativeHandle = this.getFrameGrabberNativ(this.getNativeResourceHandle());

		return (nativeHandle != 0) ?
			(new SoFrameGrabber(nativeHandle)) :
			null;
	}
	private native long getFrameGrabberNativ(long nativeHandle);

	/**
	 * This redraw hook, like preRedraw, postRedraw and setInteractiveCount below, forwards
	 * straight to native code with this component's handle. Java keeps no state for them, so
	 * nothing here checks the order in which they are called.
	 */
	public void notifyRedraw()
	{
		notifyRedrawNativ(this.getNativeResourceHandle());
	}
	private static native void notifyRedrawNativ(long nativeHandle);

	public boolean isLocalRedraw()
	{
		return isLocalRedrawNativ(this.getNativeResourceHandle());
	}
	private static native boolean isLocalRedrawNativ(long nativeHandle);

	public void preRedraw()
	{
		preRedrawNativ(this.getNativeResourceHandle());
	}
	private static native void preRedrawNativ(long nativeHandle);

	/**
	 * The increment is passed through unchanged, and no sign or bounds check happens in Java.
	 */
	public void setInteractiveCount(int inc)
	{
		setInteractiveCountNativ(this.getNativeResourceHandle(), inc);
	}
	private static native void setInteractiveCountNativ(long nativeHandle, int inc);

	public void postRedraw()
	{
		postRedrawNativ(this.getNativeResourceHandle());
	}
	private static native void postRedrawNativ(long nativeHandle);

	/**
	 * The flag is read from native code on every call and is not cached in Java.
	 */
	public boolean getSynchronize()
	{
		return getSynchronizeNativ(this.getNativeResourceHandle());
	}
	private static native boolean getSynchronizeNativ(long nativeHandle);

	/**
	 * The native pointer is resolved through ObjectManager into a managed SoSceneManager, rather
	 * than wrapped with new as getFrameGrabber does.
	 */
	public SoSceneManager getSceneManager()
	{
		return ObjectManager.getManagedObjectFor(
			SoSceneManager.class, 
			this.getSceneManagerNativ(this.getNativeResourceHandle())
		);

	}
	private static native long getSceneManagerNativ(long theSbPtrId);

	public void setMPEGRecorder(SoMPEGRenderer renderer)
	{
		// A null renderer is sent as Inventor.ZeroHandle, so callers may pass null in place of a
		// renderer.
		setMPEGRecorderNativ(
			this.getNativeResourceHandle(),
			(renderer != null) ? renderer.getNativeResourceHandle() : Inventor.ZeroHandle
		);
	}

	/**
	 * Like getSceneManager, this resolves the native pointer through ObjectManager instead of
	 * building a new wrapper.
	 */
	public SoMPEGRenderer getMPEGRecorder()
	{
		return ObjectManager.getManagedObjectFor(
			SoMPEGRenderer.class, 
			this.getMPEGRecorderNativ(this.getNativeResourceHandle())
		);

	}
	private static native long getMPEGRecorderNativ(long theSbPtrId);
	private static native void setMPEGRecorderNativ(long handle, long recorder);

	/**
	 * This call takes no handle, so its answer cannot depend on which component it is called on.
	 * The same holds for isRemoteMustDraw.
	 */
	public boolean isRemoteClientConnected()
	{
		return isRemoteClientConnectedNativ();
	}
	private static native boolean isRemoteClientConnectedNativ();

	public boolean isRemoteMustDraw()
	{
		return isRemoteMustDrawNativ();
	}
	private static native boolean isRemoteMustDrawNativ();

	public void updateRemoteInteraction(boolean turnOn)
	{
		updateRemoteInteractionNativ(this.getNativeResourceHandle(), turnOn);
	}
	private static native void updateRemoteInteractionNativ(long nativeHandle, boolean turnOn);

	public boolean isRemoteLossyInteractive()
	{
		return isRemoteLossyInteractiveNativ(this.getNativeResourceHandle());
	}
	private static native boolean isRemoteLossyInteractiveNativ(long nativeHandle);

	/**
	 * A null pos throws NullPointerException before native code is reached. Only its x and y are
	 * sent.
	 */
	public void posChanged(Point pos)
	{
		posChangedNativ(this.getNativeResourceHandle(), pos.x, pos.y);
	}
	private static native void posChangedNativ(long nativeHandle, int posX, int posY);

	public void applyVncColorMask()
	{
		applyVncColorMaskNativ(this.getNativeResourceHandle());
	}
	private static native void applyVncColorMaskNativ(long nativeHandle);

	public void setStereoElement()
	{
		setStereoElementNativ(this.getNativeResourceHandle());
	}
	private static native void setStereoElementNativ(long nativeHandle);

	/**
	 * mode.getValue() turns the enum into the int the native side takes, so a null mode throws
	 * NullPointerException here.
	 */
	public void setStereoCameraMode(SoCamera.StereoModes mode)
	{
		setStereoCameraModeNativ(this.getNativeResourceHandle(), mode.getValue());
	}
	private static native void setStereoCameraModeNativ(long nativeHandle, int mode);

	/**
	 * The flag is forwarded unchanged with this component's handle.
	 */
	public void setFirstStereoPass(boolean flag)
	{
		setFirstStereoPassNativ(this.getNativeResourceHandle(), flag);
	}
	private static native void setFirstStereoPassNativ(long nativeHandle, boolean flag);
}
