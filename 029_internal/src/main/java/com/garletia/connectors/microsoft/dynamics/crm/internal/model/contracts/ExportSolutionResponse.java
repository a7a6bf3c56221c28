/*
 * Carries the exported solution file as bytes on an OrganizationResponse subclass, which JAXB
 * fills from the response XML.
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
    name = "ExportSolutionResponse",
    propOrder = {"exportSolutionFile"}
)
public class ExportSolutionResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // JAXB decodes this from xs:base64Binary. The whole file is held in memory as this one array,
  // and the accessors share it by reference rather than copying it.
  @XmlElement(name = "ExportSolutionFile", nillable = true)
  protected byte[] exportSolutionFile;

  public byte[] getExportSolutionFile() {
    return exportSolutionFile;
  }

  public void setExportSolutionFile(byte[] value) {
    exportSolutionFile = value;
  }
}
