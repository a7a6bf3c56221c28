package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts.AttributeMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AttributeMappingCollection complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttributeMappingCollection", propOrder = {"attributeMappings"})
public class AttributeMappingCollection implements Serializable {

    // Serialized form is versioned by this constant; keep it in step with field changes.
    private static final long serialVersionUID = 1L;
    // Element type comes from the _2014 package while this wrapper sits in _2011.
    @XmlElement(name = "AttributeMapping", nillable = true)
    protected List<AttributeMapping> attributeMappings;

    /**
     * Gets the value of the attributeMappings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAttributeMappings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link AttributeMapping }
     * 
     * 
     */
  public List<AttributeMapping> getAttributeMappings() {
    // Lazy creation keeps the getter from returning null when no mappings were read.
    if (attributeMappings == null) {
      attributeMappings = new ArrayList<AttributeMapping>();
    }
    // Returns the stored list, not a copy; callers add mappings through it.
    return this.attributeMappings;
  }

  public void setAttributeMappings(List<AttributeMapping> value) {
    // Keeps the given list itself; null restores lazy creation on the next get.
    attributeMappings = value;
  }

}
