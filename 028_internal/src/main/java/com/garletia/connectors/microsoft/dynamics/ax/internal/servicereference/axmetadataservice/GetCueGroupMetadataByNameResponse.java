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
@XmlType(name = "", propOrder = "getCueGroupMetadataByNameResult")
@XmlRootElement(name = "GetCueGroupMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetCueGroupMetadataByNameResponse implements Serializable {
  /**
   * The version number is fixed at 1, so any change to the fields should come with a new value if
   * serialized copies must stay compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The element name is set explicitly because the Java field starts with a lowercase "get" while
   * the wire element is capitalised. A nil result comes back here as null, not as an empty list.
   */
  @XmlElement(name = "GetCueGroupMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfCueGroupMetadata getCueGroupMetadataByNameResult;

  /**
   * Gets the value of the getCueGroupMetadataByNameResult property.
   * 
   */
  public ArrayOfCueGroupMetadata getGetCueGroupMetadataByNameResult() {
    // This can return null when the service sent a nil element, so callers must check before
    // iterating.
    return getCueGroupMetadataByNameResult;
  }

  /**
   * Sets the value of the getCueGroupMetadataByNameResult property.
   * 
   */
  public void setGetCueGroupMetadataByNameResult(ArrayOfCueGroupMetadata value) {
    this.getCueGroupMetadataByNameResult = value;
  }

}
