package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de TriggerServiceEndpointCheckRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerServiceEndpointCheckRequest", propOrder = {
    "entity"
})
public class TriggerServiceEndpointCheckRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that existing serialized requests remain readable.
    private final static long serialVersionUID = 1L;
    // Entity is nillable, so a null reference is still emitted as an Entity element marked xsi:nil
    // rather than left out.
    @XmlElement(name = "Entity", nillable = true)
    protected EntityReference entity;

    /**
     * Obtém o valor da propriedade entity.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getEntity() {
        return entity;
    }

    /**
     * Define o valor da propriedade entity.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setEntity(EntityReference value) {
        this.entity = value;
    }

}
