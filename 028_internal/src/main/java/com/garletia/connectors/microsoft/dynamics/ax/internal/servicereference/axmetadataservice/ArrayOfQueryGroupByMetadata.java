package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfQueryGroupByMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryGroupByMetadata", propOrder = {"queryGroupByMetadatas"})
public class ArrayOfQueryGroupByMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // Field access lets JAXB fill this list directly, bypassing the getter. With nillable set, a nil
  // QueryGroupByMetadata element arrives as a null entry, and a null entry is written back as a
  // nil element.
  @XmlElement(name = "QueryGroupByMetadata", nillable = true)
  protected java.util.List<QueryGroupByMetadata> queryGroupByMetadatas;

  /**
   * Gets the value of the queryGroupByMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the queryGroupByMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getQueryGroupByMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link QueryGroupByMetadata }
   * 
   * 
   */
  public java.util.List<QueryGroupByMetadata> getQueryGroupByMetadatas() {
    // The field stays null when no elements were read or nothing was added. Creating the list here
    // means callers never receive null and need no null check.
    if (queryGroupByMetadatas == null) {
      queryGroupByMetadatas = new ArrayList<>();
    }
    return this.queryGroupByMetadatas;
  }

}
