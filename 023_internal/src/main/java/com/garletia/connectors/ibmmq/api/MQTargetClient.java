package com.garletia.connectors.ibmmq.api;

import com.ibm.msg.client.wmq.WMQConstants;

/**
 * Who reads the messages: a JMS application (an RFH2 header carries the JMS properties) or a plain
 * MQ application (no RFH2 header).
 */
public enum MQTargetClient {
  /**
   * Each constant holds the IBM MQ target client value that getTargetClient returns.
   */
  JMS(WMQConstants.WMQ_CLIENT_JMS_COMPLIANT), MQ(WMQConstants.WMQ_CLIENT_NONJMS_MQ);

  private final int targetClient;

  MQTargetClient(int targetClient) {
    this.targetClient = targetClient;
  }

  public int getTargetClient() {
    return targetClient;
  }
}
