/*
 * Wraps a native render area so Java code can configure it, feed it events and render it. Almost
 * every accessor follows one pattern: take ObjectManager.globalLock, pass this object's native
 * handle plus plain values to a static native method, and release the lock in finally so a
 * throwing native call cannot leave it held. Enums cross the boundary as their int values and come
 * back through IntegerValuedEnumHelper. Colors and sizes travel as arrays that the native side
 * reads or fills. Native pointers are turned back into managed wrappers through
 * ObjectManager.getManagedObjectFor. The native object is reference counted, and dispose succeeds
 * only while this wrapper holds the sole reference.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.nodes.SoInteractiveComplexity;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Collection;

/**
 * Serves as the single implementation of the antialiasing, transparency, stereo, interactive,
 * still-supersampling and base render-area interfaces, each backed by a native call.
 */
public class SoRenderAreaCore extends Inventor implements SiRenderAreaAntialiasing, SiRenderAreaTransparency, SiRenderAreaStereo, SiRenderAreaInteractive, SiRenderArea, SiRenderAreaStillSuperSampling, SafeDisposable {
  /**
   * Holds a Java reference to the last node handed to setSceneGraph, including null; getSceneGraph
   * asks the native side rather than reading this field.
   */
  private SoNode m_sceneGraph;
  /**
   * Holds the last stereo parameters handed to setStereoParameters, including null;
   * getStereoParameters queries the native side instead.
   */
  private SoStereoParameters stereoParameters;
  /**
   * Created once in the constructor and handed out unchanged by onStartRender(), so every caller
   * subscribes to the same handler object.
   */
  private final SbEventHandler<RenderEventArg> onStartRender;
  private void onSetSceneGraph(SoNode sceneGraph) {
    m_sceneGraph = sceneGraph;
  }
  
  @Override
  protected void preMortenClean() {
    super.preMortenClean();
  }
  
  /**
   * Throws if the object was already disposed; otherwise true only when the reference count is
   * exactly 1, for example false at a count of 2 while another holder still shares the native
   * object.
   */
  @Override
  public boolean isDisposable() {
    if (hasDispose())
      throw new IllegalStateException("Object already disposed.");
    return getRefCount() == 1;
  }
  
  /**
   * Has no path that returns false: it returns true after internalDispose, and throws instead when
   * already disposed (from isDisposable) or when the reference count is not 1.
   */
  @Override
  public boolean dispose() {
    if (isDisposable()) {
      internalDispose();
      return true;
    }
    throw new IllegalStateException("Object still referenced.");
    
  }
  
  private static native void invalidateGLContext(final long nativeResourceHandle);
  
  /**
   * Native entry points all take the raw handle first; enum settings such as interactive mode,
   * transparency, antialiasing mode and clear policy travel as the int from getValue().
   */
  private static native void setInteractiveModeImpl(final long nativeResourceHandle, final int useInteractiveMode);
  /**
   * Returns a native id for the registered handler; removeOnStartRenderEventHandler needs that
   * same id to unregister it.
   */
  private static native long addOnStartRenderEventHandler(final long nativeResourceHandle, OnStartRenderEventHandler eventHandler, final String handlerClassName);
  private static native float getClearDepthImpl(final long nativeResourceHandle);
  private static native void setClearDepthImpl(final long nativeResourceHandle, final float depth);
  private static native int getInteractiveModeImpl(final long nativeResourceHandle);
  private static native void setTransparencyTypeImpl(final long nativeResourceHandle, final int type);
  private static native void setAntialiasingQualityImpl(final long nativeResourceHandle, final float quality);
  private static native int getTransparencyTypeImpl(final long nativeResourceHandle);
  private static native long getSceneManagerImpl(final long nativeResourceHandle);
  private static native boolean removeOnStartRenderEventHandler(final long nativeResourceHandle, final long eventHandlerHandle);
  private static native void setStereoParametersImpl(final long nativeResourceHandle, final long stereoParameters);
  private static native void setClearPolicyImpl(final long nativeResourceHandle, final int clearUnusedBuffers);
  private static native boolean isStereoActivatedImpl(final long nativeResourceHandle);
  private static native void setAntialiasingModeImpl(final long nativeResourceHandle, final int antialiasingMode);
  private static native int getAntialiasingModeImpl(final long nativeResourceHandle);
  private static native float getAntialiasingQualityImpl(final long nativeResourceHandle);
  private static native long getStereoParametersImpl(final long nativeResourceHandle);
  /**
   * Writes the color into the caller's array in place rather than returning a new one.
   */
  private static native void getClearColorImpl(final long nativeResourceHandle, final float[] clearColor);
  private static native void setClearColorImpl(final long nativeResourceHandle, final float[] clearColor);
  private static native int getClearPolicyImpl(final long nativeResourceHandle);
  private static native void activateStereoImpl(final long nativeResourceHandle, final boolean activate);
  /**
   * Writes the dimensions into the caller's int array in place.
   */
  private static native void getSizeImpl(final long nativeResourceHandle, final int[] dimensions);
  
