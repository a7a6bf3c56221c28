package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements go out in propOrder sequence: ComponentId, ComponentType, then SolutionUniqueName.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveSolutionComponentRequest", propOrder = {
    "componentId",
    "componentType",
    "solutionUniqueName"
})
public class RemoveSolutionComponentRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "ComponentId")
    protected Guid componentId;
    // A boxed Integer, so null means "not set" and the element is then left out; it is never sent
    // as zero.
    @XmlElement(name = "ComponentType")
    protected Integer componentType;
    // Only the solution name is nillable, so a null name is written as a nil element and not left
    // out.
    @XmlElement(name = "SolutionUniqueName", nillable = true)
    protected String solutionUniqueName;

    /**
     * Obtiene el valor de la propiedad componentId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getComponentId() {
        return componentId;
    }

    /**
     * Define el valor de la propiedad componentId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setComponentId(Guid value) {
        this.componentId = value;
    }

    /**
     * Obtiene el valor de la propiedad componentType.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getComponentType() {
        return componentType;
    }

    /**
     * Define el valor de la propiedad componentType.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setComponentType(Integer value) {
        this.componentType = value;
    }

    /**
     * Obtiene el valor de la propiedad solutionUniqueName.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSolutionUniqueName() {
        return solutionUniqueName;
    }

    /**
     * Define el valor de la propiedad solutionUniqueName.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSolutionUniqueName(String value) {
        this.solutionUniqueName = value;
    }

}
