package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * <p>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GetDynamicQueryMetadataResult" type="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryMetadata" minOccurs="0" xmlns=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = {"getDynamicQueryMetadataResult"})
@XmlRootElement(name = "GetDynamicQueryMetadataResponse",
                namespace = "http://tempuri.org/")
public class GetDynamicQueryMetadataResponse
        implements Serializable {

  // The version number is fixed at 1, so serialized instances stay compatible only while the field
  // layout does not change.
  private static final long serialVersionUID = 1L;

  // The result may be nil or absent, so callers must handle a null return from the getter.
  @XmlElement(name = "GetDynamicQueryMetadataResult",
              namespace = "http://tempuri.org/",
              nillable = true)
  protected QueryMetadata getDynamicQueryMetadataResult;

  /**
   * Gets the value of the getDynamicQueryMetadataResult property.
   *
   * @return possible object is {@link QueryMetadata }
   */
  public QueryMetadata getGetDynamicQueryMetadataResult() {
    return getDynamicQueryMetadataResult;
  }

  /**
   * Sets the value of the getDynamicQueryMetadataResult property.
   *
   * @param value allowed object is {@link QueryMetadata }
   */
  public void setGetDynamicQueryMetadataResult(QueryMetadata value) {
    this.getDynamicQueryMetadataResult = value;
  }

}
