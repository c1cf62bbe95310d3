/*
 * Streamline nodekit base that exposes its native node's fields as Java field objects and maps the
 * integration direction between ints and an enum. The no-arg constructor creates the native node
 * under the global lock. The protected constructor then binds every public field to the native
 * field of the same name, so those strings must match the native names. The int values of the enum
 * constants and of the deprecated int constants come from the same native getters, so the two
 * always agree.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Streamline nodekit base class. 
 */
public class PoBaseStreamLine extends PoMesh {

	/**
	 * Each constant's int is read from native code when the enum class initializes, so the native
	 * library must be loaded first; getValue and valueOf(int) convert in both directions.
	 */
	public enum IntegrationDirections implements IntegerValuedEnum {
		
		/**
		 * Forward integration.
		 */
		FORWARD(getFORWARD()),
		/**
		 * Backward integration.
		 */
		BACKWARD(getBACKWARD());

		private int value;
	
		private IntegrationDirections(int value) {
			this.value = value;
		}

		private static native int getBACKWARD();

		private static native int getFORWARD();
		
		/**
		 * Returns the enum value matching the ordinal value passed as argument.
		 * @deprecated use the corresponding <code>valueOf(int)</code>
		 */
		@Deprecated
		public static IntegrationDirections fromValue(int value) {
			// Deprecated alias that only delegates to valueOf(int).
			return valueOf(value);
		}
	
		/**
		 * Returns the enum value matching the ordinal value passed as argument.
		 */
		public static IntegrationDirections valueOf(int value) {
			// The int-to-constant lookup, including the result for an int no constant carries, is
			// decided by IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(IntegrationDirections.class, value);
		}
	
		@Override
		public int getValue() {
			return value;
		}
    }
	
    /**
     * Forward integration.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int FORWARD = IntegrationDirections.getFORWARD();
    /**
     * Backward integration.
     * @deprecated use the corresponding enum constants
     */

    @Deprecated
    public static final int BACKWARD = IntegrationDirections.getBACKWARD();
    /**
     * Each of these is final and bound once in the protected constructor to the native field whose
     * name matches it.
     */
    public final SoMFVec3f startPoints;
    public final SoMFColor colors;
    public final SoSFFloat maxLifetime;
    public final SoSFFloat maxLength;
    public final SoSFFloat minSpeed;
    public final SoSFFloat integrationStepLengthFactor;
    public final SoSFInt32 integrationMaxStepNumber;
    /**
     * Bound with IntegrationDirections.class as an extra argument, unlike the plain numeric fields
     * above.
     */
    public final SoSFEnum<IntegrationDirections> integrationDirection;
        

    public PoBaseStreamLine() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


    /**
     * Internal preloading constructor invoked via downcasting mechanism.
     */
     protected PoBaseStreamLine(final Inventor.ConstructorCommand command, final long nativeResourceHandle) {
         // The superclass constructor must run first, so that getNativeResourceHandle returns this
         // node's handle for the field lookups below.
         super(command, nativeResourceHandle);
         
         initializeFields();
         
        this.startPoints = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "startPoints"));     
        this.colors = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "colors"));     
        this.maxLifetime = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxLifetime"));     
        this.maxLength = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxLength"));     
        this.minSpeed = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minSpeed"));     
        this.integrationStepLengthFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "integrationStepLengthFactor"));     
        this.integrationMaxStepNumber = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "integrationMaxStepNumber"));     
        this.integrationDirection = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "integrationDirection"), IntegrationDirections.class);     
    }
    

    
    


    /*
     * Native Methods    
     */
    private static native long ctorImpl();
    /**
     * Creates the native node while holding globalLock; static because it is evaluated as the
     * argument to this().
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    native static String getClassTypeId();





    /* 
     * Stubs for public static methods from superclasses (since those are not inherited in Java)    
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        // Resolves this class's catalog through its own private native method while holding
        // globalLock.
        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getClassNodekitCatalogImpl();
    

}
