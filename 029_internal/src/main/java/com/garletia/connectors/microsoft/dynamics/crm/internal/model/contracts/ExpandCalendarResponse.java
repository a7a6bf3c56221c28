/*
 * Wraps the ArrayOfTimeInfo returned by a calendar-expansion response, so JAXB can unmarshal it
 * into a typed OrganizationResponse subclass.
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
    name = "ExpandCalendarResponse",
    propOrder = {"result"}
)
public class ExpandCalendarResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // No name is given, so the element takes its name, result, from the field. Because it is
  // nillable, an explicit xsi:nil element arrives as null.
  @XmlElement(nillable = true)
  protected ArrayOfTimeInfo result;

  public ArrayOfTimeInfo getResult() {
    return result;
  }

  public void setResult(ArrayOfTimeInfo value) {
    result = value;
  }
}
