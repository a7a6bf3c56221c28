package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfPartReferenceMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPartReferenceMetadata", propOrder = {"partReferenceMetadatas"})
public class ArrayOfPartReferenceMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // Field access lets JAXB fill this list directly, bypassing the getter. With nillable set, a nil
  // PartReferenceMetadata element arrives as a null entry, and a null entry is written back as a
  // nil element.
  @XmlElement(name = "PartReferenceMetadata", nillable = true)
  protected java.util.List<PartReferenceMetadata> partReferenceMetadatas;

  /**
   * Gets the value of the partReferenceMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the partReferenceMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getPartReferenceMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link PartReferenceMetadata }
   * 
   * 
   */
  public java.util.List<PartReferenceMetadata> getPartReferenceMetadatas() {
    // The field stays null when no elements were read or nothing was added. Creating the list here
    // means callers never receive null and need no null check.
    if (partReferenceMetadatas == null) {
      partReferenceMetadatas = new ArrayList<>();
    }
    return this.partReferenceMetadatas;
  }

}
