/*
 * Wraps a list of LinkEntity objects that are marshalled as repeated LinkEntity elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLinkEntity", propOrder = {"linkEntities"})
public class ArrayOfLinkEntity implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "LinkEntity")
  protected List<LinkEntity> linkEntities;

  // Lazily creates the list when it is null and returns it live, so changes made through it are
  // what gets marshalled; setLinkEntities replaces the list reference without copying it.
  public List<LinkEntity> getLinkEntities() {
    if (linkEntities == null) {
      linkEntities = new ArrayList<LinkEntity>();
    }
    return linkEntities;
  }

  public void setLinkEntities(List<LinkEntity> value) {
    this.linkEntities = value;
  }
}
