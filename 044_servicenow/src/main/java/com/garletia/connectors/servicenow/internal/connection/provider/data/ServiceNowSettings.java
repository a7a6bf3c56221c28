package com.garletia.connectors.servicenow.internal.connection.provider.data;

import com.garletia.connectors.servicenow.api.ServiceNowVersion;

import java.util.List;

/**
 * Provide version, address setting resolved from connection provider
 */
public class ServiceNowSettings {

  /**
   * All three fields are set only in the constructor and are never checked, so any of them may be
   * null.
   */
  private ServiceNowVersion version;
  private String address;
  private List<String> userTables;

  /**
   * Constructor that creates ServiceNow settings
   *
   * @param version    version of ServiceNow instance
   * @param address    url address of ServiceNow instance
   * @param userTables user tables
   */
  public ServiceNowSettings(ServiceNowVersion version, String address, List<String> userTables) {
    this.version = version;
    this.address = address;
    // The list is stored as passed, with no copy, so later changes by the caller show through
    // getUserTables.
    this.userTables = userTables;
  }

  /**
   * Get version of ServiceNow instance
   *
   * @return version of ServiceNow instance
   */
  public ServiceNowVersion getVersion() {
    return version;
  }

  /**
   * Get url address of ServiceNow instance
   *
   * @return url address of ServiceNow instance
   */
  public String getAddress() {
    return address;
  }

  /**
   * Get user tables
   *
   * @return tables
   */
  public List<String> getUserTables() { return userTables; }
}
