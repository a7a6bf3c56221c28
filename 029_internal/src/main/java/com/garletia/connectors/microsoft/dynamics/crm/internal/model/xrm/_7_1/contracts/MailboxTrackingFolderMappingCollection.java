package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailboxTrackingFolderMappingCollection", propOrder = "mailboxTrackingFolderMappings")
public class MailboxTrackingFolderMappingCollection implements Serializable
{

    private final static long serialVersionUID = 1L;
    /**
     * Null mappings are written as nil elements, so list positions are preserved.
     */
    @XmlElement(name = "MailboxTrackingFolderMapping", nillable = true)
    protected List<MailboxTrackingFolderMapping> mailboxTrackingFolderMappings;

    /**
     * Gets the value of the mailboxTrackingFolderMappings property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMailboxTrackingFolderMappings().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MailboxTrackingFolderMapping }
     * 
     * 
     */
    public List<MailboxTrackingFolderMapping> getMailboxTrackingFolderMappings()
    {
        // The list is created on first access, so an absent element reads back as an empty list
        // and never as null.
        if (mailboxTrackingFolderMappings == null)
        {
            mailboxTrackingFolderMappings = new ArrayList<MailboxTrackingFolderMapping>();
        }
        return this.mailboxTrackingFolderMappings;
    }

    /**
     * The caller's list is kept by reference and null is allowed. The getter then recreates an
     * empty list.
     */
    public void setMailboxTrackingFolderMappings(
        List<MailboxTrackingFolderMapping> value)
    {
        this.mailboxTrackingFolderMappings = value;
    }

}
