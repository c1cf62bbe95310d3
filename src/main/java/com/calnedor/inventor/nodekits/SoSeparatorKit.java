/*
 * Wraps a native separator kit and exposes four of its enum fields as SoSFEnum wrappers typed by
 * Cachings, whose constant values come from native code. The public constructor creates the native
 * object under ObjectManager.globalLock before delegating to the late-init constructor. That
 * constructor binds each field wrapper by looking up the native field handle by name. The static
 * catalog getter also holds the lock while it wraps the native catalog pointer.
 */
package com.calnedor.inventor.nodekits;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoSeparatorKit extends SoBaseKit {
    
    /**
     * Each constant's int value is read from a native getter when the enum class initializes, so
     * the values are not fixed in Java; valueOf(int) maps an int back to a constant through
     * IntegerValuedEnumHelper.
     */
    public enum Cachings implements IntegerValuedEnum 
    {
        OFF(getOFF()),
        ON(getON()),
        AUTO(getAUTO()),
        ;
        
        private int value;
        
        Cachings(int value)
        { this.value = value; }
        
        @Override
        public int getValue() { return this.value; }
        
        @Deprecated
        public static Cachings fromValue(int value)
        { return valueOf(value); }
        
        public static Cachings valueOf(int value)
        { return IntegerValuedEnumHelper.fromIntValue(Cachings.class, value); }
        
        private static native int getOFF();
        private static native int getON();
        private static native int getAUTO();
    }  
    
    @Deprecated
    public static final int OFF;
    @Deprecated
    public static final int ON;
    @Deprecated
    public static final int AUTO;
    
    /**
     * Runs when SoSeparatorKit initializes and forces Cachings to initialize first, so the native
     * getters must already be loadable at that point.
     */
    static
    {
        OFF = Cachings.OFF.getValue();
        ON = Cachings.ON.getValue();
        AUTO = Cachings.AUTO.getValue();
    }
    
    public final SoSFEnum<Cachings> renderCaching;
    public final SoSFEnum<Cachings> boundingBoxCaching;
    public final SoSFEnum<Cachings> renderCulling;
    public final SoSFEnum<Cachings> pickCulling;
    
	
    protected SoSeparatorKit(ConstructorCommand lateInitCtor, long handle)
    {
        super(lateInitCtor, handle);
        
        // Complete construction by initializing field wrapper objects, if any, since the compiler
        // doesn't allow the fields themselves to be initialized to a non-null value until after the
        // superclass's ctor has been called.
        initializeFields();
        
        // From this point forward it is OK to access fields, virtual methods, etc.
        
        renderCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCaching"), Cachings.class);
		// Each lookup string must match the native field's name exactly. Passing Cachings.class
		// binds the wrapper to that enum, so its values read as Cachings constants.
		boundingBoxCaching = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxCaching"), Cachings.class);
		renderCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCulling"), Cachings.class);
		pickCulling = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "pickCulling"), Cachings.class);
    }
    
    static native String getClassTypeId();
    
    private static native long getClassNodekitCatalogImpl();
    
    public static SoNodekitCatalog getClassNodekitCatalog() {
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    private static native long ctorImpl();
    
    /**
     * The native object has to exist before this(...) runs, and a this(...) call must come first
     * in a constructor. For that reason the locked creation lives in this static helper, which is
     * used as the call's argument.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return SoSeparatorKit.ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    public SoSeparatorKit() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
