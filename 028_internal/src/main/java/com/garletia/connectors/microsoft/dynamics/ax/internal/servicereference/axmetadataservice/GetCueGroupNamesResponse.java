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
@XmlType(name = "", propOrder = "getCueGroupNamesResult")
@XmlRootElement(name = "GetCueGroupNamesResponse", namespace = "http://tempuri.org/")
public class GetCueGroupNamesResponse implements Serializable {
  /**
   * The version number is fixed at 1, so it must change whenever the fields change if older
   * serialized forms matter.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The element name is given explicitly to match the capitalised wire name. Because the element
   * is nillable, a nil result comes back as a null field.
   */
  @XmlElement(name = "GetCueGroupNamesResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring getCueGroupNamesResult;

  /**
   * Gets the value of the getCueGroupNamesResult property.
   * 
   */
  public ArrayOfstring getGetCueGroupNamesResult() {
    // This may return null when the service replied with a nil element, which is different from an
    // empty list.
    return getCueGroupNamesResult;
  }

  /**
   * Sets the value of the getCueGroupNamesResult property.
   * 
   */
  public void setGetCueGroupNamesResult(ArrayOfstring value) {
    this.getCueGroupNamesResult = value;
  }

}
