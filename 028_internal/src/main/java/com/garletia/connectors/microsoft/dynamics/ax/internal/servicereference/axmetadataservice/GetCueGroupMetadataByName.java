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
@XmlType(name = "", propOrder = "cueGroupNames")
@XmlRootElement(name = "GetCueGroupMetadataByName", namespace = "http://tempuri.org/")
public class GetCueGroupMetadataByName implements Serializable {
  /**
   * The version number is fixed at 1, so changing the fields breaks Java deserialization of
   * instances written before the change, unless this number is changed with them.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Because the element is nillable, a null list is written as an element marked xsi:nil rather
   * than left out. An unmarshalled nil element gives back null here.
   */
  @XmlElement(namespace = "http://tempuri.org/", nillable = true)
  protected ArrayOfstring cueGroupNames;

  /**
   * Gets the value of the cueGroupNames property.
   * 
   */
  public ArrayOfstring getCueGroupNames() {
    return cueGroupNames;
  }

  /**
   * Sets the value of the cueGroupNames property.
   * 
   */
  public void setCueGroupNames(ArrayOfstring value) {
    // The reference is stored as given, so later changes to the list through that reference show
    // up in the request.
    this.cueGroupNames = value;
  }

}
