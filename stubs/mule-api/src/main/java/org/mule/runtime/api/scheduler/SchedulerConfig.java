// Stand-in for the Mule runtime API: SchedulerConfig.
package org.mule.runtime.api.scheduler;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

/** How to build a {@link Scheduler}: name, prefix, concurrency and shutdown time. Immutable. */
public final class SchedulerConfig {

  private final String name;
  private final String prefix;
  private final Integer maxConcurrentTasks;
  private final Long shutdownTimeoutMillis;
  private final Boolean waitAllowed;

  private SchedulerConfig(String name, String prefix, Integer maxConcurrentTasks, Long shutdownTimeoutMillis,
                          Boolean waitAllowed) {
    this.name = name;
    this.prefix = prefix;
    this.maxConcurrentTasks = maxConcurrentTasks;
    this.shutdownTimeoutMillis = shutdownTimeoutMillis;
    this.waitAllowed = waitAllowed;
  }

  public static SchedulerConfig config() {
    return new SchedulerConfig(null, null, null, null, null);
  }

  public SchedulerConfig withName(String name) {
    return new SchedulerConfig(name, prefix, maxConcurrentTasks, shutdownTimeoutMillis, waitAllowed);
  }

  public SchedulerConfig withPrefix(String prefix) {
    return new SchedulerConfig(name, prefix, maxConcurrentTasks, shutdownTimeoutMillis, waitAllowed);
  }

  public SchedulerConfig withMaxConcurrentTasks(int maxConcurrentTasks) {
    return new SchedulerConfig(name, prefix, maxConcurrentTasks, shutdownTimeoutMillis, waitAllowed);
  }

  public SchedulerConfig withShutdownTimeout(long timeout, TimeUnit unit) {
    return new SchedulerConfig(name, prefix, maxConcurrentTasks, unit.toMillis(timeout), waitAllowed);
  }

  public SchedulerConfig withWaitAllowed(boolean waitAllowed) {
    return new SchedulerConfig(name, prefix, maxConcurrentTasks, shutdownTimeoutMillis, waitAllowed);
  }

  public String getSchedulerName() {
    return name;
  }

  public String getPrefix() {
    return prefix;
  }

  public Integer getMaxConcurrentTasks() {
    return maxConcurrentTasks;
  }

  public Optional<Long> getShutdownTimeoutMillis() {
    return Optional.ofNullable(shutdownTimeoutMillis);
  }

  public Optional<Boolean> getWaitAllowed() {
    return Optional.ofNullable(waitAllowed);
  }
}
