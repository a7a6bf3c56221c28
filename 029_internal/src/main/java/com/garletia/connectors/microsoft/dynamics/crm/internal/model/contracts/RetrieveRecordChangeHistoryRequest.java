package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.PagingInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder lists pagingInfo before target, and JAXB writes them in that order, so changing
 * the list changes the element order the service receives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveRecordChangeHistoryRequest", propOrder = {
        "pagingInfo",
        "target"
})
public class RetrieveRecordChangeHistoryRequest
        extends OrganizationRequest
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // With nillable set, leaving paging unset sends an explicit nil element rather than dropping
    // PagingInfo.
    @XmlElement(name = "PagingInfo", nillable = true)
    protected PagingInfo pagingInfo;
    // A null target is also sent as nil, so the request can be serialized even when no record is
    // named.
    @XmlElement(name = "Target", nillable = true)
    protected EntityReference target;

    /**
     * Gets the value of the pagingInfo property.
     *
     * @return possible object is
     * {@link PagingInfo }
     */
    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    /**
     * Sets the value of the pagingInfo property.
     *
     * @param value allowed object is
     *              {@link PagingInfo }
     */
    public void setPagingInfo(PagingInfo value) {
        this.pagingInfo = value;
    }

    /**
     * Gets the value of the target property.
     *
     * @return possible object is
     * {@link EntityReference }
     */
    public EntityReference getTarget() {
        return target;
    }

    /**
     * Sets the value of the target property.
     *
     * @param value allowed object is
     *              {@link EntityReference }
     */
    public void setTarget(EntityReference value) {
        this.target = value;
    }

}
