package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationServiceFault;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Only FaultedRequestIndex is declared here. The inherited fault fields come from
 * OrganizationServiceFault and are placed before it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecuteTransactionFault", propOrder = "faultedRequestIndex")
public class ExecuteTransactionFault extends OrganizationServiceFault implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * An Integer is used, so an absent index stays null and is told apart from 0.
     */
    @XmlElement(name = "FaultedRequestIndex")
    protected Integer faultedRequestIndex;

    /**
     * Gets the value of the faultedRequestIndex property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getFaultedRequestIndex()
    {
        return faultedRequestIndex;
    }

    /**
     * Sets the value of the faultedRequestIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setFaultedRequestIndex(Integer value)
    {
        this.faultedRequestIndex = value;
    }

}
