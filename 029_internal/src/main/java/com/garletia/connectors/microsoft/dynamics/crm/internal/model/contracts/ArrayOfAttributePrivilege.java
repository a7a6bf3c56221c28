package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.AttributePrivilege;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB ignores these accessors; renaming the field breaks the propOrder entry
 * below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAttributePrivilege", propOrder = {"attributePrivileges"})
public class ArrayOfAttributePrivilege implements Serializable {

    private final static long serialVersionUID = 1L;

    // nillable permits xsi:nil entries, so items read back may be null.
    @XmlElement(name = "AttributePrivilege", nillable = true)
    protected List<AttributePrivilege> attributePrivileges;

    /**
     * Gets the value of the attributePrivileges property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttributePrivileges().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link AttributePrivilege }
     */
    public List<AttributePrivilege> getAttributePrivileges() {
        // Lazily creates the list so the getter never yields null and additions through it stick
        // to this object.
        if (attributePrivileges == null) {
            attributePrivileges = new ArrayList<>();
        }
        return this.attributePrivileges;
    }

    // Keeps the caller's list reference itself, so later changes by the caller show up here too.
    public void setAttributePrivileges(List<AttributePrivilege> attributePrivileges) {
        this.attributePrivileges = attributePrivileges;
    }

}
