/*
 * Builds a request that names an import map by Guid and carries a Boolean flag that selects
 * whether ids are exported. Both are bound by field and written as ExportIds, then ImportMapId.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "ExportMappingsImportMapRequest",
    propOrder = {"exportIds", "importMapId"}
)
public class ExportMappingsImportMapRequest extends OrganizationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  // This is a Boolean wrapper rather than boolean, so leaving it null omits the element entirely
  // instead of sending false.
  @XmlElement(name = "ExportIds")
  protected Boolean exportIds;

  // A null Guid is omitted in the same way, because this element is not nillable either.
  @XmlElement(name = "ImportMapId")
  protected Guid importMapId;

  public Boolean getExportIds() {
    return exportIds;
  }

  public void setExportIds(Boolean value) {
    exportIds = value;
  }

  public Guid getImportMapId() {
    return importMapId;
  }

  public void setImportMapId(Guid value) {
    importMapId = value;
  }
}
