package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binding: the name in propOrder must match the field, or JAXB rejects the type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAuditDetailCollection", propOrder = {"auditDetailCollections"})
public class ArrayOfAuditDetailCollection implements Serializable {

    private static final long serialVersionUID = 1L;

    // nillable allows null entries to round-trip as xsi:nil elements.
    @XmlElement(name = "AuditDetailCollection", nillable = true)
    protected List<AuditDetailCollection> auditDetailCollections;

    /**
     * Gets the value of the auditDetailCollections property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAuditDetailCollections().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link AuditDetailCollection }
     */
    public List<AuditDetailCollection> getAuditDetailCollections() {
        // Guarantees a non-null, mutable list; edits to it change what is marshalled.
        if (auditDetailCollections == null) {
            auditDetailCollections = new ArrayList<>();
        }
        return this.auditDetailCollections;
    }

    // Replaces the list by reference, not by copy; null resets to lazy creation.
    public void setAuditDetailCollections(List<AuditDetailCollection> auditDetailCollections) {
        this.auditDetailCollections = auditDetailCollections;
    }

}
