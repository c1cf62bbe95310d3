package com.calnedor.ldm.tiles;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.devices.SoCpuBufferObject;

/** 
 * @ingroup TileLoading
 * 
 *    A buffer object to hold uniform (single) values. 
 *    The value for the buffer is saved in memory. This class acutally perform the same role of 
 * SoCpuBufferObject, these are two differensts to emphasis the role.  Important information of the real data are conserved 
 * (min, max, type) to allow user to process in consquence.
 * 
 * @see SoLDMTileID
 *  
 */
public class SoCpuBufferUniform extends SoCpuBufferObject {

   /**
    * Native peer accessors take the raw handle of this object; every public method passes
    * getNativeResourceHandle() rather than caching it.
    */
   private static native long getRealSizeImpl(long nativeResourceHandle);

   private static native void setRealSizeImpl(long nativeResourceHandle, long realSize);

   private static native void setValueImpl(long nativeResourceHandle, double value, long typeHandle);

   private static native double getValueImpl(long nativeResourceHandle);

   private static native void getTypeImpl(long nativeResourceHandle, long typeHandle);

   private static native long ctorImpl1(double value, long typeHandle);

   private static native boolean getMinMaxImpl(long nativeResourceHandle, double[] min, double[] max);

   private static native long ctorImpl();

   /** Internal constructor implementation. Used internally by toolkit systems */
   protected SoCpuBufferUniform(final Inventor.ConstructorCommand cmd, final long nativeResourceHandle) {
      super(cmd, nativeResourceHandle);
      initializeFields();
   }

   static native String getClassTypeId();

   /** Creates a CPU buffer object with a value and SbDataType value */
   public SoCpuBufferUniform(final double value, final SbDataType type) {
      // A null type is passed to native code as ZeroHandle instead of throwing, so the native side
      // decides what an absent type means.
      this(ConstructorCommand.CreateInstance, ctorImpl1(value, ((type == null) ? ZeroHandle : type.getNativeResourceHandle())));
   }

   /** Creates a CPU buffer object */
   public SoCpuBufferUniform() {
      this(ConstructorCommand.CreateInstance, ctorImpl());
   }

   /** set the value of the buffer and the real type.  */
   public void setValue(final double value, final SbDataType type) {
      setValueImpl(getNativeResourceHandle(), value, ((type == null) ? ZeroHandle : type.getNativeResourceHandle()));
   }

   /** Gets the value of the buffer */
   public double getValue() {
      return getValueImpl(getNativeResourceHandle());
   }

   /** Set the size of the "real" buffer associated to this uniform value */
   public void setRealSize(final long realSize) {
      setRealSizeImpl(getNativeResourceHandle(), realSize);
   }

   /** Gets the real data type */
   public SbDataType getType() {
      final SbDataType result = new SbDataType();
      // The native call fills the freshly allocated SbDataType in place through its handle, so
      // each call returns a new object rather than shared state.
      getTypeImpl(getNativeResourceHandle(), result.getNativeResourceHandle());
      return result;
   }

   /** Gets the size (in byte) of the "real" buffer associated to this uniform value */
   public long getRealSize() {
      return ( getRealSizeImpl(getNativeResourceHandle()) );
   }

   /** Returns the minimum and the the maximum value found in the buffer (array with 2 doubles), or null if unavailable.  */
   public double[] getMinMax() {
      // One-element arrays act as out-parameters for the native call; their contents are only read
      // when it reports success.
      final double[] min = new double[1];
      final double[] max = new double[1];
      // Returns {min, max}, for example {0.0, 255.0}, or null when the native side has no range,
      // so callers must check for null.
      return ( getMinMaxImpl(getNativeResourceHandle(), min, max) ? new double[] { min[0], max[0] } : null );
   }

}
