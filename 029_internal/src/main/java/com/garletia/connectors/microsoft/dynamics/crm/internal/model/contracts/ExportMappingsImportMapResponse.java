/*
 * Holds the mappings returned for an import map as one XML string, which JAXB fills by
 * unmarshalling into the field.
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
    name = "ExportMappingsImportMapResponse",
    propOrder = {"mappingsXml"}
)
public class ExportMappingsImportMapResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // The value is kept as a plain String, so the mapping XML is treated as text and not parsed by
  // this class. Because it is nillable, an xsi:nil element becomes null.
  @XmlElement(name = "MappingsXml", nillable = true)
  protected String mappingsXml;

  public String getMappingsXml() {
    return mappingsXml;
  }

  public void setMappingsXml(String value) {
    mappingsXml = value;
  }
}
