package com.garletia.connectors.ibmmq.api.ack;

import javax.jms.Session;

import org.mule.jms.commons.api.config.JmsAckMode;

/**
 * How consumed messages are acknowledged: on receipt (AUTO), after the flow completes (MANUAL), or
 * lazily with possible duplicates (DUPS_OK).
 */
public enum AckMode implements JmsAckMode {
  /**
   * Each mode holds the matching javax.jms.Session constant, which getAckModeValue returns
   * unchanged.
   */
  AUTO(Session.AUTO_ACKNOWLEDGE), MANUAL(Session.CLIENT_ACKNOWLEDGE), DUPS_OK(Session.DUPS_OK_ACKNOWLEDGE);

  private final int ackMode;

  AckMode(int ackMode) {
    this.ackMode = ackMode;
  }

  @Override
  public int getAckModeValue() {
    return ackMode;
  }
}
