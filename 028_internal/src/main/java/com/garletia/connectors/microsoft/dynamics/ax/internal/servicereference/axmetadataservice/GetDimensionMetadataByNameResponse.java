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
@XmlType(name = "", propOrder = "getDimensionMetadataByNameResult")
@XmlRootElement(name = "GetDimensionMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetDimensionMetadataByNameResponse implements Serializable {
  /**
   * The version number is fixed at 1, so changing the fields breaks deserialization of instances
   * written before the change unless this number changes too.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit name matches the capitalised wire element. A nil result becomes null.
   */
  @XmlElement(name = "GetDimensionMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfDimensionMetadata getDimensionMetadataByNameResult;

  /**
   * Gets the value of the getDimensionMetadataByNameResult property.
   * 
   */
  public ArrayOfDimensionMetadata getGetDimensionMetadataByNameResult() {
    // This may return null when the service answered with a nil element.
    return getDimensionMetadataByNameResult;
  }

  /**
   * Sets the value of the getDimensionMetadataByNameResult property.
   * 
   */
  public void setGetDimensionMetadataByNameResult(ArrayOfDimensionMetadata value) {
    this.getDimensionMetadataByNameResult = value;
  }

}
