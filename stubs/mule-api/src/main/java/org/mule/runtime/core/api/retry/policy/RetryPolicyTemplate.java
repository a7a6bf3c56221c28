// Stand-in for the Mule runtime core: RetryPolicyTemplate.
package org.mule.runtime.core.api.retry.policy;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.mule.runtime.api.scheduler.Scheduler;

/** How the runtime retries a failed reconnection; the host implements it. */
public interface RetryPolicyTemplate {

  boolean isEnabled();

  default boolean isAsync() {
    return false;
  }

  /** Runs the attempt, retrying it on failure as the policy says; this default tries once. */
  default <T> CompletableFuture<T> applyPolicy(Supplier<CompletableFuture<T>> attempt, Scheduler retryScheduler) {
    return attempt.get();
  }
}
