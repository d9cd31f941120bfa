/*
 * Holds a pending reconnect for one listen thread. start replaces any running Timer, and onTimer
 * passes the stored thread to the cluster's reconnect_callback.
 */
package Daldario.TLib;

import Daldario.ComLib.Timer;
import Daldario.ComLib.TimerAction;

public class ReconnectTimer implements TimerAction
{
   Cluster cluster;
   transient Timer timer;
   TServerListenThreadExt t;

   public ReconnectTimer(Cluster c)
   {cluster = c;}

   void start(int duration, TServerListenThreadExt lt)
   {
      t = lt;
      if(timer != null)
         timer.stop();
      timer = new Timer(duration, this);
      timer.start();
   }
   void stop()
   {
      if( timer != null)
        timer.stop();
      t = null;
      timer = null;
   }

   public void onTimer()
   {
      // stop clears t, so a tick that arrives after stop triggers nothing.
      if( t != null)
         cluster.reconnect_callback(t);
   }
}
