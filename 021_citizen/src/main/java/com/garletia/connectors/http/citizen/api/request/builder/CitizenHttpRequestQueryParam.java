/*
 * Holds one query-parameter key/value pair set in the configuration. The request builders flatten
 * a list of these into their query-parameter map.
 */
package com.garletia.connectors.http.citizen.api.request.builder;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class CitizenHttpRequestQueryParam {

  /**
   * Query param key
   */
  @Parameter
  @DisplayName("Key")
  private String qkey;

  /**
   * Query param value
   */
  @Parameter
  @DisplayName("Value")
  private String qvalue;

  public String getQkey() {
    return qkey;
  }

  public String getQvalue() {
    return qvalue;
  }

  /**
   * Uses instanceof instead of a class check, so null gives false and a subclass instance with the
   * same key and value compares equal. Either field may be null.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof CitizenHttpRequestQueryParam) {
      CitizenHttpRequestQueryParam other = (CitizenHttpRequestQueryParam) obj;
      return Objects.equals(qkey, other.qkey) &&
          Objects.equals(qvalue, other.qvalue);

    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(qkey, qvalue);
  }
}
