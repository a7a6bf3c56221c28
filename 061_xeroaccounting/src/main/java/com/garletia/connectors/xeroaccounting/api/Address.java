/*
 * Groups a contact's optional address fields into one parameter group with display names. The
 * runtime fills the fields, and the class offers only getters, so callers read the values but
 * cannot change them. Each field is null when not given. No format, allowed value or length is
 * checked here, so a region, postal code or country reaches the API exactly as typed.
 */
package com.garletia.connectors.xeroaccounting.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The address of a contact, as one group of parameters.
 */
public class Address {

  /**
   * The address type is free text, because no enum restricts it.
   */
  @Parameter
  @Optional
  @DisplayName("Address type")
  private String addressType;

  @Parameter
  @Optional
  @DisplayName("Address line 1")
  private String line1;

  @Parameter
  @Optional
  @DisplayName("Address line 2")
  private String line2;

  @Parameter
  @Optional
  @DisplayName("Address line 3")
  private String line3;

  @Parameter
  @Optional
  @DisplayName("Address line 4")
  private String line4;

  @Parameter
  @Optional
  @DisplayName("City")
  private String city;

  @Parameter
  @Optional
  @DisplayName("Region")
  private String region;

  @Parameter
  @Optional
  @DisplayName("Postal code")
  private String postalCode;

  @Parameter
  @Optional
  @DisplayName("Country")
  private String country;

  @Parameter
  @Optional
  @DisplayName("Attention to")
  private String attentionTo;

  /**
   * The getters return values unchanged, so an empty string and null stay distinct.
   */
  public String getAddressType() {
    return addressType;
  }

  public String getLine1() {
    return line1;
  }

  public String getLine2() {
    return line2;
  }

  public String getLine3() {
    return line3;
  }

  public String getLine4() {
    return line4;
  }

  public String getCity() {
    return city;
  }

  public String getRegion() {
    return region;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public String getCountry() {
    return country;
  }

  public String getAttentionTo() {
    return attentionTo;
  }
}
