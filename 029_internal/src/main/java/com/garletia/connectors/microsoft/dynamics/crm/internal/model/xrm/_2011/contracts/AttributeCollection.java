package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model._07.system_collections.KeyValuePairOfstringanyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AttributeCollection complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeCollection", propOrder = {"keyValuePairOfstringanyTypes"})
public class AttributeCollection implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Not nillable, unlike the sibling list wrappers, so null entries have no nil form in the XML.
    @XmlElement(name = "KeyValuePairOfstringanyType")
    protected List<KeyValuePairOfstringanyType> keyValuePairOfstringanyTypes;

    /**
     * Gets the value of the keyValuePairOfstringanyTypes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKeyValuePairOfstringanyTypes().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link KeyValuePairOfstringanyType }
     * 
     * 
     */
  public List<KeyValuePairOfstringanyType> getKeyValuePairOfstringanyTypes() {
    // Lazy creation keeps the getter from returning null when no pairs were read.
    if (keyValuePairOfstringanyTypes == null) {
      keyValuePairOfstringanyTypes = new ArrayList<KeyValuePairOfstringanyType>();
    }
    // Returns the stored list, not a copy, so added pairs become part of the marshalled
    // attributes.
    return this.keyValuePairOfstringanyTypes;
  }

  public void setKeyValuePairOfstringanyTypes(List<KeyValuePairOfstringanyType> value) {
    // Keeps the given list itself; null restores lazy creation on the next get.
    keyValuePairOfstringanyTypes = value;
  }

}
