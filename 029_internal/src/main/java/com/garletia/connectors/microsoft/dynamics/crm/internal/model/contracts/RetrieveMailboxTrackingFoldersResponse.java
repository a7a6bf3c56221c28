/*
 * Carries the reply to a mailbox-tracking-folders request. JAXB unmarshals the
 * MailboxTrackingFolderMappings element into one collection field, which callers then read through
 * the getter. It extends OrganizationResponse, so whatever that base class binds comes along with
 * this element.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.MailboxTrackingFolderMappingCollection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveMailboxTrackingFoldersResponse", propOrder = {
    "mailboxTrackingFolderMappings"
})
public class RetrieveMailboxTrackingFoldersResponse
    extends OrganizationResponse
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Nillable: setting null marshals an explicit nil element. On reading, a nil or missing
    // element leaves the field null, so callers must check it before iterating.
    @XmlElement(name = "MailboxTrackingFolderMappings", nillable = true)
    protected MailboxTrackingFolderMappingCollection mailboxTrackingFolderMappings;

    /**
     * Gets the value of the mailboxTrackingFolderMappings property.
     * 
     * @return
     *     possible object is
     *     {@link MailboxTrackingFolderMappingCollection }
     *     
     */
    public MailboxTrackingFolderMappingCollection getMailboxTrackingFolderMappings() {
        return mailboxTrackingFolderMappings;
    }

    /**
     * Sets the value of the mailboxTrackingFolderMappings property.
     * 
     * @param value
     *     allowed object is
     *     {@link MailboxTrackingFolderMappingCollection }
     *     
     */
    public void setMailboxTrackingFolderMappings(MailboxTrackingFolderMappingCollection value) {
        // Stores the reference without copying, so later changes to the collection object show up
        // when this response is marshalled.
        this.mailboxTrackingFolderMappings = value;
    }

}
