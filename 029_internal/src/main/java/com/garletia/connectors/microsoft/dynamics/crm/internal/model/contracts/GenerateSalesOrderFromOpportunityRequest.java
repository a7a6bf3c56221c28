package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ColumnSet is written before OpportunityId. Keep propOrder in step with the field names, or JAXB
 * context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenerateSalesOrderFromOpportunityRequest", propOrder = {
    "columnSet",
    "opportunityId"
})
public class GenerateSalesOrderFromOpportunityRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this breaks deserialization of earlier serialized instances.
    private final static long serialVersionUID = 1L;
    // Nillable, so a null column set is sent as xsi:nil.
    @XmlElement(name = "ColumnSet", nillable = true)
    protected ColumnSet columnSet;
    // Not nillable, so a null id leaves the element out.
    @XmlElement(name = "OpportunityId")
    protected Guid opportunityId;

    /**
     * Gets the value of the columnSet property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnSet }
     *     
     */
    public ColumnSet getColumnSet() {
        return columnSet;
    }

    /**
     * Sets the value of the columnSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnSet }
     *     
     */
    public void setColumnSet(ColumnSet value) {
        this.columnSet = value;
    }

    /**
     * Gets the value of the opportunityId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getOpportunityId() {
        return opportunityId;
    }

    /**
     * Sets the value of the opportunityId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setOpportunityId(Guid value) {
        this.opportunityId = value;
    }

}
