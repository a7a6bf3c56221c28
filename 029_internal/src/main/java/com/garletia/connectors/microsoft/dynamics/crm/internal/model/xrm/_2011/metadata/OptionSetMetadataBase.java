/*
 * Base record for an option set, adding only a Name element after the MetadataBase elements.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptionSetMetadataBase", propOrder = {"name"})
public class OptionSetMetadataBase extends MetadataBase implements Serializable {

  private static final long serialVersionUID = 1L;
  // Nullable name; a nil or absent Name element reads back as null.
  @XmlElement(name = "Name", nillable = true)
  protected String name;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }
}
