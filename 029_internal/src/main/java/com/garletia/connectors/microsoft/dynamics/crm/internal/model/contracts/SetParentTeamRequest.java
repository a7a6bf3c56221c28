package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de SetParentTeamRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SetParentTeamRequest", propOrder = {
    "businessId",
    "teamId"
})
public class SetParentTeamRequest
    extends OrganizationRequest
    implements Serializable
{

    // The serialVersionUID must stay 1L so that existing serialized instances still deserialize.
    private final static long serialVersionUID = 1L;
    // The element is named BusinessId, not BusinessUnitId. A null value omits it from the XML
    // because it is not nillable.
    @XmlElement(name = "BusinessId")
    protected Guid businessId;
    // TeamId follows BusinessId per propOrder. A null TeamId is omitted from the output rather
    // than written as nil.
    @XmlElement(name = "TeamId")
    protected Guid teamId;

    /**
     * Obtém o valor da propriedade businessId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getBusinessId() {
        return businessId;
    }

    /**
     * Define o valor da propriedade businessId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setBusinessId(Guid value) {
        this.businessId = value;
    }

    /**
     * Obtém o valor da propriedade teamId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getTeamId() {
        return teamId;
    }

    /**
     * Define o valor da propriedade teamId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setTeamId(Guid value) {
        this.teamId = value;
    }

}
