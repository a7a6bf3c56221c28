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
@XmlType(name = "", propOrder = "getEnumNamesResult")
@XmlRootElement(name = "GetEnumNamesResponse", namespace = "http://tempuri.org/")
public class GetEnumNamesResponse implements Serializable {
  /**
   * The version number is fixed at 1, so any change to the fields needs a new value if serialized
   * copies must stay compatible.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The explicit name matches the capitalised response element. A nillable result that arrives as
   * nil becomes null here.
   */
  @XmlElement(name = "GetEnumNamesResult", namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring getEnumNamesResult;

  /**
   * Gets the value of the getEnumNamesResult property.
   * 
   */
  public ArrayOfstring getGetEnumNamesResult() {
    // This returns null, not an empty list, when the service replies with a nil element.
    return getEnumNamesResult;
  }

  /**
   * Sets the value of the getEnumNamesResult property.
   * 
   */
  public void setGetEnumNamesResult(ArrayOfstring value) {
    this.getEnumNamesResult = value;
  }

}
