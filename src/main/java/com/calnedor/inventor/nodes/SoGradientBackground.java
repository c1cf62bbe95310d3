/*
 * Wraps a native background node with two color fields and a boolean swap flag. Construction
 * creates the native instance under the global lock, then binds color0, color1 and swapColors to
 * the native fields of those exact names.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;

public class SoGradientBackground extends SoBackground
{
 
    public final SoSFColor color0;
    public final SoSFColor color1;
    public final SoSFBool swapColors;
    
    static native String getClassTypeId(); 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoGradientBackground(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    protected SoGradientBackground(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
        // getFieldHandle finds each field from the node handle and a name string, so these strings
        // must match the native field names exactly.
        this.color0 = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color0"));
        this.color1 = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color1"));
        this.swapColors = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "swapColors"));
        
    }    
}
