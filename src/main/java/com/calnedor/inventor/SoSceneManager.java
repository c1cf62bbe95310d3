package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.antialiasing.SiAntialiasingEventListener;
import com.calnedor.inventor.antialiasing.SoAntialiasingParameters;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.helpers.SbGLShareContext;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Hashtable;

/**
 * The SoSceneManager class manages rendering and event handling for a scene
 * graph.
 * <p>
 * To change a viewing parameter prior to the next render, call the appropriate
 * instance method of the manager to set the value. To start a render, call
 * {@link #render()}. Applications can call {@link #processEvent(SoEvent)} to
 * handle user-input and {@link #reinitialize()} to reinitialize the manager.
 */
public class SoSceneManager extends Inventor 
{
    // ///////////////// java specific methods
    // Keeps a Java reference to the scene graph that was set
    private SoNode m_sceneGraph;
    private void onSetSceneGraph(SoNode sg)
    {
       // Holding this reference keeps the Java node reachable for as long as the manager is, since
       // native code receives only its handle. A null scene clears the reference.
       m_sceneGraph = sg;
    }

    // -----------------------------------------------------------------------
    // RenderTask and AbortRenderTask
    private boolean                                  m_nativeRenderCallbackInitialized = false;
    /**
     * Render tasks live in a static table keyed by the native handle, because native code reaches
     * Java through the static invokeRenderTask and passes only that handle. Hashtable is
     * synchronized and rejects null values, so a null task is never stored and removing the entry
     * is the only way to clear one.
     */
    private static Hashtable<Long, Runnable> s_renderTasks = new Hashtable<Long, Runnable>();
    private static native void initNativeRenderCallback(long handle);

    /**
     * Sets a task to be run at rendering. Passing null removes the current task.
     * Exceptions thrown by the task are caught and printed.
     * 
     * @param task
     *            a task to run.
     */
    public void setRenderTask(Runnable task)
    {
        // The old entry is dropped first, so a null task leaves none registered and a non-null
        // task replaces the previous one instead of sitting beside it.
        delRenderTask(getNativeResourceHandle());
        if (task != null)
        {
            addRenderTask(task, getNativeResourceHandle());
            // The native callback is registered at most once per instance. The flag is never reset
            // when the task is removed, so the callback stays registered and invokeRenderTask then
            // finds no entry and does nothing.
            if (!m_nativeRenderCallbackInitialized)
            {
                initNativeRenderCallback(getNativeResourceHandle());
                m_nativeRenderCallbackInitialized = true;
            }
        }
    }


    private static void addRenderTask(Runnable task, long handle)
    {
        // Keys are boxed with Long.valueOf and matched by equals, so a lookup with a different
        // Long object for the same handle still finds the entry.
        s_renderTasks.put(Long.valueOf(handle), task);
    }

    private static void delRenderTask(long handle)
    {
        s_renderTasks.remove(Long.valueOf(handle));
    }

