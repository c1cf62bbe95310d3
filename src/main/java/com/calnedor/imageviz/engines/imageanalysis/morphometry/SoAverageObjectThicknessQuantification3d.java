/*
 * Exposes a native quantification engine over an object image and a mask image, with a model
 * selector and one analysis output typed by a nested detail class. The detail wraps a native
 * record built from an analysis result and an index. It returns one float through a getter and
 * copies another record through setValue. Model values are not fixed in Java: each enum constant
 * and each deprecated int constant takes its number from a native getter during class
 * initialization. Engine construction creates the native object under the global lock, then looks
 * up each field by name.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoAverageObjectThicknessQuantification3d extends SoImageVizEngine {

	public static class SbAverageObjectThicknessDetail extends Inventor {

		private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
			
			private final static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCommand) {
				super(owner, nativeHandle, ctorCommand);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// Native deletion runs with ObjectManager.globalLock held; finally guarantees the
				// unlock.
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(nativeHandle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
			}

		}

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructor, long nativeHandle) {
			// CreateInstance records get the nested handle, which deletes them natively; every
			// other command gets the plain com.calnedor.internal handle.
			if (constructor != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructor);
			}
			return new NativeResourceHandle(this, nativeHandle, constructor);
		}

		protected SbAverageObjectThicknessDetail(ConstructorCommand command, long nativeResourceHandle) {
			super(command, nativeResourceHandle);
			initializeFields();
		}

		public SbAverageObjectThicknessDetail(SoImageAnalysisResult result) {
			// The index defaults to 0, giving the same record as (result, 0).
			this(result, 0);
		}
		
		// Getters
		
		public float getObjectThickness() {
			return getObjectThicknessImpl(getNativeResourceHandle());
		}
		
		private native static float getObjectThicknessImpl(long nativeHandle);
		
		// Setter
		
		public void setValue(SbAverageObjectThicknessDetail other) {
			// Reads other's handle first, so a null argument throws NullPointerException in Java.
			setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		}

		private static native void setValueImpl(long nativeHandle, long other);
		
		public SbAverageObjectThicknessDetail(SoImageAnalysisResult result, int index) {
			// Null results are passed to native code as ZeroHandle.
			this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : ZeroHandle, index));
		}
		
		private native static long ctorImpl(long handle, int index);

	}

	public enum Models implements IntegerValuedEnum {
		/**
		 * Each constant's integer comes from a static native getter evaluated during enum
		 * initialization, so the numbers are whatever the native library reports.
		 */
		PARALLEL_PLATE_MODEL(Models.getPARALLELPLATEMODEL()),
		CYLINDER_ROD_MODEL(Models.getCYLINDERRODMODEL()),
		SPHERE_MODEL(Models.getSPHEREMODEL());

		private int value;

		private static native int getSPHEREMODEL();
		private static native int getPARALLELPLATEMODEL();
		private static native int getCYLINDERRODMODEL();

		private Models(int v) {
			this.value = v;
		}

		@Deprecated
		public static Models fromValue(int value) {
			return valueOf(value);
		}
		
		public static Models valueOf(int value) {
			// Overloads the built-in valueOf(String) and maps an integer to a constant through
			// IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(Models.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	}

	@Deprecated
	public final static int PARALLEL_PLATE_MODEL = Models.getPARALLELPLATEMODEL();
	@Deprecated
	public final static int CYLINDER_ROD_MODEL = Models.getCYLINDERRODMODEL();
	@Deprecated
	public final static int SPHERE_MODEL = Models.getSPHEREMODEL();

	public final SoSFImageDataAdapter inObjectImage;
	public final SoSFImageDataAdapter inMaskImage;
	public final SoSFEnum<Models> model;
	public final SoImageVizEngineAnalysisOutput<SbAverageObjectThicknessDetail> outResult;

	private static native long ctorImpl();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	};

	private static native long getOutResultFieldHandle(long nativeHandle);

	protected SoAverageObjectThicknessQuantification3d(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		this.inMaskImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
		// The enum field is wrapped with Models.class as the enum type, matching the declared
		// SoSFEnum<Models>.
		this.model = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(),  "model"), Models.class);
		this.outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAverageObjectThicknessDetail.class);
	}

	public SoAverageObjectThicknessQuantification3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
