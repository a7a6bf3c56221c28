// Stand-in for the Mule runtime API: SchedulerService.
package org.mule.runtime.api.scheduler;

import java.util.List;

/** Hands out {@link Scheduler}s; the host implements it. */
public interface SchedulerService {

  String getName();

  Scheduler cpuLightScheduler();

  Scheduler cpuLightScheduler(SchedulerConfig config);

  Scheduler ioScheduler();

  Scheduler ioScheduler(SchedulerConfig config);

  Scheduler cpuIntensiveScheduler();

  Scheduler cpuIntensiveScheduler(SchedulerConfig config);

  Scheduler customScheduler(SchedulerConfig config);

  Scheduler customScheduler(SchedulerConfig config, int queueSize);

  List<Scheduler> getSchedulers();
}
