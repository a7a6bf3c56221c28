/*
 * Holds a source and a target attribute name as the JAXB AttributeMapping type, read and written
 * through plain accessors; the propOrder writes the source element before the target.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeMapping", propOrder = {"sourceAttributeName", "targetAttributeName"})
public class AttributeMapping implements Serializable {

  private static final long serialVersionUID = 1L;
  // Both elements are nillable, so a null name is written as an element carrying xsi:nil rather
  // than being left out.
  @XmlElement(name = "SourceAttributeName", nillable = true)
  protected String sourceAttributeName;
  @XmlElement(name = "TargetAttributeName", nillable = true)
  protected String targetAttributeName;

  public String getSourceAttributeName() {
    return sourceAttributeName;
  }

  public void setSourceAttributeName(String value) {
    this.sourceAttributeName = value;
  }

  public String getTargetAttributeName() {
    return targetAttributeName;
  }

  public void setTargetAttributeName(String value) {
    this.targetAttributeName = value;
  }
}
