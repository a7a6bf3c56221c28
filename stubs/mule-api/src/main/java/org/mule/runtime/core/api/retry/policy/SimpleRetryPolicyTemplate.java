// Stand-in for the Mule runtime core: SimpleRetryPolicyTemplate (reconnect every frequency ms, count times).
package org.mule.runtime.core.api.retry.policy;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.mule.runtime.api.scheduler.Scheduler;

public class SimpleRetryPolicyTemplate implements RetryPolicyTemplate {

  private final long frequency;
  private final int count;

  public SimpleRetryPolicyTemplate(long frequency, int count) {
    this.frequency = frequency;
    this.count = count;
  }

  @Override
  public boolean isEnabled() {
    return count != 0;
  }

  @Override
  public <T> CompletableFuture<T> applyPolicy(Supplier<CompletableFuture<T>> attempt, Scheduler retryScheduler) {
    CompletableFuture<T> result = new CompletableFuture<>();
    tryOnce(attempt, retryScheduler, result, 0);
    return result;
  }

  private <T> void tryOnce(Supplier<CompletableFuture<T>> attempt, Scheduler scheduler, CompletableFuture<T> result, int done) {
    attempt.get().whenComplete((v, e) -> {
      if (e == null) {
        result.complete(v);
      } else if (count >= 0 && done >= count) {
        result.completeExceptionally(e);
      } else {
        scheduler.schedule(() -> tryOnce(attempt, scheduler, result, done + 1), frequency, TimeUnit.MILLISECONDS);
      }
    });
  }
}
