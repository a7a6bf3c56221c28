/*
 * Binds the XML complex type ArrayOfAuditPartitionDetailCollection to a list of
 * AuditPartitionDetailCollection values, one for each repeated child element. Because access is by
 * field, JAXB reads and writes the list field directly, and the getter below serves callers only.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAuditPartitionDetailCollection", propOrder = {"auditPartitionDetailCollections"})
public class ArrayOfAuditPartitionDetailCollection implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "AuditPartitionDetailCollection", nillable = true)
    protected List<AuditPartitionDetailCollection> auditPartitionDetailCollections;

    // Creates an empty list on the first call when none was set or unmarshalled, so callers can
    // add items to the returned live list without a null check.
    public List<AuditPartitionDetailCollection> getAuditPartitionDetailCollections() {
        if (auditPartitionDetailCollections == null) {
            auditPartitionDetailCollections = new ArrayList<>();
        }
        return this.auditPartitionDetailCollections;
    }

    public void setAuditPartitionDetailCollections(List<AuditPartitionDetailCollection> auditPartitionDetailCollections) {
        this.auditPartitionDetailCollections = auditPartitionDetailCollections;
    }

}
