package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.PagingInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request to find duplicates of one entity. propOrder fixes the elements as BusinessEntity,
 * MatchingEntityName, PagingInfo, and marshalling follows that order regardless of the field
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveDuplicatesRequest", propOrder = {
        "businessEntity",
        "matchingEntityName",
        "pagingInfo"
})
public class RetrieveDuplicatesRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // All three fields are nillable, so any of them can be sent as an explicit nil instead of
    // being omitted.
    @XmlElement(name = "BusinessEntity", nillable = true)
    protected Entity businessEntity;
    @XmlElement(name = "MatchingEntityName", nillable = true)
    protected String matchingEntityName;
    // Paging settings for the duplicate result set. A null value is sent as nil.
    @XmlElement(name = "PagingInfo", nillable = true)
    protected PagingInfo pagingInfo;

    /**
     * Obtiene el valor de la propiedad businessEntity.
     *
     * @return possible object is
     * {@link Entity }
     */
    public Entity getBusinessEntity() {
        return businessEntity;
    }

    /**
     * Define el valor de la propiedad businessEntity.
     *
     * @param value allowed object is
     *              {@link Entity }
     */
    public void setBusinessEntity(Entity value) {
        this.businessEntity = value;
    }

    /**
     * Obtiene el valor de la propiedad matchingEntityName.
     *
     * @return possible object is
     * {@link String }
     */
    public String getMatchingEntityName() {
        return matchingEntityName;
    }

    /**
     * Define el valor de la propiedad matchingEntityName.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setMatchingEntityName(String value) {
        this.matchingEntityName = value;
    }

    /**
     * Obtiene el valor de la propiedad pagingInfo.
     *
     * @return possible object is
     * {@link PagingInfo }
     */
    public PagingInfo getPagingInfo() {
        return pagingInfo;
    }

    /**
     * Define el valor de la propiedad pagingInfo.
     *
     * @param value allowed object is
     *              {@link PagingInfo }
     */
    public void setPagingInfo(PagingInfo value) {
        this.pagingInfo = value;
    }

}
