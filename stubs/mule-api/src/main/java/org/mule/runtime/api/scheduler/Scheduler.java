// Stand-in for the Mule runtime API: Scheduler.
package org.mule.runtime.api.scheduler;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** An executor the runtime hands out; {@link #stop()} shuts it down. */
public interface Scheduler extends ScheduledExecutorService {

  ScheduledFuture<?> scheduleWithCronExpression(Runnable command, String cronExpression);

  ScheduledFuture<?> scheduleWithCronExpression(Runnable command, String cronExpression, java.util.TimeZone timeZone);

  void stop();

  String getName();

  default ScheduledFuture<?> scheduleAtFixedRateInSeconds(Runnable command, long period) {
    return scheduleAtFixedRate(command, 0, period, TimeUnit.SECONDS);
  }
}
