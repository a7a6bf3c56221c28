package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for the DeliverIncomingEmailResponse schema type, which carries the id of the
 * created email.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeliverIncomingEmailResponse", propOrder = {
    "emailId"
})
public class DeliverIncomingEmailResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Null when the response has no EmailId element.
    @XmlElement(name = "EmailId")
    protected Guid emailId;

    /**
     * Ruft den Wert der emailId-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getEmailId() {
        return emailId;
    }

    /**
     * Legt den Wert der emailId-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setEmailId(Guid value) {
        this.emailId = value;
    }

}
