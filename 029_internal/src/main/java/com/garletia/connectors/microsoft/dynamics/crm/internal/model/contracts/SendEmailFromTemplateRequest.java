/*
 * JAXB-bound request with four elements, a regarding id and type, a target entity and a template
 * id, serialized in propOrder sequence after the OrganizationRequest content. JAXB binds the
 * fields directly, and the getters and setters are plain pass-throughs with no checks.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SendEmailFromTemplateRequest",
        propOrder = {
            "regardingId",
            "regardingType",
            "target",
            "templateId"
        }
)
public class SendEmailFromTemplateRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    // RegardingId and TemplateId are not nillable, so a null Guid omits the element, while the two
    // nillable members emit xsi:nil when null.
    @XmlElement(name = "RegardingId")
    protected Guid regardingId;

    @XmlElement(name = "RegardingType", nillable = true)
    protected String regardingType;

    // Typed as Entity rather than the EntityReference used by sibling requests, so the whole
    // Entity mapping is nested inside the Target element.
    @XmlElement(name = "Target", nillable = true)
    protected Entity target;

    @XmlElement(name = "TemplateId")
    protected Guid templateId;

    public Guid getRegardingId() {
        return regardingId;
    }

    public void setRegardingId(Guid value) {
        this.regardingId = value;
    }

    public String getRegardingType() {
        return regardingType;
    }

    public void setRegardingType(String value) {
        this.regardingType = value;
    }

    public Entity getTarget() {
        return target;
    }

    public void setTarget(Entity value) {
        this.target = value;
    }

    public Guid getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Guid value) {
        this.templateId = value;
    }
}
