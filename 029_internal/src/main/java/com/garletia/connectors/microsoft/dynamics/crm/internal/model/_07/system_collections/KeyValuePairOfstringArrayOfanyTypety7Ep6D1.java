package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfanyType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for KeyValuePairOfstringArrayOfanyTypety7Ep6D1 complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValuePairOfstringArrayOfanyTypety7Ep6D1", propOrder = {
    "key",
    "value"
})
public class KeyValuePairOfstringArrayOfanyTypety7Ep6D1
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // Required and nillable, so the key element is always written, marked nil when the key is null.
  @XmlElement(required = true, nillable = true)
  protected String key;
  // Same rule as the key: always present, marked nil when the value is null.
  @XmlElement(required = true, nillable = true)
  protected ArrayOfanyType value;

  /**
   * Gets the value of the key property.
   *
   * @return possible object is
   * {@link String }
   */
  public String getKey() {
    return key;
  }

  /**
   * Sets the value of the key property.
   *
   * @param value allowed object is
   *              {@link String }
   */
  public void setKey(String value) {
    this.key = value;
  }

  /**
   * Gets the value of the value property.
   *
   * @return possible object is
   * {@link ArrayOfanyType }
   */
  public ArrayOfanyType getValue() {
    return value;
  }

  /**
   * Sets the value of the value property.
   *
   * @param value allowed object is
   *              {@link ArrayOfanyType }
   */
  public void setValue(ArrayOfanyType value) {
    this.value = value;
  }

}
