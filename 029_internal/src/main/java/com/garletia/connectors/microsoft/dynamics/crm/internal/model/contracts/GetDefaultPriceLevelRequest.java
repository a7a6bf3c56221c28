package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ColumnSet is written before EntityName. propOrder names must match the fields, or JAXB context
 * creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDefaultPriceLevelRequest", propOrder = {
    "columnSet",
    "entityName"
})
public class GetDefaultPriceLevelRequest
    extends OrganizationRequest
    implements Serializable
{

    // Changing this breaks deserialization of earlier serialized instances.
    private final static long serialVersionUID = 1L;
    // Nillable, so null is sent as an xsi:nil element.
    @XmlElement(name = "ColumnSet", nillable = true)
    protected ColumnSet columnSet;
    // Nillable, so a null name is sent as xsi:nil while an empty string is sent as an empty
    // element.
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;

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
     * Gets the value of the entityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Sets the value of the entityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityName(String value) {
        this.entityName = value;
    }

}
