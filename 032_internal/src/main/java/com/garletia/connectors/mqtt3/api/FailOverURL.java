package com.garletia.connectors.mqtt3.api;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * One broker URL of a fail-over list, such as tcp://host:1883 or ssl://host:8883.
 */
public class FailOverURL {

  @Parameter
  private String url;

  public String getUrl() {
    return url;
  }

  /**
   * Equality uses only the URL, so a list entry repeating a URL equals the earlier one.
   */
  @Override
  public boolean equals(Object o) {
    return o instanceof FailOverURL && Objects.equals(url, ((FailOverURL) o).url);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(url);
  }

  @Override
  public String toString() {
    return url;
  }
}
