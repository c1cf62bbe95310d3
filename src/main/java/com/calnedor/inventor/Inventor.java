/*
 * Abstract base for Java objects backed by a native resource handle, plus the one-time runtime
 * setup run when the class is first initialized. The static block initializes the database, reads
 * the verbosity preference, runs the JVM check, the native setup and the base license check,
 * starts two 10 ms timer sensors and initializes the bounded reference queue, in that order. Each
 * instance owns at most one AbstractNativeResourceHandle, set once by a constructor or
 * initializeNativeHandle and given up through internalDispose, which enqueues it and drains the
 * queue. Native calls that touch shared state run under ObjectManager.globalLock.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.ProcessReferenceQueueBounded;
import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.errors.SoLicenseError;

import java.util.HashSet;
import java.util.Vector;
import java.util.concurrent.locks.Lock;

public abstract class Inventor {

    /**
     * Calling this from another class's static block forces this class's static initializer, and
     * so the whole native setup, to run first.
     */
    static void doStaticInit() {
        return;
    }

    /**
     * Each handle is resolved through ObjectManager.getManagedObjectFor in array order. A null or
     * empty array gives an empty Vector, never null.
     */
    protected static <T extends Inventor> Vector<T> toVector(Class<T> clazz, long[] handles) {
        Vector<T> result = new Vector<T>();
        if (handles != null && handles.length > 0) {
            for (int i = 0; i < handles.length; i++) {
                result.add(ObjectManager.getManagedObjectFor(clazz, Long.valueOf(handles[i])));
            }
        }
        return result;
    }

    private AbstractNativeResourceHandle nativeResourceHandle = null;

    @SuppressWarnings("unused")
    @Deprecated
    private long address = 0;

    // Static constants
    public static final int VERBOSE_LEVEL;
    /**
     * Zero value for a native handle.
     */
    public static final long ZeroHandle = 0;

    /**
     * Set only when the sensors were really started. It stays false while
     * SoDB.useWrappedTimerSensors is true, so every later call checks that flag again.
     */
    private static boolean internalTaskStarted = false;

    // Strong references prevent from garbage collecting
    private static HashSet<Inventor> stronglyReferencedObjects;

    /**
     * Starts the realTime update sensor before the event-processing sensor, each firing every 10
     * ms.
     */
    public static void startInternalThreads() {
        if (!internalTaskStarted) {
            if (!SoDB.useWrappedTimerSensors) {
                if (VERBOSE_LEVEL > 0)
                    System.out.println("Start internal threads");

                RealTimeManager.start();
                DelayQueueManager.start();
                internalTaskStarted = true;
            }
        }
    }

    /**
     * Runs unconditionally and clears the flag, so a later startInternalThreads can schedule fresh
     * sensors.
     */
    public static void stopInternalThreads() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Stop internal threads");
        }

        RealTimeManager.stop();
        DelayQueueManager.stop();
        internalTaskStarted = false;
    }

    @Deprecated
    protected void initializeNativeHandle() {
    }

    /**
     * Adopts an existing native object as CreateFromInstance, but only when no handle is held yet.
     * This is the way an object built with DontCreateInstance gets its handle later.
     */
    protected void initializeNativeHandle(long ref) {
        if (nativeResourceHandle == null) {
            ObjectManager.globalLock.lock();
            try {
                setNativeResourceHandle(ConstructorCommand.CreateFromInstance, ref);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    static {
        // The database must be initialized before the preferences are read below.
        SoDB.init();
        VERBOSE_LEVEL = SoPreferences.getInteger("OIV_JAVA_VERBOSE_LEVEL", 0);
        // The native side gets debug output whenever the verbose level is above zero.
        setNativeDebug(VERBOSE_LEVEL > 0);
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check JVM");
        }

        checkJVM();
        // When either license-debug preference is set, the package manifest attributes are
        // printed. If the package object is unavailable, nothing is printed.
        if (SoPreferences.getValue("VSG_LICENSE_DEBUG") != null || SoPreferences.getValue("OIV_LICENSE_DEBUG") != null) {
            Package p = Package.getPackage("com.calnedor.inventor");
            if (p != null) {
                System.out.println("");
                System.out.println("************************** Jar manifest content **************************");
                System.out.println("Specification Title    : " + p.getSpecificationTitle());
                System.out.println("Specification vendor   : " + p.getSpecificationVendor());
                System.out.println("Specification version  : " + p.getSpecificationVersion());
                System.out.println("Implementation version : " + p.getImplementationVersion());
                System.out.println("**************************************************************************");
                System.out.println("");
            }
        }

        // Created before the native setup and the thread start, so the set exists before anything
        // can register an object.
        stronglyReferencedObjects = new HashSet<Inventor>();

        if (VERBOSE_LEVEL > 0) {
            System.out.println("CalneDor initialization");
        }
        // The native runtime receives the current wall-clock time in milliseconds.
        initNativeOiv(System.currentTimeMillis());
        // A failed check throws SoLicenseError here. That aborts class initialization before the
        // threads and the reference queue are started.
        checkOivLP();

        if (!internalTaskStarted) {
            startInternalThreads();
        }

        if (VERBOSE_LEVEL > 0) {
            System.out.println("Reference queue initialization");
        }

        ProcessReferenceQueueBounded.init();
    }

    private static final native void checkJVM();

    protected static native void setNativeDebug(boolean debug);

    private static final native void initNativeOiv(long time);

    /**
     * A null message means the check passed. Any other value becomes the SoLicenseError message.
     */
    private static final void handleLicenseError(String error) {
        if (error != null)
            throw new SoLicenseError(error);
    }

    /**
     * The native check runs under the global lock, and the result is handled only after the lock
     * is released. The same pattern repeats in every module check below.
     */
    protected static final void checkOivLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check CalneDor license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkOivLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkMVizLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check MeshViz license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkMVizLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkVVizLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check VolumeViz license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkVVizLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkVldmLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check LDM license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkVldmLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkHcpyLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check HardCopy license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkHcpyLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkDVizLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check DirectViz license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkDVizLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkMVizXLMLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check MeshVizXLM license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkMVizXLMLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    protected static final void checkIVizLP() {
        if (VERBOSE_LEVEL > 0) {
            System.out.println("Check ImageViz license");
        }

        String error = null;
        ObjectManager.globalLock.lock();
        try {
            error = checkIVizLPImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }

        handleLicenseError(error);
    }

    /**
     * Each native check returns null on success or an error message on failure, which is passed to
     * handleLicenseError.
     */
    private static final native String checkOivLPImpl();

    private static final native String checkMVizLPImpl();

    private static final native String checkVVizLPImpl();

    private static final native String checkVldmLPImpl();

    private static final native String checkHcpyLPImpl();

    private static final native String checkDVizLPImpl();

    private static final native String checkMVizXLMLPImpl();

    private static final native String checkIVizLPImpl();

    /**
     * Fails with IllegalStateException when no handle was ever set, and with SoInternalError once
     * the handle is closed or dispose has started. Otherwise it returns the raw handle value.
     */
    public Long getNativeResourceHandle() {
        if (nativeResourceHandle == null) {
            throw new IllegalStateException("Object does not hold any native resource.");
        }

        if (nativeResourceHandle.isClosed()) {
            throw new SoInternalError("Trying to use a native handle already closed.");
        }

        if (m_hasDispose) {
            throw new SoInternalError("Trying to use a native handle beeing closed.");
        }

        return nativeResourceHandle.getHandle();
    }

    /**
     * Same checks as getNativeResourceHandle, returned as a primitive long.
     */
    private long getNativeResourceHandleInternal() {
        return getNativeResourceHandle();
    }

    @Deprecated
    public long getAddress() {
        return getNativeResourceHandle();
    }

    /**
     * A handle can be set only once per object. The second attempt throws, whatever command is
     * given.
     */
    protected void setNativeResourceHandle(ConstructorCommand constructorCommand, Long ref) {
        if (nativeResourceHandle != null) {
            throw new SoInternalError("Trying to set twice native resource handle for the same object.");
        }

        nativeResourceHandle = createHandleForNativeResource(constructorCommand, ref);

        // Takes a reference on the new handle, which getRefCount later reports through
        // DangerousRefCounter.
        nativeResourceHandle.DangerousAddRef();
        // keep it for backward compatibility
        address = ref.longValue();
    }

    /**
     * Subclasses wrap the raw native pointer in the handle type that knows how to release it. The
     * command tells whether the object was freshly created or adopted.
     */
    protected abstract AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long handle);

    protected void initializeFields() {
    }

    /**
     * Reached only from the creating constructor. A subclass built with CreateInstance must
     * override it to return the new native pointer.
     */
    protected long createNativeObject(String classname, Object... args) {
        throw new UnsupportedOperationException("Cannot create native object! createNativeObject method must be overridden.");
    }

    /**
     * With DontCreateInstance no handle is set, and getNativeResourceHandle throws until
     * initializeNativeHandle supplies one. Creation and the queue drain share one hold of the
     * global lock.
     */
    protected Inventor(ConstructorCommand constructorCommand, String classname, Object... args) {
        if (constructorCommand == ConstructorCommand.DontCreateInstance)
            return;

        ObjectManager.globalLock.lock();
        try {
            setNativeResourceHandle(constructorCommand, createNativeObject(classname, args));
            ProcessReferenceQueueBounded.run();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Adopts an existing native pointer. Unlike the creating constructor, this one takes no global
     * lock itself.
     */
    protected Inventor(ConstructorCommand constructorCommand, long instance) {
        if (constructorCommand == ConstructorCommand.DontCreateInstance)
            return;

        setNativeResourceHandle(constructorCommand, instance);
        ProcessReferenceQueueBounded.run();
    }

    /**
     * Set by internalDispose after the handle is enqueued. From then on getNativeResourceHandle
     * throws, even though the handle is not yet closed.
     */
    private boolean m_hasDispose = false;

    protected boolean hasDispose() {
        return m_hasDispose;
    }

    /**
     * Requires a handle to have been set.
     */
    protected int getRefCount() {
        return nativeResourceHandle.DangerousRefCounter();
    }

    /**
     * Returns false instead of throwing when the object was already disposed, holds no handle, or
     * its handle is invalid, closed or already enqueued. Only a live handle leads to
     * internalDispose.
     */
    @Deprecated
    public boolean dispose() {
        if (m_hasDispose) {
            return false;
        }

        boolean result = (nativeResourceHandle != null && !nativeResourceHandle.isInvalid() && !nativeResourceHandle.isClosed() && !nativeResourceHandle.isEnqueued());

        if (result) {
            internalDispose();
        }

        return result;
    }

    /**
     * Throws IllegalStateException for a missing handle or a repeated dispose, and SoInternalError
     * if the handle is already queued.
     */
    protected void internalDispose() {
        if (VERBOSE_LEVEL > 1) {
            System.out.println("Dispose object of class " + getClass() + " with handle=" + getNativeResourceHandle());
        }

        if (nativeResourceHandle == null) {
            throw new IllegalStateException("Object does not hold any native resource.");
        }

        if (!m_hasDispose && (!nativeResourceHandle.isInvalid() && !nativeResourceHandle.isClosed())) {
            if (nativeResourceHandle.isEnqueued()) {
                throw new SoInternalError("Object already registered to be disposed.");
            }

            // The subclass hook runs first, while the handle can still be used, and only then is
            // the handle queued.
            preMortenClean();

            // Enqueuing puts the handle on the reference queue, which the bounded processing below
            // then drains.
            boolean ok = nativeResourceHandle.enqueue();

            assert (ok);

            // Set only after a successful enqueue, so a throwing preMortenClean leaves the object
            // still usable.
            m_hasDispose = true;

            ObjectManager.globalLock.lock();

            try {
                ProcessReferenceQueueBounded.run();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        } else {
            throw new IllegalStateException("Object already disposed.");
        }
    }

    /**
     * Hook for subclasses to drop their own references before the handle is queued. It does
     * nothing by default.
     */
    protected void preMortenClean() {
        return;
    }

    /**
     * true adds this object to the static set, which keeps it reachable. false removes it, and
     * removing an absent object is harmless.
     */
    void setCandidateForStrongReference(boolean canBeStronglyReferenced) {
        if (canBeStronglyReferenced && !stronglyReferencedObjects.contains(this)) {
            stronglyReferencedObjects.add(this);
        } else if (!canBeStronglyReferenced) {
            stronglyReferencedObjects.remove(this);
        }
    }

    /**
     * CreateInstance builds a new native object, DontCreateInstance leaves the object without a
     * handle, and CreateFromInstance adopts an existing native pointer.
     */
    public enum ConstructorCommand {
        CreateInstance,
        DontCreateInstance,
        CreateFromInstance
    }

    private static void printErrorMessage(String message) {
        System.err.println(message);
    }

    /**
     * true by default. When false, acquireLock and releaseLock do nothing, so callers run without
     * the lock.
     */
    private boolean m_isSynchronized = true;

    final boolean isSyncronized() {
        return m_isSynchronized;
    }

    /**
     * Changing this between an acquireLock and its releaseLock would unbalance the lock, so it
     * must only change while no such pair is open.
     */
    final void setSynchronized(boolean sync) {
        m_isSynchronized = sync;
    }

    protected final void acquireLock(Lock lock) {
        if (m_isSynchronized) {
            lock.lock();
        }
    }

    protected final void releaseLock(Lock lock) {
        if (m_isSynchronized) {
            lock.unlock();
        }
    }

}
