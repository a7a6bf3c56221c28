/*
 * AttributeMetadata subtype for lookup attributes, adding the Targets list of entity names after
 * all inherited elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.arrays.ArrayOfstring;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LookupAttributeMetadata", propOrder = {"targets"})
public class LookupAttributeMetadata extends AttributeMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  // ArrayOfstring holds the target names. A null value marshals as a nil Targets element rather
  // than an empty list.
  @XmlElement(name = "Targets", nillable = true)
  protected ArrayOfstring targets;

  public ArrayOfstring getTargets() {
    return targets;
  }

  public void setTargets(ArrayOfstring value) {
    this.targets = value;
  }
}
