package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfPrincipalAccess complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPrincipalAccess", propOrder = {"principalAccesses"})
public class ArrayOfPrincipalAccess implements Serializable {

    // Binding is by field; propOrder follows the field name.
    private static final long serialVersionUID = 1L;

    // nillable allows null access entries.
    @XmlElement(name = "PrincipalAccess", nillable = true)
    protected List<PrincipalAccess> principalAccesses;
    /**
     * Gets the value of the principalAccesses property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPrincipalAccesses().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link PrincipalAccess }
     */
    public List<PrincipalAccess> getPrincipalAccesses() {
        // Never returns null; the live list is returned and changes to it are marshalled.
        if (principalAccesses == null) {
            principalAccesses = new ArrayList<>();
        }
        return this.principalAccesses;
    }

    // Keeps the caller's list itself rather than a copy.
    public void setPrincipalAccesses(List<PrincipalAccess> principalAccesses) {
        this.principalAccesses = principalAccesses;
    }

}
