package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.EntityReference;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the CreateActivitiesListRequest schema type; propOrder fixes the order in which
 * child elements are written, so reordering this list changes the XML output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateActivitiesListRequest", propOrder = {
    "activity",
    "friendlyName",
    "listId",
    "owner",
    "ownershipOptions",
    "postWorkflowEvent",
    "propagate",
    "queueId",
    "templateId",
    "sendEmail"
})
public class CreateActivitiesListRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a null activity is written as an element marked xsi:nil rather than being left
    // out.
    @XmlElement(name = "Activity", nillable = true)
    protected Entity activity;
    @XmlElement(name = "FriendlyName", nillable = true)
    protected String friendlyName;
    @XmlElement(name = "ListId")
    protected Guid listId;
    @XmlElement(name = "Owner", nillable = true)
    protected EntityReference owner;
    // Not nillable, so a null value leaves the OwnershipOptions element out entirely.
    @XmlElement(name = "OwnershipOptions")
    protected PropagationOwnershipOptions ownershipOptions;
    // A Boolean wrapper rather than a primitive, so null means "not set" and the element is left
    // out.
    @XmlElement(name = "PostWorkflowEvent")
    protected Boolean postWorkflowEvent;
    @XmlElement(name = "Propagate")
    protected Boolean propagate;
    // Not nillable, so a null queue id is left out instead of written as nil.
    @XmlElement(name = "QueueId")
    protected Guid queueId;
    @XmlElement(name = "TemplateId")
    protected Guid templateId;
    // Named explicitly like the other fields, so it is sent as the contract's "sendEmail"
    // parameter.
    @XmlElement(name = "sendEmail")
    protected Boolean sendEmail;

    /**
     * Ruft den Wert der activity-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getActivity() {
        return activity;
    }

    /**
     * Legt den Wert der activity-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setActivity(Entity value) {
        this.activity = value;
    }

    /**
     * Ruft den Wert der friendlyName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFriendlyName() {
        return friendlyName;
    }

    /**
     * Legt den Wert der friendlyName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFriendlyName(String value) {
        this.friendlyName = value;
    }

    /**
     * Ruft den Wert der listId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getListId() {
        return listId;
    }

    /**
     * Legt den Wert der listId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setListId(Guid value) {
        this.listId = value;
    }

    /**
     * Ruft den Wert der owner-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     *     
     */
    public EntityReference getOwner() {
        return owner;
    }

    /**
     * Legt den Wert der owner-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     *     
     */
    public void setOwner(EntityReference value) {
        this.owner = value;
    }

    /**
     * Ruft den Wert der ownershipOptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link PropagationOwnershipOptions }
     *     
     */
    public PropagationOwnershipOptions getOwnershipOptions() {
        return ownershipOptions;
    }

    /**
     * Legt den Wert der ownershipOptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link PropagationOwnershipOptions }
     *     
     */
    public void setOwnershipOptions(PropagationOwnershipOptions value) {
        this.ownershipOptions = value;
    }

    /**
     * Ruft den Wert der postWorkflowEvent-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getPostWorkflowEvent() {
        return postWorkflowEvent;
    }

    /**
     * Legt den Wert der postWorkflowEvent-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPostWorkflowEvent(Boolean value) {
        this.postWorkflowEvent = value;
    }

    /**
     * Ruft den Wert der propagate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getPropagate() {
        return propagate;
    }

    /**
     * Legt den Wert der propagate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPropagate(Boolean value) {
        this.propagate = value;
    }

    /**
     * Ruft den Wert der queueId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getQueueId() {
        return queueId;
    }

    /**
     * Legt den Wert der queueId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setQueueId(Guid value) {
        this.queueId = value;
    }

    /**
     * Ruft den Wert der templateId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getTemplateId() {
        return templateId;
    }

    /**
     * Legt den Wert der templateId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setTemplateId(Guid value) {
        this.templateId = value;
    }

    /**
     * Ruft den Wert der sendEmail-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getSendEmail() {
        return sendEmail;
    }

    /**
     * Legt den Wert der sendEmail-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSendEmail(Boolean value) {
        this.sendEmail = value;
    }

}
