package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for EdtTableReferencesFilterMetadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EdtTableReferencesFilterMetadata", propOrder = { "relatedField", "value" })
public class EdtTableReferencesFilterMetadata extends MetadataBase implements Serializable {

  // Keep this stable unless the serialized form changes incompatibly.
  private static final long serialVersionUID = 1L;

  @XmlElement(name = "RelatedField", nillable = true)
  protected String relatedField;
  // The field name matches the setter parameter, so the setter needs this.value to assign the
  // field.
  @XmlElement(name = "Value")
  protected Integer value;

  /**
   * Gets the value of the relatedField property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRelatedField() {
    return relatedField;
  }

  /**
   * Sets the value of the relatedField property.
   * 
   * @param value allowed object is {@link String }
   * 
   */
  public void setRelatedField(String value) {
    this.relatedField = value;
  }

  /**
   * Gets the value of the value property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getValue() {
    // Null when the element was omitted.
    return value;
  }

  /**
   * Sets the value of the value property.
   * 
   * @param value allowed object is {@link Integer }
   * 
   */
  public void setValue(Integer value) {
    this.value = value;
  }

}
