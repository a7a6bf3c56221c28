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
@XmlType(name = "", propOrder = "enumNames")
@XmlRootElement(name = "GetEnumMetadataByName", namespace = "http://tempuri.org/")
public class GetEnumMetadataByName implements Serializable {
  /**
   * The version number is fixed at 1, so it must change whenever the fields change if older
   * serialized forms matter.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Because the element is nillable, a null list is written as xsi:nil rather than being left out.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring enumNames;

  /**
   * Gets the value of the enumNames property.
   * 
   */
  public ArrayOfstring getEnumNames() {
    return enumNames;
  }

  /**
   * Sets the value of the enumNames property.
   * 
   */
  public void setEnumNames(ArrayOfstring value) {
    // The reference is stored as given and is not copied.
    this.enumNames = value;
  }

}
