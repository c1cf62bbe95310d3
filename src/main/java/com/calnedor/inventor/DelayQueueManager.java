/*
 * Runs SoDB.processEvents every 10 ms from a timer sensor. start creates a DelayQueueProcess task
 * and schedules a sensor for it, and stop unschedules that sensor and drops both references.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.sensors.SoTimerSensor;

class DelayQueueManager
{

    protected DelayQueueManager()
    {
        super();
    }

    private static SoTimerSensor delayQueueSensor = null;

    private static DelayQueueProcess delayQueueProcess = null;

    /**
     * start does not unschedule a sensor left from an earlier call, so it must be paired with stop
     * before it runs again; Inventor.startInternalThreads enforces this with its started flag.
     */
    static void start()
    {
        delayQueueProcess = new DelayQueueProcess();
        delayQueueSensor = new SoTimerSensor();
        delayQueueSensor.setMsecInterval((long) 10);
        delayQueueSensor.setTask(delayQueueProcess);
        delayQueueSensor.schedule();
    }

    static void stop()
    {
        // With no sensor, as when stop runs before start, this step is skipped and the fields are
        // only cleared.
        if (delayQueueSensor != null)
            delayQueueSensor.unschedule();
        delayQueueSensor = null;
        delayQueueProcess = null;
    }

    static class DelayQueueProcess implements Runnable
    {

        public void run()
        {
            SoDB.processEvents();
        }
    }

}
