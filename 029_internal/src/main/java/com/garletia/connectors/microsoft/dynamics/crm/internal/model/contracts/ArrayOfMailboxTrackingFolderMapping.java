package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.contracts.MailboxTrackingFolderMapping;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element type comes from the xrm 7.1 contracts package; binding is by field, so propOrder must
 * match the singular field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMailboxTrackingFolderMapping", propOrder = {"mailboxTrackingFolderMapping"})
public class ArrayOfMailboxTrackingFolderMapping implements Serializable {

    private static final long serialVersionUID = 1L;

    // nillable permits null mappings in the list.
    @XmlElement(name = "MailboxTrackingFolderMapping", nillable = true)
    protected List<MailboxTrackingFolderMapping> mailboxTrackingFolderMapping;
    /**
     * Gets the value of the mailboxTrackingFolderMapping property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMailboxTrackingFolderMapping().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link MailboxTrackingFolderMapping }
     */
    public List<MailboxTrackingFolderMapping> getMailboxTrackingFolderMapping() {
        // Never returns null: an empty list is created on first read, and changes to it are
        // marshalled.
        if (mailboxTrackingFolderMapping == null) {
            mailboxTrackingFolderMapping = new ArrayList<>();
        }
        return this.mailboxTrackingFolderMapping;
    }

    // Stores the caller's list directly; null is turned into an empty list by the next get.
    public void setMailboxTrackingFolderMapping(List<MailboxTrackingFolderMapping> mailboxTrackingFolderMapping) {
        this.mailboxTrackingFolderMapping = mailboxTrackingFolderMapping;
    }

}
