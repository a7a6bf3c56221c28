/*
 * Holds the single Notifications text of a search result as a JAXB bean that is read and written
 * directly through its field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchResults", propOrder = {"notifications"})
public class SearchResults implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nillable, so a null value is written as an element marked xsi:nil rather than left out of the
  // XML.
  @XmlElement(name = "Notifications", nillable = true)
  protected String notifications;

  public String getNotifications() {
    return notifications;
  }

  public void setNotifications(String value) {
    this.notifications = value;
  }
}
