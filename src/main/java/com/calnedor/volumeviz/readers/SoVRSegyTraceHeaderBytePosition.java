package com.calnedor.volumeviz.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/** Describes the position of trace header attributes.

\SeeAlso SoVRSegyTraceIdHeader
**/
public class SoVRSegyTraceHeaderBytePosition extends com.calnedor.inventor.Inventor
{
	/** Create and edit a trace header byte position description.
	
	Make a default instance of a trace header byte position object. **/
	public SoVRSegyTraceHeaderBytePosition()
	{
		// The native object is created first and this object takes ownership of it through
		// CreateInstance, which selects the deleting handle in createHandleForNativeResource.
		this(ConstructorCommand.CreateInstance, ctorImpl()); 
	}

	/** Copy an existing trace header byte position description. **/
	public SoVRSegyTraceHeaderBytePosition(SoVRSegyTraceHeaderBytePosition original) {
		// The copy first builds a new native object and then copies into it, so the copy owns a
		// separate native resource instead of sharing the original's handle.
		this();
		// A null original throws NullPointerException in setValue, after the new native object
		// already exists.
		setValue(original);
    }
	
	/** Enumerate the trace attributes. **/
	public enum TraceAttributes implements IntegerValuedEnum {
		/**
		 * Each constant's numeric value comes from the native library when the enum class loads,
		 * so the Java ordinal and the native value are separate and only getValue should be sent
		 * to native code.
		 */
		SEGY_TRACL(getSEGYTRACL()),							/**< Trace sequence number within line. **/
		SEGY_TRACR(getSEGYTRACR()),							/**< Trace sequence number within file. **/
		SEGY_FLDR(getSEGYFLDR()),							/**< Field record number. **/
		SEGY_TRACF(getSEGYTRACF()),							/**< Trace number within the original field record. **/
		SEGY_EP(getSEGYEP()),								/**< Energy source point number. **/
		SEGY_CDP(getSEGYCDP()),								/**< Ensemble number or CDP. **/
		SEGY_CDPT(getSEGYCDPT()),							/**< Trace number within the ensemble or CDP. **/
		SEGY_TRID(getSEGYTRID()),							/**< Trace identification code. **/
		SEGY_NVS(getSEGYNVS()),								/**< Number of vertically summed traces. **/
		SEGY_NHS(getSEGYNHS()),								/**< Number of horizontally summed traces. **/
		SEGY_DUSE(getSEGYDUSE()),							/**< Data use. **/
		SEGY_OFFSET(getSEGYOFFSET()),						/**< Distance from energy source point to center of receiver group. **/
		SEGY_GELEV(getSEGYGELEV()),							/**< Receiver group elevation. **/
		SEGY_SELEV(getSEGYSELEV()),							/**< Surface elevation at source. **/
		SEGY_SDEPTH(getSEGYSDEPTH()),						/**< Source depth below surface. **/
		SEGY_GDEL(getSEGYGDEL()),							/**< Datum elevation at receiver group. **/
		SEGY_SDEL(getSEGYSDEL()),							/**< Datum elevation at source. **/
		SEGY_SWDEP(getSEGYSWDEP()),							/**< Water depth at source. **/
		SEGY_GWDEP(getSEGYGWDEP()),							/**< Water depth at receiver group. **/
		SEGY_SCALEL(getSEGYSCALEL()),						/**< Scalar for elevations and depths (<1), multiplier (>1), divisor (<-1). **/
		SEGY_SCALCO(getSEGYSCALCO()),						/**< Scalar for coordinates (<1), multiplier (>1), divisor (<-1). **/
		SEGY_SX(getSEGYSX()),								/**< Source location x coordinate. **/
		SEGY_SY(getSEGYSY()),								/**< Source location y coordinate. **/
		SEGY_GX(getSEGYGX()),								/**< Receiver group location x coordinate. **/
		SEGY_GY(getSEGYGY()),								/**< Receiver group location y coordinate. **/
		SEGY_COUNIT(getSEGYCOUNIT()),						/**< Coordinate units. Other=0, length=1, meters=2, seconds or arc=3. **/
		SEGY_WEVEL(getSEGYWEVEL()),							/**< Weathering velocity, ft/sec (imperial) or m/sec (metric). **/
		SEGY_SWEVEL(getSEGYSWEVEL()),						/**< Subweathering velocity, ft/sec (imperial) or m/sec (metric). **/
		SEGY_SUT(getSEGYSUT()),								/**< Seismic uphole time at source, ms. **/
		SEGY_GUT(getSEGYGUT()),								/**< Seismic uphole time at receiver group, ms. **/
		SEGY_SSTAT(getSEGYSSTAT()),							/**< Source static correction, ms. **/
		SEGY_GSTAT(getSEGYGSTAT()),							/**< Group static correction, ms. **/
		SEGY_TSTAT(getSEGYTSTAT()),							/**< Total static applied, ms. **/
		SEGY_LAGA(getSEGYLAGA()),							/**< Lag time A, time break at source to start of recording, ms. **/
		SEGY_LAGB(getSEGYLAGB()),							/**< Lag time B, time from start of recording to energy source time breaks, ms. **/
		SEGY_DELRT(getSEGYDELRT()),							/**< Delay recording time. **/
		SEGY_MUTS(getSEGYMUTS()),							/**< Mute time at start, ms. **/
		SEGY_MUTE(getSEGYMUTE()),							/**< Mute time at end, ms. **/
		SEGY_NS(getSEGYNS()),								/**< Number of samples in this trace. **/
		SEGY_DT(getSEGYDT()),								/**< Sampling interval, micros. **/
		SEGY_GAIN(getSEGYGAIN()),							/**< Gain type for instrument. 1=fixed, 2=binary, 3=floating point, 4-N=optional use. **/
		SEGY_IGC(getSEGYIGC()),								/**< Instrument gain constant, dB. **/
		SEGY_IGI(getSEGYIGI()),								/**< Instrument early or initial gain, dB. **/
		SEGY_CORR(getSEGYCORR()),							/**< 1=not correlated, 2=correlated. **/
		SEGY_SFS(getSEGYSFS()),								/**< Sweep frequency start, Hz. **/
		SEGY_SFE(getSEGYSFE()),								/**< Sweep frequency end, Hz. **/
		SEGY_SLEN(getSEGYSLEN()),							/**< Sweep length, ms. **/
		SEGY_STYP(getSEGYSTYP()),							/**< Sweep type. **/
		SEGY_STAS(getSEGYSTAS()),							/**< Sweep trace taper length at start, ms. **/
		SEGY_STAE(getSEGYSTAE()),							/**< Sweep trace taper length at end, ms. **/
		SEGY_TATYP(getSEGYTATYP()),							/**< Taper type. Linear=1, cos.sq=2, other=3. **/
		SEGY_AFILF(getSEGYAFILF()),							/**< Alias filter frequency, Hz (0 if out). **/
		SEGY_AFILS(getSEGYAFILS()),							/**< Alias filter slope, dB/octave. **/
		SEGY_NOFILF(getSEGYNOFILF()),						/**< Notch filter frequency, Hz (0 if no filter). **/
		SEGY_NOFILS(getSEGYNOFILS()),						/**< Notch filter slope, dB/octave. **/
		SEGY_LCF(getSEGYLCF()),								/**< Low cut frequency, Hz. **/
		SEGY_HCF(getSEGYHCF()),								/**< High cut frequency, Hz. **/
		SEGY_LCS(getSEGYLCS()),								/**< Low cut slope, dB/octave. **/
		SEGY_HCS(getSEGYHCS()),								/**< High cut slope, dB/octave. **/
		SEGY_YEAR(getSEGYYEAR()),							/**< Year data recorded. **/
		SEGY_DAY(getSEGYDAY()),								/**< Day of year. **/
		SEGY_HOUR(getSEGYHOUR()),							/**< Hour of day, 24-hour (24 hr) clock. **/
		SEGY_MINUTE(getSEGYMINUTE()),						/**< Minute of hour. **/
		SEGY_SEC(getSEGYSEC()),								/**< Second of minute. **/
		SEGY_TIMBAS(getSEGYTIMBAS()),						/**< Time code basis for time. **/
		SEGY_TRWF(getSEGYTRWF()),							/**< Trace weighting factor, 2^N. **/
		SEGY_GRNORS(getSEGYGRNORS()),						/**< Geophone group roll switch position 1. **/
		SEGY_GRNOFR(getSEGYGRNOFR()),						/**< Geophone group trace number of trace 1 within original field record. **/
		SEGY_GRNLOF(getSEGYGRNLOF()),						/**< Geophone group number of last trace within original field record. **/
		SEGY_GAPS(getSEGYGAPS()),							/**< Gap size, total number of groups. **/
		SEGY_OTRAV(getSEGYOTRAV()),							/**< Over travel associated with taper at beginning or end of line. 1=down, 2=up, 3=other. **/
		SEGY_CDPX(getSEGYCDPX()),							/**< CDP X, ensemble X coordinate. **/				
		SEGY_CDPY(getSEGYCDPY()),							/**< CDP Y, ensemble Y coordinate. **/				
		SEGY_INLINENUMBER(getSEGYINLINENUMBER()),			/**< Inline number. **/
		SEGY_CROSSLINENUMBER(getSEGYCROSSLINENUMBER()),		/**< Crossline number. **/
		SEGY_SHOTPOINTNUMBER(getSEGYSHOTPOINTNUMBER()),		/**< Shotpoint number. **/
		SEGY_SHOTPOINTSCALE(getSEGYSHOTPOINTSCALE()),		/**< Scalar for shotpoint number, plus or minus 10 raised to the N power. **/
		SEGY_TVMU(getSEGYTVMU()),							/**< Trace value measurement unit. Unknown=0, Pascals=1, volts=2, millivolts=3, 
															amperes=4, meters=5, meters per second=6, meters per second squared=7, newtons=8, watts=9. **/
		SEGY_TRANSDUCTIONCONSTANTM(getSEGYTRANSDUCTIONCONSTANTM()),		/**< Transduction constant, (n) times ten to the (m) power. **/	
		SEGY_TRANSDUCTIONCONSTANTP(getSEGYTRANSDUCTIONCONSTANTP()),		/**< Transduction constant, ten to the (p) power. **/
		SEGY_TRANSDUCTIONUNITS(getSEGYTRANSDUCTIONUNITS()),				/**< Transduction units. Unknown=0, Pascals=1, volts=2, millivolts=3, 
																			amperes=4, meters=5, meters per second=6, meters per second squared=7, newtons=8, watts=9. **/
		SEGY_DTID(getSEGYDTID()),							/**< Device/trace identification code. **/ 
		SEGY_TSCALE(getSEGYTSCALE()),						/**< Scalar for times in header (<1), multiplier (>1), divisor (<-1). **/ 
		/**
		 * SEGY_NUM_FIELDS has no comment of its own and sits between the standard attributes and
		 * the two alternate positions, so its value is not the last constant's.
		 */
		SEGY_NUM_FIELDS(getSEGYNUMFIELDS()),
		SEGY_CROSSLINE(getSEGYCROSSLINE()),					/**< Crossline number alternate position. **/
		SEGY_INLINE(getSEGYINLINE());						/**< Inline number alternate position. **/
		
