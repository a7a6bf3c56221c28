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
@XmlType(name = "", propOrder = "dimensionNames")
@XmlRootElement(name = "GetDimensionMetadataByName", namespace = "http://tempuri.org/")
public class GetDimensionMetadataByName implements Serializable {
  /**
   * The version number is fixed at 1, so it must change whenever the fields change if older
   * serialized forms matter.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Because the element is nillable, a null list is sent as xsi:nil and not as an absent element.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring dimensionNames;

  /**
   * Gets the value of the dimensionNames property.
   * 
   */
  public ArrayOfstring getDimensionNames() {
    return dimensionNames;
  }

  /**
   * Sets the value of the dimensionNames property.
   * 
   */
  public void setDimensionNames(ArrayOfstring value) {
    // The reference is stored as given and is not copied.
    this.dimensionNames = value;
  }

}
