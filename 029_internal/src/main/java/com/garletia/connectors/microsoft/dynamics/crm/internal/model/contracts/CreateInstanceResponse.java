package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the CreateInstanceResponse schema type, which holds one flag.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateInstanceResponse", propOrder = {
    "seriesCanBeExpanded"
})
public class CreateInstanceResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Null when the SeriesCanBeExpanded element is absent, so callers must tell null apart from
    // false.
    @XmlElement(name = "SeriesCanBeExpanded")
    protected Boolean seriesCanBeExpanded;

    /**
     * Ruft den Wert der seriesCanBeExpanded-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getSeriesCanBeExpanded() {
        return seriesCanBeExpanded;
    }

    /**
     * Legt den Wert der seriesCanBeExpanded-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSeriesCanBeExpanded(Boolean value) {
        this.seriesCanBeExpanded = value;
    }

}
