package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Base class for the visualization of vector fields by particle
 * shape.
 *
 * A PoStreamParticleMotion kit is the base class for displaying the
 * pathlines of particles transported within a vector field.
 */
public class PoStreamParticleMotion extends PoBaseStreamLine {

    /** Frequency at which new particles are created, in number of time steps. */
    public final SoSFInt32 pulseFrequency;
    /** Particle presence shift along a streamline, percentage of the streamline length. */
    public final SoSFFloat shiftStart;
    /** Value of the time step for the streamline computation. */
    public final SoSFFloat timeStep;
    /** If TRUE, the starting points of the streamlines are tossed. */
    public final SoSFBool isStartRandomized;
    /** If TRUE, only new particle are displayed along streamlines. */
    public final SoSFBool isBlinking;
    /** Value of the number of elapsed frames to compare to the initial value. */
    public final SoSFInt32 viewFrame;
    /** Speed of particles when a Blink is performed. */
    public final SoSFFloat blinkSpeed;

    /**
     * Has no public constructor, so it is only instantiated through subclasses that supply a
     * native peer.
     */
    static native String getClassTypeId();

    private native static long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }
    
    /**
     * Binds all seven particle-motion fields; subclasses bind their extra fields after this
     * returns.
     */
    protected PoStreamParticleMotion(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        initializeFields();
        // The names passed here must match the native field names exactly or the lookup yields a
        // wrong handle.
        pulseFrequency = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "pulseFrequency"));
        shiftStart = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "shiftStart"));
        timeStep = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "timeStep"));
        isStartRandomized = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isStartRandomized"));
        isBlinking = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isBlinking"));
        viewFrame = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "viewFrame"));
        blinkSpeed = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "blinkSpeed"));
    }

}
