package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfInfoPartMetadata complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInfoPartMetadata", propOrder = {"infoPartMetadatas"})
public class ArrayOfInfoPartMetadata
    implements Serializable {

  // Fixed at 1, so serialized forms stay readable only while the field layout is unchanged.
  private final static long serialVersionUID = 1L;
  // JAXB fills this field directly. A nil InfoPartMetadata element becomes a null entry in the
  // list, so loops over it must allow nulls.
  @XmlElement(name = "InfoPartMetadata", nillable = true)
  protected java.util.List<InfoPartMetadata> infoPartMetadatas;

  /**
   * Gets the value of the infoPartMetadatas property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the infoPartMetadatas property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getInfoPartMetadatas().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link InfoPartMetadata }
   * 
   * 
   */
  public java.util.List<InfoPartMetadata> getInfoPartMetadatas() {
    // The field is null until elements are read or this getter runs. Creating the list here means
    // the getter never returns null.
    if (infoPartMetadatas == null) {
      infoPartMetadatas = new ArrayList<>();
    }
    return this.infoPartMetadatas;
  }

}
