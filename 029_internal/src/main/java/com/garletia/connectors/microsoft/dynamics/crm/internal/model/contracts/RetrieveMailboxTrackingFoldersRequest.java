package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-level binding with a single ordered element, MailboxId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMailboxTrackingFoldersRequest", propOrder = {
    "mailboxId"
})
public class RetrieveMailboxTrackingFoldersRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // The id is carried as a plain String with no format check here. Null is sent as an explicit
    // nil element.
    @XmlElement(name = "MailboxId", nillable = true)
    protected String mailboxId;

    /**
     * Gets the value of the mailboxId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMailboxId() {
        return mailboxId;
    }

    /**
     * Sets the value of the mailboxId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMailboxId(String value) {
        // Stored unchanged; an empty string is sent as an empty element, not as nil.
        this.mailboxId = value;
    }

}
