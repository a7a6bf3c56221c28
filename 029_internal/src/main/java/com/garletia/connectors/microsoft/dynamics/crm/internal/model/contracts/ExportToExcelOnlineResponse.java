/*
 * Returns a single string, the EditLink element, on an OrganizationResponse subclass that JAXB
 * fills through the field.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExportToExcelOnlineResponse",
    propOrder = {"editLink"}
)
public class ExportToExcelOnlineResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // This element is nillable, so a response that sends xsi:nil for EditLink leaves this null.
  // Callers should check for null before using it as a link.
  @XmlElement(name = "EditLink", nillable = true)
  protected String editLink;

  public String getEditLink() {
    return editLink;
  }

  public void setEditLink(String value) {
    editLink = value;
  }
}
