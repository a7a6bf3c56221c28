/*
 * JAXB-bound response that adds one Id element to the OrganizationResponse mapping, filled by
 * unmarshalling through the field and read back through getId.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SendEmailFromTemplateResponse",
        propOrder = {
            "id"
        }
)
public class SendEmailFromTemplateResponse extends OrganizationResponse implements Serializable {

    private final static long serialVersionUID = 1L;

    // If the Id element is missing from the response, the field stays null; marshalling a null id
    // omits the element instead of writing xsi:nil.
    @XmlElement(name = "Id")
    protected Guid id;

    public Guid getId() {
        return id;
    }

    public void setId(Guid value) {
        this.id = value;
    }
}
