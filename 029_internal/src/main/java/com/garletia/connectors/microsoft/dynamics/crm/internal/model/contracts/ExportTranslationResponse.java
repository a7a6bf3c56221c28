/*
 * Holds the returned translation file as bytes, in the same shape as
 * ExportFieldTranslationResponse. JAXB tells the two apart by their XmlType names.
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
    name = "ExportTranslationResponse",
    propOrder = {"exportTranslationFile"}
)
public class ExportTranslationResponse extends OrganizationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  // JAXB decodes base64 text into this array. The accessors pass the same array through, so a
  // caller's changes show in the response.
  @XmlElement(name = "ExportTranslationFile", nillable = true)
  protected byte[] exportTranslationFile;

  public byte[] getExportTranslationFile() {
    return exportTranslationFile;
  }

  public void setExportTranslationFile(byte[] value) {
    exportTranslationFile = value;
  }
}
