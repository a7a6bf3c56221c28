/*
 * Sends one FetchXml string as a request. It is bound by field, so JAXB writes the FetchXml
 * element straight from the stored value.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "FetchXmlToQueryExpressionRequest",
    propOrder = {"fetchXml"}
)
public class FetchXmlToQueryExpressionRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  // This is nillable, so null goes out as xsi:nil. The string is treated as text and is not parsed
  // or validated in this class.
  @XmlElement(name = "FetchXml", nillable = true)
  protected String fetchXml;

  public String getFetchXml() {
    return fetchXml;
  }

  public void setFetchXml(String value) {
    fetchXml = value;
  }
}
