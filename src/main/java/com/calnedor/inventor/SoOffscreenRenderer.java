package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.helpers.SbGLShareContext;
import com.calnedor.inventor.image.SoRasterImageRW;
import com.calnedor.inventor.nodes.SoFullSceneAntialiasing;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Every public operation runs its native call under ObjectManager.globalLock and releases the lock
 * in a finally block, even when the call throws.
 */
@SuppressWarnings("all")
public class SoOffscreenRenderer extends com.calnedor.inventor.Inventor
{
	/**
	Enumeration used for the various components types.
	*/
	public enum Components implements IntegerValuedEnum
	{
		/**
		 color layer (1 component)
		*/
		LUMINANCE(getLUMINANCE()),
		
		/**
		 color and alpha layers (2 components)
		*/
		LUMINANCE_TRANSPARENCY(getLUMINANCETRANSPARENCY()),
		
		/**
		 red, green and blue layer (3 components)
		*/
		RGB(getRGB()),
		
		/**
		 red, green, blue, and alpha (4 components)
		*/
		RGBA(getRGBA()),
		
		RGB_TRANSPARENCY(getRGBTRANSPARENCY());
		
		/**
		 * Each constant's value comes from native code when the enum class loads, so the native
		 * library must be loaded before this enum is first used.
		 */
		Components(int value)
		{
			this.value = value;
		}
		
		/**
		 * Kept only for older callers, and forwards to valueOf(int).
		 */
		@Deprecated public static Components fromValue(int value) { return valueOf(value); }
		public static Components valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(Components.class, value); }
		public int getValue() { return value; }
		
