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
@XmlType(name = "", propOrder = "dimensionIds")
@XmlRootElement(name = "GetDimensionMetadataById", namespace = "http://tempuri.org/")
public class GetDimensionMetadataById implements Serializable {
  /**
   * The version number is fixed at 1, so changing the fields breaks deserialization of instances
   * written before the change unless this number changes too.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The ids travel as an integer array element. A null value is written as xsi:nil rather than
   * being left out.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfint dimensionIds;

  /**
   * Gets the value of the dimensionIds property.
   * 
   */
  public ArrayOfint getDimensionIds() {
    return dimensionIds;
  }

  /**
   * Sets the value of the dimensionIds property.
   * 
   */
  public void setDimensionIds(ArrayOfint value) {
    // The reference is stored as given, with no copy and no check for null or duplicate ids.
    this.dimensionIds = value;
  }

}
