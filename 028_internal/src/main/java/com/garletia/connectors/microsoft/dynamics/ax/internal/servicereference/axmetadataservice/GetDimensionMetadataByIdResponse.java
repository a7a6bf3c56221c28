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
@XmlType(name = "", propOrder = "getDimensionMetadataByIdResult")
@XmlRootElement(name = "GetDimensionMetadataByIdResponse", namespace = "http://tempuri.org/")
public class GetDimensionMetadataByIdResponse implements Serializable {
  /**
   * The version number is fixed at 1, so any change to the fields needs a new value if serialized
   * copies must stay compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit element name maps to the capitalised response element. A nil result leaves this
   * field null.
   */
  @XmlElement(name = "GetDimensionMetadataByIdResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfDimensionMetadata getDimensionMetadataByIdResult;

  /**
   * Gets the value of the getDimensionMetadataByIdResult property.
   * 
   */
  public ArrayOfDimensionMetadata getGetDimensionMetadataByIdResult() {
    // This may return null, which callers should check before reading any metadata entries.
    return getDimensionMetadataByIdResult;
  }

  /**
   * Sets the value of the getDimensionMetadataByIdResult property.
   * 
   */
  public void setGetDimensionMetadataByIdResult(ArrayOfDimensionMetadata value) {
    this.getDimensionMetadataByIdResult = value;
  }

}
