/*
 * Identifies, by its TemplateId element, the template to be made available to the organization;
 * the identifier is its whole payload.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MakeAvailableToOrganizationTemplateRequest", propOrder = {
    "templateId"
})
public class MakeAvailableToOrganizationTemplateRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The element is not nillable, so a null identifier is omitted rather than sent as xsi:nil.
    // The setter stores the Guid reference as given, without copying it.
    @XmlElement(name = "TemplateId")
    protected Guid templateId;

    public Guid getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Guid value) {
        this.templateId = value;
    }

}
