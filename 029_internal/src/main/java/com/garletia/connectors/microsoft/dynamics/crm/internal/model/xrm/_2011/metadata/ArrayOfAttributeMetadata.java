/*
 * JAXB wrapper for a sequence of AttributeMetadata entries. It maps one list field to repeated
 * AttributeMetadata elements, with no extra wrapper element per item.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttributeMetadata", propOrder = {"attributeMetadatas"})
public class ArrayOfAttributeMetadata implements Serializable {

  private static final long serialVersionUID = 1L;
  @XmlElement(name = "AttributeMetadata")
  protected List<AttributeMetadata> attributeMetadatas;

  // Creates an empty ArrayList on first access, so this never returns null and items added to the
  // returned list are kept. After setAttributeMetadatas(null), the next call starts a fresh empty
  // list.
  public List<AttributeMetadata> getAttributeMetadatas() {
    if (attributeMetadatas == null) {
      attributeMetadatas = new ArrayList<AttributeMetadata>();
    }
    return attributeMetadatas;
  }

  public void setAttributeMetadatas(List<AttributeMetadata> value) {
    this.attributeMetadatas = value;
  }
}
