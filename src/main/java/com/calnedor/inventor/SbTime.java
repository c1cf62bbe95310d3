/*
 * Wraps a native time value that is reached only through a long handle. Each constructor asks
 * native code for a new instance, and each method passes getNativeResourceHandle() with its
 * arguments to a private static native method. Factories such as zero, maxTime and getTimeOfDay,
 * and the arithmetic that returns a value, first build a default instance and then let native code
 * write the result into its handle. Null SbTime operands are sent as ZeroHandle and left to native
 * code.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

public class SbTime extends Inventor implements Comparable {
   public static final String DEFAULT_FORMAT_DATE = "%#c";
   public SbTime() {
      this(ConstructorCommand.CreateInstance, ctorImpl());
   }
   public SbTime(double s) {
      this(ConstructorCommand.CreateInstance, ctorImpl1(s));
   }
   public SbTime(long sec, long usec) {
      this(ConstructorCommand.CreateInstance, ctorImpl2(sec, usec));
   }
   /**
    * Builds a default native instance and then copies spc's value into it, so the copy has a
    * separate handle. A null spc throws NullPointerException inside setValue.
    */
   public SbTime(SbTime spc) {
      this();
      this.setValue(spc);
   }
   public String formatDate() {
      return formatDate(DEFAULT_FORMAT_DATE);
   }
   public String format() {
      return format("%S.%i");
   }

   /**
    * Casts without a type check, so a non-SbTime argument throws ClassCastException. A null
    * argument reaches compareToInternal and is sent to native code as ZeroHandle.
    */
   @Override
   public int compareTo(Object o) {
      return compareToInternal((SbTime) o);
   }

   /**
    * Each public constructor ends here with the handle from a native ctorImpl call.
    * initializeFields runs only after the base constructor returns.
    */
   protected SbTime(ConstructorCommand ctorCommand, long nativeResourceHandle) {
      super(ctorCommand, nativeResourceHandle);
      initializeFields();
   }

   private int compareToInternal(SbTime t) {
      return compareToInternalImpl(getNativeResourceHandle(), t != null ? t.getNativeResourceHandle() : ZeroHandle);
   }

   private static native int compareToInternalImpl(long handle, long th);

   /**
    * Picks the handle wrapper from the constructor command. Only CreateInstance gets the nested
    * wrapper, whose delete calls deleteNativeHandleImpl; any other command gets the generic
    * internal NativeResourceHandle.
    */
   @Override
   protected AbstractNativeResourceHandle createHandleForNativeResource
      (ConstructorCommand ctorCommand, long nativeResourceHandle) {

      AbstractNativeResourceHandle ret;
      if (ctorCommand != ConstructorCommand.CreateInstance) {
         ret = new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
      }
      else {
         ret = new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
      }
      return ret;
   }

   /**
    * Makes the native delete call while holding ObjectManager.globalLock, and the finally block
    * releases the lock even if the native call throws.
    */
   private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
      public NativeResourceHandle(Inventor owner, long nativehandle,
         ConstructorCommand ctorCommand) {
         super(owner, nativehandle, ctorCommand);
      }
      @Override
      protected void deleteNativeHandle(long nativeResourceHandle) {
         ObjectManager.globalLock.lock();
         try {
            deleteNativeHandleImpl(nativeResourceHandle);
         }
         finally {
            ObjectManager.globalLock.unlock();
         }
      }
      private static native void deleteNativeHandleImpl(long nativeResourceHandle);
   }

   private static native long ctorImpl();

   /**
    * Allocates numTimes default instances and collects their handles in the same order, so native
    * code filling them from p puts element i into ret[i]. With numTimes 0 both arrays are empty
    * and the native call still runs.
    */
   public static SbTime[] toArray(long p, long numTimes) {
      SbTime[] ret = new SbTime[(int) numTimes];
      long[] nativeHandles = new long[(int) numTimes];
      for (int i = 0; i < numTimes; ++i) {
         ret[i] = new SbTime();
         nativeHandles[i] = ret[i].getNativeResourceHandle();
      }
      toArrayImpl(p, nativeHandles);
      return ret;
   }

   private static native void toArrayImpl(long p, long[] handles);

   /**
    * Native code overwrites a freshly built default instance; maxTime and getTimeOfDay follow the
    * same pattern.
    */
   public static SbTime zero() {
      SbTime ret = new SbTime();
      zeroImpl(ret.getNativeResourceHandle());
      return ret;
   }

   private static native void zeroImpl(long handle);

   public static class TimeVal {
      public long sec;
      public long usec;
   }
   /**
    * Single-element arrays act as out-parameters because Java cannot pass a long by reference.
    * Native code writes sec[0] and usec[0], which are then copied into a new TimeVal.
    */
   public TimeVal getValue() {
      TimeVal ret = new TimeVal();
      long[] sec = new long[1], usec = new long[1];
      getValueImpl(getNativeResourceHandle(), sec, usec);
      ret.sec = sec[0];
      ret.usec = usec[0];
      return ret;
   }

   private static native void getValueImpl(long handle, long[] sec, long[] usec);

   private static native long ctorImpl2(long sec, long usec);

   public static void sleep(int numsecs) {
      sleepImpl(numsecs);
   }

   private static native void sleepImpl(int numsecs);

   public void setValue(SbTime t) {
      setValueImpl2(getNativeResourceHandle(), t.getNativeResourceHandle());
   }

   private static native void setValueImpl2(long handle, long th);

   public String format(String formatstring) {
      return formatImpl(getNativeResourceHandle(), formatstring);
   }

   private static native String formatImpl(long handle, String formatstring);

   public long getMsecValue() {
      return getMsecValueImpl(getNativeResourceHandle());
   }

   private static native long getMsecValueImpl(long handle);

   private static native long ctorImpl1(double s);

   public static void usleep(long numusecs) {
      usleepImpl(numusecs);
   }
   private static native void usleepImpl(long numusecs);

   public static SbTime maxTime() {
      SbTime ret = new SbTime();
      maxTimeImpl(ret.getNativeResourceHandle());
      return ret;
   }

   private static native void maxTimeImpl(long handle);

   public String formatDate(String formatstring) {
      return formatDateImpl(getNativeResourceHandle(), formatstring);
   }

   private static native String formatDateImpl(long handle, String formatstring);

   public void setValue(long sec, long usec) {
      setValueImpl1(getNativeResourceHandle(), sec, usec);
   }

   private static native void setValueImpl1(long handle, long sec, long usec);

   /**
    * A zero divisor is rejected in Java before any native call. Because -0.0 == 0 is true, -0.0 is
    * rejected too, while NaN passes on. The quotient goes into a new SbTime and this one is
    * unchanged.
    */
   public SbTime over(double nb) {
      if (nb == 0) {
         throw new ArithmeticException("Divide by zero");
      }
      SbTime ret = new SbTime();
      overImpl(getNativeResourceHandle(), nb, ret.getNativeResourceHandle());
      return ret;
   }

   private static native void overImpl(long handle, double nb, long ohandle);

   public double getDoubleValue() {
      return getDoubleValueImpl(getNativeResourceHandle());
   }

   private static native double getDoubleValueImpl(long handle);

   /**
    * In-place form of over(double) with the same zero check; the quotient replaces this instance's
    * value.
    */
   public void divide(double nb) {
      if (nb == 0) {
         throw new ArithmeticException("Divide by zero");
      }
      divideImpl(getNativeResourceHandle(), nb);
   }

   private static native void divideImpl(long handle, double nb);

   public SbTime times(double nb) {
      SbTime ret = new SbTime();
      timesImpl(getNativeResourceHandle(), nb, ret.getNativeResourceHandle());
      return ret;
   }

   private static native void timesImpl(long handle, double nb, long ohandle);

   public void setMsecValue(long msec) {
      setMsecValueImpl(getNativeResourceHandle(), msec);
   }

   private static native void setMsecValueImpl(long handle, long msec);

   /**
    * Changes this instance. A null addend becomes ZeroHandle here, as in substract, plus, minus,
    * remainder and over(SbTime).
    */
   public void add(SbTime addend) {
      addImpl(getNativeResourceHandle(), addend != null ? addend.getNativeResourceHandle() : ZeroHandle);
   }

   private static native void addImpl(long handle, long hAddend);

   public void multiply(double nb) {
      multiplyImpl(getNativeResourceHandle(), nb);
   }

   private static native void multiplyImpl(long handle, double nb);

   /**
    * Unlike over(double), there is no Java-side zero check, so a null or zero divisor is left to
    * native code.
    */
   public SbTime over(SbTime nb) {
      SbTime ret = new SbTime();
      overImpl1(getNativeResourceHandle(), nb != null ? nb.getNativeResourceHandle() : ZeroHandle, ret.getNativeResourceHandle());
      return ret;
   }

   private static native void overImpl1(long handle, long nbHandle, long ohandle);

   public void substract(SbTime subtrahend) {
      substractImpl(getNativeResourceHandle(), subtrahend != null ? subtrahend.getNativeResourceHandle() : ZeroHandle);
   }

   private static native void substractImpl(long handle, long hSubtrahend);

   public void setToTimeOfDay() {
      setToTimeOfDayImpl(getNativeResourceHandle());
   }

   private static native void setToTimeOfDayImpl(long handle);

   public static SbTime getTimeOfDay() {
      SbTime ret = new SbTime();
      getTimeOfDayImpl(ret.getNativeResourceHandle());
      return ret;
   }

   private static native void getTimeOfDayImpl(long handle);

   public SbTime plus(SbTime addend) {
      SbTime ret = new SbTime();
      plusImpl(getNativeResourceHandle(), addend != null ? addend.getNativeResourceHandle() : ZeroHandle, ret.getNativeResourceHandle());
      return ret;
   }

   private static native void plusImpl(long handle, long naddend, long ohandle);

   public SbTime remainder(SbTime modulus) {
      SbTime ret = new SbTime();
      remainderImpl(getNativeResourceHandle(), modulus != null ? modulus.getNativeResourceHandle() : ZeroHandle, ret.getNativeResourceHandle());
      return ret;
   }

   private static native void remainderImpl(long handle, long nmodulus, long ohandle);

   public void setValue(double s) {
      setValueImpl(getNativeResourceHandle(), s);
   }

   private static native void setValueImpl(long handle, double s);
   /**
    * Checks identity first, then type, so null returns false at the instanceof test. Two distinct
    * SbTime objects are compared by native code through their handles.
    */
   @Override
   public boolean equals(Object obj) {
      if (obj == this) return true;
      if ((obj instanceof SbTime) == false) {
         return false;
      }
      SbTime other = (SbTime) obj;
      return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
   }

   private static native boolean equalsImpl(long handle, long other);

   /**
    * The hash comes from the millisecond value read from native code, so it changes whenever the
    * time value changes.
    */
   @Override
   public int hashCode() {
      return Long.hashCode(getMsecValue());
   }

   /**
    * Returns the difference as a new SbTime, whereas substract changes this instance.
    */
   public SbTime minus(SbTime subtrahend) {
      SbTime ret = new SbTime();
      minusImpl(getNativeResourceHandle(), subtrahend != null ? subtrahend.getNativeResourceHandle() : ZeroHandle, ret.getNativeResourceHandle());
      return ret;
   }

   private static native void minusImpl(long handle, long nsubtrahend, long ohandle);
}
