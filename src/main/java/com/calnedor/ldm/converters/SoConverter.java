/*
 * Wraps a native converter whose native calls each run while holding ObjectManager.globalLock. The
 * preferred call is convert with an optional parameter object, which returns the native result as
 * a raw int. The deprecated overloads pass command-line style argument arrays to the native side
 * instead. Error codes are read from the native library and exposed both as the ConverterErrors
 * enum and as deprecated int constants. A handle that deletes its native object is attached only
 * when this class created that object.
 */
package com.calnedor.ldm.converters;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoConverter extends Inventor {
	/**
	 * Native deletion takes the same global lock as the other native calls, so a delete cannot
	 * overlap a convert or a constructor running on another thread.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {		
		private static native void deleteNativeHandleImpl(long nativeResourceHandle);
		@Override protected void deleteNativeHandle(long nativeResourceHandle) {
			ObjectManager.globalLock.lock();
			try { deleteNativeHandleImpl(nativeResourceHandle); }
			finally { ObjectManager.globalLock.unlock(); }
		}
		public NativeResourceHandle(Inventor obj, long nativeResourceHandle, ConstructorCommand ctorCmd) {
			super(obj, nativeResourceHandle, ctorCmd);
		}};
		
	/**
	 * Each constant's number comes from a native getter when the enum class is initialized, so the
	 * native library must already be loaded before this enum is first used.
	 */
	public enum ConverterErrors implements IntegerValuedEnum
	{
		CVT_FINISHED_WITH_WARNINGS(getCVTFINISHEDWITHWARNINGS()),
		CVT_NO_ERROR(getCVTNOERROR()),
		CVT_INPUT_PARAMS_PROBLEM(getCVTINPUTPARAMSPROBLEM()),
		CVT_FILE_EXT_UNKNOWN(getCVTFILEEXTUNKNOWN()),
		CVT_CANT_OPEN_INPUT_FILE(getCVTCANTOPENINPUTFILE()),
		CVT_CANT_CREATE_DATA_FILE(getCVTCANTCREATEDATAFILE()),
		CVT_CANT_CREATE_HEADER_FILE(getCVTCANTCREATEHEADERFILE()),
		CVT_NOT_ENOUGH_DISK_SPACE(getCVTNOTENOUGHDISKSPACE()),
		CVT_CANT_READ_INPUT_FILE(getCVTCANTREADINPUTFILE()),
		CVT_ABORTED(getCVTABORTED()),
		CVT_NOT_INITIALIZED(getCVTNOTINITIALIZED()),
		CVT_NO_NODE(getCVTNONODE()),
		CVT_NO_LDM_LICENSE(getCVTNOLDMLICENSE());

	    private int value;

	    /**
	     * The int is mapped to a constant through IntegerValuedEnumHelper, so the lookup uses the
	     * native values and not the declaration order.
	     */
	    public static ConverterErrors valueOf(int value) {
	    	return IntegerValuedEnumHelper.fromIntValue(ConverterErrors.class, value);
	    }
	    
	    @Deprecated public static ConverterErrors fromValue(int value) {
	    	return valueOf(value);
	    }
	    
	    ConverterErrors(int value) {
	      this.value = value;
	    }

	    public int getValue() {
	      return value;
	    }
	    
	    private static native int getCVTABORTED();
	    private static native int getCVTCANTREADINPUTFILE();
	    private static native int getCVTNOTENOUGHDISKSPACE();
	    private static native int getCVTNOTINITIALIZED();
	    private static native int getCVTNONODE();
	    private static native int getCVTNOLDMLICENSE();
	    private static native int getCVTINPUTPARAMSPROBLEM();
	    private static native int getCVTNOERROR();
	    private static native int getCVTFINISHEDWITHWARNINGS();
	    private static native int getCVTFILEEXTUNKNOWN();
	    private static native int getCVTCANTOPENINPUTFILE();
	    private static native int getCVTCANTCREATEDATAFILE();
	    private static native int getCVTCANTCREATEHEADERFILE();
	    
	}


	/**
	 * Each constant holds the same native value as its enum twin, so CVT_ABORTED equals
	 * ConverterErrors.CVT_ABORTED.getValue().
	 */
	@Deprecated public static final int CVT_FINISHED_WITH_WARNINGS =
			ConverterErrors.getCVTFINISHEDWITHWARNINGS();
	@Deprecated public static final int CVT_NO_ERROR =
			ConverterErrors.getCVTNOERROR();
	@Deprecated public static final int CVT_INPUT_PARAMS_PROBLEM =
			ConverterErrors.getCVTINPUTPARAMSPROBLEM();
	@Deprecated public static final int CVT_FILE_EXT_UNKNOWN =
			ConverterErrors.getCVTFILEEXTUNKNOWN();
	@Deprecated public static final int CVT_CANT_OPEN_INPUT_FILE =
			ConverterErrors.getCVTCANTOPENINPUTFILE();
	@Deprecated public static final int CVT_CANT_CREATE_DATA_FILE =
			ConverterErrors.getCVTCANTCREATEDATAFILE();
	@Deprecated public static final int CVT_CANT_CREATE_HEADER_FILE =
			ConverterErrors.getCVTCANTCREATEHEADERFILE();
	@Deprecated public static final int CVT_NOT_ENOUGH_DISK_SPACE =
			ConverterErrors.getCVTNOTENOUGHDISKSPACE();
	@Deprecated public static final int CVT_CANT_READ_INPUT_FILE =
			ConverterErrors.getCVTCANTREADINPUTFILE();
	@Deprecated public static final int CVT_ABORTED =
			ConverterErrors.getCVTABORTED();
	@Deprecated public static final int CVT_NOT_INITIALIZED =
			ConverterErrors.getCVTNOTINITIALIZED();
	@Deprecated public static final int CVT_NO_NODE =
			ConverterErrors.getCVTNONODE();
	@Deprecated public static final int CVT_NO_LDM_LICENSE =
			ConverterErrors.getCVTNOLDMLICENSE();
	

	
	private static native int convertImpl1(long nativeHandle_this, int numArguments, String[] arguments);
	private static native void listenToServerImpl(long nativeHandle_this, int numArguments, String[] arguments);
	private static native int convertImpl(long nativeHandle_this, long converterParamsNativeHandle);
	/**
	 * Only CreateInstance gets the nested handle, whose deleteNativeHandle frees the native
	 * object. Any other constructor command gets the generic handle from the internal package.
	 */
	@Override protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand ctorCmd, long nativeResourceHandle) {
		if ((ctorCmd != ConstructorCommand.CreateInstance))
			return new com.calnedor.internal.NativeResourceHandle(
					this, nativeResourceHandle, ctorCmd);
		return new NativeResourceHandle(this, nativeResourceHandle, ctorCmd);
	}
	
    protected SoConverter(Inventor.ConstructorCommand ctorCmd, long nativeResourceHandle) {
    	super(ctorCmd, nativeResourceHandle);
		initializeFields();
	}



	/**
	 * The null cast picks the SoConverterParameters overload, and that overload sends
	 * Inventor.ZeroHandle to the native side for null.
	 */
	public int convert() {
		return convert((SoConverterParameters)null);
	}


    	
	@Deprecated public void listenToServer(String[] from_Args) {
		acquireLock(ObjectManager.globalLock);
		// The count comes from the array itself: null sends 0 arguments, and {"-o", "out"} sends
		// 2.
		try { listenToServerImpl(getNativeResourceHandle(), (from_Args != null ? from_Args.length : 0), from_Args); }
		finally { releaseLock(ObjectManager.globalLock); }
	}

	@Deprecated public ConverterErrors convert(String[] from_Args) {
		acquireLock(ObjectManager.globalLock);
		// Unlike convert(SoConverterParameters), which returns the raw int, this overload maps the
		// native result to a ConverterErrors constant.
		try { return IntegerValuedEnumHelper.fromIntValue(ConverterErrors.class, convertImpl1(getNativeResourceHandle(), (from_Args != null ? from_Args.length : 0), from_Args)); }
		finally { releaseLock(ObjectManager.globalLock); }
	}

	public int convert(SoConverterParameters cnvParams) {
		acquireLock(ObjectManager.globalLock);
		// The parameters are passed as their native handle, and null becomes Inventor.ZeroHandle.
		// The returned int can be mapped with ConverterErrors.valueOf.
		try { return convertImpl(getNativeResourceHandle(), ((cnvParams != null) ? cnvParams.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)); }
		finally { releaseLock(ObjectManager.globalLock); }
	}

}
