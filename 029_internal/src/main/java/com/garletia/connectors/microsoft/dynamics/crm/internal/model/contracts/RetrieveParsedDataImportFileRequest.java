package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.PagingInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RetrieveParsedDataImportFileRequest complex type. The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="RetrieveParsedDataImportFileRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="ImportFileId" type="{http://schemas.microsoft.com/2003/10/Serialization/}guid" minOccurs="0"/>
 *         &lt;element name="PagingInfo" type="{http://schemas.microsoft.com/xrm/2011/Contracts}PagingInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveParsedDataImportFileRequest",
         propOrder = { "importFileId", "pagingInfo" })
public class RetrieveParsedDataImportFileRequest extends OrganizationRequest implements Serializable {

  // Kept at 1L so that instances serialized before a field change can still be deserialized.
  private static final long serialVersionUID = 1L;

  // This element is not nillable, so a null importFileId omits ImportFileId. propOrder keeps it
  // ahead of PagingInfo, as the schema sequence requires.
  @XmlElement(name = "ImportFileId")
  protected Guid importFileId;
  // A null pagingInfo is written as a nil PagingInfo element, not dropped.
  @XmlElement(name = "PagingInfo",
              nillable = true)
  protected PagingInfo pagingInfo;

  /**
   * Gets the value of the importFileId property.
   * 
   * @return possible object is {@link Guid }
   * 
   */
  public Guid getImportFileId() {
    // Returns null when ImportFileId was not present.
    return importFileId;
  }

  /**
   * Sets the value of the importFileId property.
   * 
   * @param value allowed object is {@link Guid }
   * 
   */
  public void setImportFileId(Guid value) {
    // Setting null removes ImportFileId from the marshalled request.
    this.importFileId = value;
  }

  /**
   * Gets the value of the pagingInfo property.
   * 
   * @return possible object is {@link PagingInfo }
   * 
   */
  public PagingInfo getPagingInfo() {
    // Returns null when PagingInfo was absent or nil.
    return pagingInfo;
  }

  /**
   * Sets the value of the pagingInfo property.
   * 
   * @param value allowed object is {@link PagingInfo }
   * 
   */
  public void setPagingInfo(PagingInfo value) {
    // A null value here is sent as a nil PagingInfo element.
    this.pagingInfo = value;
  }

}