    // Called from native code
    private static void invokeRenderTask(long handle)
    {
        // With no entry for this handle, for example after setRenderTask(null), the call returns
        // without effect.
        Runnable task = s_renderTasks.get(Long.valueOf(handle));
        if (task != null)
        {
            // Only Exception is caught and printed to standard error, so it never reaches the
            // native caller and rendering goes on; an Error thrown by the task is not caught here.
            try
            {
                task.run();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    private boolean                                       m_nativeAbortRenderCallbackInitialized = false;
    /**
     * Abort tasks use a second static table, keyed by native handle in the same way as the render
     * tasks.
     */
    private static Hashtable<Long, AbortRenderTask> s_abortRenderTasks             = new Hashtable<Long, AbortRenderTask>();

    /**
     * An interface to implement an abort render task.
     */
    public interface AbortRenderTask
    {
        /**
         * Performs a desired task and returns true if rendering has to be
         * stopped.
         * 
         * @param action
         *            an action used to perform abort rendering test.
         * @return true if rendering has to be aborted.
         */
        boolean run(SoAction action);
    }

    /**
     * Sets a task that may abort rendering. Passing null removes the current
     * task.
     * 
     * @param task
     *            a task to run.
     */
    public void setAbortRenderTask(AbortRenderTask task)
    {
        // Same replace-or-clear scheme as setRenderTask: the old entry is removed first and only a
        // non-null task is put back.
        removeAbortRenderTask(getNativeResourceHandle());
        if (task != null)
        {
            setAbortRenderTask(task, getNativeResourceHandle());
            // Registered at most once per instance; after the task is removed the native callback
            // remains and invokeAbortRenderTask returns false.
            if (!m_nativeAbortRenderCallbackInitialized)
            {
                initNativeAbortRenderCallback(getNativeResourceHandle());
                m_nativeAbortRenderCallbackInitialized = true;
            }
        }
    }

    private static native void initNativeAbortRenderCallback(long handle);

    private static void setAbortRenderTask(AbortRenderTask task, long handle)
    {
        s_abortRenderTasks.put(Long.valueOf(handle), task);
    }

    private static void removeAbortRenderTask(long handle)
    {
        s_abortRenderTasks.remove(Long.valueOf(handle));
    }

    // Called from native code
    private static boolean invokeAbortRenderTask(long handle, long actionHandle)
    {
        // No task registered for this handle yields false, so rendering is not aborted.
        AbortRenderTask task = s_abortRenderTasks.get(Long.valueOf(handle));
        // The native action handle is mapped back to its Java SoAction through ObjectManager
        // before the task sees it. Unlike invokeRenderTask, nothing here catches an exception
        // thrown by the task.
        return task == null ? false : task.run(ObjectManager.getManagedObjectFor(SoAction.class,
                Long.valueOf(actionHandle)));
    }

    /**
     * Not supported; always throws an {@link UnsupportedOperationException}.
     * 
     * @param autoRedraw
     *            ignored.
     * @deprecated not supported anymore.
     */
    @Deprecated
    public void allowRedraw(boolean autoRedraw) 
    {
       // Always throws; the flag is never read.
       throw new UnsupportedOperationException();
    }

    /**
     * Schedules a forced redraw.
     */
    public void scheduleForcedRedraw() 
    {
       ObjectManager.globalLock.lock();
       try 
       {
          scheduleForcedRedrawImpl(getNativeResourceHandle());
       } finally {
          ObjectManager.globalLock.unlock();
       }
    }

    private static native void scheduleForcedRedrawImpl(long nativeHandle);

    /**
     * Sets rendering in floating color buffer.
     * 
     * @param useFloat
     *        <code>true</code> if rendering should be performed in a floating
     *        color buffer.
     * @param precision
     *        the floating point precision.
     */
    public void setFloatingColorBuffer(boolean useFloat, int precision) 
    {
       ObjectManager.globalLock.lock();
       try 
       {
            // Keep our internal state in sync with the native side
            m_isFloatingPointRendering = useFloat;
            m_floatingPointRenderingPrecision = precision;
            setFloatingColorBufferImpl(getNativeResourceHandle(), useFloat,
                                       precision);
       } finally {
          ObjectManager.globalLock.unlock();
       }
    }

    private static native void setFloatingColorBufferImpl(long nativeHandle,
                                                          boolean useFloat,
                                                          int precision);

    private boolean m_isFloatingPointRendering;
    /**
     * Defaults to 0 until setFloatingColorBuffer is called.
     */
    private int     m_floatingPointRenderingPrecision;

    /**
     * Gets floating point rendering precision.
     * 
     * @return precision level.
     */
    public int getFloatingPointRenderingPrecision()
    {
        // Returns the value last passed to setFloatingColorBuffer, read from the Java field
        // without the lock or a native query; 0 before any call.
        return m_floatingPointRenderingPrecision;
    }

    /**
     * Updates the real-time sensor.
     */
    public void updateRealTimeSensor()
    {
        updateRealTimeSensorImpl(getNativeResourceHandle());
    }

    private static native void updateRealTimeSensorImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    public enum AntialiasingModes implements IntegerValuedEnum
    {
        /**
         * Each constant's integer comes from a native getter when the enum class is initialized,
         * so the native library must already be loaded; otherwise initialization fails with
         * UnsatisfiedLinkError. The deprecated int constants below call the same getters.
         */
        AUTO(getAUTO()), FXAA(getFXAA()), SMAA(
                getSMAA()), FSAA(getFSAA()), SUPERSAMPLING(
                getSUPERSAMPLING()), ACCUM_BUFFERS(getACCUMBUFFERS()), NUM_ANTIALIASING_MODE(
                getNUMANTIALIASINGMODE()), NO_ANTIALIASING(
                getNOANTIALIASING());

        private int value;

        private AntialiasingModes(int v)
        {
            this.value = v;
        }

        @Override
        public int getValue()
        {
            return this.value;
        }

        /**
         * Gets enum equivalent of specified value.
         * 
         * @param value
         *            an integer enum value.
         * @return an enum.
         * @deprecated replaced by {@link #valueOf(int)} method.
         */
        @Deprecated
        public static AntialiasingModes fromValue(int value)
        {
            // Forwards to valueOf(int), so both give the same result for the same value.
            return AntialiasingModes.valueOf(value);
        }

        /**
         * Gets enum equivalent of specified value.
         * 
         * @param value
         *            an integer enum value.
         * @return an enum.
         */
        public static AntialiasingModes valueOf(int value)
        {
            // Overloads Enum's implicit valueOf(String) with a lookup by integer value through
            // IntegerValuedEnumHelper.
            AntialiasingModes mode = IntegerValuedEnumHelper.fromIntValue(
                    AntialiasingModes.class, value);
            return mode;
        }

        private static native int getNUMANTIALIASINGMODE();

        private static native int getNOANTIALIASING();

        private static native int getACCUMBUFFERS();

        private static native int getFSAA();

        private static native int getSMAA();

        private static native int getSUPERSAMPLING();

        private static native int getFXAA();

        private static native int getAUTO();

    }

    /**
     * @deprecated replaced by AntialiasingModes.AUTO enum.
     */
    @Deprecated
    public static final int AUTO               = AntialiasingModes.getAUTO();

    /**
     * Fast approximate antialiasing.
     * 
     * @deprecated replaced by AntialiasingModes.FXAA enum.
     */
    @Deprecated
    public static final int FXAA               = AntialiasingModes.getFXAA();

    /**
     * Subpixel morphological antialiasing.
     * 
     * @deprecated replaced by AntialiasingModes.SMAA enum.
     */
    @Deprecated
    public static final int SMAA               = AntialiasingModes.getSMAA();

    /**
     * Full scene antialiasing.
     * 
     * @deprecated replaced by AntialiasingModes.FSAA enum.
     */
    @Deprecated
    public static final int FSAA               = AntialiasingModes.getFSAA();

    /**
     * Supersampling.
     * 
     * @deprecated replaced by AntialiasingModes.SUPERSAMPLING enum.
     */
    @Deprecated
    public static final int SUPERSAMPLING      = AntialiasingModes.getSUPERSAMPLING();

    /**
     * Antialiasing with accumulation buffers.
     * 
     * @deprecated replaced by AntialiasingModes.ACCUM_BUFFERS enum.
     */
    @Deprecated
    public static final int ACCUM_BUFFERS      = AntialiasingModes.getACCUMBUFFERS();

    /**
     * @deprecated replaced by AntialiasingModes.NUM_ANTIALIASING_MODE enum.
     */
    @Deprecated
    public static final int NUM_ANTIALIASING_MODE = AntialiasingModes.getNUMANTIALIASINGMODE();

    /**
     * No antialiasing.
     * 
     * @deprecated replaced by AntialiasingModes.NO_ANTIALIASING enum.
     */
    @Deprecated
    public static final int NO_ANTIALIASING    = AntialiasingModes.getNOANTIALIASING();

    // -----------------------------------------------------------------------
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle
    {

        public NativeResourceHandle(Inventor obj, long handle,
                ConstructorCommand command)
        {
            super(obj, handle, command);
        }

        @Override
        protected void deleteNativeHandle(long handle)
        {
            // Native deletion runs under the same global lock used for the other native calls in
            // this class.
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

        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    // ///////////////// init
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand ctorCommand, long handle)
    {
        // Only a manager created here through ctorImpl gets the handle subclass that deletes the
        // native object; any other construction command wraps the handle in the generic
        // NativeResourceHandle.
        if (ctorCommand == ConstructorCommand.CreateInstance)
            return new SoSceneManager.NativeResourceHandle(this, handle,
                    ctorCommand);
        else
            return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorCommand);
    }

    private static long ctorImplSync(int creationMode)
    {
       ObjectManager.globalLock.lock();
       try
       {
          return ctorImpl(creationMode);
       }
       finally
       {
          ObjectManager.globalLock.unlock();
       }
    }
    private static native long ctorImpl(int creationMode);
    
    /** {@hidden} */
    protected SoSceneManager(ConstructorCommand ctorCommand, long nativeHandle)
    {
        super(ctorCommand, nativeHandle);

        initializeFields();
    }

    // ///////////////// instance methods
    private SiAntialiasingEventListener m_listener_setAntialiasingEventListener;
    /**
     * These fields hold the last objects given to the matching setters, keeping them reachable for
     * as long as this manager is. The getters do not read them; they ask native code for the
     * current handle.
     */
    private SoAntialiasingParameters m_advancedParameters_setAntialiasing;
    private SoGLRenderAction m_ra_setGLRenderAction;
    private SoHandleEventAction m_hea_setHandleEventAction;

    // -----------------------------------------------------------------------
    //
    // Method: SoSceneManager(int creationFlags)
    //
    /**
     * Creates a scene manager with the given creation flags.
     * 
     * @param creationFlags
     *            flags passed to the native constructor.
     */
    public SoSceneManager(int creationFlags)
    {
        // ctorImplSync must be static because it is evaluated as an argument to this(...), before
        // the instance exists. It creates the native object under the global lock, and the
        // returned handle is then bound by the superclass constructor.
        this(ConstructorCommand.CreateInstance, ctorImplSync(creationFlags));
    }

    /**
     * Default constructor. It is the same as calling SoSceneManager(1).
     */
    public SoSceneManager()
    {
        // 1 is the creation flag used when none is given.
        this(1);
    }

    // -----------------------------------------------------------------------
    //
    // Method: processEvent()
    //
    /**
     * Processes the passed event.
     * 
     * @param event
     *            A movement, a click, a key press, etc.
     * @return returns true if an event is processed.
     */
    public boolean processEvent(SoEvent event)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // A null event is not rejected here; it is sent to native code as ZeroHandle.
          return processEventImpl(getNativeResourceHandle(),
                event != null ? event.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native boolean processEventImpl(long nativeHandle,
                                                   long nativeHandle_event);

    // -----------------------------------------------------------------------
    //
    // Method: reinitialize()
    //
    /**
     * Reinitializes the scene manager.
     */
    public void reinitialize()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          reinitializeImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void reinitializeImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: render()
    //
    /**
     * Renders the scene graph.
     * 
     * @param clearBuffers
     *            flag indicating if the buffer should be cleared during rendering.
     * @param renderBuffers
     *            flag indicating if the buffer should be rendered.
     * @param priority
     *            priority used for rendering.
     * @param immediate
     *            flag indicating if the rendering should happen immediately.
     */
    public void render(boolean clearBuffers,
                       boolean renderBuffers,
                       int priority,
                       boolean immediate)
    {
        acquireLock(ObjectManager.globalLock);
        try
        {
            renderImpl(getNativeResourceHandle(),
                            clearBuffers, renderBuffers, priority, immediate);
        }
        finally
        {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void renderImpl(
                    long nativeHandle,
                    boolean clearBuffers,
                    boolean renderBuffers,
                    int priority,
                    boolean immediate);

    /**
     * Renders the scene graph. Same as
     * {@link #render(boolean, boolean, int, boolean)} with immediate set to
     * false.
     * 
     * @param clearBuffers
     *            flag indicating if the buffer should be cleared during rendering.
     * @param renderBuffers
     *            flag indicating if the buffer should be rendered.
     * @param priority
     *            priority used for rendering.
     */
    public void render(boolean clearBuffers, boolean renderBuffers, int priority)
    {
        // immediate is false.
        render(clearBuffers, renderBuffers, priority, false);
    }

    // -----------------------------------------------------------------------
    //
    // Method: render()
    //
    /**
     * Renders the scene graph. Also see {@link #render(boolean, boolean, 
     * int, boolean)}
     * 
     * @param clearBuffers
     *            flag indicating if the buffer should be cleared during rendering.
     * @param renderBuffers
     *            flag indicating if the buffer should be rendered.
     */
    public void render(boolean clearBuffers, boolean renderBuffers)
    {
        // Priority 0 and immediate false.
        render(clearBuffers, renderBuffers, 0, false);
    }

    // -----------------------------------------------------------------------
    //
    // Method: render()
    //
    /**
     * Renders the scene graph. Equivalent to render(true, true, 0, false).
     */
    public void render()
    {
        // Clears and renders buffers, priority 0, not immediate.
        render(true, true, 0, false);
    }
    /**
     * see {@link #render()} . Equivalent to render(clearBuffers, true, 0, false).
     * @param clearBuffers flag indicating if the buffer should be cleared.
     */
    public void render(boolean clearBuffers)
    {
        // renderBuffers true, priority 0, not immediate.
        render(clearBuffers, true, 0, false);
    }

    // -----------------------------------------------------------------------
    //
    // Method: deactivate
    //
    /**
     * Deactivates the scene manager.
     */
    public void deactivate()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          deactivateImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void deactivateImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: activate
    //
    /**
     * Activates the scene manager.
     */
    public void activate()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          activateImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void activateImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: setClearDepth
    //
    /**
     * Sets the depth buffer clear value.
     * 
     * @param clearDepth
     *            - new value
     */
    public void setClearDepth(float clearDepth)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setClearDepthImpl(getNativeResourceHandle(),
                clearDepth);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setClearDepthImpl(long nativeHandle,
                                                 float v0);

    // -----------------------------------------------------------------------
    //
    // Method: setStillSuperSampling
    //
    /**
     * Sets supersampling quality and delay.
     * 
     * @param quality
     *            quality level.
     * @param delay
     *            delay.
     */
    public void setStillSuperSampling(float quality, float delay)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setStillSuperSamplingImpl(getNativeResourceHandle(),
                quality, delay);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setStillSuperSamplingImpl(long nativeHandle,
                                                         float quality,
                                                         float delay);

    // -----------------------------------------------------------------------
    //
    // Method: isAutoRedraw
    //
    /**
     * Returns whether auto redraw is on.
     */
    public boolean isAutoRedraw()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return isAutoRedrawImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native boolean isAutoRedrawImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: isAutoInteractiveMode
    //
    /**
     * see {@link #setAutoInteractiveMode(boolean)}
     * 
     * @return true if auto interactive mode.
     */
    public boolean isAutoInteractiveMode()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return isAutoInteractiveModeImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native boolean isAutoInteractiveModeImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: setAutoInteractiveMode
    //
    /**
     * Sets auto interactive mode.
     * 
     * @param autoInteractive
     *            flag to be set.
     */
    public void setAutoInteractiveMode(boolean autoInteractive)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setAutoInteractiveModeImpl(getNativeResourceHandle(),
                autoInteractive);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setAutoInteractiveModeImpl(long nativeHandle,
                                                          boolean v0);

    // -----------------------------------------------------------------------
    //
    // Method: setInteractive
    //
    /**
     * Sets whether to render in interactive mode.
     * 
     * @param interactive
     *            flag.
     */
    public void setInteractive(boolean interactive)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setInteractiveImpl(getNativeResourceHandle(),
                interactive);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setInteractiveImpl(long nativeHandle,
                                                  boolean v0);

    // -----------------------------------------------------------------------
    //
    // Method: getRedrawPriority
    //
    /**
     * Returns the redraw priority.
     * 
     * @return priority
     */
    public int getRedrawPriority()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return getRedrawPriorityImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native int getRedrawPriorityImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getClearDepth
    //
    /**
     * Returns the depth buffer clear value.
     */
    public float getClearDepth()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return getClearDepthImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native float getClearDepthImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: setRedrawPriority()
    //
    /**
     * Sets the redraw priority.
     * 
     * @param priority
     *            new priority
     */
    public void setRedrawPriority(int priority)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setRedrawPriorityImpl(getNativeResourceHandle(), priority);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setRedrawPriorityImpl(long nativeHandle,
                                                     int v0);

    // -----------------------------------------------------------------------
    //
    // Method: getStillSuperSamplingQuality()
    //
    /**
     * Get quality level. Set with {@link #setStillSuperSampling}
     * 
     * @return quality level
     */
    public float getStillSuperSamplingQuality()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return getStillSuperSamplingQualityImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native float getStillSuperSamplingQualityImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: isRGBMode()
    //
    /**
     * Returns whether the scene manager is in RGB mode.
     */
    public boolean isRGBMode()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return isRGBModeImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native boolean isRGBModeImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: setAntialiasing()
    //
    /**
     * Sets the antialiasing quality using the AUTO mode.
     * 
     * @param quality
     *            scaling
     */
    public void setAntialiasing(float quality)
    {
        // Same as setAntialiasing(quality, AntialiasingModes.AUTO).
        setAntialiasing(quality, AntialiasingModes.AUTO);
    }

    // -----------------------------------------------------------------------
    //
    // Method: setGLRenderAction()
    //
    /**
     * Sets the GL render action.
     * 
     * @param ra
     *            an action.
     */
    public void setGLRenderAction(SoGLRenderAction ra)
    {
       // The Java action is stored before locking so it stays reachable; a null action clears the
       // field and is sent as ZeroHandle.
       m_ra_setGLRenderAction = ra;
       acquireLock(ObjectManager.globalLock);
       try
       {
          setGLRenderActionImpl(getNativeResourceHandle(),
                ra != null ? ra.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setGLRenderActionImpl(long nativeHandle,
                                                     long nativeHandle_ra);

    // -----------------------------------------------------------------------
    //
    // Method: setHandleEventAction()
    //
    /**
     * Sets a handle event action.
     * 
     * @param hea
     *            a handle event action to set.
     */
    public void setHandleEventAction(SoHandleEventAction hea)
    {
       // Stored before locking for the same reason as in setGLRenderAction; null is sent as
       // ZeroHandle.
       m_hea_setHandleEventAction = hea;
       acquireLock(ObjectManager.globalLock);
       try
       {
          setHandleEventActionImpl(getNativeResourceHandle(),
                hea != null ? hea.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setHandleEventActionImpl(long nativeHandle,
                                                        long nativeHandle_hea);

    // -----------------------------------------------------------------------
    //
    // Method: setOrigin
    //
    /**
     * Sets the origin of the viewport.
     * 
     * @param origin
     *            an origin to set.
     */
    public void setOrigin(SbVec2s origin)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // The vector's backing array is passed as is, and a null origin reaches native code as a
          // null array.
          setOriginImpl(getNativeResourceHandle(),
                origin != null ? origin.array : null);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setOriginImpl(long nativeHandle,
                                             short[] v0);

    // -----------------------------------------------------------------------
    //
    // Method: setAntialiasingEventListener
    //
    /**
     * Sets antialiasing event listener.
     * 
     * @param listener
     *            a listener to set.
     */
    public void setAntialiasingEventListener(SiAntialiasingEventListener listener)
    {
       // The listener is kept in a field so it stays reachable; a null listener clears it and is
       // sent as ZeroHandle.
       m_listener_setAntialiasingEventListener = listener;
       acquireLock(ObjectManager.globalLock);
       try
       {
          setAntialiasingEventListenerImpl(getNativeResourceHandle(),
                listener != null ? listener.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setAntialiasingEventListenerImpl(long nativeHandle,
                                                                long nativeHandle_listener);

    // -----------------------------------------------------------------------
    //
    // Method: setAntialiasing
    //
    /**
     * Sets the antialiasing quality and mode.
     * 
     * @param quality
     *            a positive scaler.
     * @param mode
     *            an antialiasing mode desired.
     */
    public void setAntialiasing(float quality, AntialiasingModes mode)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // mode.getValue() throws NullPointerException for a null mode; the finally block still
          // releases the lock.
          setAntialiasingImpl(getNativeResourceHandle(),
                quality, mode.getValue());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setAntialiasingImpl(long nativeHandle,
                                                   float quality,
                                                   int mode);

    // -----------------------------------------------------------------------
    //
    // Method: setAntialiasing
    //
    /**
     * Sets the antialiasing settings in more detail.
     * 
     * @param advanced
     *            an advanced antialiasing settings object.
     */
    public void setAntialiasing(SoAntialiasingParameters advanced)
    {
       // The parameters object is kept in a field so it stays reachable; null clears it and is
       // sent as ZeroHandle.
       m_advancedParameters_setAntialiasing = advanced;
       acquireLock(ObjectManager.globalLock);
       try
       {
          setAntialiasingImpl1(getNativeResourceHandle(),
                advanced != null ? advanced.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setAntialiasingImpl1(long nativeHandle,
                                                    long nativeHandle_advanced);

    // -----------------------------------------------------------------------
    //
    // Method: setBackgroundIndex
    //
    /**
     * Sets the background color index.
     * 
     * @param index
     *            an index to set.
     */
    public void setBackgroundIndex(int index)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setBackgroundIndexImpl(getNativeResourceHandle(), index);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setBackgroundIndexImpl(long nativeHandle,
                                                      int v0);

    // -----------------------------------------------------------------------
    //
    // Method: setBackgroundColor
    //
    /**
     * Sets the background color.
     * 
     * @param color
     *            a color to set.
     */
    public void setBackgroundColor(SbColor color)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // A null color reaches native code as a null array rather than being rejected here.
          setBackgroundColorImpl(getNativeResourceHandle(),
                color != null ? color.array : null);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setBackgroundColorImpl(long nativeHandle,
                                                      float[] v0);

    /**
     * Sets the background color including alpha; a null color reaches native code as a null array.
     */
    public void setBackgroundColorRGBA(SbColorRGBA color)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setBackgroundColorRGBAImpl(getNativeResourceHandle(),
                       color != null ? color.array : null);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setBackgroundColorRGBAImpl(long nativeHandle,
                                                          float[] v0);

    /**
     * Sets RGB mode on the native manager; isRGBMode reads it back.
     */
    public void setRGBMode(boolean mode)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setRGBModeImpl(getNativeResourceHandle(), mode);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setRGBModeImpl(long nativeHandle,
                                              boolean v0);

    // -----------------------------------------------------------------------
    //
    // Method: setSceneGraph
    //
    /**
     * Sets the new scene graph to render.
     * 
     * @param scene
     *            scene graph
     */
    public void setSceneGraph(SoNode scene)
    {
        // The Java reference is updated before the lock is taken and the native call made; passing
        // null drops the previous node.
        onSetSceneGraph(scene);
       acquireLock(ObjectManager.globalLock);
       try
       {
          setSceneGraphImpl(getNativeResourceHandle(),
                scene != null ? scene.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setSceneGraphImpl(long nativeHandle,
                                                 long nativeHandle_scene);

    // -----------------------------------------------------------------------
    //
    // Method: setSize
    //
    /**
     * Sets the manager size with a pixel ratio of 1.
     * 
     * @param size
     *            a size to set.
     */
    public void setSize(SbVec2s size)
    {
        // The int 1 widens to a pixel ratio of 1.0f.
        setSize(size, 1);
    }

    // -----------------------------------------------------------------------
    //
    // Method: setShareContext
    //
    /**
     * Sets the shared GL context.
     * 
     * @param cx
     *            a GL context to share from.
     * @param create
     *            flag passed to the native side.
     */
    public void setShareContext(SbGLShareContext cx, boolean create)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setShareContextImpl(getNativeResourceHandle(),
                cx != null ? cx.getNativeResourceHandle()
                      : ZeroHandle,
                create);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setShareContextImpl(long nativeHandle,
                                                   long nativeHandle_cx,
                                                   boolean create);

    // -----------------------------------------------------------------------
    //
    // Method: setViewportRegion
    //
    /**
     * Sets a viewport region.
     * 
     * @param region
     *            a region to set.
     */
    public void setViewportRegion(SbViewportRegion region)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setViewportRegionImpl(getNativeResourceHandle(),
                region != null ? region.getNativeResourceHandle()
                      : ZeroHandle);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setViewportRegionImpl(long nativeHandle,
                                                     long nativeHandle_region);

    // -----------------------------------------------------------------------
    //
    // Method: setWindowSize
    //
    /**
     * Sets the window size and pixel ratio.
     * 
     * @param size
     *            a size to set.
     * @param ratio
     *            a ratio of screen to pixels.
     */
    public void setWindowSize(SbVec2s size, float ratio)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // A null size reaches native code as a null array.
          setWindowSizeImpl(getNativeResourceHandle(),
                size != null ? size.array : null,
                ratio);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setWindowSizeImpl(long nativeHandle,
                                                 short[] v0,
                                                 float v1);

    /**
     * Same as setWindowSize(size, 1.0f).
     */
    public void setWindowSize(SbVec2s size)
    {
        setWindowSize(size, 1.0f);
    }

    // -----------------------------------------------------------------------
    //
    // Method: setSize
    //
    /**
     * Sets size and pixel ratio.
     * 
     * @param pixels
     *            an area to set.
     * @param ratio
     *            a ratio of screen to pixels.
     */
    public void setSize(SbVec2s pixels, float ratio)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          setSizeImpl(getNativeResourceHandle(),
                pixels != null ? pixels.array : null, ratio);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setSizeImpl(long nativeHandle,
                                           short[] v0,
                                           float v1);

    // -----------------------------------------------------------------------
    //
    // Method: getOrigin
    //
    /**
     * Gets the origin of the viewport.
     * 
     * @return the origin.
     */
    public SbVec2s getOrigin()
    {
       // A new vector is created on each call and native code fills its array in place, so every
       // caller gets its own object.
       SbVec2s r = new SbVec2s();
       acquireLock(ObjectManager.globalLock);
       try
       {
          getOriginImpl(getNativeResourceHandle(),
                r.array);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
       return r;
    }
    private static native void getOriginImpl(long nativeHandle,
                                             short[] v0);

    // -----------------------------------------------------------------------
    //
    // Method: getHandleEventAction
    //
    /**
     * Get a handle event action used by the manager.
     * 
     * @return the action.
     */
    public SoHandleEventAction getHandleEventAction()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // The native handle is mapped to its Java object through ObjectManager rather than
          // returning m_hea_setHandleEventAction, so the result reflects what native code holds
          // now.
          return ObjectManager.getManagedObjectFor(SoHandleEventAction.class,
                Long.valueOf(getHandleEventActionImpl(getNativeResourceHandle())));
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native long getHandleEventActionImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getAntialiasingEventListener
    //
    /**
     * Gets the antialiasing event listener.
     * 
     * @return an antialiasing event listener.
     */
    public SiAntialiasingEventListener getAntialiasingEventListener()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // Looked up through ObjectManager from the native handle, not read from
          // m_listener_setAntialiasingEventListener.
          return ObjectManager.getManagedObjectFor(SiAntialiasingEventListener.class,
                Long.valueOf(getAntialiasingEventListenerImpl(getNativeResourceHandle())));
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native long getAntialiasingEventListenerImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getGLRenderAction
    //
    /**
     * Gets the GL render action used by the manager.
     * 
     * @return a GL Render action.
     */
    public SoGLRenderAction getGLRenderAction()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // Looked up through ObjectManager from the native handle, not read from
          // m_ra_setGLRenderAction.
          return ObjectManager.getManagedObjectFor(SoGLRenderAction.class,
                Long.valueOf(getGLRenderActionImpl(getNativeResourceHandle())));
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native long getGLRenderActionImpl(long nativeHandle);

    
    /**
     * Returns the Java object that ObjectManager maps to the native scene graph handle, not the
     * m_sceneGraph field.
     */
    public SoNode getSceneGraph()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return ObjectManager.getManagedObjectFor(SoNode.class,
                Long.valueOf(getSceneGraphImpl(getNativeResourceHandle())));
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native long getSceneGraphImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getWindowSize
    //
    /**
     * Gets the window size.
     * 
     * @return the window size.
     */
    public SbVec2s getWindowSize()
    {
       // Filled in place by native code, as in getOrigin; a new vector on each call.
       SbVec2s r = new SbVec2s();
       acquireLock(ObjectManager.globalLock);
       try
       {
          getWindowSizeImpl(getNativeResourceHandle(),
                r.array);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
       return r;
    }
    private static native void getWindowSizeImpl(long nativeHandle,
                                                 short[] v0);

    // -----------------------------------------------------------------------
    //
    // Method: setAntialiasing
    //
    /**
     * Sets the antialiasing directly.
     * 
     * @param value
     *            a value to set.
     * @param mode
     *            a mode.
     * @deprecated use {@link #setAntialiasing(float, AntialiasingModes)} instead.
     */
    @Deprecated
    public void setAntialiasing(boolean value, int mode)
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // The int mode goes to native code as given, without being mapped through
          // AntialiasingModes.
          setAntialiasingImpl2(getNativeResourceHandle(),
                value, mode);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void setAntialiasingImpl2(long nativeHandle,
                                                    boolean v0,
                                                    int v1);

    // -----------------------------------------------------------------------
    //
    // Method: getSize
    //
    /**
     * Gets the size.
     * 
     * @return the size.
     */
    public SbVec2s getSize()
    {
       // Filled in place by native code, as in getOrigin; a new vector on each call.
       SbVec2s r = new SbVec2s();
       acquireLock(ObjectManager.globalLock);
       try
       {
          getSizeImpl(getNativeResourceHandle(),
                r.array);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
       return r;
    }
    private static native void getSizeImpl(long nativeHandle,
                                           short[] v0);

    // -----------------------------------------------------------------------
    //
    // Method: setShareContext
    //
    /**
     * Sets the shared GL context. Same as
     * {@link #setShareContext(SbGLShareContext, boolean)} with true.
     * 
     * @param cx
     *            a GL context to share from.
     */
    public void setShareContext(SbGLShareContext cx)
    {
        // create is true.
        setShareContext(cx, true);
    }

    // -----------------------------------------------------------------------
    //
    // Method: isRealTimeUpdateEnabled
    //
    /**
     * Returns whether real-time updates are enabled.
     * 
     * @return <code>true</code> if realtime updates is enabled.
     */
    public static boolean isRealTimeUpdateEnabled()
    {
       // A class-wide setting with no instance handle; the native call still runs under the global
       // lock.
       ObjectManager.globalLock.lock();
       try
       {
          return isRealTimeUpdateEnabledImpl();
       } finally
       {
          ObjectManager.globalLock.unlock();
       }
    }
    private static native boolean isRealTimeUpdateEnabledImpl();

    // -----------------------------------------------------------------------
    //
    // Method: scheduleRedraw
    //
    /**
     * Schedules a redraw.
     */
    public void scheduleRedraw()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          scheduleRedrawImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native void scheduleRedrawImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getDefaultRedrawPriority
    //
    /**
     * Returns the default redraw priority.
     * 
     * @return default priority.
     */
    public static int getDefaultRedrawPriority()
    {
       // Static and instance-independent; read under the global lock.
       ObjectManager.globalLock.lock();
       try
       {
          return getDefaultRedrawPriorityImpl();
       } finally
       {
          ObjectManager.globalLock.unlock();
       }
    }
    private static native int getDefaultRedrawPriorityImpl();

    // -----------------------------------------------------------------------
    //
    // Method: enableRealTimeUpdate
    //
    /**
     * Set realtime updates.
     * 
     * @param flag
     *            for real time updates
     * @see #isRealTimeUpdateEnabled
     */
    public static void enableRealTimeUpdate(boolean flag)
    {
       // Changes the setting for all managers at once, under the global lock.
       ObjectManager.globalLock.lock();
       try
       {
          enableRealTimeUpdateImpl(flag);
       } finally
       {
          ObjectManager.globalLock.unlock();
       }
    }
    private static native void enableRealTimeUpdateImpl(boolean v0);

    // -----------------------------------------------------------------------
    //
    // Method: getAntialiasingParameters
    //
    /**
     * Gets the antialiasing parameters.
     * 
     * @return the antialiasing parameters.
     */
    public SoAntialiasingParameters getAntialiasingParameters()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // Looked up through ObjectManager from the native handle, not read from
          // m_advancedParameters_setAntialiasing.
          return ObjectManager.getManagedObjectFor(SoAntialiasingParameters.class,
                Long.valueOf(getAntialiasingParametersImpl(getNativeResourceHandle())));
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native long getAntialiasingParametersImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getViewportRegion
    //
    /**
     * Gets the viewport region.
     * 
     * @return a viewport region.
     */
    public SbViewportRegion getViewportRegion()
    {
       // The region is created first so that native code can write into it through its handle.
       SbViewportRegion r = new SbViewportRegion();
       acquireLock(ObjectManager.globalLock);
       try
       {
          getViewportRegionImpl(getNativeResourceHandle(),
                r.getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
       return r;
    }
    private static native void getViewportRegionImpl(long nativeHandle,
                                                     long nativeHandle_r);

    // -----------------------------------------------------------------------
    //
    // Method: getBackgroundColor
    //
    /**
     * Gets the background color.
     * 
     * @return the background color.
     */
    public SbColor getBackgroundColor()
    {
       // A new color on each call, filled in place by native code through its array.
       SbColor r = new SbColor();
       acquireLock(ObjectManager.globalLock);
       try
       {
          getBackgroundColorImpl(getNativeResourceHandle(),
                r.array);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
       return r;
    }
    private static native void getBackgroundColorImpl(long nativeHandle,
                                                      float[] v0);

    // -----------------------------------------------------------------------
    //
    // Method: getAntialiasingMode
    //
    /**
     * Gets the antialiasing mode.
     * 
     * @return an antialiasing mode.
     */
    public AntialiasingModes getAntialiasingMode()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          // The native integer is mapped back to an AntialiasingModes constant by the same helper
          // that valueOf(int) uses.
          return IntegerValuedEnumHelper.fromIntValue(AntialiasingModes.class,
                getAntialiasingModeImpl(getNativeResourceHandle()));
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native int getAntialiasingModeImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getBackgroundColorRGBA
    //
    /**
     * Gets the background color RGBA.
     * 
     * @return the background color RGBA.
     */
    public SbColorRGBA getBackgroundColorRGBA()
    {
       // A new RGBA color on each call, filled in place by native code through its array.
       SbColorRGBA r = new SbColorRGBA();
       acquireLock(ObjectManager.globalLock);
       try
       {
          getBackgroundColorRGBAImpl(getNativeResourceHandle(),
                r.array);
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
       return r;
    }
    private static native void getBackgroundColorRGBAImpl(long nativeHandle,
                                                          float[] v0);

    // -----------------------------------------------------------------------
    //
    // Method: getAntialiasingQuality
    //
    /**
     * Gets the antialiasing quality.
     * 
     * @return the antialiasing quality.
     */
    public float getAntialiasingQuality()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return getAntialiasingQualityImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native float getAntialiasingQualityImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getBackgroundIndex
    //
    /**
     * Gets the background color index.
     * 
     * @return a background index.
     */
    public int getBackgroundIndex()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return getBackgroundIndexImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native int getBackgroundIndexImpl(long nativeHandle);

    // -----------------------------------------------------------------------
    //
    // Method: getStillSuperSamplingDelay
    //
    /**
     * Get supersampling delay.
     * 
     * @return delay.
     */
    public float getStillSuperSamplingDelay()
    {
       acquireLock(ObjectManager.globalLock);
       try
       {
          return getStillSuperSamplingDelayImpl(getNativeResourceHandle());
       } finally
       {
          releaseLock(ObjectManager.globalLock);
       }
    }
    private static native float getStillSuperSamplingDelayImpl(long nativeHandle);
}
