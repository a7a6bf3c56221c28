/*
 * JAXB-bound request carrying a FaxId and an IssueSend flag, in that element order, on top of the
 * OrganizationRequest mapping. JAXB uses the fields, and the accessors are bare reads and writes.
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
@XmlType(
        name = "SendFaxRequest",
        propOrder = {
            "faxId",
            "issueSend"
        }
)
public class SendFaxRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    // Not nillable, so a null FaxId produces no element at all.
    @XmlElement(name = "FaxId")
    protected Guid faxId;

    // Boxed Boolean that is also not nillable: null leaves the IssueSend element out entirely,
    // which differs from sending false.
    @XmlElement(name = "IssueSend")
    protected Boolean issueSend;
    
    public Guid getFaxId() {
        return faxId;
    }
    
    public void setFaxId(Guid value){
        this.faxId = value;
    }

    public Boolean getIssueSend() {
        return issueSend;
    }
    
    public void setIssueSend(Boolean value){
        this.issueSend = value;
    }
}