		/**
		 * The value is fixed per constant at class load and never changes afterwards.
		 */
		private TraceAttributes(int value)
		{
			this.value = value;
		}
		
		/**
		 * Kept only as an alias; it calls valueOf with the same argument.
		 */
		@Deprecated
		public static TraceAttributes fromValue(int value)
		{
			return valueOf(value);
		}

		/**
		 * Looks up the constant whose native value equals value, which differs from
		 * Enum.valueOf(String) that looks up by name.
		 */
		public static TraceAttributes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(TraceAttributes.class, value);
		}
		
		public int getValue()
		{
			return value;
		}
		
		private int value;
		private static native int getSEGYTRACL();
		private static native int getSEGYTRACR();
		private static native int getSEGYFLDR();
		private static native int getSEGYTRACF();
		private static native int getSEGYEP();
		private static native int getSEGYCDP();
		private static native int getSEGYCDPT();
		private static native int getSEGYTRID();
		private static native int getSEGYNVS();
		private static native int getSEGYNHS();
		private static native int getSEGYDUSE();
		private static native int getSEGYOFFSET();
		private static native int getSEGYGELEV();
		private static native int getSEGYSELEV();
		private static native int getSEGYSDEPTH();
		private static native int getSEGYGDEL();
		private static native int getSEGYSDEL();
		private static native int getSEGYSWDEP();
		private static native int getSEGYGWDEP();
		private static native int getSEGYSCALEL();
		private static native int getSEGYSCALCO();
		private static native int getSEGYSX();
		private static native int getSEGYSY();
		private static native int getSEGYGX();
		private static native int getSEGYGY();
		private static native int getSEGYCOUNIT();
		private static native int getSEGYWEVEL();
		private static native int getSEGYSWEVEL();
		private static native int getSEGYSUT();
		private static native int getSEGYGUT();
		private static native int getSEGYSSTAT();
		private static native int getSEGYGSTAT();
		private static native int getSEGYTSTAT();
		private static native int getSEGYLAGA();
		private static native int getSEGYLAGB();
		private static native int getSEGYDELRT();
		private static native int getSEGYMUTS();
		private static native int getSEGYMUTE();
		private static native int getSEGYNS();
		private static native int getSEGYDT();
		private static native int getSEGYGAIN();
		private static native int getSEGYIGC();
		private static native int getSEGYIGI();
		private static native int getSEGYCORR();
		private static native int getSEGYSFS();
		private static native int getSEGYSFE();
		private static native int getSEGYSLEN();
		private static native int getSEGYSTYP();
		private static native int getSEGYSTAS();
		private static native int getSEGYSTAE();
		private static native int getSEGYTATYP();
		private static native int getSEGYAFILF();
		private static native int getSEGYAFILS();
		private static native int getSEGYNOFILF();
		private static native int getSEGYNOFILS();
		private static native int getSEGYLCF();
		private static native int getSEGYHCF();
		private static native int getSEGYLCS();
		private static native int getSEGYHCS();
		private static native int getSEGYYEAR();
		private static native int getSEGYDAY();
		private static native int getSEGYHOUR();
		private static native int getSEGYMINUTE();
		private static native int getSEGYSEC();
		private static native int getSEGYTIMBAS();
		private static native int getSEGYTRWF();
		private static native int getSEGYGRNORS();
		private static native int getSEGYGRNOFR();
		private static native int getSEGYGRNLOF();
		private static native int getSEGYGAPS();
		private static native int getSEGYOTRAV();
		private static native int getSEGYCDPX();
		private static native int getSEGYCDPY();
		private static native int getSEGYINLINENUMBER();
		private static native int getSEGYCROSSLINENUMBER();
		private static native int getSEGYSHOTPOINTNUMBER();
		private static native int getSEGYSHOTPOINTSCALE();
		private static native int getSEGYTVMU();
		private static native int getSEGYTRANSDUCTIONCONSTANTM();
		private static native int getSEGYTRANSDUCTIONCONSTANTP();
		private static native int getSEGYTRANSDUCTIONUNITS();
		private static native int getSEGYDTID();
		private static native int getSEGYTSCALE();
		private static native int getSEGYNUMFIELDS();
		private static native int getSEGYCROSSLINE();
		private static native int getSEGYINLINE();
	}
	
	/** Set the byte position in the SEG-Y file of a trace header attribute. 
	\param tha Trace header attribute. See TraceAttributes.
	\param bytePosition Position of an attribute in the SEG-Y file.
	**/
	public void setBytePosition(TraceAttributes tha, byte bytePosition)
	{
		// The position is a Java byte, so it is signed: a byte position is limited to the range
		// -128 to 127 as passed here.
		setBytePositionImpl(getNativeResourceHandle(), tha.getValue(), bytePosition);
	}

	/** Get the byte position in the SEG-Y file of a trace header attribute.
	\param tha Trace header attribute. See TraceAttributes.
	\return Position of an attribute in the SEG-Y file.
	**/
	public byte getBytePosition(TraceAttributes tha)
	{
		// The result is a signed byte, so a stored position above 127 would read back as a
		// negative value.
		return getBytePositionImpl(getNativeResourceHandle(), tha.getValue());
	}

	/** Get the length in the SEG-Y file of a trace header attribute. 
	\param tha Trace header attribute. See TraceAttributes.
	\return Length in the SEG-Y file.
	**/
	public byte getByteLength(TraceAttributes tha)
	{
		// The length comes back as a signed byte in the same way as the byte position.
		return getByteLengthImpl(getNativeResourceHandle(), tha.getValue());
	}

	/** Enumerate the trace header byte formats. **/
	public enum TraceByteFormats implements IntegerValuedEnum	{	
		/**
		 * As with TraceAttributes, these values are read from the native library at class load, so
		 * they must be passed with getValue rather than by ordinal.
		 */
		SEGY_INTEGER8_FORMAT(getSEGYINTEGER8FORMAT()),			/**< 8-bit integer. **/
		SEGY_INTEGER16_FORMAT(getSEGYINTEGER16FORMAT()),		/**< 16-bit integer. **/
		SEGY_INTEGER32_FORMAT(getSEGYINTEGER32FORMAT()),		/**< 32-bit integer. **/
		SEGY_IBM_FLOAT_FORMAT(getSEGYIBMFLOATFORMAT()),			/**< IBM float format. **/
		SEGY_IEEE_FLOAT_FORMAT(getSEGYIEEEFLOATFORMAT());		/**< IEEE float format. **/
		
		private TraceByteFormats(int intValue)
		{
			value = intValue;
		}
		
		/**
		 * Kept only as an alias of valueOf.
		 */
		@Deprecated
		public static TraceByteFormats fromValue(int value)
		{
			return valueOf(value);
		}

		/**
		 * Maps a native format code to its constant by value, not by name.
		 */
		public static TraceByteFormats valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(TraceByteFormats.class, value);
		}
		
		public int getValue()
		{
			return value;
		}

		private int value;
		private static native int getSEGYINTEGER8FORMAT();
		private static native int getSEGYINTEGER16FORMAT();
		private static native int getSEGYINTEGER32FORMAT();
		private static native int getSEGYIBMFLOATFORMAT();
		private static native int getSEGYIEEEFLOATFORMAT();
	}

	/** Set the format of a trace header attribute in the SEG-Y file. 
	\param tha Trace header attribute. See TraceAttributes.
	\param tbf Format of the attribute. See TraceByteFormats.
	**/
	public void setByteFormat(TraceAttributes tha, TraceByteFormats tbf)
	{
		setByteFormatImpl(getNativeResourceHandle(), tha.getValue(), tbf.getValue());
	}
	
	/** Get the format of a trace header attribute in the SEG-Y file. 
	\param tha Trace header attribute. See TraceAttributes.
	\return Format type, which enumerates TraceByteFormats.
	**/
	public TraceByteFormats getByteFormat(TraceAttributes tha)
	{
		// The native format code is mapped back to the enum; a code that matches no
		// TraceByteFormats constant depends on how IntegerValuedEnumHelper handles unknown values.
		return TraceByteFormats.valueOf(getByteFormatImpl(getNativeResourceHandle(), tha.getValue()));
	}

	/** Set the value of this trace header byte position from another. 
	\param other Input
	**/
	public void setValue(SoVRSegyTraceHeaderBytePosition other)
	{
		// Copies every attribute's position and format from other into this object's own native
		// object; other must not be null, since its handle is read directly.
		setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
	}
	
	/** Get the value of a trace header attribute from the trace header of a SEG-Y file. 
	\param tha Trace header attribute. See TraceAttributes.
	\param stih Trace header to query.
	\return Value of the attribute.
	**/
	public int getFieldValue(TraceAttributes tha, SoVRSegyTraceIdHeader stih)
	{
		// A null trace header is passed to native code as ZeroHandle rather than dereferenced
		// here, so getFieldValue(tha, null) never throws on the Java side; what the native side
		// returns for a zero handle decides the result.
		return getFieldValueImpl(getNativeResourceHandle(), tha.getValue(), (stih != null) ? stih.getNativeResourceHandle() : ZeroHandle);
	}
	
	public static SoVRSegyTraceHeaderBytePosition[] toArray(long handle, long length)
	{
		// The length is narrowed with an int cast, so a length above Integer.MAX_VALUE wraps and
		// the array size no longer matches the native count; a zero length gives an empty array
		// and still calls toArrayImpl.
		SoVRSegyTraceHeaderBytePosition[] hbps = new SoVRSegyTraceHeaderBytePosition[(int) length];
		long[] nativeResourceHandles = new long[(int) length];
		for (int i = 0; i < hbps.length; i++) {
			// Each element gets its own freshly created native object first, so toArrayImpl can
			// fill existing objects by handle; after this loop the Java array owns every native
			// resource it points to.
			hbps[i] = new SoVRSegyTraceHeaderBytePosition();
		    nativeResourceHandles[i] = hbps[i].getNativeResourceHandle();
		}
		
		// The native call receives the handles in the same order as hbps, so element i is filled
		// from position i of the native array at handle; the two arrays must stay index-aligned.
		toArrayImpl(handle, nativeResourceHandles);
		return hbps;
    }

    // {{INTERNAL
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		public NativeResourceHandle(Inventor nativeResourceOwner, long nativeResourceHandle,
				ConstructorCommand cc) {
			super(nativeResourceOwner, nativeResourceHandle, cc);
		}

		
		@Override
		protected void deleteNativeHandle(long handle)
		{
			// Native deletion runs under the global ObjectManager lock, and the finally block
			// releases it even if the native call throws, so a failed delete cannot leave the lock
			// held.
			ObjectManager.globalLock.lock();	
			try {
				deleteNativeHandleImpl(handle);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		private static native void deleteNativeHandleImpl(long handle);

	}
	
	protected SoVRSegyTraceHeaderBytePosition(ConstructorCommand cc, long handle) {
		super(cc, handle);
		
		// Fields are initialized only after the superclass constructor has attached the native
		// handle, so anything initializeFields reads from the native side is already in place.
		initializeFields();
	}
	
    
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cc, long handle)
	{
		// Only objects made with CreateInstance get the deleting handle below, so only those free
		// their native object when released; any other command wraps a native object owned
		// elsewhere and must not delete it.
		if (cc != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, cc);
		} else {
			return new NativeResourceHandle(this, handle, cc);
		}
	}
	
	private static native long ctorImpl();

	private static native void toArrayImpl(long handle, long[] hbps);
	private static native void setBytePositionImpl( long handle, int tha, byte bytePosition );
	private static native void setByteFormatImpl( long handle, int tha, int tbf );
	private static native byte getBytePositionImpl( long handle, int tha );
	private static native int getFieldValueImpl( long handle, int tha, long stihHandle );
	private static native byte getByteLengthImpl( long handle, int tha );
	private static native int getByteFormatImpl(long handle, int tha);
	private static native void setValueImpl(long handle, long other);

	// }}
	
	// {{INTERNAL
	@Deprecated
	public final static int SEGY_TRACL = TraceAttributes.SEGY_TRACL.getValue();
	@Deprecated
	public final static int SEGY_TRACR = TraceAttributes.SEGY_TRACR.getValue();
	@Deprecated
	public final static int SEGY_FLDR = TraceAttributes.SEGY_FLDR.getValue();
	@Deprecated
	public final static int SEGY_TRACF = TraceAttributes.SEGY_TRACF.getValue();
	@Deprecated
	public final static int SEGY_EP = TraceAttributes.SEGY_EP.getValue();
	@Deprecated
	public final static int SEGY_CDP = TraceAttributes.SEGY_CDP.getValue();
	@Deprecated
	public final static int SEGY_CDPT = TraceAttributes.SEGY_CDPT.getValue();
	@Deprecated
	public final static int SEGY_TRID = TraceAttributes.SEGY_TRID.getValue();
	@Deprecated
	public final static int SEGY_NVS = TraceAttributes.SEGY_NVS.getValue();
	@Deprecated
	public final static int SEGY_NHS = TraceAttributes.SEGY_NHS.getValue();
	@Deprecated
	public final static int SEGY_DUSE = TraceAttributes.SEGY_DUSE.getValue();
	@Deprecated
	public final static int SEGY_OFFSET = TraceAttributes.SEGY_OFFSET.getValue();
	@Deprecated
	public final static int SEGY_GELEV = TraceAttributes.SEGY_GELEV.getValue();
	@Deprecated
	public final static int SEGY_SELEV = TraceAttributes.SEGY_SELEV.getValue();
	@Deprecated
	public final static int SEGY_SDEPTH = TraceAttributes.SEGY_SDEPTH.getValue();
	@Deprecated
	public final static int SEGY_GDEL = TraceAttributes.SEGY_GDEL.getValue();
	@Deprecated
	public final static int SEGY_SDEL = TraceAttributes.SEGY_SDEL.getValue();
	@Deprecated
	public final static int SEGY_SWDEP = TraceAttributes.SEGY_SWDEP.getValue();
	@Deprecated
	public final static int SEGY_GWDEP = TraceAttributes.SEGY_GWDEP.getValue();
	@Deprecated
	public final static int SEGY_SCALEL = TraceAttributes.SEGY_SCALEL.getValue();
	@Deprecated
	public final static int SEGY_SCALCO = TraceAttributes.SEGY_SCALCO.getValue();
	@Deprecated
	public final static int SEGY_SX = TraceAttributes.SEGY_SX.getValue();
	@Deprecated
	public final static int SEGY_SY = TraceAttributes.SEGY_SY.getValue();
	@Deprecated
	public final static int SEGY_GX = TraceAttributes.SEGY_GX.getValue();
	@Deprecated
	public final static int SEGY_GY = TraceAttributes.SEGY_GY.getValue();
	@Deprecated
	public final static int SEGY_COUNIT = TraceAttributes.SEGY_COUNIT.getValue();
	@Deprecated
	public final static int SEGY_WEVEL = TraceAttributes.SEGY_WEVEL.getValue();
	@Deprecated
	public final static int SEGY_SWEVEL = TraceAttributes.SEGY_SWEVEL.getValue();
	@Deprecated
	public final static int SEGY_SUT = TraceAttributes.SEGY_SUT.getValue();
	@Deprecated
	public final static int SEGY_GUT = TraceAttributes.SEGY_GUT.getValue();
	@Deprecated
	public final static int SEGY_SSTAT = TraceAttributes.SEGY_SSTAT.getValue();
	@Deprecated
	public final static int SEGY_GSTAT = TraceAttributes.SEGY_GSTAT.getValue();
	@Deprecated
	public final static int SEGY_TSTAT = TraceAttributes.SEGY_TSTAT.getValue();
	@Deprecated
	public final static int SEGY_LAGA = TraceAttributes.SEGY_LAGA.getValue();
	@Deprecated
	public final static int SEGY_LAGB = TraceAttributes.SEGY_LAGB.getValue();
	@Deprecated
	public final static int SEGY_DELRT = TraceAttributes.SEGY_DELRT.getValue();
	@Deprecated
	public final static int SEGY_MUTS = TraceAttributes.SEGY_MUTS.getValue();
	@Deprecated
	public final static int SEGY_MUTE = TraceAttributes.SEGY_MUTE.getValue();
	@Deprecated
	public final static int SEGY_NS = TraceAttributes.SEGY_NS.getValue();
	@Deprecated
	public final static int SEGY_DT = TraceAttributes.SEGY_DT.getValue();
	@Deprecated
	public final static int SEGY_GAIN = TraceAttributes.SEGY_GAIN.getValue();
	@Deprecated
	public final static int SEGY_IGC = TraceAttributes.SEGY_IGC.getValue();
	@Deprecated
	public final static int SEGY_IGI = TraceAttributes.SEGY_IGI.getValue();
	@Deprecated
	public final static int SEGY_CORR = TraceAttributes.SEGY_CORR.getValue();
	@Deprecated
	public final static int SEGY_SFS = TraceAttributes.SEGY_SFS.getValue();
	@Deprecated
	public final static int SEGY_SFE = TraceAttributes.SEGY_SFE.getValue();
	@Deprecated
	public final static int SEGY_SLEN = TraceAttributes.SEGY_SLEN.getValue();
	@Deprecated
	public final static int SEGY_STYP = TraceAttributes.SEGY_STYP.getValue();
	@Deprecated
	public final static int SEGY_STAS = TraceAttributes.SEGY_STAS.getValue();
	@Deprecated
	public final static int SEGY_STAE = TraceAttributes.SEGY_STAE.getValue();
	@Deprecated
	public final static int SEGY_TATYP = TraceAttributes.SEGY_TATYP.getValue();
	@Deprecated
	public final static int SEGY_AFILF = TraceAttributes.SEGY_AFILF.getValue();
	@Deprecated
	public final static int SEGY_AFILS = TraceAttributes.SEGY_AFILS.getValue();
	@Deprecated
	public final static int SEGY_NOFILF = TraceAttributes.SEGY_NOFILF.getValue();
	@Deprecated
	public final static int SEGY_NOFILS = TraceAttributes.SEGY_NOFILS.getValue();
	@Deprecated
	public final static int SEGY_LCF = TraceAttributes.SEGY_LCF.getValue();
	@Deprecated
	public final static int SEGY_HCF = TraceAttributes.SEGY_HCF.getValue();
	@Deprecated
	public final static int SEGY_LCS = TraceAttributes.SEGY_LCS.getValue();
	@Deprecated
	public final static int SEGY_HCS = TraceAttributes.SEGY_HCS.getValue();
	@Deprecated
	public final static int SEGY_YEAR = TraceAttributes.SEGY_YEAR.getValue();
	@Deprecated
	public final static int SEGY_DAY = TraceAttributes.SEGY_DAY.getValue();
	@Deprecated
	public final static int SEGY_HOUR = TraceAttributes.SEGY_HOUR.getValue();
	@Deprecated
	public final static int SEGY_MINUTE = TraceAttributes.SEGY_MINUTE.getValue();
	@Deprecated
	public final static int SEGY_SEC = TraceAttributes.SEGY_SEC.getValue();
	@Deprecated
	public final static int SEGY_TIMBAS = TraceAttributes.SEGY_TIMBAS.getValue();
	@Deprecated
	public final static int SEGY_TRWF = TraceAttributes.SEGY_TRWF.getValue();
	@Deprecated
	public final static int SEGY_GRNORS = TraceAttributes.SEGY_GRNORS.getValue();
	@Deprecated
	public final static int SEGY_GRNOFR = TraceAttributes.SEGY_GRNOFR.getValue();
	@Deprecated
	public final static int SEGY_GRNLOF = TraceAttributes.SEGY_GRNLOF.getValue();
	@Deprecated
	public final static int SEGY_GAPS = TraceAttributes.SEGY_GAPS.getValue();
	@Deprecated
	public final static int SEGY_OTRAV = TraceAttributes.SEGY_OTRAV.getValue();
	@Deprecated
	public final static int SEGY_CDPX = TraceAttributes.SEGY_CDPX.getValue();
	@Deprecated
	public final static int SEGY_CDPY = TraceAttributes.SEGY_CDPY.getValue();
	@Deprecated
	public final static int SEGY_INLINENUMBER = TraceAttributes.SEGY_INLINENUMBER.getValue();
	@Deprecated
	public final static int SEGY_CROSSLINENUMBER = TraceAttributes.SEGY_CROSSLINENUMBER.getValue();
	@Deprecated
	public final static int SEGY_SHOTPOINTNUMBER = TraceAttributes.SEGY_SHOTPOINTNUMBER.getValue();
	@Deprecated
	public final static int SEGY_SHOTPOINTSCALE = TraceAttributes.SEGY_SHOTPOINTSCALE.getValue();
	@Deprecated
	public final static int SEGY_TVMU = TraceAttributes.SEGY_TVMU.getValue();
	@Deprecated
	public final static int SEGY_TRANSDUCTIONCONSTANTM = TraceAttributes.SEGY_TRANSDUCTIONCONSTANTM.getValue();
	@Deprecated
	public final static int SEGY_TRANSDUCTIONCONSTANTP = TraceAttributes.SEGY_TRANSDUCTIONCONSTANTP.getValue();
	@Deprecated
	public final static int SEGY_TRANSDUCTIONUNITS = TraceAttributes.SEGY_TRANSDUCTIONUNITS.getValue();
	@Deprecated
	public final static int SEGY_DTID = TraceAttributes.SEGY_DTID.getValue();
	@Deprecated
	public final static int SEGY_TSCALE = TraceAttributes.SEGY_TSCALE.getValue();
	@Deprecated
	public final static int SEGY_NUM_FIELDS = TraceAttributes.SEGY_NUM_FIELDS.getValue();
	@Deprecated
	public final static int SEGY_CROSSLINE = TraceAttributes.SEGY_CROSSLINE.getValue();
	@Deprecated
	public final static int SEGY_INLINE = TraceAttributes.SEGY_INLINE.getValue();
	/**
	 * The format constants likewise mirror TraceByteFormats values read from the native library.
	 */
	@Deprecated
	public final static int SEGY_INTEGER8_FORMAT = TraceByteFormats.SEGY_INTEGER8_FORMAT.getValue();
	@Deprecated
	public final static int SEGY_INTEGER16_FORMAT = TraceByteFormats.SEGY_INTEGER16_FORMAT.getValue();
	@Deprecated
	public final static int SEGY_INTEGER32_FORMAT = TraceByteFormats.SEGY_INTEGER32_FORMAT.getValue();
	@Deprecated
	public final static int SEGY_IBM_FLOAT_FORMAT = TraceByteFormats.SEGY_IBM_FLOAT_FORMAT.getValue();
	@Deprecated
	public final static int SEGY_IEEE_FLOAT_FORMAT = TraceByteFormats.SEGY_IEEE_FLOAT_FORMAT.getValue();

	// }}
}
