package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfMenuMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMenuMetadata", propOrder = {"menuMetadatas"})
public class ArrayOfMenuMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // JAXB fills this field directly. A nil MenuMetadata element becomes a null entry in the list,
  // so loops over it must allow nulls.
  @XmlElement(name = "MenuMetadata", nillable = true)
  protected java.util.List<MenuMetadata> menuMetadatas;

  /**
   * Gets the value of the menuMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the menuMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getMenuMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link MenuMetadata }
   * 
   * 
   */
  public java.util.List<MenuMetadata> getMenuMetadatas() {
    // The field is null until elements are read or this getter runs. Creating the list here means
    // the getter never returns null.
    if (menuMetadatas == null) {
      menuMetadatas = new ArrayList<>();
    }
    return this.menuMetadatas;
  }

}
