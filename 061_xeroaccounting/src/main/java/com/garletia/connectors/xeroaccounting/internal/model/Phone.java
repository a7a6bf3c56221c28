/*
 * Holds one phone number of a contact for Jackson binding. Unknown keys are skipped when read, and
 * fields left null are omitted when written, so only the parts that were set are sent.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.garletia.connectors.xeroaccounting.api.PhoneNumberTypeEnum;

/**
 * A phone number of a contact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Phone {

  /**
   * PhoneType binds through PhoneNumberTypeEnum from the api package.
   */
  @JsonProperty("PhoneType")
  private PhoneNumberTypeEnum phoneType;

  /**
   * Number, area code and country code stay three separate strings. Nothing here joins them, so a
   * phone with only PhoneNumber set writes just that key.
   */
  @JsonProperty("PhoneNumber")
  private String phoneNumber;

  @JsonProperty("PhoneAreaCode")
  private String phoneAreaCode;

  @JsonProperty("PhoneCountryCode")
  private String phoneCountryCode;

  public PhoneNumberTypeEnum getPhoneType() {
    return phoneType;
  }

  public void setPhoneType(PhoneNumberTypeEnum phoneType) {
    this.phoneType = phoneType;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getPhoneAreaCode() {
    return phoneAreaCode;
  }

  public void setPhoneAreaCode(String phoneAreaCode) {
    this.phoneAreaCode = phoneAreaCode;
  }

  public String getPhoneCountryCode() {
    return phoneCountryCode;
  }

  public void setPhoneCountryCode(String phoneCountryCode) {
    this.phoneCountryCode = phoneCountryCode;
  }
}
