/*
 * Wraps a native scene node and exposes two of its fields to Java: a boolean switch and a bitmask
 * whose bits are Filters values. The public constructor asks the native side for a new instance
 * while holding the global lock. The protected constructor then binds each public field to the
 * native field of the same name. The Filters enum and the deprecated int constants both read their
 * numbers from native getters when the class is first loaded.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;

public class SoFullSceneAntialiasing extends SoNode
{
    /**
     * Each constant gets its integer from a native getter while the enum class is initialized, so
     * the native library must already be loaded; otherwise the first use of Filters fails with an
     * UnsatisfiedLinkError.
     */
    public enum Filters implements IntegerValuedEnum {
        POINTS(getPOINTS()), 
        LINES(getLINES()), 
        POLYGONS(getPOLYGONS()), 
        TEXT(getTEXT()), 
        ALL(getALL());  
        private static native int getPOINTS();private static native int getLINES();private static native int getPOLYGONS();private static native int getTEXT();private static native int getALL();   
        Filters(int v) { this.value = v; }
        @Deprecated
        public static Filters fromValue(int v) { return valueOf(v); }
        /**
         * Maps a raw native integer back to a constant through the shared helper, and fromValue is
         * only a deprecated alias for it.
         */
        public static Filters valueOf(int v) { return IntegerValuedEnumHelper.fromIntValue(Filters.class, v); }
        public int getValue() { return this.value; }
        private int value;
    } 
    /**
     * These int constants call the same native getters, so each one equals the matching enum
     * constant's getValue().
     */
    @Deprecated
    public static final int POINTS = Filters.getPOINTS();
    @Deprecated
    public static final int LINES = Filters.getLINES();
    @Deprecated
    public static final int POLYGONS = Filters.getPOLYGONS();
    @Deprecated
    public static final int TEXT = Filters.getTEXT();
    @Deprecated
    public static final int ALL = Filters.getALL();


    public final SoSFBool on;
    public final SoSFBitMask<Filters> filter;
    
    static native String getClassTypeId(); 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoFullSceneAntialiasing(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    /**
     * Field binding runs after super and initializeFields so that getNativeResourceHandle()
     * already refers to this node, and the name strings must match the native field names exactly.
     */
    protected SoFullSceneAntialiasing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
        this.on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on")); 
        // The extra Filters.class argument gives the bitmask wrapper its enum element type.
        this.filter = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "filter"), Filters.class); 
        
    }    
}
