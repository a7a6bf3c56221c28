package com.garletia.connectivity.rest.commons.api.request;

import org.mule.runtime.extension.api.annotation.param.Parameter;

/**
 * A named value given in the configuration, such as a default header or query parameter.
 */
public class KeyValue {

  @Parameter
  private String key;

  @Parameter
  private String value;

  public KeyValue() {}

  public KeyValue(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
