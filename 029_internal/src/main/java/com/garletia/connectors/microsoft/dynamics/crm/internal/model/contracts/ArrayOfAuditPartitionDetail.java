package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB uses the field directly, so propOrder has to follow the field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAuditPartitionDetail", propOrder = {"auditPartitionDetails"})
public class ArrayOfAuditPartitionDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    // Items may be null because the element is nillable.
    @XmlElement(name = "AuditPartitionDetail", nillable = true)
    protected List<AuditPartitionDetail> auditPartitionDetails;

    /**
     * Gets the value of the auditPartitionDetails property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAuditPartitionDetails().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link AuditPartitionDetail }
     */
    public List<AuditPartitionDetail> getAuditPartitionDetails() {
        // Creates the list on demand so reads never see null and adds are kept.
        if (auditPartitionDetails == null) {
            auditPartitionDetails = new ArrayList<>();
        }
        return this.auditPartitionDetails;
    }

    // The given list is shared, not copied; null is allowed.
    public void setAuditPartitionDetails(List<AuditPartitionDetail> auditPartitionDetails) {
        this.auditPartitionDetails = auditPartitionDetails;
    }

}
