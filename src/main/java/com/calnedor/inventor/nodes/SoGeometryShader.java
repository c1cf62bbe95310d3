/*
 * Wraps a native shader-object node that adds no fields of its own. It offers a static check, made
 * while holding the global lock, of whether a source type is supported, optionally against a given
 * render state.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * The CalneDor Geometry Shader
 */
public class SoGeometryShader extends SoShaderObject
{
    private static native boolean isSupportedImpl(int type, long machineStateHandle); 
   
    
    
    
    static native String getClassTypeId(); 
    private static native long ctorImpl(); 
    private static long ctorImplSync(){ ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } } 
    public SoGeometryShader(){ this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); }
    
    protected SoGeometryShader(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle); 
        initializeFields();
        
    }    
    
    
    
        /**
         * The one-argument overload passes a null state, which the two-argument form sends to the
         * native side as the zero handle.
         */
        public static boolean isSupported(SourceTypes type) { return SoGeometryShader.isSupported(type, (SoState)null); }
    public static boolean isSupported(SourceTypes type, SoState state) { 
        ObjectManager.globalLock.lock(); try { 
           
                // The enum is sent as its integer value, and a null state becomes
                // Inventor.ZeroHandle instead of being dereferenced.
                return isSupportedImpl(type.getValue(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
            
        } finally { ObjectManager.globalLock.unlock(); } };
    

}
