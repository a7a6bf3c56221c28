/*
 * Identifies a component by a Guid id and a string name, both bound by JAXB to nillable elements
 * written Id first, then Name.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComponentDetail", propOrder = {"id", "name"})
public class ComponentDetail implements Serializable {

  private static final long serialVersionUID = 1L;
  // Either field may be null; a null is marshalled as an explicit nil element, so readers should
  // check both before use.
  @XmlElement(name = "Id", nillable = true)
  protected Guid id;
  @XmlElement(name = "Name", nillable = true)
  protected String name;

  public Guid getId() {
    return id;
  }

  public void setId(Guid value) {
    this.id = value;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }
}
