package com.garletia.connectors.kafka.api;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Example;

/**
 * Defines the initial partition with its offset, where the consumer will start getting records.
 */
public class Offset {

  /**
   * The number of the partition to consume records from.
   */
  @Parameter
  @Example("0")
  private String partitionNumber;

  /**
   * Defines the partition offset from which the consumer should read records.
   */
  @Parameter
  @Example("5")
  private String partitionOffset;

  /**
   * Both values are kept as strings, so nothing here checks that they are numbers; whoever reads
   * them has to parse them and handle text that does not parse.
   */
  public String getPartitionNumber() {
    return partitionNumber;
  }

  public void setPartitionNumber(String partitionNumber) {
    this.partitionNumber = partitionNumber;
  }

  public String getPartitionOffset() {
    return partitionOffset;
  }

  public void setPartitionOffset(String partitionOffset) {
    this.partitionOffset = partitionOffset;
  }
}
