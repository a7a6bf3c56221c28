/*
 * Holds a contact person's optional name, email and email flag, injected by the runtime or set
 * through setters. The String fields are null when not given. No email format is checked here.
 */
package com.garletia.connectors.xeroaccounting.api;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

/**
 * A contact person given to the contact operation.
 */
public class Person {

  @Parameter
  @Optional
  @DisplayName("First name")
  private String firstName;

  @Parameter
  @Optional
  @DisplayName("Last name")
  private String lastName;

  @Parameter
  @Optional
  @DisplayName("Email address")
  private String emailAddress;

  /**
   * A primitive boolean that is unset is false, so a missing value cannot be told apart from an
   * explicit false.
   */
  @Parameter
  @Optional
  @DisplayName("Include in emails")
  private boolean includeInEmails;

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

  public boolean isIncludeInEmails() {
    return includeInEmails;
  }

  public void setIncludeInEmails(boolean includeInEmails) {
    this.includeInEmails = includeInEmails;
  }
}
