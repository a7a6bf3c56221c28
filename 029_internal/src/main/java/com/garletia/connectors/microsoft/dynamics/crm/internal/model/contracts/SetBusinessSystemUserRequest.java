/*
 * JAXB-bound request with a BusinessId, a ReassignPrincipal reference and a UserId, serialized in
 * that order after the OrganizationRequest content. The fields are bound directly, so the getters
 * and setters only read and replace values.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SetBusinessSystemUserRequest",
        propOrder = {
            "businessId",
            "reassignPrincipal",
            "userId"
        }
)
public class SetBusinessSystemUserRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    // BusinessId and UserId are not nillable: a null Guid drops the element from the XML.
    @XmlElement(name = "BusinessId")
    protected Guid businessId;

    // The one nillable member here, so a null principal is emitted as an xsi:nil element rather
    // than omitted.
    @XmlElement(name = "ReassignPrincipal", nillable = true)
    protected EntityReference reassignPrincipal;

    @XmlElement(name = "UserId")
    protected Guid userId;

    public Guid getBusinessId() {
        return businessId;
    }

    public void setBusinessId(Guid value) {
        this.businessId = value;
    }

    public EntityReference getReassignPrincipal() {
        return reassignPrincipal;
    }

    public void setReassignPrincipal(EntityReference value) {
        this.reassignPrincipal = value;
    }

    public Guid getUserId() {
        return userId;
    }

    public void setUserId(Guid value) {
        this.userId = value;
    }
}
