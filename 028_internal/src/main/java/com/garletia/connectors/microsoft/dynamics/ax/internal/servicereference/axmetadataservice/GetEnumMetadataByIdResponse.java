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
@XmlType(name = "", propOrder = "getEnumMetadataByIdResult")
@XmlRootElement(name = "GetEnumMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetEnumMetadataByIdResponse implements Serializable {
  /**
   * The version number is fixed at 1, so any change to the fields needs a new value if serialized
   * copies must stay compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit name maps to the capitalised response element. A nil result becomes null.
   */
  @XmlElement(name = "GetEnumMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfEnumMetadata getEnumMetadataByIdResult;

  /**
   * Gets the value of the getEnumMetadataByIdResult property.
   * 
   */
  public ArrayOfEnumMetadata getGetEnumMetadataByIdResult() {
    // This may return null, so callers must check before iterating.
    return getEnumMetadataByIdResult;
  }

  /**
   * Sets the value of the getEnumMetadataByIdResult property.
   * 
   */
  public void setGetEnumMetadataByIdResult(ArrayOfEnumMetadata value) {
    this.getEnumMetadataByIdResult = value;
  }

}
