/*
 * Runs one delayed switchover check of the cluster: start replaces any pending timer, stop cancels
 * it, and firing clears it before calling switchover_verify.
 */
package Daldario.TLib;

import Daldario.ComLib.Timer;
import Daldario.ComLib.TimerAction;

public class SwitchoverTimer implements TimerAction
{
   Cluster cluster;
   transient Timer timer;

   public SwitchoverTimer(Cluster c)
   {cluster = c;}

   void start(int duration)
   {
      if(timer != null)
         timer.stop();
      timer = new Timer(duration, this);
      timer.start();
   }
   void stop()
   {
      if( timer != null)
        timer.stop();
      timer = null;
   }

   public void onTimer()
   {
      timer = null;
      cluster.switchover_verify();
   }
}
