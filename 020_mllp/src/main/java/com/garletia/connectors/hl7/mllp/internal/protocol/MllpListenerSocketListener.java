package com.garletia.connectors.hl7.mllp.internal.protocol;

/**
 * Told when an accepted connection's stream has closed.
 */
@FunctionalInterface
public interface MllpListenerSocketListener {

  /**
   * Called at most once per worker, after its socket is closed.
   */
  void onStreamClosed();
}
