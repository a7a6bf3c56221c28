/*
 * Groups a contact's optional phone fields as one parameter group. Every field is a String that
 * stays null when not given, and only getters are offered.
 */
package com.garletia.connectors.xeroaccounting.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * The phone number of a contact, as one group of parameters.
 */
public class PhoneNumber {

  @Parameter
  @Optional
  @DisplayName("Phone type")
  private String phoneType;

  /**
   * The number is kept as text, so leading zeros and symbols such as '+' or '-' remain.
   */
  @Parameter
  @Optional
  @DisplayName("Phone number")
  private String number;

  @Parameter
  @Optional
  @DisplayName("Area code")
  private String areaCode;

  @Parameter
  @Optional
  @DisplayName("Country code")
  private String countryCode;

  public String getPhoneType() {
    return phoneType;
  }

  public String getNumber() {
    return number;
  }

  public String getAreaCode() {
    return areaCode;
  }

  public String getCountryCode() {
    return countryCode;
  }
}
