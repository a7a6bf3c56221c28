/*
 * Returns the identifier of the bulk operation started by a campaign activity distribution, which
 * JAXB reads from the BulkOperationId element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to the DistributeCampaignActivity request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DistributeCampaignActivityResponse", propOrder = { "bulkOperationId" })
public class DistributeCampaignActivityResponse extends OrganizationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    // Not nillable, and if the reply lacks BulkOperationId this field stays null after
    // unmarshalling, so callers must check it before use.
    @XmlElement(name = "BulkOperationId")
    protected Guid bulkOperationId;

    public Guid getBulkOperationId() {
        return bulkOperationId;
    }

    public void setBulkOperationId(Guid value) {
        this.bulkOperationId = value;
    }

}