		private int value;
		private static native int getLUMINANCE();
		private static native int getLUMINANCETRANSPARENCY();
		private static native int getRGB();
		private static native int getRGBA();
		private static native int getRGBTRANSPARENCY();
	}
	
	/**
	Enumeration for the TIFF compression modes.
	*/
	public enum TIFFCompressionModes implements IntegerValuedEnum
	{
		NO_COMPRESSION(getNOCOMPRESSION()),
		
		PACKBITS_COMPRESSION(getPACKBITSCOMPRESSION());
		
		TIFFCompressionModes(int value)
		{
			this.value = value;
		}
		
		@Deprecated public static TIFFCompressionModes fromValue(int value) { return valueOf(value); }
		public static TIFFCompressionModes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(TIFFCompressionModes.class, value); }
		public int getValue() { return value; }
		
		private int value;
		private static native int getNOCOMPRESSION();
		private static native int getPACKBITSCOMPRESSION();
	}
	
	/**
	Enumeration for the buffer types.
	*/
	public enum BufferTypes implements IntegerValuedEnum
	{
		RGB_BUFFER(getRGBBUFFER()),
		
		JPEG_BUFFER(getJPEGBUFFER());
		
		BufferTypes(int value)
		{
			this.value = value;
		}
		
		@Deprecated public static BufferTypes fromValue(int value) { return valueOf(value); }
		public static BufferTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(BufferTypes.class, value); }
		public int getValue() { return value; }
		
		private int value;
		private static native int getRGBBUFFER();
		private static native int getJPEGBUFFER();
	}
	
	/**
	Enumeration for Abort callback return code.
	*/
	public enum AbortCodes implements IntegerValuedEnum
	{
		CONTINUE(getCONTINUE()),
		
		ABORT(getABORT());
		
		AbortCodes(int value)
		{
			this.value = value;
		}
		
		@Deprecated public static AbortCodes fromValue(int value) { return valueOf(value); }
		public static AbortCodes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(AbortCodes.class, value); }
		public int getValue() { return value; }
		
		private int value;
		private static native int getCONTINUE();
		private static native int getABORT();
	}
	
	/**
	 color layer (1 component)
	*/
	@Deprecated public static final int LUMINANCE = Components.getLUMINANCE();
	
	/**
	 color and alpha layers (2 components)
	*/
	@Deprecated public static final int LUMINANCE_TRANSPARENCY = Components.getLUMINANCETRANSPARENCY();
	
	/**
	 red, green and blue layer (3 components)
	*/
	@Deprecated public static final int RGB = Components.getRGB();
	
	/**
	 red, green, blue, and alpha (4 components)
	*/
	@Deprecated public static final int RGBA = Components.getRGBA();
	
	/**
	 * Copies the value from native code, like the other deprecated int constants. New code should
	 * use the enum constants.
	 */
	@Deprecated public static final int RGB_TRANSPARENCY = Components.getRGBTRANSPARENCY();
	
	@Deprecated public static final int NO_COMPRESSION = TIFFCompressionModes.getNOCOMPRESSION();
	
	@Deprecated public static final int PACKBITS_COMPRESSION = TIFFCompressionModes.getPACKBITSCOMPRESSION();
	
	@Deprecated public static final int RGB_BUFFER = BufferTypes.getRGBBUFFER();
	
	@Deprecated public static final int JPEG_BUFFER = BufferTypes.getJPEGBUFFER();
	
	@Deprecated public static final int CONTINUE = AbortCodes.getCONTINUE();
	
	@Deprecated public static final int ABORT = AbortCodes.getABORT();
	
	/**
	Constructor for a render area of size area
	*/
	public SoOffscreenRenderer(SbViewportRegion area)
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync(area));
	}
	
	/**
	 * The lock is taken in a static helper because the native constructor must run before
	 * this(...) can be called, and no instance methods exist yet. A null area is passed as
	 * ZeroHandle.
	 */
	private static long ctorImplSync(SbViewportRegion area)
	{
		ObjectManager.globalLock.lock();
		try { return ctorImpl(area != null ? area.getNativeResourceHandle() : ZeroHandle); }
		finally { ObjectManager.globalLock.unlock(); }
	}
	private static native long ctorImpl(long area);
	
	/**
	Constructor that uses glAction.
	*/
	public SoOffscreenRenderer(SoGLRenderAction glAction)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(glAction));
	}
	
	/**
	 * Same pattern as ctorImplSync. A null action is passed as ZeroHandle.
	 */
	private static long ctorImpl1Sync(SoGLRenderAction glAction)
	{
		ObjectManager.globalLock.lock();
		try { return ctorImpl1(glAction != null ? glAction.getNativeResourceHandle() : ZeroHandle); }
		finally { ObjectManager.globalLock.unlock(); }
	}
	private static native long ctorImpl1(long glAction);
	
	/**
	Set the viewport for the render area to area.
	*/
	public void setViewportRegion(final SbViewportRegion area)
	{
		acquireLock(ObjectManager.globalLock);
		try { setViewportRegionImpl(getNativeResourceHandle(), area != null ? area.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setViewportRegionImpl(long _self, long area);
	
	
	/**
	Fetch the viewport region.
	*/
	public SbViewportRegion getViewportRegion()
	{
		// A fresh region is allocated on every call and the native side fills it, so callers get
		// their own object and are not bound to the renderer's state.
		SbViewportRegion area = new SbViewportRegion();
		acquireLock(ObjectManager.globalLock);
		try { getViewportRegionImpl(getNativeResourceHandle(), area.getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
		return area;
	}
	private static native void getViewportRegionImpl(long _self, long area);
	
	
	/**
	Set a new component type for the output.
	*/
	public void setComponents(Components components)
	{
		acquireLock(ObjectManager.globalLock);
		// A null components argument throws NullPointerException here, before any native call.
		try { setComponentsImpl(getNativeResourceHandle(), components.getValue()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setComponentsImpl(long _self, int components);
	
	/**
	Gets the Components used for the output.
	*/
	public Components getComponents()
	{
		int returnValue;
		acquireLock(ObjectManager.globalLock);
		try { returnValue = getComponentsImpl(getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
		// Maps the native int back to the enum. How an unknown value is handled depends on
		// IntegerValuedEnumHelper.
		return IntegerValuedEnumHelper.fromIntValue(Components.class, returnValue);
	}
	private static native int getComponentsImpl(long _self);
	
	/**
	Set a new background color.
	*/
	public void setBackgroundColor(SbColor color)
	{
		acquireLock(ObjectManager.globalLock);
		// A null color is passed to native code as a null array, not replaced with a default.
		try { setBackgroundColorImpl(getNativeResourceHandle(), color != null ? color.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setBackgroundColorImpl(long _self, float[] color);
	
	
	/**
	Get current background color.
	*/
	public SbColor getBackgroundColor()
	{
		// The native side fills color.array in place. A new SbColor is returned on each call.
		SbColor color = new SbColor();
		acquireLock(ObjectManager.globalLock);
		try { getBackgroundColorImpl(getNativeResourceHandle(), color.array); }
		finally { releaseLock(ObjectManager.globalLock); }
		return color;
	}
	private static native void getBackgroundColorImpl(long _self, float[] color);
	
	
	/**
	Set a new background color with alpha.
	*/
	public void setBackgroundColorRGBA(SbColorRGBA color)
	{
		acquireLock(ObjectManager.globalLock);
		try { setBackgroundColorRGBAImpl(getNativeResourceHandle(), color != null ? color.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setBackgroundColorRGBAImpl(long _self, float[] color);
	
	
	/**
	Get current background color with alpha.
	*/
	public SbColorRGBA getBackgroundColorRGBA()
	{
		// Same as getBackgroundColor, but the array also carries alpha.
		SbColorRGBA color = new SbColorRGBA();
		acquireLock(ObjectManager.globalLock);
		try { getBackgroundColorRGBAImpl(getNativeResourceHandle(), color.array); }
		finally { releaseLock(ObjectManager.globalLock); }
		return color;
	}
	private static native void getBackgroundColorRGBAImpl(long _self, float[] color);
	
	
	/**
	Renders the scene graph rooted by root,  writing the result to an internal pixel buffer.
	Returns true if the image was completely rendered , false if  the render was aborted using an Abort Callback.
	*/
	public boolean render(SoNode scene)
	{
		acquireLock(ObjectManager.globalLock);
		// A null scene is passed as ZeroHandle. Returns false when an abort callback stopped the
		// render.
		try { return renderImpl(getNativeResourceHandle(), scene != null ? scene.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean renderImpl(long _self, long scene);
	
	
	/**
	Renders the given path, writing the result to an internal pixel buffer.
	*/
	public boolean render(SoPath scene)
	{
		acquireLock(ObjectManager.globalLock);
		// A null path is passed as ZeroHandle. The return value means the same as for
		// render(SoNode).
		try { return renderImpl1(getNativeResourceHandle(), scene != null ? scene.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean renderImpl1(long _self, long scene);
	
	
	/**
	This returns the render action.
	*/
	public SoGLRenderAction getGLRenderAction()
	{
		acquireLock(ObjectManager.globalLock);
		// The native action pointer is wrapped through ObjectManager, which supplies the Java
		// object for that pointer.
		try { return ObjectManager.getManagedObjectFor(SoGLRenderAction.class, getGLRenderActionImpl(getNativeResourceHandle().longValue())); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native long getGLRenderActionImpl(long _self);
	
	
	/**
	This sets a new GLRenderAction for the rendering.
	*/
	public void setGLRenderAction(SoGLRenderAction action)
	{
		// The field is assigned before the lock is taken and before the native call, so it changes
		// even if the native call throws. Passing null clears it and sends ZeroHandle.
		this.glRenderAction = action;
		acquireLock(ObjectManager.globalLock);
		try { setGLRenderActionImpl(getNativeResourceHandle(), action != null ? action.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setGLRenderActionImpl(long _self, long action);
	
	
	/**
	Set the section of the image buffer to copy the pixels into.
	*/
	public void setRegion(SbVec2s imageStart, SbVec2s imageFinish)
	{
		acquireLock(ObjectManager.globalLock);
		// Either corner may be null and is passed as a null array. The coordinates are 16-bit
		// shorts, so use setRegioni32 for larger values.
		try { setRegionImpl(getNativeResourceHandle(), imageStart != null ? imageStart.array : null, imageFinish != null ? imageFinish.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setRegionImpl(long _self, short[] imageStart, short[] imageFinish);
	
	
	/**
	Set the section of the image buffer to copy the pixels into, using 32-bit coordinates.
	*/
	public void setRegioni32(SbVec2i32 imageStart, SbVec2i32 imageFinish)
	{
		acquireLock(ObjectManager.globalLock);
		// 32-bit version of setRegion. Null corners are likewise passed as null arrays.
		try { setRegioni32Impl(getNativeResourceHandle(), imageStart != null ? imageStart.array : null, imageFinish != null ? imageFinish.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setRegioni32Impl(long _self, int[] imageStart, int[] imageFinish);
	
	
	/**
	Gets the scratch buffer of the given type.
	*/
	public byte[] getBuffer(BufferTypes type)
	{
		acquireLock(ObjectManager.globalLock);
		// A null type throws NullPointerException. The returned array comes from native code for
		// the buffer type requested.
		try { return getBufferImpl(getNativeResourceHandle(), type.getValue()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native byte[] getBufferImpl(long _self, int type);
	
	/**
	Provided for convenience and backwards compatibility.
	Returns the RGB buffer.
	*/
	public byte[] getBuffer()
	{
		// The round trip through valueOf yields RGB_BUFFER itself, so this is the same as passing
		// BufferTypes.RGB_BUFFER.
		return getBuffer(BufferTypes.valueOf(BufferTypes.RGB_BUFFER.getValue()));
	}
	
	/**
	Gets the size of the scratch buffer (which may be a JPEG buffer).
	*/
	public long getBufferSize(BufferTypes type)
	{
		acquireLock(ObjectManager.globalLock);
		// A null type throws NullPointerException.
		try { return getBufferSizeImpl(getNativeResourceHandle(), type.getValue()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native long getBufferSizeImpl(long _self, int type);
	
	/**
	Provided for convenience and backwards compatibility.
	*/
	public long getBufferSize()
	{
		// Defaults to the RGB buffer, like getBuffer().
		return getBufferSize(BufferTypes.valueOf(BufferTypes.RGB_BUFFER.getValue()));
	}
	
	/**
	Writes pixels to an SGI style image file. Returns true if successful.
	*/
	public boolean writeToRGB(String fileName)
	{
		acquireLock(ObjectManager.globalLock);
		try { return writeToRGBImpl(getNativeResourceHandle(), fileName); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToRGBImpl(long _self, String fileName);
	
	
	/**
	Writes pixels to a JPEG (.jpg) file. Returns true if successful.
	<code>quality</code> ranges from 0.0 to 1.0, 0.0 beeing smallest filesize and lowest quality.
	*/
	public boolean writeToJPEG(String fileName, float quality)
	{
		acquireLock(ObjectManager.globalLock);
		try { return writeToJPEGImpl(getNativeResourceHandle(), fileName, quality); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToJPEGImpl(long _self, String fileName, float quality);
	
	/**
	Provided for convenience and backwards compatibility. Uses default quality = 1.0f.
	*/
	public boolean writeToJPEG(String fileName)
	{
		// Defaults to the highest quality, 1.0f.
		return writeToJPEG(fileName, 1.0f);
	}
	
	/**
	Writes pixels to a JPEG buffer.
	<code>quality</code> ranges from 0.0 to 1.0, 0.0 beeing smallest filesize and lowest quality.
	*/
	public boolean writeToJPEGBuffer(float quality)
	{
		// This method locks directly instead of through acquireLock, unlike the file writers. The
		// encoded result can then be read with getBuffer(JPEG_BUFFER).
		ObjectManager.globalLock.lock();
		try { return writeToJPEGBufferImpl(getNativeResourceHandle(), quality); }
		finally { ObjectManager.globalLock.unlock(); }
	}
	private static native boolean writeToJPEGBufferImpl(long _self, float quality);
	
	
	/**
	Writes pixels to a PostScript file. Returns true if successful.
	*/
	public boolean writeToPostScript(String fileName)
	{
		acquireLock(ObjectManager.globalLock);
		try { return writeToPostScriptImpl(getNativeResourceHandle(), fileName); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToPostScriptImpl(long _self, String fileName);
	
	
	/**
	Writes pixels to a PostScript file with the given file size. Returns true if successful.
	*/
	public boolean writeToPostScript(String fileName, SbVec2f fileSize)
	{
		acquireLock(ObjectManager.globalLock);
		try { return writeToPostScriptImpl1(getNativeResourceHandle(), fileName, fileSize != null ? fileSize.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToPostScriptImpl1(long _self, String fileName, float[] fileSize);
	
	
	/**
	Obtain the number of screen pixels per inch.
	*/
	public static float getScreenPixelsPerInch()
	{
		// A static method, so it locks directly instead of through the instance helper
		// acquireLock.
		ObjectManager.globalLock.lock();
		try { return getScreenPixelsPerInchImpl(); }
		finally { ObjectManager.globalLock.unlock(); }
	}
	private static native float getScreenPixelsPerInchImpl();
	
	
	/**
	Returns the maximum resolution supported for offscreen rendering.
	*/
	public static SbVec2s getMaximumResolution()
	{
		// A static query that needs no renderer instance, so it locks the global lock directly.
		// The result is in 16-bit shorts.
		SbVec2s maxResolution = new SbVec2s();
		ObjectManager.globalLock.lock();
		try { getMaximumResolutionImpl(maxResolution.array); }
		finally { ObjectManager.globalLock.unlock(); }
		return maxResolution;
	}
	private static native void getMaximumResolutionImpl(short[] maxResolution);
	
	/**
	Writes to a raster file using the given SoRasterImageRW.
	*/
	public boolean writeToRaster(String fileName, SoRasterImageRW rw)
	{
		acquireLock(ObjectManager.globalLock);
		try { return writeToRasterImpl(getNativeResourceHandle(), fileName, rw != null ? rw.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToRasterImpl(long _self, String fileName, long rw);
	
	
	public void setShareContext(SbGLShareContext shareContext)
	{
		acquireLock(ObjectManager.globalLock);
		try { setShareContextImpl(getNativeResourceHandle(), shareContext != null ? shareContext.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setShareContextImpl(long _self, long shareContext);
	
	
	public SbGLShareContext getShareContext()
	{
		// A new SbGLShareContext is created on each call and its native handle is filled by the
		// native side.
		SbGLShareContext shareContext = new SbGLShareContext();
		acquireLock(ObjectManager.globalLock);
		try { getShareContextImpl(getNativeResourceHandle(), shareContext.getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
		return shareContext;
	}
	private static native void getShareContextImpl(long _self, long shareContext);
	
	
	/**
	Writes to a PNG file.
	*/
	public boolean writeToPNG(String fileName)
	{
		acquireLock(ObjectManager.globalLock);
		try { return writeToPNGImpl(getNativeResourceHandle(), fileName); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToPNGImpl(long _self, String fileName);
	
	
	/**
	Set the color depth.
	*/
	public void setColorDepth(int colorDepth)
	{
		acquireLock(ObjectManager.globalLock);
		try { setColorDepthImpl(getNativeResourceHandle(), colorDepth); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setColorDepthImpl(long _self, int colorDepth);
	
	
	/**
	Get the current color depth.
	*/
	public int getColorDepth()
	{
		acquireLock(ObjectManager.globalLock);
		try { return getColorDepthImpl(getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native int getColorDepthImpl(long _self);
	
	
	/**
	Set the number of pixels to be used for the edges of shape for anti aliasing.
	*/
	public void setNumEdgePixels(int numEdgePixels)
	{
		acquireLock(ObjectManager.globalLock);
		try { setNumEdgePixelsImpl(getNativeResourceHandle(), numEdgePixels); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setNumEdgePixelsImpl(long _self, int numEdgePixels);
	
	
	/**
	Get the number of pixels to be used for the edges of a shape for anti aliasing.
	*/
	public int getNumEdgePixels()
	{
		acquireLock(ObjectManager.globalLock);
		try { return getNumEdgePixelsImpl(getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native int getNumEdgePixelsImpl(long _self);
	
	
	/**
	Set the observer that is notified of the rendered tiles.
	*/
	public void setTileObserver(SoOffscreenTileObserver tileObserver)
	{
		// As with setGLRenderAction, the field is kept so the observer is not collected while
		// native code may still notify it. Passing null clears it and sends ZeroHandle.
		this.tileObserver = tileObserver;
		acquireLock(ObjectManager.globalLock);
		try { setTileObserverImpl(getNativeResourceHandle(), tileObserver != null ? tileObserver.getNativeResourceHandle() : ZeroHandle); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setTileObserverImpl(long _self, long tileObserver);
	
	
	/**
	Set the Maximum Tile Size.
	*/
	public void setMaxTileSize(SbVec2s maxTileSize)
	{
		acquireLock(ObjectManager.globalLock);
		try { setMaxTileSizeImpl(getNativeResourceHandle(), maxTileSize != null ? maxTileSize.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setMaxTileSizeImpl(long _self, short[] maxTileSize);
	
	
	/**
	Get the Maximum Tile Size.
	*/
	public SbVec2s getMaxTileSize()
	{
		SbVec2s maxTileSize = new SbVec2s();
		acquireLock(ObjectManager.globalLock);
		try { getMaxTileSizeImpl(getNativeResourceHandle(), maxTileSize.array); }
		finally { releaseLock(ObjectManager.globalLock); }
		return maxTileSize;
	}
	private static native void getMaxTileSizeImpl(long _self, short[] maxTileSize);
	
	
	/**
	Set the Maximum Sub Image.
	*/
	public void setMaxSubimage(SbVec2s subImage)
	{
		acquireLock(ObjectManager.globalLock);
		try { setMaxSubimageImpl(getNativeResourceHandle(), subImage != null ? subImage.array : null); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setMaxSubimageImpl(long _self, short[] subImage);
	
	
	/**
	Get the Maximum Sub Image.
	*/
	public SbVec2s getMaxSubimage()
	{
		SbVec2s subImage = new SbVec2s();
		acquireLock(ObjectManager.globalLock);
		try { getMaxSubimageImpl(getNativeResourceHandle(), subImage.array); }
		finally { releaseLock(ObjectManager.globalLock); }
		return subImage;
	}
	private static native void getMaxSubimageImpl(long _self, short[] subImage);
	
	
	/**
	Writes to a BMP file. Only supported on Windows.
	*/
	public boolean writeToBMP(String filename)
	{
		// The check happens before the lock is taken, so on other platforms no native call is made
		// and the caller gets UnsupportedOperationException. This throws NullPointerException if
		// the os.name property is absent.
		if (!System.getProperty("os.name").toLowerCase().startsWith("win"))
			throw new UnsupportedOperationException("Unsupported platform.");
		acquireLock(ObjectManager.globalLock);
		try { return writeToBMPImpl(getNativeResourceHandle(), filename); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean writeToBMPImpl(long _self, String filename);
	
	
	/**
	Return if pbuffers are used or not.
	*/
	public boolean getPbufferEnable()
	{
		acquireLock(ObjectManager.globalLock);
		try { return getPbufferEnableImpl(getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean getPbufferEnableImpl(long _self);
	
	
	/**
	Use pbuffers or not, if available.
	*/
	public void setPbufferEnable(boolean enable)
	{
		acquireLock(ObjectManager.globalLock);
		try { setPbufferEnableImpl(getNativeResourceHandle(), enable); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setPbufferEnableImpl(long _self, boolean enable);
	
	
	/**
	Enable or disable full scene anti-aliasing with the given quality and texture mode.
	Convenience methods are provided for backwards compatibility.
	*/
	public void setFullSceneAntialiasing(boolean enable, float quality, int textures)
	{
		acquireLock(ObjectManager.globalLock);
		try { setFullSceneAntialiasingImpl(getNativeResourceHandle(), enable, quality, textures); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native void setFullSceneAntialiasingImpl(long _self, boolean enable, float quality, int textures);
	
	/**Provided for backwards compatibility.*/
	public void setFullSceneAntialiasing(boolean enable, float quality)
	{
		// Uses SoFullSceneAntialiasing.ALL for the texture mode.
		setFullSceneAntialiasing(enable, quality, SoFullSceneAntialiasing.ALL);
	}
	
	/**Provided for backwards compatibility.*/
	public void setFullSceneAntialiasing(boolean enable)
	{
		// A quality of -1.0f is passed through unchanged, and SoFullSceneAntialiasing.ALL is
		// passed as the texture mode.
		setFullSceneAntialiasing(enable, -1.0f, SoFullSceneAntialiasing.ALL);
	}
	
	
	/**
	Returns true if full scene anti-aliasing is enabled.
	*/
	public boolean isFullSceneAntialiasing()
	{
		acquireLock(ObjectManager.globalLock);
		try { return isFullSceneAntialiasingImpl(getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	private static native boolean isFullSceneAntialiasingImpl(long _self);
	
	
	/**
	Returns the Full Scene Antialiasing quality setting.
	Throws UnsupportedOperationException if no quality is available.
	*/
	public float getFullSceneAntialiasingQuality()
	{
		// The native call writes into a one-element array and reports through its return value
		// whether the array holds a valid quality.
		boolean hasQuality;
		float[] quality = new float[1];
		acquireLock(ObjectManager.globalLock);
		// The array's single element is meaningful only when this call returns true.
		try { hasQuality = getFullSceneAntialiasingQualityImpl(getNativeResourceHandle(), quality); }
		finally { releaseLock(ObjectManager.globalLock); }
		// When no quality is available this throws instead of returning a sentinel, so callers
		// should test isFullSceneAntialiasing first or catch the exception.
		if (!hasQuality)
			throw new UnsupportedOperationException();
		return quality[0];
	}
	private static native boolean getFullSceneAntialiasingQualityImpl(long _self, float[] quality);
	
	
	/**
	 * Every public constructor ends up here, after the native object has been created under the
	 * global lock. Fields are initialized only after the superclass has attached the handle.
	 */
	protected SoOffscreenRenderer(ConstructorCommand command, long nativeHandle)
	{
		super(command, nativeHandle);
		initializeFields();
	}
	
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle)
	{
		// Only instances this class creates get the nested handle whose deleteNativeHandle frees
		// the native object. Handles built with any other command use the generic handle type.
		return command == ConstructorCommand.CreateInstance ? new NativeResourceHandle(this, nativeHandle, command) : new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
	}
	
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(com.calnedor.inventor.Inventor managedObject, long nativeHandle, ConstructorCommand command)
		{
			super(managedObject, nativeHandle, command);
		}
		
		/**
		 * Deletion takes the global lock directly rather than through acquireLock, since it runs
		 * on the handle and not on a live renderer.
		 */
		protected void deleteNativeHandle(long nativeHandle)
		{
			ObjectManager.globalLock.lock();
			try { deleteNativeHandleImpl(nativeHandle); }
			finally { ObjectManager.globalLock.unlock(); }
		}
		
		private static native void deleteNativeHandleImpl(long nativeHandle);
	}
	
	/**
	 * Holds a Java reference to the action passed to setGLRenderAction, so while this renderer is
	 * reachable that action object is too and its native handle is not reclaimed.
	 */
	private SoGLRenderAction glRenderAction;
	/**
	 * Holds a Java reference to the observer passed to setTileObserver, so it stays reachable for
	 * as long as this renderer is.
	 */
	private SoOffscreenTileObserver tileObserver;
}
