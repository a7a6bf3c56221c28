package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements go out in propOrder sequence: Record, SystemUserId, TeamTemplateId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RemoveUserFromRecordTeamRequest", propOrder = {
    "record",
    "systemUserId",
    "teamTemplateId"
})
public class RemoveUserFromRecordTeamRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Record is nillable, so a null value is written as a nil element.
    @XmlElement(name = "Record", nillable = true)
    protected EntityReference record;
    // Both Guid fields are non-nillable, so a null value is left out of the XML entirely.
    @XmlElement(name = "SystemUserId")
    protected Guid systemUserId;
    @XmlElement(name = "TeamTemplateId")
    protected Guid teamTemplateId;

    /**
     * Obtiene el valor de la propiedad record.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getRecord() {
        return record;
    }

    /**
     * Define el valor de la propiedad record.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setRecord(EntityReference value) {
        this.record = value;
    }

    /**
     * Obtiene el valor de la propiedad systemUserId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getSystemUserId() {
        return systemUserId;
    }

    /**
     * Define el valor de la propiedad systemUserId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setSystemUserId(Guid value) {
        this.systemUserId = value;
    }

    /**
     * Obtiene el valor de la propiedad teamTemplateId.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getTeamTemplateId() {
        return teamTemplateId;
    }

    /**
     * Define el valor de la propiedad teamTemplateId.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setTeamTemplateId(Guid value) {
        this.teamTemplateId = value;
    }

}
