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
@XmlType(name = "", propOrder = "enumIds")
@XmlRootElement(name = "GetEnumMetadataById", namespace = "http://tempuri.org/")
public class GetEnumMetadataById implements Serializable {
  /**
   * The version number is fixed at 1, so changing the fields breaks deserialization of instances
   * written before the change unless this number changes too.
   */
  private static final long serialVersionUID = 1L;
  /**
   * A null id list is written as xsi:nil because the element is nillable.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfint enumIds;

  /**
   * Gets the value of the enumIds property.
   * 
   */
  public ArrayOfint getEnumIds() {
    return enumIds;
  }

  /**
   * Sets the value of the enumIds property.
   * 
   */
  public void setEnumIds(ArrayOfint value) {
    // The reference is stored as given, with no copy and no validation.
    this.enumIds = value;
  }

}
