/*
 * Wraps a native font-style node. Nine public fields are bound by name to the native node's
 * fields, two nested enums give Java names to integer codes fetched from native code, and
 * getFontName asks the native node for its font name. Construction allocates the native node under
 * ObjectManager.globalLock, then runs the SoVRMLNode chain and initializeFields before the field
 * lookups. getFontName holds the same lock around its native call.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;

public class SoVRMLFontStyle extends SoVRMLNode { 

	public static enum Families implements IntegerValuedEnum {
		
		/**
		 * Each constant's integer is read from native code when the enum class is initialized. The
		 * native library must already be loaded by then, or initialization fails with an
		 * UnsatisfiedLinkError.
		 */
		SERIF(getSERIF()),
		SANS(getSANS()),
		TYPEWRITER(getTYPEWRITER());

		private int value;

		Families(int value) {
			this.value = value;
		}

		private static native int getSERIF();
		private static native int getSANS();
		private static native int getTYPEWRITER();

		@Deprecated
		public static Families fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Maps a raw integer back to a constant through IntegerValuedEnumHelper.fromIntValue, the
		 * inverse of getValue. fromValue above is a deprecated alias that just forwards here.
		 */
		public static Families valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(
					Families.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	}
	public static enum Styles implements IntegerValuedEnum {
		
		/**
		 * As with Families, these integers come from native getters at class initialization rather
		 * than from Java literals. So ordinal() and getValue() need not agree.
		 */
		PLAIN(getPLAIN()),
		BOLD(getBOLD()),
		ITALIC(getITALIC()),
		BOLDITALIC(getBOLDITALIC());

		private int value;

		Styles(int value) {
			this.value = value;
		}

		private static native int getPLAIN();
		private static native int getBOLD();
		private static native int getITALIC();
		private static native int getBOLDITALIC();

		@Deprecated
		public static Styles fromValue(int value) {
			return valueOf(value);
		}

		public static Styles valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(
					Styles.class, value);
		}

		@Override
		public int getValue() {
			return this.value;
		}
	}
	 /**
	  * These deprecated int constants call the same private native getters as the enums. The outer
	  * class can reach them because nested private members are visible within the top-level class.
	  * The first such call initializes the enum class.
	  */
	 @Deprecated
	public static final int SERIF = Families.getSERIF(), 
			SANS = Families.getSANS(), 
			TYPEWRITER = Families.getTYPEWRITER(); 

	@Deprecated
	public static final int PLAIN = Styles.getPLAIN(), 
			BOLD = Styles.getBOLD(), 
			ITALIC = Styles.getITALIC(), 
			BOLDITALIC = Styles.getBOLDITALIC(); 

	/// CONSTRUCTORS
	
	/**
	 * This constructor is not intended to be called directly. 
	 * @param command Construction mode of this object
	 * @param nativeResourceHandle Native handle corresponding to this object.
	 */
	protected SoVRMLFontStyle(Inventor.ConstructorCommand command,  long nativeResourceHandle) {
		super(command,  nativeResourceHandle);
		initializeFields();
		// family and justify are multi-valued SoMFString fields, while style and language each
		// hold a single string.
		size = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "size"));
		family = ObjectManager.getManagedObjectFor(
				SoMFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "family"));
		style = ObjectManager.getManagedObjectFor(
				SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "style"));
		horizontal = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "horizontal"));
		leftToRight = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "leftToRight"));
		topToBottom = ObjectManager.getManagedObjectFor(
				SoSFBool.class, getFieldHandle(getNativeResourceHandle().longValue(), "topToBottom"));
		language = ObjectManager.getManagedObjectFor(
				SoSFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "language"));
		justify = ObjectManager.getManagedObjectFor(
				SoMFString.class, getFieldHandle(getNativeResourceHandle().longValue(), "justify"));
		spacing = ObjectManager.getManagedObjectFor(
				SoSFFloat.class, getFieldHandle(getNativeResourceHandle().longValue(), "spacing"));
	}
	
	private static native long ctorImpl();
	private static long ctorImplSync()
    {
    	ObjectManager.globalLock.lock();
        try { return ctorImpl();  }
        finally { ObjectManager.globalLock.unlock(); }
    }
	/**
	 * Constructs a <B>SoVRMLFontStyle</B> node.
	 */
	 public SoVRMLFontStyle() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	 public final SoSFFloat size ; 
	 public final SoMFString family ; 
	 public final SoSFString style ; 
	 public final SoSFBool horizontal ; 
	 public final SoSFBool leftToRight ; 
	 public final SoSFBool topToBottom ; 
	 public final SoSFString language ; 
	 public final SoMFString justify ; 
	 public final SoSFFloat spacing ; 
	 
	 static native String getClassTypeId();
	 
	    /// ALL METHODS
	 
	private static native String getFontNameImpl(long nativeHandle);
	/**
	 * Returns the name of the font used, as reported by the native node.
	 * @return The font name
	 */
	public String getFontName() {
		// The lock is held across the native call, so the name is read while no other holder of
		// ObjectManager.globalLock is running native code.
		acquireLock(ObjectManager.globalLock);
		try { return getFontNameImpl(this.getNativeResourceHandle()); }
		finally { releaseLock(ObjectManager.globalLock); }
	}
	
	
}
