package com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfKeyValuePairOfstringanyType complex type.
 **/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfKeyValuePairOfstringanyType", propOrder = {"keyValuePairOfstringanyTypes"})
public class ArrayOfKeyValuePairOfstringanyType
	implements Serializable {

  // Fixed version id; keep it unchanged unless the serialized form changes.
  private static final long serialVersionUID = 1L;

  // Not nillable, unlike the sibling array types, so a null item is not written as a nil element.
  @XmlElement(name = "KeyValuePairOfstringanyType")
  protected List<KeyValuePairOfstringanyType> keyValuePairOfstringanyTypes;

  /**
   * Gets the value of the keyValuePairOfstringanyTypes property.
   * <p>
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * <p>
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getKeyValuePairOfstringanyTypes().add(newItem);
   * </pre>
   * <p>
   * <p>
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link KeyValuePairOfstringanyType }
   */
  public List<KeyValuePairOfstringanyType> getKeyValuePairOfstringanyTypes() {
    // Lazy creation keeps the getter from returning null; the returned list is live, so changes to
    // it go into the object.
    if (keyValuePairOfstringanyTypes == null) {
      keyValuePairOfstringanyTypes = new ArrayList<KeyValuePairOfstringanyType>();
    }
    return this.keyValuePairOfstringanyTypes;
  }

  // Accepts null; the next getter call then replaces it with an empty list.
  public void setKeyValuePairOfstringanyTypes(List<KeyValuePairOfstringanyType> value) {
    this.keyValuePairOfstringanyTypes = value;
  }

}
