package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the redefine element of the XML Schema for schemas: a redefinition of an included schema (its components are not bound).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "redefine", namespace = "http://www.w3.org/2001/XMLSchema")
public class Redefine extends OpenAttrs implements Serializable {

  /**
   * No attribute is bound here. Attributes on redefine, such as schemaLocation, therefore land in
   * the OpenAttrs other-attributes map.
   */
  private static final long serialVersionUID = 1L;
}
