/*
 * Names a bulk operation to act on by its Guid identifier plus an integer source value, as a
 * JAXB-mapped OrganizationRequest. JAXB binds both fields directly and writes BulkOperationId
 * before BulkOperationSource, following propOrder.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CleanUpBulkOperationRequest", propOrder = {
    "bulkOperationId",
    "bulkOperationSource"
})
public class CleanUpBulkOperationRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Guid here is the project's own serialization type, not java.util.UUID; the element is not
    // nillable, so an unset id is simply missing from the request.
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;
    // Boxed Integer, so null means the element is omitted rather than sent as zero.
    @XmlElement(name = "BulkOperationSource")
    protected Integer bulkOperationSource;

    public Guid getBulkOperationId() {
        return bulkOperationId;
    }

    public void setBulkOperationId(Guid value) {
        this.bulkOperationId = value;
    }

    public Integer getBulkOperationSource() {
        return bulkOperationSource;
    }

    public void setBulkOperationSource(Integer value) {
        this.bulkOperationSource = value;
    }

}
