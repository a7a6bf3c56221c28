/*
 * JAXB binding for one metadata service response whose root element, in the tempuri.org namespace,
 * wraps a single QueryMetadata result; field access means JAXB reads and writes the field
 * directly, bypassing the accessors below.
 */
package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * MetadataService Web service operation response output parameter.
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "getDocumentDataSourceQueryMetadataResult")
@XmlRootElement(name = "GetDocumentDataSourceQueryMetadataResponse", namespace = "http://tempuri.org/")
public class GetDocumentDataSourceQueryMetadataResponse implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * The explicit capitalised name must match the XML element exactly; nillable makes a null field
   * marshal as an xsi:nil element instead of being omitted.
   */
  @XmlElement(name = "GetDocumentDataSourceQueryMetadataResult", namespace = "http://tempuri.org/", nillable = true)
  protected QueryMetadata getDocumentDataSourceQueryMetadataResult;

  /**
   * Gets the value of the getDocumentDataSourceQueryMetadataResult property.
   * 
   */
  public QueryMetadata getGetDocumentDataSourceQueryMetadataResult() {
    // Null when the response element was absent or nil.
    return getDocumentDataSourceQueryMetadataResult;
  }

  /**
   * Sets the value of the getDocumentDataSourceQueryMetadataResult property.
   * 
   */
  public void setGetDocumentDataSourceQueryMetadataResult(QueryMetadata value) {
    // Stores the reference as given, with no check.
    this.getDocumentDataSourceQueryMetadataResult = value;
  }

}
