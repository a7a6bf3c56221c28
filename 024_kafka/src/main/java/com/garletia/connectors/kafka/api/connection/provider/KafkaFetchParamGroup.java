/*
 * Holds the fetch settings a user fills in on the Advanced tab, each given once as a literal
 * because expressions are not supported. Three sizes come as a number plus a separate DataUnit
 * field, and the wait timeout as a number plus a TimeUnit field, so a caller must read both
 * members of a pair to get a meaningful quantity; for example 50 with MB means fifty megabytes,
 * not fifty bytes. Getters and setters only copy fields, and equals and hashCode use all eight
 * fields, so two groups with the same settings count as equal.
 */
package com.garletia.connectors.kafka.api.connection.provider;

import static org.mule.runtime.api.meta.ExpressionSupport.NOT_SUPPORTED;

import com.garletia.connectors.kafka.internal.util.ExcludeFromGeneratedCoverage;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.mule.runtime.api.util.DataUnit;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Example;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Implements Serializable and holds only enum, boxed and primitive fields, so the whole group can
 * be serialized as it stands.
 */
@DisplayName("Fetch configuration")
public class KafkaFetchParamGroup implements Serializable {

  /**
   * Boxed Integer rather than int, so a value set through the setter may be null, which equals
   * handles with Objects.equals. Its unit comes from fetchMinimumSizeUnit, which defaults to BYTE,
   * so the default pair means one byte.
   */
  @Parameter
  @Summary("TCP buffer size for sending data.")
  @Example("1")
  @Optional(defaultValue = "1")
  @DisplayName("Default fetch minimum size")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private Integer fetchMinimumSize;


  @Parameter
  @Optional(defaultValue = "BYTE")
  @Example("BYTE")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private DataUnit fetchMinimumSizeUnit;

  @Parameter
  @Summary("Maximum response size.")
  @Example("50")
  @Optional(defaultValue = "1")
  @DisplayName("Default fetch maximum size")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private Integer fetchMaximumSize;

  /**
   * Unit for fetchMaximumSize; with both defaults the pair means 1 MB.
   */
  @Parameter
  @Summary("The maximum partition fetch size unit of measure.")
  @Example("MB")
  @Optional(defaultValue = "MB")
  @DisplayName("Default maximum fetch size unit")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private DataUnit fetchMaximumSizeUnit;

  @Parameter
  @Summary("The maximum size of fetched records.")
  @Example("1")
  @Optional(defaultValue = "1")
  @DisplayName("Default maximum partition fetch size")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private Integer maximumPartitionFetchSize;

  /**
   * Unit for maximumPartitionFetchSize, which like the overall maximum comes to 1 MB when both are
   * left at their defaults.
   */
  @Parameter
  @Summary("The maximum partition fetch size unit of measure.")
  @Optional(defaultValue = "MB")
  @Example("MB")
  @DisplayName("Default maximum partition fetch unit")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private DataUnit maximumPartitionFetchSizeUnit;

  /**
   * Held as a primitive int, unlike the three sizes, so it cannot be null; read it together with
   * fetchMaximumWaitTimeoutUnit, where the defaults give 500 milliseconds.
   */
  @Parameter
  @Summary("The maximum amount of time the server will block before answering the fetch request.\n")
  @Example("500")
  @Optional(defaultValue = "500")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private int fetchMaximumWaitTimeout;

  @Parameter
  @Summary("Determines the time unit for fetch maximum wait timeout scalar.")
  @Example("MILLISECONDS")
  @Optional(defaultValue = "MILLISECONDS")
  @Placement(tab = "Advanced")
  @Expression(NOT_SUPPORTED)
  private TimeUnit fetchMaximumWaitTimeoutUnit;

  public Integer getFetchMinimumSize() {
    return fetchMinimumSize;
  }

  public DataUnit getFetchMinimumSizeUnit() {
    return fetchMinimumSizeUnit;
  }

