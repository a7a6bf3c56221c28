/*
 * Asks for a copy of a contract identified by Guid, with a Boolean choosing whether canceled lines
 * come along, as a JAXB-bound OrganizationRequest. Fields are bound directly and emitted as
 * ContractId then IncludeCanceledLines.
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
@XmlType(name = "CloneContractRequest", propOrder = {
    "contractId",
    "includeCanceledLines"
})
public class CloneContractRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ContractId")
    protected Guid contractId;
    // Boxed Boolean gives three states: true, false, or null, where null leaves
    // IncludeCanceledLines out of the XML because the element is not nillable.
    @XmlElement(name = "IncludeCanceledLines")
    protected Boolean includeCanceledLines;

    public Guid getContractId() {
        return contractId;
    }

    public void setContractId(Guid value) {
        this.contractId = value;
    }

    public Boolean getIncludeCanceledLines() {
        return includeCanceledLines;
    }

    public void setIncludeCanceledLines(Boolean value) {
        this.includeCanceledLines = value;
    }

}
