/*
 * Holds an untyped value together with an attribute logical name and an entity logical name, bound
 * to XML through its fields in that propOrder.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AliasedValue", propOrder = {"attributeLogicalName", "entityLogicalName", "value"})
public class AliasedValue implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "AttributeLogicalName", nillable = true)
  protected String attributeLogicalName;
  @XmlElement(name = "EntityLogicalName", nillable = true)
  protected String entityLogicalName;
  // Typed as Object, so JAXB marshals it with an xsi:type attribute naming its runtime type, and
  // callers must test the type with instanceof before casting; null marshals as nil.
  @XmlElement(name = "Value", nillable = true)
  protected Object value;

  public String getAttributeLogicalName() {
    return attributeLogicalName;
  }

  public void setAttributeLogicalName(String value) {
    this.attributeLogicalName = value;
  }

  public String getEntityLogicalName() {
    return entityLogicalName;
  }

  public void setEntityLogicalName(String value) {
    this.entityLogicalName = value;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }
}
