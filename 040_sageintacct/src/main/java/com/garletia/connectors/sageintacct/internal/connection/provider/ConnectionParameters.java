package com.garletia.connectors.sageintacct.internal.connection.provider;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Class containing all the required connection parameters to authenticate with the Sage Intacct endpoint
 */
public class ConnectionParameters {

  /**
   * Developer license sender ID.
   */
  @Parameter
  @DisplayName("Sender ID")
  @Summary("Developer license sender ID.")
  @Placement(order = 1)
  private String senderId;

  /**
   * Developer license sender password.
   */
  @Parameter
  @Password
  @Summary("Developer license sender password.")
  @Placement(order = 2)
  private String senderPassword;


  /**
   * The tenant/company the API call is for.
   */
  @Parameter
  @Placement(order = 3)
  @DisplayName("Company ID")
  @Summary("The tenant/company the API call is for.")
  private String companyId;


  /**
   * Web Services user ID.
   */
  @Parameter
  @Placement(order = 4)
  @DisplayName("User ID")
  @Summary("Web Services user ID.")
  private String userId;


  /**
   * Web Services user password.
   */
  @Parameter
  @Password
  @DisplayName("User Password")
  @Summary("Web Services user password.")
  @Placement(order = 5)
  private String userPassword;


  /**
   * Location ID for an entity.
   */
  @Parameter
  @Optional
  @Placement(order = 6)
  @DisplayName("Entity ID")
  @Summary("Location ID for an entity.")
  private String locationId;

  /**
   * These getters feed the login and session maps in AuthUtils. Every field except locationId is
   * required by the runtime.
   */
  public String getSenderId() {
    return senderId;
  }

  public String getSenderPassword() {
    return senderPassword;
  }

  public String getCompanyId() {
    return companyId;
  }

  public String getUserId() {
    return userId;
  }

  public String getUserPassword() {
    return userPassword;
  }

  /**
   * Optional, so this can be null, and the null is stored under the location key of the login map.
   */
  public String getLocationId() {
    return locationId;
  }

}
