/*
 * Sets and reads the threshold, color and transparency settings of a native data-mapping object,
 * using PbBase's handle and locking scheme. Each locked method wraps exactly one native call
 * between acquireLock and releaseLock on the global lock. The convenience overloads only fill in a
 * default and forward to a locked overload. Threshold setters reach three native forms: value
 * only, value with an SbColor's backing array, and value with a raw float array.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbColor;

public class PbDataMapping extends PbBase {

	protected PbDataMapping(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	private static native void setMinThresholdImpl(long nativeHandle,float value);
	private static native void setMaxThresholdImpl(long nativeHandle,float value);
	/**
	 * Impl1 variants receive an SbColor's array and Impl2 variants a caller-supplied float array;
	 * both also take valueInvalidFloat.
	 */
	private static native void setMinThresholdImpl1(long nativeHandle,float m,float [] color, float valueInvalidFloat);
	private static native void setMaxThresholdImpl1(long nativeHandle,float m,float [] color, float valueInvalidFloat);
	private static native void setMinThresholdImpl2(long nativeHandle,float m,float [] color, float valueInvalidFloat);
	private static native void setMaxThresholdImpl2(long nativeHandle,float m,float [] color, float valueInvalidFloat);

	/**
	 * Output-parameter style: the native call reports each flag through element 0 of its array.
	 */
	private static native void thresholdsEnabledImpl(long nativeHandle,boolean [] minEnabled, boolean [] maxEnabled);

	private static native void enableTransparencyImpl(long nativeHandle,boolean toEnable);
	private static native void enableThresholdsImpl(long nativeHandle,boolean min,boolean max);

	private static native float [] getHLSColorImpl(long nativeHandle,float minValue);
	private static native float getTransparencyValueDeletedPartsImpl(long nativeHandle);
	private static native void setTransparencyValueDeletedPartsImpl(long nativeHandle,float value);
	private static native boolean isTransparencyEnabledImpl(long nativeHandle);

	/**
	 * Two-argument overloads forward with valueInvalidFloat set to 0.0F; for example,
	 * setMinThreshold(2.5F, c) becomes setMinThreshold(2.5F, c, 0.0F), which then takes the lock
	 * itself.
	 */
	public void setMinThreshold(float m,float [] array) {
		setMinThreshold(m, array, 0.0F);
	}
	public void setMinThreshold(float m,SbColor color) {
		setMinThreshold(m, color, 0.0F);
	}
	public void setMaxThreshold(float m,SbColor color) {
		setMaxThreshold(m, color, 0.0F);
	}
	public void setMaxThreshold(float m,float [] array) {
		setMaxThreshold(m, array, 0.0F);
	}


	public void setMinThreshold(float m,SbColor color, float valueInvalidFloat) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null SbColor is forwarded as a null array instead of causing a
			// NullPointerException on the Java side.
			setMinThresholdImpl1(getNativeResourceHandle(), m, color != null ? color.array : null, valueInvalidFloat);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setMinThreshold(float m,float[] color, float valueInvalidFloat) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The caller's array is handed over as given, with no copy or length check in Java.
			setMinThresholdImpl2(getNativeResourceHandle(), m, color, valueInvalidFloat);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setMaxThreshold(float m,float [] color, float valueInvalidFloat) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaxThresholdImpl2(getNativeResourceHandle(), m, color, valueInvalidFloat);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setMaxThreshold(float m,SbColor color,float valueInvalidFloat) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaxThresholdImpl1(getNativeResourceHandle(), m, color != null ? color.array : null, valueInvalidFloat);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Value-only setters use the plain Impl natives, which take neither a color nor
	 * valueInvalidFloat.
	 */
	public void setMaxThreshold(float m) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMaxThresholdImpl(getNativeResourceHandle(), m);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setMinThreshold(float m) {
		acquireLock(ObjectManager.globalLock);
		try {
			setMinThresholdImpl(getNativeResourceHandle(), m);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * The float array comes straight from native code and is returned without copying or checks.
	 */
	public float [] getHLSColor(float minValue) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getHLSColorImpl(getNativeResourceHandle(), minValue);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean [] thresholdsEnabled() {
		// Single-element arrays serve as output slots; they are allocated before the lock, so only
		// the native call runs while it is held.
		boolean [] min = new boolean [1];
		boolean [] max = new boolean [1];
		acquireLock(ObjectManager.globalLock);
		try {
			thresholdsEnabledImpl(getNativeResourceHandle(), min, max);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The result order is {min, max}; for example, min on and max off gives {true, false}.
		return new boolean [] { min[0], max[0]};
	}
	public void enableTransparency(boolean toEnable) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableTransparencyImpl(getNativeResourceHandle(), toEnable);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Both flags travel in one native call; to change only max, pass the current min back, as in
	 * enableThresholds(thresholdsEnabled()[0], true).
	 */
	public void enableThresholds(boolean min,boolean max) {
		acquireLock(ObjectManager.globalLock);
		try {
			enableThresholdsImpl(getNativeResourceHandle(), min, max);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * The value for deleted parts is read from native code and returned unchanged;
	 * setTransparencyValueDeletedParts below writes it the same way.
	 */
	public float getTransparencyValueDeletedParts() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getTransparencyValueDeletedPartsImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean isTransparencyEnabled() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isTransparencyEnabledImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void setTransparencyValueDeletedParts(float v) {
		acquireLock(ObjectManager.globalLock);
		try {
			setTransparencyValueDeletedPartsImpl(getNativeResourceHandle(), v);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
