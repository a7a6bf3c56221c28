/*
 * JAXB binding of a key/value pair XML type with a string key and a value of any type, as used for
 * request parameters and response results.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValuePairOfstringanyType", propOrder = {"key", "value"})
public class KeyValuePairOfstringanyType implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "key", nillable = true)
  protected String key;
  // Declared as Object, so the runtime type is carried by xsi:type; readers cast it, as
  // AttributesBaseRetriever does for EntityMetadata.
  @XmlElement(name = "value", nillable = true)
  protected Object value;

  public String getKey() {
    return key;
  }

  public void setKey(String value) {
    this.key = value;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }
}
