package com.garletia.connectors.ibmmq.internal.connection;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * MQ message descriptor (MQMD) settings applied to every MQ destination: which context the
 * application may set, and whether it may write and read the MQMD fields.
 */
public class MQDestinationConfiguration {

  /**
   * Passed on as is; the summary names only 0, 1 and 2.
   */
  @Parameter
  @Optional(defaultValue = "0")
  @Summary("MQMD message context: 0 default, 1 set identity context, 2 set all context")
  private int messageContext;

  /**
   * Both default to false, so MQMD fields are neither written nor read.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @Summary("Whether the application may set the MQMD fields of the messages it sends")
  private boolean enableMdWrite;

  @Parameter
  @Optional(defaultValue = "false")
  @Summary("Whether the MQMD fields of received messages are read into JMS properties")
  private boolean enableMdRead;

  public int getMessageContext() {
    return messageContext;
  }

  public boolean isEnableMdWrite() {
    return enableMdWrite;
  }

  public boolean isEnableMdRead() {
    return enableMdRead;
  }
}
