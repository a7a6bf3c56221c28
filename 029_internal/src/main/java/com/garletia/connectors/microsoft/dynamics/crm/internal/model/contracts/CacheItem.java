/*
 * Carries a single string key bound to a Key element; JAXB reads and writes the field directly.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CacheItem", propOrder = {"key"})
public class CacheItem implements Serializable {

  private static final long serialVersionUID = 1L;
  // A null key is marshalled as a nil Key element because the element is nillable.
  @XmlElement(name = "Key", nillable = true)
  protected String key;

  public String getKey() {
    return key;
  }

  public void setKey(String value) {
    this.key = value;
  }
}