  /**
   * Declared as an inner class so it can reach the enclosing area's native handle; add stores the
   * native id in m_nativeEventHandler and remove passes it back.
   */
  private class OnStartRenderEventHandler extends SbEventHandler<RenderEventArg> {
    @Override
    protected void removeNativeEventHandler() {
      final boolean result = removeOnStartRenderEventHandler(SoRenderAreaCore.this.getNativeResourceHandle().longValue(), m_nativeEventHandler);
      // Only checked when assertions are enabled; otherwise a failed removal goes unreported.
      assert result;
    }
    
    @Override
    protected void addNativeEventHandler() {
      // The native side receives the event argument's class name together with this handler
      // object.
      final String classname = RenderEventArg.class.getName();
      m_nativeEventHandler = addOnStartRenderEventHandler(SoRenderAreaCore.this.getNativeResourceHandle().longValue(), this, classname);
    }
  }
  
  /**
   * Must be static because the public constructor calls it inside this(...), before any instance
   * exists. For the same reason it locks globalLock directly instead of going through acquireLock.
   * A null context is sent as ZeroHandle.
   */
  private static long ctorImplSync(final SoGLContext context) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl(context != null ? context.getNativeResourceHandle() : ZeroHandle);
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native long getSceneGraphImpl(final long nativeResourceHandle);
  private static native boolean processEventImpl(final long nativeResourceHandle, final long event);
  private static native void setStillSuperSamplingQualityImpl(final long nativeResourceHandle, final float quality);
  private static native long ctorImpl(final long glContext);
  private static native void setSceneGraphImpl(final long nativeResourceHandle, final long sceneGraph);
  private static native boolean processEventsImpl(final long nativeResourceHandle, final long[] eventList);
  private static native int renderImpl(final long nativeResourceHandle);
  private static native void setStillSuperSamplingDelayImpl(final long nativeResourceHandle, final int value);
  private static native float getStillSuperSamplingQualityImpl(final long nativeResourceHandle);
  private static native void setSizeImpl(final long nativeResourceHandle, final int[] dimensions);
  private static native int getStillSuperSamplingDelayImpl(final long nativeResourceHandle);
  
  /**
   * Wraps an already created native handle; onStartRender is final and so must be assigned here,
   * after initializeFields.
   */
  protected SoRenderAreaCore(Inventor.ConstructorCommand useMe, final long nativeResourceHandle) {
    super(useMe, nativeResourceHandle);
    initializeFields();
    onStartRender = new OnStartRenderEventHandler();
  }

  /** @param context Possibly null. */
  public SoRenderAreaCore(final SoGLContext context) {
    // Creates the native render area under the global lock, then wraps the handle it returns.
    this(ConstructorCommand.CreateInstance, ctorImplSync(context));
  }

