/*
 * Keeps the global realTime field current and drives the native timer queue. start schedules a
 * timer sensor that runs a RealTimeModifier task every 10 ms, and stop unschedules the sensor and
 * clears both fields.
 */
package com.calnedor.inventor;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.sensors.SoTimerSensor;

abstract class RealTimeManager {

    private static SoTimerSensor realTimeSensor = null;
    private static RealTimeModifier realTimeModifier = null;

    static void start() {
        realTimeModifier = new RealTimeModifier();
        realTimeSensor = new SoTimerSensor();
        realTimeSensor.setMsecInterval((long) 10);
        realTimeSensor.setTask(realTimeModifier);
        realTimeSensor.schedule();
    }

    static void stop() {
        if (realTimeSensor != null) {
            realTimeSensor.unschedule();
        }

        realTimeSensor = null;
        realTimeModifier = null;
    }

    static native void processTimerQueueNative();

    // Updates the global "realTime" field and processes the native timer queue
    static class RealTimeModifier implements Runnable {

        /**
         * One SbTime is reused on every tick, and the realTime field is looked up once, when start
         * builds this task.
         */
        private SbTime realSbTime = new SbTime();
        private SoSFTime realTime = (SoSFTime) SoDB.getGlobalField("realTime");

        @Override
        public void run() {
            // Wall-clock milliseconds are copied into the shared SbTime and then into the global
            // field.
            long time = System.currentTimeMillis();
            realSbTime.setMsecValue(time);
            realTime.setValue(realSbTime);
            // Only the native timer-queue pass runs under the global lock. The field update above
            // happens before the lock is taken.
            ObjectManager.globalLock.lock();
            try {
                processTimerQueueNative();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }
}
