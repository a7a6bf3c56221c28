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
@XmlType(name = "", propOrder = "getCueMetadataByNameResult")
@XmlRootElement(name = "GetCueMetadataByNameResponse", namespace = "http://tempuri.org/")
public class GetCueMetadataByNameResponse implements Serializable {
  /**
   * The version number is fixed at 1, so any change to the fields needs a new value if serialized
   * copies must stay compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit name maps the lowercase Java field to the capitalised response element. A nil
   * element becomes null here.
   */
  @XmlElement(name = "GetCueMetadataByNameResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfCueMetadata getCueMetadataByNameResult;

  /**
   * Gets the value of the getCueMetadataByNameResult property.
   * 
   */
  public ArrayOfCueMetadata getGetCueMetadataByNameResult() {
    // This may return null, so callers must check before using the list.
    return getCueMetadataByNameResult;
  }

  /**
   * Sets the value of the getCueMetadataByNameResult property.
   * 
   */
  public void setGetCueMetadataByNameResult(ArrayOfCueMetadata value) {
    this.getCueMetadataByNameResult = value;
  }

}
