/*
 * Holds the optional name and postal fields of one party as Mule parameters, read only through
 * getters; any field the user leaves out stays null.
 */
package com.garletia.connectors.dynamics365bc.citizen.api.model;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;

/** Address of a sales order's ship-to or sell-to party; sent flat as prefix + field (shipToCity). */
public class Recipient {

  @Parameter
  @Optional
  private String name;

  @Parameter
  @Optional
  private String addressLine1;

  @Parameter
  @Optional
  private String addressLine2;

  @Parameter
  @Optional
  private String city;

  @Parameter
  @Optional
  private String state;

  @Parameter
  @Optional
  private String country;

  @Parameter
  @Optional
  private String postCode;

  /**
   * Each getter returns its field as stored, or null when the parameter was not given.
   */
  public String getName() {
    return name;
  }

  public String getAddressLine1() {
    return addressLine1;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public String getCity() {
    return city;
  }

  public String getState() {
    return state;
  }

  public String getCountry() {
    return country;
  }

  public String getPostCode() {
    return postCode;
  }
}
