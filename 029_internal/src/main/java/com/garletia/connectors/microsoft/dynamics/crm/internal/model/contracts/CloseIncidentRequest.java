/*
 * Carries a resolution Entity and an OptionSetValue status for closing an incident, as a
 * JAXB-mapped OrganizationRequest. Both fields are bound directly and written in propOrder
 * sequence, IncidentResolution then Status, independent of setter order.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CloseIncidentRequest", propOrder = {
    "incidentResolution",
    "status"
})
public class CloseIncidentRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a null resolution is sent as a nil element rather than omitted.
    @XmlElement(name = "IncidentResolution", nillable = true)
    protected Entity incidentResolution;
    // Also nillable; a null status produces an explicit nil Status element.
    @XmlElement(name = "Status", nillable = true)
    protected OptionSetValue status;

    public Entity getIncidentResolution() {
        return incidentResolution;
    }

    public void setIncidentResolution(Entity value) {
        this.incidentResolution = value;
    }

    public OptionSetValue getStatus() {
        return status;
    }

    public void setStatus(OptionSetValue value) {
        this.status = value;
    }

}
