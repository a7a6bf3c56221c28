package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bound by field, so propOrder must name the field auditDetails exactly as declared.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAuditDetail", propOrder = {"auditDetails"})
public class ArrayOfAuditDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    // Entries may be nil in the XML and then appear as null elements.
    @XmlElement(name = "AuditDetail", nillable = true)
    protected List<AuditDetail> auditDetails;

    /**
     * Gets the value of the auditDetails property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAuditDetails().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link AuditDetail }
     */
    public List<AuditDetail> getAuditDetails() {
        // An empty list replaces null on first read; the returned list is the live field.
        if (auditDetails == null) {
            auditDetails = new ArrayList<>();
        }
        return this.auditDetails;
    }

    // Null is accepted and becomes an empty list on the next get.
    public void setAuditDetails(List<AuditDetail> auditDetails) {
        this.auditDetails = auditDetails;
    }

}
