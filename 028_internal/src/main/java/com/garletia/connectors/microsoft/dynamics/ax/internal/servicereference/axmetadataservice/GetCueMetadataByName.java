package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * MetadataService Web service operation input parameter.
 * 
 * 
 * <p>Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "cueNames")
@XmlRootElement(name = "GetCueMetadataByName", namespace = "http://tempuri.org/")
public class GetCueMetadataByName implements Serializable {
  /**
   * The version number is fixed at 1, so changing the fields breaks deserialization of instances
   * written before the change unless this number changes too.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Because the element is nillable, a null value is written as xsi:nil rather than being left
   * out.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring cueNames;

  /**
   * Gets the value of the cueNames property.
   * 
   */
  public ArrayOfstring getCueNames() {
    return cueNames;
  }

  /**
   * Sets the value of the cueNames property.
   * 
   */
  public void setCueNames(ArrayOfstring value) {
    // The reference is stored as given and is not copied.
    this.cueNames = value;
  }

}
