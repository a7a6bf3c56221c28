package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfLabelMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfLabelMetadata", propOrder = {"labelMetadatas"})
public class ArrayOfLabelMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // JAXB fills this field directly. A nil LabelMetadata element becomes a null entry in the list,
  // so loops over it must allow nulls.
  @XmlElement(name = "LabelMetadata", nillable = true)
  protected java.util.List<LabelMetadata> labelMetadatas;

  /**
   * Gets the value of the labelMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the labelMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLabelMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link LabelMetadata }
   * 
   * 
   */
  public java.util.List<LabelMetadata> getLabelMetadatas() {
    // The field is null until elements are read or this getter runs. Creating the list here means
    // the getter never returns null.
    if (labelMetadatas == null) {
      labelMetadatas = new ArrayList<>();
    }
    return this.labelMetadatas;
  }

}
