/*
 * JAXB-bound response adding a single Subject string element to the OrganizationResponse mapping,
 * populated through the field on unmarshal.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SendEmailResponse",
        propOrder = {
            "subject"
        }
)
public class SendEmailResponse extends OrganizationResponse implements Serializable {

    private final static long serialVersionUID = 1L;

    // Nillable, so an element marked xsi:nil unmarshals to null, and a null subject marshals back
    // as a nil element instead of being dropped.
    @XmlElement(name = "Subject", nillable = true)
    protected String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }
}
