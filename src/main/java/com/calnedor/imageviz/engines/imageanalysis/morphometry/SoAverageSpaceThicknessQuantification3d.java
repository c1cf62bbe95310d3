/*
 * Exposes a native engine whose inputs are an object image, a mask image and a model choice, and
 * whose result reports a separation thickness. The public constructor allocates the native engine
 * while holding ObjectManager.globalLock, and the protected constructor then binds each public
 * field to the native field found by name, except outResult, which comes from
 * getOutResultFieldHandle. Results are read through SbAverageSpaceThicknessDetail, which frees its
 * native object only when the Java side created it. Models maps the model choice to integers
 * supplied by native code.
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

public class SoAverageSpaceThicknessQuantification3d extends SoImageVizEngine {

	/**
	 * Each deprecated constant is filled once, at class initialization, from the same native
	 * getter that the matching Models entry uses.
	 */
	@Deprecated
	public static final int PARALLEL_PLATE_MODEL = Models.getPARALLELPLATEMODEL();
	@Deprecated
	public static final int CYLINDER_ROD_MODEL = Models.getCYLINDERRODMODEL();
	@Deprecated
	public static final int SPHERE_MODEL = Models.getSPHEREMODEL();

	private static native long ctorImpl();
	/**
	 * Allocates a fresh native engine through ctorImplSync and passes the handle on with
	 * CreateInstance.
	 */
	public SoAverageSpaceThicknessQuantification3d() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Shared by the public constructor and subclasses, and the handle must already point at a
	 * native engine because every field below is looked up on it.
	 */
	protected SoAverageSpaceThicknessQuantification3d(ConstructorCommand command, long resultHandle) {
		super(command, resultHandle);
		// The final fields are still null while super and initializeFields run, so nothing called
		// from them may read those fields.
		initializeFields();

		// The quoted strings are the names the native engine knows its fields by, so they must
		// match the native side exactly even if the Java fields are renamed.
		inObjectImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		inMaskImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inMaskImage"));
		// Models.class is passed with the handle so the managed SoSFEnum is built for Models
		// values.
		model = ObjectManager.<SoSFEnum<Models>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "model"), Models.class);
		// The output field is not looked up by name but through its own native accessor, and the
		// detail class sets the result type.
		outResult = ObjectManager.<SoImageVizEngineAnalysisOutput<SbAverageSpaceThicknessDetail>>getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAverageSpaceThicknessDetail.class);
	}
	/**
	 * The global lock is held only around the native allocation and is released before the Java
	 * constructors run, and finally releases it even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}	

	/**
	 * Java view of one thickness result held in native memory.
	 */
	public static class SbAverageSpaceThicknessDetail extends Inventor {

		private static native long ctorImpl(long nativeHandle, int nullptr);
		private static native float getSeparationThicknessImpl(long nativeHandle);
		private static native void setValueImpl(long nativeHandle, long value);	

	    /**
	     * Deletes the native object under the same global lock that guards creation.
	     */
	    private final static class NativeResourceHandle extends DeletableNativeResourceHandle{
	    	private static native void deleteNativeHandleImpl(long nativeHandle);
	    	
			public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand command) {
				super(instance, nativeHandle, command);
			}
			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(nativeHandle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
			}
	    }
				
		/**
		 * Passes 0 for nullptr.
		 */
		public SbAverageSpaceThicknessDetail(SoImageAnalysisResult soImageAnalysisResult){
			this(soImageAnalysisResult, 0);
		}
		
		/**
		 * A null analysis result is sent to native code as Inventor.ZeroHandle, and nullptr goes
		 * through unchanged.
		 */
		public SbAverageSpaceThicknessDetail(SoImageAnalysisResult soImageAnalysisResult, int nullptr){
			this(ConstructorCommand.CreateInstance,
					ctorImpl(soImageAnalysisResult != null ? soImageAnalysisResult.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nullptr));
		}
		
		/**
		 * Wraps an existing native handle, and the command decides through
		 * createHandleForNativeResource whether this instance deletes it.
		 */
		protected SbAverageSpaceThicknessDetail(ConstructorCommand command, long resultHandle) {
			super(command, resultHandle);
			initializeFields();
		}

		// Only instances created here own and delete their native object.
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
			if (command != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
			}
			return new NativeResourceHandle(this, nativeHandle, command);
		}
		
		/**
		 * Asks native code on every call, and nothing is cached in Java.
		 */
		public float getSeparationThickness(){
			return getSeparationThicknessImpl(getNativeResourceHandle());
		}
		
		/**
		 * Hands both native handles to setValueImpl, this one first, and a null value throws
		 * NullPointerException before any native call.
		 */
		public void setValue(SbAverageSpaceThicknessDetail value){
			setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
		}
		
	}
	
	/**
	 * Entry integers come from native getters when the enum initializes, so the numbers are
	 * defined by the native library, not in Java.
	 */
	public enum Models implements IntegerValuedEnum{
	    
		PARALLEL_PLATE_MODEL(getPARALLELPLATEMODEL()),CYLINDER_ROD_MODEL(getCYLINDERRODMODEL()),SPHERE_MODEL(getSPHEREMODEL());
		
		private int value;
		
		private Models(int value){
			this.value = value;
		}

		private static native int getPARALLELPLATEMODEL();

		private static native int getCYLINDERRODMODEL();

		private static  native int getSPHEREMODEL();

		@Deprecated
		public static Models fromValue(int value){
			return valueOf(value);
		}
		
		/**
		 * Finds the entry whose getValue equals value through IntegerValuedEnumHelper, and
		 * fromValue delegates here.
		 */
		public static Models valueOf(int value){
			return IntegerValuedEnumHelper.fromIntValue(Models.class, value);
		}

		@Override
		public int getValue() {
			return value;
		}
	}


    /**
     * Used only by the protected constructor to bind outResult.
     */
    private static native long getOutResultFieldHandle(long nativeHandle);	
	/**
	 * All four public fields are assigned once, in the protected constructor, to wrappers over the
	 * native engine's fields.
	 */
	public final SoSFImageDataAdapter inObjectImage;
	public final SoSFImageDataAdapter inMaskImage;
	public final SoSFEnum<Models> model;
	public final SoImageVizEngineAnalysisOutput<SbAverageSpaceThicknessDetail> outResult;
}
