/*
 * JAXB binding of a key/value pair XML type that pairs a Relationship key with a QueryBase value,
 * bound by field access, with the key written before the value.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.QueryBase;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Relationship;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KeyValuePairOfRelationshipQueryBaseXPsK4FkN", propOrder = {"key", "value"})
public class KeyValuePairOfRelationshipQueryBaseXPsK4FkN implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "key", nillable = true)
  protected Relationship key;
  // Declared as QueryBase, so a subclass instance known to the JAXB context is written with an
  // xsi:type naming its own type.
  @XmlElement(name = "value", nillable = true)
  protected QueryBase value;

  public Relationship getKey() {
    return key;
  }

  public void setKey(Relationship value) {
    this.key = value;
  }

  public QueryBase getValue() {
    return value;
  }

  public void setValue(QueryBase value) {
    this.value = value;
  }
}
