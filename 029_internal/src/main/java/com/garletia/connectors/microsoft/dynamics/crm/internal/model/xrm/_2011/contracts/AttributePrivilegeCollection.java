package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AttributePrivilegeCollection complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributePrivilegeCollection", propOrder = {"attributePrivileges"})
public class AttributePrivilegeCollection implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    @XmlElement(name = "AttributePrivilege", nillable = true)
    protected List<AttributePrivilege> attributePrivileges;

    /**
     * Gets the value of the attributePrivileges property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAttributePrivileges().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AttributePrivilege }
     * 
     * 
     */
  public List<AttributePrivilege> getAttributePrivileges() {
    // Lazy creation keeps the getter from returning null when no privileges were read.
    if (attributePrivileges == null) {
      attributePrivileges = new ArrayList<AttributePrivilege>();
    }
    // Returns the stored list, not a copy; edits persist in this object.
    return this.attributePrivileges;
  }

  public void setAttributePrivileges(List<AttributePrivilege> value) {
    // Keeps the given list itself; null restores lazy creation on the next get.
    attributePrivileges = value;
  }

}
