/*
 * Wraps a native text-attribute object that holds a font name, a maximum line length with the byte
 * placed at the end of a cut line, and two profile on/off flags. Each accessor forwards the native
 * handle under ObjectManager.globalLock and returns what the native side reports. The LineLengths
 * enum and the deprecated int constants both take their bounds from native getters, so these
 * values are known only at run time.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;

//!Description(Miscellaneous text attributes)
public class PbMiscTextAttr extends PbBase implements Cloneable {

  /**
   * The constants are filled by native calls during class initialization, so the native library
   * must be loadable before this enum is first used.
   */
  public static enum LineLengths implements IntegerValuedEnum {
    LINE_LENGTH_MAX(getLINELENGTHMAX()),
    LINE_LENGTH_MIN(getLINELENGTHMIN());

    private static native int getLINELENGTHMIN();

    private static native int getLINELENGTHMAX();

    private int value;

    private LineLengths(int value) {
      this.value = value;
    }

    /** @deprecated Use {@link #valueOf} instead */
    @Deprecated
    public static LineLengths fromValue(int value) {
      return valueOf(value);
    }

    /**
     * Delegates to IntegerValuedEnumHelper.fromIntValue. The match is made on the value fetched
     * from native code, not on the ordinal.
     */
    public static LineLengths valueOf(int value) {
      return (
        com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(
          LineLengths.class,
          value
        )
      );
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  /**
   * Int form kept for older callers; it reads the same native getter that supplies
   * LineLengths.LINE_LENGTH_MAX.
   */
  @Deprecated
  public static final int LINE_LENGTH_MAX = LineLengths.getLINELENGTHMAX();
  @Deprecated
  public static final int LINE_LENGTH_MIN = LineLengths.getLINELENGTHMIN();

  /** POJO class for returning values from getLineLength. */
  public static class LineLength {

    /**
     * Stored as a single byte, not a Java char, matching the byte taken by setLineLength.
     */
    public byte endLineChar;
    public int lineLength;
  }

  /**
   * Static because it runs as an argument to this(...), before an instance exists, so it locks
   * ObjectManager.globalLock directly. A null source becomes Inventor.ZeroHandle.
   */
  private static long ctorImpl1Sync(PbMiscTextAttr pbMiscTextAttr) {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl1(
        (pbMiscTextAttr != null)
          ? pbMiscTextAttr.getNativeResourceHandle()
          : Inventor.ZeroHandle
      );
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native void enableProfileImpl(
    long instance,
    boolean arbitraryText
  );

  private static native void setFontNameImpl1(long instance, String fontName);

  private static native boolean isProfileEnabledImpl(long instance);

  private static long ctorImplSync() {
    ObjectManager.globalLock.lock();
    try {
      return ctorImpl();
    } finally {
      ObjectManager.globalLock.unlock();
    }
  }

  private static native void enablePredefinedProfileImpl(
    long instance,
    boolean predefinedText
  );

  private static native boolean isPredefinedProfileEnabledImpl(long instance);

  private static native long ctorImpl();

  private static native void setLineLengthImpl(
    long instance,
    byte endLineChar,
    int lineLength
  );

  private static native String getFontNameImpl(long instance);

  private static native long ctorImpl1(long instance);

  private static native void getLineLengthImpl(
    long instance,
    byte[] endLineChar,
    int[] lineLength
  );

  /**
   * Both public constructors arrive here after the native object has been created.
   */
  protected PbMiscTextAttr(
    Inventor.ConstructorCommand constructorCommand,
    long nativeResourceHandle
  ) {
    super(constructorCommand, nativeResourceHandle);
    initializeFields();
  }

  /**
   * The copy comes from the copy constructor, which gives the clone its own native object.
   */
  @Override
  public Object clone() {
    PbMiscTextAttr pbMiscTextAttr = null;
    pbMiscTextAttr = new PbMiscTextAttr(this);
    acquireLock(ObjectManager.globalLock);
    try {
      return pbMiscTextAttr;
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Doc(Returns the maximum length of a long text line and the char to put at
  //! the end.)
  public LineLength getLineLength() {
    // One-element arrays serve as out-parameters for the native call. They are read only after the
    // lock is released, since no other code holds them.
    LineLength linelength = new LineLength();
    byte[] endLineChar = new byte[1];
    int[] lineLength = new int[1];
    acquireLock(ObjectManager.globalLock);
    try {
      getLineLengthImpl(getNativeResourceHandle(), endLineChar, lineLength);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
    linelength.endLineChar = endLineChar[0];
    linelength.lineLength = lineLength[0];
    return linelength;
  }

  /** Set the name of the font.
 * 
 * @param fontName The name of the font.
 */
  public void setFontName(String fontName) {
    // The string is handed to native code as is; no null or empty check happens on this side.
    acquireLock(ObjectManager.globalLock);
    try {
      setFontNameImpl1(getNativeResourceHandle(), fontName);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /** Default Constructor */
  public PbMiscTextAttr() {
    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
  }

  //!Doc(Returns TRUE if the profile is enabled.)
  public boolean isProfileEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isProfileEnabledImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Doc(Sets the maximum length of a long text line and the char to put at the
  //!end to the specified values.)
  public void setLineLength(byte endLineChar, int lineLength) {
    // Both values are forwarded without being checked against LINE_LENGTH_MIN or LINE_LENGTH_MAX
    // on this side.
    acquireLock(ObjectManager.globalLock);
    try {
      setLineLengthImpl(getNativeResourceHandle(), endLineChar, lineLength);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Doc(Turns the profile on or off.)
  public void enableProfile(boolean arbitraryText) {
    acquireLock(ObjectManager.globalLock);
    try {
      enableProfileImpl(getNativeResourceHandle(), arbitraryText);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Doc(Returns the name of the font.)
  public String getFontName() {
    acquireLock(ObjectManager.globalLock);
    try {
      return getFontNameImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  //!Doc(Returns TRUE if the predefined profile is enabled.)
  public boolean isPredefinedProfileEnabled() {
    acquireLock(ObjectManager.globalLock);
    try {
      return isPredefinedProfileEnabledImpl(getNativeResourceHandle());
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }

  /** Copy constructor */
  public PbMiscTextAttr(PbMiscTextAttr pbMiscTextAttr) {
    // ctorImpl1Sync runs before the delegated constructor, so the native copy exists by the time
    // the base class receives its handle.
    this(
      Inventor.ConstructorCommand.CreateInstance,
      ctorImpl1Sync(pbMiscTextAttr)
    );
  }

  //!Doc(Turns the predefined profile on or off.)
  public void enablePredefinedProfile(boolean predefinedText) {
    // Uses its own native setter, separate from the one behind enableProfile;
    // isPredefinedProfileEnabled reads the flag back.
    acquireLock(ObjectManager.globalLock);
    try {
      enablePredefinedProfileImpl(getNativeResourceHandle(), predefinedText);
    } finally {
      releaseLock(ObjectManager.globalLock);
    }
  }
}
