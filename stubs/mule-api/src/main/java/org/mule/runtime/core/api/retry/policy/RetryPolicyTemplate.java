// Stand-in for the Mule runtime core: RetryPolicyTemplate.
package org.mule.runtime.core.api.retry.policy;

/** How the runtime retries a failed reconnection; the host implements it. */
public interface RetryPolicyTemplate {

  boolean isEnabled();

  default boolean isAsync() {
    return false;
  }
}
