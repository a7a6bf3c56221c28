package com.garletia.connectors.kafka.internal.connection.provider.param;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Connection parameters shared by consumer providers; the Mule runtime injects the fields from the
 * connection configuration. The partition count defaults to 1 when omitted, while the group id has
 * no default and must be supplied.
 */
public class ConsumerParamsGroup {

  /**
   * The number of partitions to be used for the consumer.
   */
  @Parameter
  @Summary("The number of partitions to be used for the consumer")
  @Optional(defaultValue = "1")
  private int consumerPartitions;

  /**
   * A unique string that identifies the consumer group this consumer belongs to.
   */
  @Parameter
  @Summary("A unique string that identifies the consumer group this consumer belongs to")
  @Example("test-consumer")
  private String groupId;

  public int getConsumerPartitions() {
    return consumerPartitions;
  }

  public void setConsumerPartitions(int consumerPartitions) {
    this.consumerPartitions = consumerPartitions;
  }

  public String getGroupId() {
    return groupId;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

}
