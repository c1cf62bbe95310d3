/*
 * Latches a flag when the attached action node changes; callers poll it with getTriggered and
 * clear it with reset.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.sensors.SoNodeSensor;

/** 
 * Node sensor that records whether the attached node has been triggered.
 **/
public class MxNodeSensor extends SoNodeSensor
{
   private boolean triggered = false;
   public boolean getTriggered(){return triggered;}
   public MxNodeSensor(MoActionNode action)
   {
      // Priority 0 makes the task run as soon as the node changes instead of waiting in a queue.
      setPriority(0);
      attach(action);
      setTask(new Runnable()
      {
        @Override
        public void run()
        {
          MxNodeSensor.this.triggered = true;
        }
      });
   }
   public void reset()
   {
      triggered = false;
   }
}
