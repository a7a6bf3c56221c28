package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfListPageMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfListPageMetadata", propOrder = {"listPageMetadatas"})
public class ArrayOfListPageMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // JAXB fills this field directly. A nil ListPageMetadata element becomes a null entry in the
  // list, so loops over it must allow nulls.
  @XmlElement(name = "ListPageMetadata", nillable = true)
  protected java.util.List<ListPageMetadata> listPageMetadatas;

  /**
   * Gets the value of the listPageMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the listPageMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getListPageMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link ListPageMetadata }
   * 
   * 
   */
  public java.util.List<ListPageMetadata> getListPageMetadatas() {
    // The field is null until elements are read or this getter runs. Creating the list here means
    // the getter never returns null.
    if (listPageMetadatas == null) {
      listPageMetadatas = new ArrayList<>();
    }
    return this.listPageMetadatas;
  }

}
