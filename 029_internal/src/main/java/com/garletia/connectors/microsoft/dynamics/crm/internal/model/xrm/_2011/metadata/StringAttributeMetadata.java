/*
 * AttributeMetadata subtype for string attributes, adding a MaxLength element after all inherited
 * elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringAttributeMetadata", propOrder = {"maxLength"})
public class StringAttributeMetadata extends AttributeMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // Integer wrapper, so an absent or nil MaxLength is null rather than 0. No range is enforced.
  @XmlElement(name = "MaxLength", nillable = true)
  protected Integer maxLength;

  public Integer getMaxLength() {
    return maxLength;
  }

  public void setMaxLength(Integer value) {
    this.maxLength = value;
  }
}
