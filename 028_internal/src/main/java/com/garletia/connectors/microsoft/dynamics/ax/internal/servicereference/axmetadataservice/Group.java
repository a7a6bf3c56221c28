package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the group element of the XML Schema for schemas: a named model group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "group", namespace = "http://www.w3.org/2001/XMLSchema")
public class Group extends RealGroup implements Serializable {

  /**
   * Kept at 1L. Changing it makes instances serialized under the old value fail to deserialize
   * with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
}
