package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfMenuItemMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMenuItemMetadata", propOrder = {"menuItemMetadatas"})
public class ArrayOfMenuItemMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // JAXB fills this field directly. A nil MenuItemMetadata element becomes a null entry in the
  // list, so loops over it must allow nulls.
  @XmlElement(name = "MenuItemMetadata", nillable = true)
  protected java.util.List<MenuItemMetadata> menuItemMetadatas;

  /**
   * Gets the value of the menuItemMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the menuItemMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getMenuItemMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link MenuItemMetadata }
   * 
   * 
   */
  public java.util.List<MenuItemMetadata> getMenuItemMetadatas() {
    // The field is null until elements are read or this getter runs. Creating the list here means
    // the getter never returns null.
    if (menuItemMetadatas == null) {
      menuItemMetadatas = new ArrayList<>();
    }
    return this.menuItemMetadatas;
  }

}
