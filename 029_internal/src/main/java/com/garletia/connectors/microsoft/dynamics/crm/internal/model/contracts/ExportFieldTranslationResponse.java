/*
 * Receives an exported field-translation file as raw bytes on an OrganizationResponse subclass.
 * JAXB fills it, and callers read it through the getter.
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
    name = "ExportFieldTranslationResponse",
    propOrder = {"exportTranslationFile"}
)
public class ExportFieldTranslationResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // JAXB maps byte[] to xs:base64Binary and decodes the element text into bytes. The getter and
  // setter hand out and store this same array without copying.
  @XmlElement(name = "ExportTranslationFile", nillable = true)
  protected byte[] exportTranslationFile;

  public byte[] getExportTranslationFile() {
    return exportTranslationFile;
  }

  public void setExportTranslationFile(byte[] value) {
    exportTranslationFile = value;
  }
}
