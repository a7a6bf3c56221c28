/*
 * Jackson reads and writes the contact list under the "Contacts" key. With NON_NULL, a body whose
 * list was never set serializes as {} rather than {"Contacts": null}.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The body {"Contacts": [...]} sent and answered by /Contacts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContactsBody {

  @JsonProperty("Contacts")
  private List<Contact> contacts;

  public List<Contact> getContacts() {
    return contacts;
  }

  public void setContacts(List<Contact> contacts) {
    this.contacts = contacts;
  }
}
