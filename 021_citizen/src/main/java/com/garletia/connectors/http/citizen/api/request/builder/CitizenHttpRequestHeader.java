/*
 * Holds one header key/value pair set in the configuration. The request builders read it through
 * the getters and flatten a list of these into a header map.
 */
package com.garletia.connectors.http.citizen.api.request.builder;

import java.util.Objects;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class CitizenHttpRequestHeader {

  /**
   * Header key
   */
  @Parameter
  @DisplayName("Key")
  private String hkey;

  /**
   * Header value
   */
  @Parameter
  @DisplayName("Value")
  private String hvalue;

  public String getHkey() {
    return hkey;
  }

  public String getHvalue() {
    return hvalue;
  }

  /**
   * Equal only to an object of exactly this class whose key and value are equal, null included.
   * hashCode uses the same two fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    CitizenHttpRequestHeader that = (CitizenHttpRequestHeader) o;
    return Objects.equals(hkey, that.hkey) && Objects.equals(hvalue, that.hvalue);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hkey, hvalue);
  }
}
