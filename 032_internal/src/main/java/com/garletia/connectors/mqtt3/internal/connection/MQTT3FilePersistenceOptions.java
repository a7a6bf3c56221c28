/*
 * Groups the file persistence switch and its directory into one parameter object. Equality and
 * hashing cover both fields, so two configurations with the same settings compare equal.
 */
package com.garletia.connectors.mqtt3.internal.connection;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * Whether in-flight messages are kept in files (in the given directory) rather than in memory.
 */
public class MQTT3FilePersistenceOptions {

  @Parameter
  @Optional(defaultValue = "false")
  private boolean enableFilePersistence;

  /**
   * Optional, so it is null when not given, whether or not persistence is enabled.
   */
  @Parameter
  @Optional
  private String dataStorePath;

  /**
   * Returns the primitive, which is false when the parameter is not set.
   */
  public boolean getEnableFilePersistence() {
    return enableFilePersistence;
  }

  public String getDataStorePath() {
    return dataStorePath;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MQTT3FilePersistenceOptions
        && enableFilePersistence == ((MQTT3FilePersistenceOptions) o).enableFilePersistence
        && Objects.equals(dataStorePath, ((MQTT3FilePersistenceOptions) o).dataStorePath);
  }

  @Override
  public int hashCode() {
    return Objects.hash(enableFilePersistence, dataStorePath);
  }
}
