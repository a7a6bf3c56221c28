package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the only field the response adds on top of OrganizationResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveUserFromRecordTeamResponse", propOrder = {
    "accessTeamId"
})
public class RemoveUserFromRecordTeamResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Not nillable, so the field stays null when the element is absent from the XML.
    @XmlElement(name = "AccessTeamId")
    protected Guid accessTeamId;

    /**
     * Obtiene el valor de la propiedad accessTeamId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getAccessTeamId() {
        return accessTeamId;
    }

    /**
     * Define el valor de la propiedad accessTeamId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setAccessTeamId(Guid value) {
        this.accessTeamId = value;
    }

}
