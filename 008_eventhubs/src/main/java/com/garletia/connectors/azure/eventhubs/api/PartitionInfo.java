/*
 * Carries the target partition for a send as either an explicit partition id or a partition key.
 * Both are optional connector parameters, and the class provides value equality and a readable
 * toString.
 */
package com.garletia.connectors.azure.eventhubs.api;

import com.garletia.connectors.azure.eventhubs.internal.connection.provider.PartitionIdValueProvider;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.ExclusiveOptionals;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.values.OfValues;

/**
 * ExclusiveOptionals lets the user set at most one of the two optional fields; both may also be
 * left null.
 */
@ExclusiveOptionals
public class PartitionInfo {

  /**
   * The candidate values offered for partitionId come from PartitionIdValueProvider.
   */
  @Parameter
  @Optional
  @OfValues(PartitionIdValueProvider.class)
  private String partitionId;
  @Parameter
  @Optional
  private String partitionKey;

  public PartitionInfo() {}

  public PartitionInfo(String partitionId, String partitionKey) {
    this.partitionId = partitionId;
    this.partitionKey = partitionKey;
  }

  public String getPartitionId() {
    return partitionId;
  }

  public String getPartitionKey() {
    return partitionKey;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    PartitionInfo that = (PartitionInfo) o;
    return Objects.equals(partitionId, that.partitionId) && Objects.equals(partitionKey, that.partitionKey);
  }

  @Override
  public int hashCode() {
    return Objects.hash(partitionId, partitionKey);
  }

  @Override
  public String toString() {
    return "PartitionInfo{" +
        "partitionId='" + partitionId + '\'' +
        ", partitionKey='" + partitionKey + '\'' +
        '}';
  }
}
