package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the PropertyInfo type: a name and value pair.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyInfo")
public class PropertyInfo implements Serializable {

  /**
   * serialVersionUID is fixed at 1L. Changing the fields without updating it breaks deserializing
   * streams written before the change.
   */
  private static final long serialVersionUID = 1L;
}
