package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response with four elements, always marshalled in the order ComponentState, CustomizationLevel,
 * FormXml, SolutionId. Renaming a field requires updating propOrder to match, or JAXB rejects the
 * class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveFormXmlResponse", propOrder = {
        "componentState",
        "customizationLevel",
        "formXml",
        "solutionId"
})
public class RetrieveFormXmlResponse
        extends OrganizationResponse
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The two Integer fields are not nillable, so a null value omits its element.
    @XmlElement(name = "ComponentState")
    protected Integer componentState;
    @XmlElement(name = "CustomizationLevel")
    protected Integer customizationLevel;
    // FormXml is the only nillable element here, so a null value is sent as nil.
    @XmlElement(name = "FormXml", nillable = true)
    protected String formXml;
    // A null solution id omits the element.
    @XmlElement(name = "SolutionId")
    protected Guid solutionId;

    /**
     * Obtiene el valor de la propiedad componentState.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getComponentState() {
        return componentState;
    }

    /**
     * Define el valor de la propiedad componentState.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setComponentState(Integer value) {
        this.componentState = value;
    }

    /**
     * Obtiene el valor de la propiedad customizationLevel.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCustomizationLevel() {
        return customizationLevel;
    }

    /**
     * Define el valor de la propiedad customizationLevel.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCustomizationLevel(Integer value) {
        this.customizationLevel = value;
    }

    /**
     * Obtiene el valor de la propiedad formXml.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFormXml() {
        return formXml;
    }

    /**
     * Define el valor de la propiedad formXml.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFormXml(String value) {
        this.formXml = value;
    }

    /**
     * Obtiene el valor de la propiedad solutionId.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getSolutionId() {
        return solutionId;
    }

    /**
     * Define el valor de la propiedad solutionId.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setSolutionId(Guid value) {
        this.solutionId = value;
    }

}
