package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A MetadataItemFault that also carries per-item outcomes of a batch call; the namespace string
 * must stay exactly as written, misspelling included, or elements will not bind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchFault", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "entries"
})
public class BatchFault
    extends MetadataItemFault
    implements Serializable
{

    private static final long serialVersionUID = 1L;
    // Nillable, so both an absent and an xsi:nil Entries element leave this field null; callers
    // must check before iterating.
    @XmlElement(name = "Entries", nillable = true)
    protected ArrayOfBatchOperationEntry entries;

    /**
     * Gets the value of the entries property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfBatchOperationEntry }
     *     
     */
    public ArrayOfBatchOperationEntry getEntries() {
        return entries;
    }

    /**
     * Sets the value of the entries property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfBatchOperationEntry }
     *     
     */
    public void setEntries(ArrayOfBatchOperationEntry value) {
        this.entries = value;
    }

}
