package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtStringMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtStringMetadata", propOrder = { "adjustment", "isMemoField", "stringSize" })
public class EdtStringMetadata extends EdtMetadata implements Serializable {

  // Changing this breaks deserialization of existing serialized instances.
  private static final long serialVersionUID = 1L;

  @XmlElement(name = "Adjustment")
  protected Adjustment adjustment;
  // A boxed Boolean; null is a possible value, distinct from false.
  @XmlElement(name = "IsMemoField")
  protected Boolean isMemoField;
  // Boxed so an omitted size stays null rather than 0.
  @XmlElement(name = "StringSize")
  protected Integer stringSize;

  /**
   * Gets the value of the adjustment property.
   * 
   * @return possible object is {@link Adjustment }
   * 
   */
  public Adjustment getAdjustment() {
    return adjustment;
  }

  /**
   * Sets the value of the adjustment property.
   * 
   * @param value allowed object is {@link Adjustment }
   * 
   */
  public void setAdjustment(Adjustment value) {
    this.adjustment = value;
  }

  /**
   * Gets the value of the isMemoField property.
   * 
   * @return possible object is {@link Boolean }
   * 
   */
  public Boolean isIsMemoField() {
    return isMemoField;
  }

  /**
   * Sets the value of the isMemoField property.
   * 
   * @param value allowed object is {@link Boolean }
   * 
   */
  public void setIsMemoField(Boolean value) {
    this.isMemoField = value;
  }

  /**
   * Gets the value of the stringSize property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getStringSize() {
    // Unboxing a null result throws NullPointerException.
    return stringSize;
  }

  /**
   * Sets the value of the stringSize property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setStringSize(Integer value) {
    this.stringSize = value;
  }

}
