/*
 * Forwards snapshot controls to native code. Static methods set a test name, an output directory
 * and an override flag, start and stop the native side, query whether it is running, and save an
 * image or a scene graph for a given SoSceneManager. Scene managers cross as native handles, with
 * null sent as Inventor.ZeroHandle. The one instance method passes this object's handle and
 * another instance's handle to setValueImpl.
 */
package com.calnedor.scaleviz;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoSceneManager;

public class SoScaleVizART extends Inventor {
	private static native void setValueImpl(long self, long art);
	private static native boolean startImpl();
	private static native String getOutputDirImpl();
	private static native void setOverrideImpl(boolean doOverride);
	private static native void saveSnapshotImageImpl(long sm);
	private static native boolean isRunningImpl();
	private static native void stopImpl();
	private static native void saveSnapshotSceneGraphImpl(long sm);
	private static native void setTestNameImpl(String test);
	private static native String getTestNameImpl();
	private static native void setOutputDirImpl(String dir);
	private static native boolean getOverrideImpl();
	/**
	 * Handle for CreateInstance objects; releasing it calls deleteNativeHandleImpl while holding
	 * ObjectManager.globalLock.
	 */
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long nativeResourceHandle);
        
        public NativeResourceHandle(Inventor managedObject, long resourcePointer, Inventor.ConstructorCommand command) {
            super(managedObject, resourcePointer, command);
        }
        
        @Override
        protected void deleteNativeHandle(long nativeResourceHandle) {
        	ObjectManager.globalLock.lock();
        	try { deleteNativeHandleImpl(nativeResourceHandle); }
        	finally { ObjectManager.globalLock.unlock(); }
        }

    }



    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long resourceHandle) {
        // Only CreateInstance gets the deletable handle above; every other command gets the
        // generic internal handle.
        switch(command) {
            case CreateInstance:
                return new NativeResourceHandle(this, resourceHandle, command);
                
            default:
                return new com.calnedor.internal.NativeResourceHandle(this, resourceHandle, command);
        }
    }

    protected SoScaleVizART(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
                initializeFields();
    }

	/**
	 * A null scene manager becomes Inventor.ZeroHandle instead of throwing in Java.
	 */
	public static void saveSnapshotImage(SoSceneManager sm) {
		saveSnapshotImageImpl(sm != null ? sm.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	/**
	 * art is dereferenced without a null guard, so it must be non-null or a NullPointerException
	 * is thrown before native code runs.
	 */
	public void setValue(SoScaleVizART art) {
		setValueImpl(getNativeResourceHandle(), art.getNativeResourceHandle());
	}

	public static void setTestName(String test) {
		setTestNameImpl(test);
	}

	public static String getOutputDir() {
		return getOutputDirImpl();
	}

	public static boolean isRunning() {
		return isRunningImpl();
	}

	public static void setOutputDir(String dir) {
		setOutputDirImpl(dir);
	}

	public static boolean getOverride() {
		return getOverrideImpl();
	}

	public static void setOverride(boolean doOverride) {
		setOverrideImpl(doOverride);
	}

	/**
	 * Returns the native start result directly.
	 */
	public static boolean start() {
		return startImpl();
	}

	/**
	 * Same null-to-Inventor.ZeroHandle mapping as saveSnapshotImage, but this one saves the scene
	 * graph.
	 */
	public static void saveSnapshotSceneGraph(SoSceneManager sm) {
		saveSnapshotSceneGraphImpl(sm != null ? sm.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	public static String getTestName() {
		return getTestNameImpl();
	}

	public static void stop() {
		stopImpl();
	}

}
