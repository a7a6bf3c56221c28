package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts.AttributeMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the element by field access, so the list field is read and written directly during
 * marshalling, not through these accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttributeMapping", propOrder = {"attributeMapping"})
public class ArrayOfAttributeMapping implements Serializable {

    private final static long serialVersionUID = 1L;

    // nillable lets an entry be sent as an explicit xsi:nil element, so the list may hold null
    // items.
    @XmlElement(name = "AttributeMapping", nillable = true)
    protected List<AttributeMapping> attributeMapping;

    /**
     * Gets the value of the attributeMapping property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttributeMapping().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link AttributeMapping }
     */
    public List<AttributeMapping> getAttributeMapping() {
        // Never returns null: an absent or unset list is replaced by an empty one on first read,
        // so callers can add to it at once.
        if (attributeMapping == null) {
            attributeMapping = new ArrayList<>();
        }
        return this.attributeMapping;
    }

    // Stores the given list as is, null included; a later get turns null into a fresh empty list.
    public void setAttributeMapping(List<AttributeMapping> attributeMapping) {
        this.attributeMapping = attributeMapping;
    }

}
