package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for the ribbon of one entity, with EntityName first and RibbonLocationFilter second.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveEntityRibbonRequest", propOrder = {
        "entityName",
        "ribbonLocationFilter"
})
public class RetrieveEntityRibbonRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A null entity name is written as nil.
    @XmlElement(name = "EntityName", nillable = true)
    protected String entityName;
    // This element is not nillable, so leaving the filter null omits the element altogether.
    @XmlElement(name = "RibbonLocationFilter")
    protected RibbonLocationFilters ribbonLocationFilter;

    /**
     * Obtiene el valor de la propiedad entityName.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntityName() {
        return entityName;
    }

    /**
     * Define el valor de la propiedad entityName.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntityName(String value) {
        this.entityName = value;
    }

    /**
     * Obtiene el valor de la propiedad ribbonLocationFilter.
     *
     * @return possible object is
     * {@link RibbonLocationFilters }
     */
    public RibbonLocationFilters getRibbonLocationFilter() {
        return ribbonLocationFilter;
    }

    /**
     * Define el valor de la propiedad ribbonLocationFilter.
     *
     * @param value allowed object is
     *              {@link RibbonLocationFilters }
     */
    public void setRibbonLocationFilter(RibbonLocationFilters value) {
        this.ribbonLocationFilter = value;
    }

}
