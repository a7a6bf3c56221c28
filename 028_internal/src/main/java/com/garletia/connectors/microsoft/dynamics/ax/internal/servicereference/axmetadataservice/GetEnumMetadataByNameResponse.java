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
@XmlType(name = "", propOrder = "getEnumMetadataByNameResult")
@XmlRootElement(name = "GetEnumMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetEnumMetadataByNameResponse implements Serializable {
  /**
   * The version number is fixed at 1, so changing the fields breaks deserialization of instances
   * written before the change unless this number changes too.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit name matches the capitalised wire element. A nil result leaves this field null.
   */
  @XmlElement(name = "GetEnumMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfEnumMetadata getEnumMetadataByNameResult;

  /**
   * Gets the value of the getEnumMetadataByNameResult property.
   * 
   */
  public ArrayOfEnumMetadata getGetEnumMetadataByNameResult() {
    // This may return null when the service sent a nil element.
    return getEnumMetadataByNameResult;
  }

  /**
   * Sets the value of the getEnumMetadataByNameResult property.
   * 
   */
  public void setGetEnumMetadataByNameResult(ArrayOfEnumMetadata value) {
    this.getEnumMetadataByNameResult = value;
  }

}
