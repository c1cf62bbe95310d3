package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * A polar axis node.
 * <p>
 * PoAngularAxis is the angular axis that displays the values of the angles of the polar coordinate system.
 * <p>
 * This kit depends on the global grid, that is defined in the scene graph. The global grid is defined in the scene graph before the axis nodekit.
 * 
 * <pre>
 * inventor type PoAngularAxis (PoAngularAxis)  
 * 	group part valueGrid (PoValueGrid)
 * 	group part lineColor (PbColor)
 * 	group part textLabel (PbTextLabel)
 * 	 ...
 * 	 endGroup part textLabel
 * 	
 * 	part linePattern (PbLinePattern)
 * 	part frame (PbFrame)
 * 	part padding (PbPadding)
 * 	
 * 	group part labels (PbLabels)
 * 	 	split part labelZone (PbLabelZone)
 * 	 ...
 * 	 endGroup part labels
 * 	
 * 	group part majorGrads (PbAxisAngularGrads)
 * 	 part gradFrame (PbFrame)
 * 	 part linePattern (PbLinePattern)
 * 	 ...
 * 	 endGroup part majorGrads
 * 	
 * 	group part minorGrads (PbAxisAngularGrads)
 * 	 part linePattern (PbLinePattern)
 * 	 ...
 * 	 endGroup part minorGrads
 * 	
 * 	 ... 	 	
 * 	endOfType
 * </pre>
 * 
 * 
 */
public class PoAngularAxis extends  PoAxis 
{

    /**
     * Enumeration of supported values of gradFit.
     */
 public enum GradFits implements IntegerValuedEnum {
        /**
         * Values in the set [angleStart,angleEnd] are fitted to [-PI,PI] whatever values of angleMin and angleMax.
         */
        GRAD_FIT(getGRADFIT()), 
        /**
         * Prohibits the above adjustments.
         */
        GRAD_UNFIT(getGRADUNFIT());

        /**
         * Values come from native getters during enum initialization; do not persist them across
         * native library builds.
         */
        private int value;
        GradFits(int value) {
            this.value = value;
        }
        private static native int getGRADFIT();
        private static native int getGRADUNFIT();
        
        @Deprecated
        public static GradFits fromValue(int value) { return GradFits.valueOf(value); } 
        /**
         * Turns a stored gradFit field integer back into a GradFits constant.
         */
        public static GradFits valueOf(int value) { 
        	return IntegerValuedEnumHelper.fromIntValue(GradFits.class, value); 
        }
        public int getValue()  { return value; }
    }

	/**
	 * @deprecated
	 */
	@Deprecated
	public final static int GRAD_FIT = GradFits.GRAD_FIT.getValue();
	/**
	 * @deprecated
	 */
	@Deprecated
	public final static int GRAD_UNFIT = GradFits.GRAD_UNFIT.getValue();

	/**
	 * Allows to perform transformations on the polar axis and grads.
	 */
	public final SoSFFloat offset;
	/**
	 * Lower terminal angle for the polar axis and grads (in degrees).
	 */
	public final SoSFFloat startAngle;
	/**
	 * Upper terminal angle for the polar axis and grads (in degrees).
	 */
	public final SoSFFloat endAngle;
	/**
	 * Value of the polar axis and grads.
	 */
	public final SoSFFloat radius;
	/**
	 * Angle step between two grads.
	 */
	public final SoSFFloat angleStep;
	/**
	 * Graduation fitting mode.
	 */
	public final SoSFEnum<GradFits> gradFit;
	
	

	private static native long getClassNodekitCatalogImpl();
  	static native String getClassTypeId();
	private static native long ctorImpl();
	/**
	 * Native construction is serialized on the global lock shared with every other wrapper.
	 */
	private static long ctorImplSync()  {
	    ObjectManager.globalLock.lock();
	    try {
	        return ctorImpl();
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
	}
	/**
	 * The arguments follow the order offset, start, end, radius, step; the public constructor
	 * passes them straight through, so reordering either signature silently swaps angles.
	 */
	private static native long ctorImpl1(float offset, float start, float end, float radius, float step);
	private static long ctorImpl1Sync(float offset, float start, float end, float radius, float step)  {
	    ObjectManager.globalLock.lock();
	    try {
	        return ctorImpl1(offset, start, end, radius, step);
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
	}
	private static native float getAngleStepImpl(long instance);

	protected PoAngularAxis(Inventor.ConstructorCommand c, long hObject) {
	    super(c, hObject);
	
	    // initializeFields() runs before the final field wrappers are looked up, so code run
	    // inside it cannot use these fields yet.
	    initializeFields();
	

		// Each field is found by its native name; a misspelled name gives a wrong handle, not a
		// compile error.
		offset = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "offset")));
		startAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "startAngle")));
		endAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "endAngle")));
		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "radius")));
		angleStep = ObjectManager.getManagedObjectFor(SoSFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "angleStep")));
		// The enum class is passed in so the SoSFEnum wrapper can turn stored integers into
		// GradFits values.
		gradFit = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),  "gradFit")), GradFits.class);
	}
	
	
	 /**
   	* Returns the angle step between two grads.
   	* 
   	* @return the angle Step
   	*/
  public float getAngleStep() {
	  acquireLock(ObjectManager.globalLock);
	  try {
	        // The step is read from native state instead of the angleStep field, so it can differ
	        // from the value set on the field.
	        return getAngleStepImpl(getNativeResourceHandle());
	  	} finally {
		    releaseLock(ObjectManager.globalLock);
		}
  } 
	
	
	/**
	 * Constructor.
	 */
	public PoAngularAxis()
	{
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	/**
	 * Constructor.
	 * @param offset
	 * @param startAngle
	 * @param endAngle
	 * @param radius
	 * @param angleStep
	 */
	public PoAngularAxis(float offset, float startAngle, float endAngle, float radius, float angleStep)
	{
	    this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(offset, startAngle, endAngle, radius, angleStep));
	}

	/**
	 *  Returns the nodekit catalog for the node class (not for the instances !).
	 * 
	 * @return the node type catalog
	 */
  	public static SoNodekitCatalog getClassNodekitCatalog() {
  		// Locks globalLock directly because this static method has no instance to call acquireLock
  		// on.
  		ObjectManager.globalLock.lock();
	    try {
	        // The catalog belongs to the class, so repeated calls ask for the same native catalog.
	        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class,
	         Long.valueOf(getClassNodekitCatalogImpl()));
	    } finally {
	        ObjectManager.globalLock.unlock();
	    }
  	}


}