  /**
   * The handle is reference counted, which supplies the getRefCount value that isDisposable
   * compares against 1.
   */
  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand useMe, final long nativeResourceHandle) {
    return new RefCountedNativeResourceHandle(this, nativeResourceHandle, useMe);
  }

  public boolean isStereoActivated() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isStereoActivatedImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  /**
   * Reads the scene graph from the native side and maps the returned pointer to its managed
   * SoNode, not to m_sceneGraph.
   */
  public SoNode getSceneGraph() {
    acquireLock(ObjectManager.globalLock);
    try {
      return ObjectManager.getManagedObjectFor(SoNode.class, getSceneGraphImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  public void setStillSuperSamplingQuality(final float quality) {
    acquireLock(ObjectManager.globalLock);
    try {
      setStillSuperSamplingQualityImpl(getNativeResourceHandle(), quality);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  @Override
  public SbVec2i32 getSize() {
    // The result is allocated before locking so that only the native fill of result.array happens
    // under the lock.
    final SbVec2i32 result = new SbVec2i32();
    acquireLock(ObjectManager.globalLock);
    try {
      getSizeImpl(getNativeResourceHandle(), result.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return result;
  }

  public void setStillSuperSamplingDelay(final int delayInMilliseconds) {
    acquireLock(ObjectManager.globalLock);
    try {
      setStillSuperSamplingDelayImpl(getNativeResourceHandle(), delayInMilliseconds);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setSize(final SbVec2i32 dimensions) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null vector is forwarded as a null array instead of being rejected on the Java side.
      setSizeImpl(getNativeResourceHandle(), (dimensions != null) ? dimensions.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public RenderStatus render() {
    acquireLock(ObjectManager.globalLock);
    try {
      // Maps the native int status to its RenderStatus constant.
      return IntegerValuedEnumHelper.fromIntValue(RenderStatus.class, renderImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
  
  /** @param eventList Non-null. */
  public boolean processEvents(final Collection<SoEvent> eventList) {
    // Rejects only a null collection; null entries inside it are allowed.
    if (eventList == null)
      throw new IllegalArgumentException("eventList cannot be null");
    // The array has one slot per element in iteration order, so positions line up with the
    // collection: [e1, null, e2] becomes [h1, ZeroHandle, h2].
    final long[] handles = new long[eventList.size()];
    int i = 0;
    for (final SoEvent e : eventList)
      handles[i++] = (e != null) ? e.getNativeResourceHandle() : ZeroHandle;
    // Handles are gathered before locking, so the lock covers only the native call.
    acquireLock(ObjectManager.globalLock);
    try {
      return processEventsImpl(getNativeResourceHandle(), handles);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public boolean processEvent(final SoEvent event) {
    acquireLock(ObjectManager.globalLock);
    try {
      return processEventImpl(getNativeResourceHandle(), (event != null) ? event.getNativeResourceHandle() : ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoSceneManager getSceneManager() {
    acquireLock(ObjectManager.globalLock);
    try {
      return ObjectManager.getManagedObjectFor(SoSceneManager.class, getSceneManagerImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setAntialiasingMode(final SoSceneManager.AntialiasingModes antialiasingMode) {
    acquireLock(ObjectManager.globalLock);
    try {
      // A null mode throws NullPointerException from getValue() inside the try, so the finally
      // block still releases the lock; setClearPolicy, setTransparencyType and setInteractiveMode
      // behave the same way.
      setAntialiasingModeImpl(getNativeResourceHandle(), antialiasingMode.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public ClearPolicies getClearPolicy() {
    acquireLock(ObjectManager.globalLock);
    try {
      return IntegerValuedEnumHelper.fromIntValue(ClearPolicies.class, getClearPolicyImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setClearColor(final SbColorRGBA color) {
    acquireLock(ObjectManager.globalLock);
    try {
      // Unlike the enum setters, a null color is forwarded as a null array rather than throwing.
      setClearColorImpl(getNativeResourceHandle(), color != null ? color.array : null);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setClearPolicy(final ClearPolicies clearPolicy) {
    acquireLock(ObjectManager.globalLock);
    try {
      setClearPolicyImpl(getNativeResourceHandle(), clearPolicy.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setAntialiasingQuality(final float quality) {
    acquireLock(ObjectManager.globalLock);
    try {
      setAntialiasingQualityImpl(getNativeResourceHandle(), quality);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public float getAntialiasingQuality() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getAntialiasingQualityImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoSceneManager.AntialiasingModes getAntialiasingMode() {
    acquireLock(ObjectManager.globalLock);
    try {
      return IntegerValuedEnumHelper.fromIntValue(SoSceneManager.AntialiasingModes.class, getAntialiasingModeImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoStereoParameters getStereoParameters() {
    acquireLock(ObjectManager.globalLock);
    try {
      // Maps the native pointer to its managed SoStereoParameters, which need not be the instance
      // stored in the stereoParameters field.
      return ObjectManager.getManagedObjectFor(SoStereoParameters.class, getStereoParametersImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /**
   * Always returns the same handler created in the constructor.
   */
  public SbEventHandler<RenderEventArg> onStartRender() {
    return onStartRender;
  }

  public void setSceneGraph(final SoNode content) {
    // The Java field is updated before the lock is taken, so it reflects the new node even if the
    // native call then throws.
    onSetSceneGraph(content);
    acquireLock(ObjectManager.globalLock);
    try {
      // A null node is sent as ZeroHandle.
      setSceneGraphImpl(getNativeResourceHandle(), (content != null ? content.getNativeResourceHandle() : ZeroHandle));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void activateStereo(boolean activate) {
    acquireLock(ObjectManager.globalLock);
    try {
      activateStereoImpl(getNativeResourceHandle(), activate);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public float getStillSuperSamplingQuality() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getStillSuperSamplingQualityImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoGLRenderAction.TransparencyTypes getTransparencyType() {
    acquireLock(ObjectManager.globalLock);
    try {
      return IntegerValuedEnumHelper.fromIntValue(SoGLRenderAction.TransparencyTypes.class, getTransparencyTypeImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SbColorRGBA getClearColor() {
    // Same fill-in-place pattern as getSize: allocate outside the lock, let the native side fill
    // result.array.
    final SbColorRGBA result = new SbColorRGBA();
    acquireLock(ObjectManager.globalLock);
    try {
      getClearColorImpl(getNativeResourceHandle(), result.array);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    return result;
  }

  public int getStillSuperSamplingDelay() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getStillSuperSamplingDelayImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setTransparencyType(final SoGLRenderAction.TransparencyTypes transparencyType) {
    acquireLock(ObjectManager.globalLock);
    try {
      setTransparencyTypeImpl(getNativeResourceHandle(), transparencyType.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setStereoParameters(final SoStereoParameters stereoParameters) {
    // Stored before the native call, as in setSceneGraph; a null argument is sent as ZeroHandle.
    this.stereoParameters = stereoParameters;
    acquireLock(ObjectManager.globalLock);
    try {
      setStereoParametersImpl(getNativeResourceHandle(), stereoParameters != null ? stereoParameters.getNativeResourceHandle() : ZeroHandle);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public float getClearDepth() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getClearDepthImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public SoInteractiveComplexity.InteractiveModes getInteractiveMode() {
    acquireLock(ObjectManager.globalLock);
    try {
      // Converts the native int back to an InteractiveModes constant through
      // IntegerValuedEnumHelper.
      return IntegerValuedEnumHelper.fromIntValue(SoInteractiveComplexity.InteractiveModes.class, getInteractiveModeImpl(getNativeResourceHandle()));
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setInteractiveMode(final SoInteractiveComplexity.InteractiveModes interactiveMode) {
    acquireLock(ObjectManager.globalLock);
    try {
      setInteractiveModeImpl(getNativeResourceHandle(), interactiveMode.getValue());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  public void setClearDepth(float depth) {
    acquireLock(ObjectManager.globalLock);
    try {
      // The depth value is passed through unchanged, with no range check on the Java side.
      setClearDepthImpl(getNativeResourceHandle(), depth);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
