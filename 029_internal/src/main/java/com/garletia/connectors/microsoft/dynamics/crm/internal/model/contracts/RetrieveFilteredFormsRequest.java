package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request for filtered forms. The elements are written in the order EntityLogicalName, FormType,
 * SystemUserId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveFilteredFormsRequest", propOrder = {
        "entityLogicalName",
        "formType",
        "systemUserId"
})
public class RetrieveFilteredFormsRequest
        extends OrganizationRequest
        implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Both the logical name and the form type are nillable and are sent as nil when null.
    @XmlElement(name = "EntityLogicalName", nillable = true)
    protected String entityLogicalName;
    @XmlElement(name = "FormType", nillable = true)
    protected OptionSetValue formType;
    // The user id is not nillable, so a null value omits the element.
    @XmlElement(name = "SystemUserId")
    protected Guid systemUserId;

    /**
     * Obtiene el valor de la propiedad entityLogicalName.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntityLogicalName() {
        return entityLogicalName;
    }

    /**
     * Define el valor de la propiedad entityLogicalName.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntityLogicalName(String value) {
        this.entityLogicalName = value;
    }

    /**
     * Obtiene el valor de la propiedad formType.
     *
     * @return possible object is
     * {@link OptionSetValue }
     */
    public OptionSetValue getFormType() {
        return formType;
    }

    /**
     * Define el valor de la propiedad formType.
     *
     * @param value allowed object is
     *              {@link OptionSetValue }
     */
    public void setFormType(OptionSetValue value) {
        this.formType = value;
    }

    /**
     * Obtiene el valor de la propiedad systemUserId.
     *
     * @return possible object is
     * {@link Guid }
     */
    public Guid getSystemUserId() {
        return systemUserId;
    }

    /**
     * Define el valor de la propiedad systemUserId.
     *
     * @param value allowed object is
     *              {@link Guid }
     */
    public void setSystemUserId(Guid value) {
        this.systemUserId = value;
    }

}
