/*
 * Wraps a native background node with a file path field, an image field, and a style enum field
 * whose values are Styles constants. Styles takes its integers from native getters when the class
 * loads, and deprecated int constants repeat them. The public constructor creates the native node
 * under the global lock. The protected constructor binds the three fields by their native names
 * once the superclass is set up.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFImage;

public class SoImageBackground extends SoBackground
{
    
    /**
     * Ten style constants, each valued by its own native getter rather than by ordinal; valueOf
     * maps a raw value back, and fromValue is a deprecated alias for it.
     */
    public enum Styles implements IntegerValuedEnum {
        NONE(getNONE()), 
        CENTER(getCENTER()), 
        LOWER_LEFT(getLOWERLEFT()), 
        UPPER_LEFT(getUPPERLEFT()), 
        UPPER_RIGHT(getUPPERRIGHT()), 
        LOWER_RIGHT(getLOWERRIGHT()), 
        STRETCH(getSTRETCH()), 
        TILE(getTILE()), 
        CROP(getCROP()), 
        FIT(getFIT());  
        private static native int getNONE();private static native int getCENTER();private static native int getLOWERLEFT();private static native int getUPPERLEFT();private static native int getUPPERRIGHT();private static native int getLOWERRIGHT();private static native int getSTRETCH();private static native int getTILE();private static native int getCROP();private static native int getFIT();   
        Styles(int v) { this.value = v; }
        @Deprecated
        public static Styles fromValue(int v) { return valueOf(v); }
        public static Styles valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(Styles.class, v); }
        public int getValue() { return this.value; }
        private int value;
    } 
    /**
     * This CENTER is SoImageBackground.CENTER, read from a different enum's getter than
     * SoImage.CENTER, so qualify the class when both are imported statically.
     */
    @Deprecated
    public static final int NONE = Styles.getNONE();
    @Deprecated
    public static final int CENTER = Styles.getCENTER();
    @Deprecated
    public static final int LOWER_LEFT = Styles.getLOWERLEFT();
    @Deprecated
    public static final int UPPER_LEFT = Styles.getUPPERLEFT();
    @Deprecated
    public static final int UPPER_RIGHT = Styles.getUPPERRIGHT();
    @Deprecated
    public static final int LOWER_RIGHT = Styles.getLOWERRIGHT();
    @Deprecated
    public static final int STRETCH = Styles.getSTRETCH();
    @Deprecated
    public static final int TILE = Styles.getTILE();
    @Deprecated
    public static final int CROP = Styles.getCROP();
    @Deprecated
    public static final int FIT = Styles.getFIT();


    public final SoSFFilePathString filename;
    public final SoSFImage image;
    public final SoSFEnum<Styles> style;
    
    static native String getClassTypeId(); 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoImageBackground(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    /**
     * Field binding has to follow super and initializeFields, because every lookup uses the handle
     * returned by getNativeResourceHandle().
     */
    protected SoImageBackground(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
        this.filename = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(getNativeResourceHandle(), "filename")); 
        this.image = ObjectManager.getManagedObjectFor(SoSFImage.class, getFieldHandle(getNativeResourceHandle(), "image")); 
        // Styles.class gives the style field wrapper its enum value type.
        this.style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "style"), Styles.class); 
        
    }    
}
