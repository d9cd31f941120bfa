/*
 * All Timer instances share one lazily built pool of four daemon threads named ComLib-Timer, so
 * pending timers do not keep the JVM alive. start schedules fire once. fire rechecks the stopped
 * flag under the lock before calling the action. A stop that comes before that check suppresses
 * the callback.
 */
package Daldario.ComLib;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
  One-shot timer: <code>start()</code> calls <code>action.onTimer()</code>
  once, <code>delay</code> milliseconds later, on a background thread,
  unless <code>stop()</code> was called before. <code>stop()</code> may be
  called from the callback itself.
*/
public class Timer
{
  private static ScheduledThreadPoolExecutor scheduler;

  private int delay;
  private TimerAction action;
  private ScheduledFuture pending;
  private boolean stopped = false;

  public Timer (int delay, TimerAction action)
  {
    this.delay = delay;
    this.action = action;
  }

  public synchronized void start()
  {
    // A second start while a task is pending, or any start after stop, does nothing. A Timer
    // therefore fires at most once and cannot be restarted.
    if (pending != null || stopped)
      return;
    // A negative delay is clamped to 0.
    pending = getScheduler().schedule (new Runnable() {
      public void run() { fire(); }
    }, Math.max (delay, 0), TimeUnit.MILLISECONDS);
  }

  public synchronized void stop()
  {
    stopped = true;
    if (pending != null)
      pending.cancel (false);
  }

  private void fire()
  {
    synchronized (this)
    {
      if (stopped)
        return;
    }
    // Runs outside the lock, so start or stop from another thread does not wait for the callback.
    action.onTimer();
  }

  private static synchronized ScheduledThreadPoolExecutor getScheduler()
  {
    if (scheduler == null)
    {
      scheduler = new ScheduledThreadPoolExecutor (4, new ThreadFactory() {
        public Thread newThread (Runnable r) {
          Thread t = new Thread (r, "ComLib-Timer");
          t.setDaemon (true);
          return t;
        }
      });
      scheduler.setRemoveOnCancelPolicy (true);
    }
    return scheduler;
  }
}
