package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * There is a single bound field. Even with no elements set, the class still serializes through the
 * inherited OrganizationRequest fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResetUserFiltersRequest", propOrder = {
    "queryType"
})
public class ResetUserFiltersRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // This is a boxed Integer that is not nillable, so null omits QueryType rather than sending
    // zero.
    @XmlElement(name = "QueryType")
    protected Integer queryType;

    /**
     * Gets the value of the queryType property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQueryType() {
        return queryType;
    }

    /**
     * Sets the value of the queryType property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQueryType(Integer value) {
        this.queryType = value;
    }

}
