package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the CreateWorkflowFromTemplateRequest schema type; workflowName is written
 * before workflowTemplateId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateWorkflowFromTemplateRequest", propOrder = {
    "workflowName",
    "workflowTemplateId"
})
public class CreateWorkflowFromTemplateRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable, so a null name is sent as a nil element rather than left out.
    @XmlElement(name = "WorkflowName", nillable = true)
    protected String workflowName;
    // Not nillable, so a null template id leaves the element out of the request.
    @XmlElement(name = "WorkflowTemplateId")
    protected Guid workflowTemplateId;

    /**
     * Ruft den Wert der workflowName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWorkflowName() {
        return workflowName;
    }

    /**
     * Legt den Wert der workflowName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWorkflowName(String value) {
        this.workflowName = value;
    }

    /**
     * Ruft den Wert der workflowTemplateId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getWorkflowTemplateId() {
        return workflowTemplateId;
    }

    /**
     * Legt den Wert der workflowTemplateId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setWorkflowTemplateId(Guid value) {
        this.workflowTemplateId = value;
    }

}
