package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetStateRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetStateRequest", propOrder = {
    "entityMoniker",
    "state",
    "status"
})
public class SetStateRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that serialized requests remain deserializable.
    private final static long serialVersionUID = 1L;
    // EntityMoniker is nillable, so a null reference is still emitted as an element carrying
    // xsi:nil. It is serialized first, per propOrder.
    @XmlElement(name = "EntityMoniker", nillable = true)
    protected EntityReference entityMoniker;
    // State is serialized before Status per propOrder. A null value produces an explicit nil
    // element, not an omitted one.
    @XmlElement(name = "State", nillable = true)
    protected OptionSetValue state;
    // Status is nillable like State; leaving it null sends a nil Status element alongside the
    // State value.
    @XmlElement(name = "Status", nillable = true)
    protected OptionSetValue status;

    /**
     * Obtém o valor da propriedade entityMoniker.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getEntityMoniker() {
        return entityMoniker;
    }

    /**
     * Define o valor da propriedade entityMoniker.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setEntityMoniker(EntityReference value) {
        this.entityMoniker = value;
    }

    /**
     * Obtém o valor da propriedade state.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetValue }
     *     
     */
    public OptionSetValue getState() {
        return state;
    }

    /**
     * Define o valor da propriedade state.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetValue }
     *     
     */
    public void setState(OptionSetValue value) {
        this.state = value;
    }

    /**
     * Obtém o valor da propriedade status.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetValue }
     *     
     */
    public OptionSetValue getStatus() {
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetValue }
     *     
     */
    public void setStatus(OptionSetValue value) {
        this.status = value;
    }

}
