/*
 * Holds one person listed under a contact, mapped by Jackson with the same rules as Contact:
 * unknown keys are skipped and null fields are omitted when written.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A person of a contact.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactPerson {

  @JsonProperty("FirstName")
  private String firstName;

  @JsonProperty("LastName")
  private String lastName;

  /**
   * EmailAddress is passed through with no format check, even though IncludeInEmails refers to it.
   */
  @JsonProperty("EmailAddress")
  private String emailAddress;

  /**
   * IncludeInEmails is a Boolean wrapper, so an absent key reads as null, and a getter result must
   * be null-checked before unboxing.
   */
  @JsonProperty("IncludeInEmails")
  private Boolean includeInEmails;

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public Boolean getIncludeInEmails() {
    return includeInEmails;
  }

  public void setIncludeInEmails(Boolean includeInEmails) {
    this.includeInEmails = includeInEmails;
  }
}
