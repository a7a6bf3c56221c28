package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored when reading; null fields are omitted when writing, so only the fields
 * that were set are sent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactGroup {

  @JsonProperty("Name")
  private String name;
  @JsonProperty("Status")
  private StatusEnum status;
  /**
   * The JSON key keeps the upper-case "ID" spelling; renaming it changes which key is read.
   */
  @JsonProperty("ContactGroupID")
  private String contactGroupID;

  /**
   * The name of the contact group. Maximum of 255 characters. CANNOT be &quot;All Contacts&quot;.
   */
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * The status of a a contact group  To delete a contact group update the status to DELETED. Only contact groups with a status of ACTIVE are returned on GETs.
   */
  public StatusEnum getStatus() {
    return status;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  /**
   * The Xero identifier for the contact group specified as a string following the endpoint name. E.g. /85cb8f80-5fc1-492b-86cd-58dab5b64da2
   */
  public String getContactGroupID() {
    return contactGroupID;
  }

  public void setContactGroupID(String contactGroupID) {
    this.contactGroupID = contactGroupID;
  }

  public enum StatusEnum {
    ACTIVE,
    DELETED;

    /**
     * Exact match on ACTIVE or DELETED; any other text or null yields null.
     */
    @JsonCreator
    public static StatusEnum forName(final String name) {
      for (StatusEnum c : StatusEnum.values()) {
        if (c.name().equals(name)) {
          return c;
        }
      }
      return null;
    }
  }
}
