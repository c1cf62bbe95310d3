/*
 * Disposes native resources whose handles have been queued in the AbstractNativeResourceHandle
 * reference queue. init creates a timer sensor wrapping the disposal task, run either schedules
 * that sensor or runs the task at once depending on the ObjectManager preference, and reset
 * unschedules and drops it. The task drains the queue under the global lock and unschedules the
 * sensor, so each scheduling leads to one drain.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.sensors.SoTimerSensor;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;

/**
 * implements a bounded process that retrieves queued handles in {@link ReferenceQueue} 
 * and disposes the associated native resource (see {@link AbstractNativeResourceHandle#DangerousRelease()}).
 * 
 */
public final class ProcessReferenceQueueBounded {

    private static final Runnable PROCESS_REF_QUEUE_TASK = new ProcessReferenceQueueTask();
    /**
     * Stays null until init and again after reset, and run does nothing while it is null.
     */
    private static SoTimerSensor s_processRefQueueSensor = null;
    
	public static void init() {
    	s_processRefQueueSensor = null;

        SbTime baseTime = new SbTime(0.0);
        SbTime interval = new SbTime(.1);
        // The timer starts from a zero base time and fires at an SbTime interval of 0.1.
        s_processRefQueueSensor = new SoTimerSensor(PROCESS_REF_QUEUE_TASK);
        s_processRefQueueSensor.setBaseTime(baseTime);
        s_processRefQueueSensor.setInterval(interval);
            
        try {
			Method synchronizeMethod = Inventor.class.getDeclaredMethod("setSynchronized", boolean.class);
			// setSynchronized(false) is invoked reflectively through the helper for SoDB's
			// package; only a missing method or a security failure becomes an SoInternalError.
			ObjectManager.helperFor(SoDB.class).invokeMethod(synchronizeMethod, s_processRefQueueSensor, new Object[]{false});
			
		} catch (NoSuchMethodException e) {
			throw new SoInternalError("instance cannot be desynchronized");			
		} catch (SecurityException e) {
			throw new SoInternalError("instance cannot be desynchronized");						
		}
        
	}
	
	public static void reset() {
    	if (s_processRefQueueSensor != null) {
    		s_processRefQueueSensor.unschedule();
    		s_processRefQueueSensor = null;
    	}
	}
	
	public static void run() {
        if (s_processRefQueueSensor != null) {
        	if (ObjectManager.DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD) {
        		// When the preference is true, a sensor that is already scheduled is left alone,
        		// so repeated calls before it fires lead to one drain.
        		if (!s_processRefQueueSensor.isScheduled()) {
        			s_processRefQueueSensor.schedule();
        		}
            }
            else {
                // When the preference is false, disposal runs on the calling thread.
                PROCESS_REF_QUEUE_TASK.run();
            }
        }		
	}
	
    private static class ProcessReferenceQueueTask implements Runnable {

		@Override
		public void run() {
            ReferenceQueue<?> referenceQueue = AbstractNativeResourceHandle.referenceQueue();
            AbstractNativeResourceHandle handle = null;
            
            ObjectManager.globalLock.lock();
            try {
                // Every queued entry is cast to AbstractNativeResourceHandle, so only such handles
                // may be registered with this queue; handles already invalid are skipped.
                while ((handle = (AbstractNativeResourceHandle) referenceQueue.poll()) != null) {
                	if(!handle.isInvalid())
                		handle.DangerousRelease();
                	
                }
                
                // Unscheduling after the drain stops the repeating timer until run schedules it
                // again.
                if (s_processRefQueueSensor != null)
                	s_processRefQueueSensor.unschedule();
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
		}
    	
    }
}