  public Integer getFetchMaximumSize() {
    return fetchMaximumSize;
  }

  public DataUnit getFetchMaximumSizeUnit() {
    return fetchMaximumSizeUnit;
  }

  public Integer getMaximumPartitionFetchSize() {
    return maximumPartitionFetchSize;
  }

  public DataUnit getMaximumPartitionFetchSizeUnit() {
    return maximumPartitionFetchSizeUnit;
  }

  public int getFetchMaximumWaitTimeout() {
    return fetchMaximumWaitTimeout;
  }

  public TimeUnit getFetchMaximumWaitTimeoutUnit() {
    return fetchMaximumWaitTimeoutUnit;
  }

  @ExcludeFromGeneratedCoverage
  public void setFetchMinimumSize(Integer fetchMinimumSize) {
    this.fetchMinimumSize = fetchMinimumSize;
  }

  @ExcludeFromGeneratedCoverage
  public void setFetchMinimumSizeUnit(DataUnit fetchMinimumSizeUnit) {
    this.fetchMinimumSizeUnit = fetchMinimumSizeUnit;
  }

  @ExcludeFromGeneratedCoverage
  public void setFetchMaximumSize(Integer fetchMaximumSize) {
    this.fetchMaximumSize = fetchMaximumSize;
  }

  @ExcludeFromGeneratedCoverage
  public void setFetchMaximumSizeUnit(DataUnit fetchMaximumSizeUnit) {
    this.fetchMaximumSizeUnit = fetchMaximumSizeUnit;
  }

  @ExcludeFromGeneratedCoverage
  public void setMaximumPartitionFetchSize(Integer maximumPartitionFetchSize) {
    this.maximumPartitionFetchSize = maximumPartitionFetchSize;
  }

  @ExcludeFromGeneratedCoverage
  public void setMaximumPartitionFetchSizeUnit(DataUnit maximumPartitionFetchSizeUnit) {
    this.maximumPartitionFetchSizeUnit = maximumPartitionFetchSizeUnit;
  }

  @ExcludeFromGeneratedCoverage
  public void setFetchMaximumWaitTimeout(int fetchMaximumWaitTimeout) {
    this.fetchMaximumWaitTimeout = fetchMaximumWaitTimeout;
  }

  @ExcludeFromGeneratedCoverage
  public void setFetchMaximumWaitTimeoutUnit(TimeUnit fetchMaximumWaitTimeoutUnit) {
    this.fetchMaximumWaitTimeoutUnit = fetchMaximumWaitTimeoutUnit;
  }

  /**
   * Compares the primitive timeout with ==, the boxed sizes with Objects.equals so that two null
   * values match, and the enum units with == since each enum constant is a single instance.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    KafkaFetchParamGroup that = (KafkaFetchParamGroup) o;
    return fetchMaximumWaitTimeout == that.fetchMaximumWaitTimeout
        && Objects.equals(fetchMinimumSize, that.fetchMinimumSize)
        && fetchMinimumSizeUnit == that.fetchMinimumSizeUnit
        && Objects.equals(fetchMaximumSize, that.fetchMaximumSize)
        && fetchMaximumSizeUnit == that.fetchMaximumSizeUnit
        && Objects.equals(maximumPartitionFetchSize, that.maximumPartitionFetchSize)
        && maximumPartitionFetchSizeUnit == that.maximumPartitionFetchSizeUnit
        && fetchMaximumWaitTimeoutUnit == that.fetchMaximumWaitTimeoutUnit;
  }

  /**
   * Hashes the same eight fields that equals compares, so equal groups give equal hash codes;
   * Objects.hash boxes the int timeout and accepts null sizes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(fetchMaximumWaitTimeout, fetchMinimumSize, fetchMinimumSizeUnit, fetchMaximumSize, fetchMaximumSizeUnit,
                        maximumPartitionFetchSize, maximumPartitionFetchSizeUnit, fetchMaximumWaitTimeoutUnit);
  }
}
