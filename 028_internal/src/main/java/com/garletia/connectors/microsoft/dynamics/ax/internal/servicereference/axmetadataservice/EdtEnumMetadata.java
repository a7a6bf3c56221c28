package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtEnumMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtEnumMetadata", propOrder = { "controlStyle", "enumId" })
public class EdtEnumMetadata extends EdtMetadata implements Serializable {

  // Keeps serialized form stable; change only with an incompatible field change.
  private static final long serialVersionUID = 1L;

  @XmlElement(name = "ControlStyle")
  protected EnumControlStyle controlStyle;
  // Boxed Integer so a missing element stays null instead of becoming 0.
  @XmlElement(name = "EnumId")
  protected Integer enumId;

  /**
   * Gets the value of the controlStyle property.
   * 
   * @return possible object is {@link EnumControlStyle }
   * 
   */
  public EnumControlStyle getControlStyle() {
    return controlStyle;
  }

  /**
   * Sets the value of the controlStyle property.
   * 
   * @param value allowed object is {@link EnumControlStyle }
   * 
   */
  public void setControlStyle(EnumControlStyle value) {
    this.controlStyle = value;
  }

  /**
   * Gets the value of the enumId property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getEnumId() {
    // Null means the element was absent; unboxing without a check throws NullPointerException.
    return enumId;
  }

  /**
   * Sets the value of the enumId property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setEnumId(Integer value) {
    this.enumId = value;
  }

}
