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
@XmlType(name = "", propOrder = "getCueNamesResult")
@XmlRootElement(name = "GetCueNamesResponse", namespace = "http://tempuri.org/")
public class GetCueNamesResponse implements Serializable {
  /**
   * The version number is fixed at 1, so it must change whenever the fields change if older
   * serialized forms matter.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit name matches the capitalised wire element. A nillable result that arrives as nil
   * becomes null.
   */
  @XmlElement(name = "GetCueNamesResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring getCueNamesResult;

  /**
   * Gets the value of the getCueNamesResult property.
   * 
   */
  public ArrayOfstring getGetCueNamesResult() {
    // This returns null when the response carried a nil element, and callers must handle that
    // case.
    return getCueNamesResult;
  }

  /**
   * Sets the value of the getCueNamesResult property.
   * 
   */
  public void setGetCueNamesResult(ArrayOfstring value) {
    this.getCueNamesResult = value;
  }

}
