package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReviseQuoteRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReviseQuoteRequest", propOrder = {
    "columnSet",
    "quoteId"
})
public class ReviseQuoteRequest
    extends OrganizationRequest
    implements Serializable
{

    // Version 1 covers both fields. Adding or renaming one requires revisiting it.
    private final static long serialVersionUID = 1L;
    // propOrder puts ColumnSet before QuoteId. Renaming the Java fields without updating propOrder
    // breaks JAXB context creation.
    @XmlElement(name = "ColumnSet", nillable = true)
    protected ColumnSet columnSet;
    // Unlike ColumnSet, this element is not nillable, so a null quoteId is omitted from the XML
    // instead of being sent as nil.
    @XmlElement(name = "QuoteId")
    protected Guid quoteId;

    /**
     * Gets the value of the columnSet property.
     * 
     * @return
     *     possible object is
     *     {@link ColumnSet }
     *     
     */
    public ColumnSet getColumnSet() {
        return columnSet;
    }

    /**
     * Sets the value of the columnSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link ColumnSet }
     *     
     */
    public void setColumnSet(ColumnSet value) {
        this.columnSet = value;
    }

    /**
     * Gets the value of the quoteId property.
     * 
     * @return
     *     possible object is
     *     {@link Guid }
     *     
     */
    public Guid getQuoteId() {
        return quoteId;
    }

    /**
     * Sets the value of the quoteId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Guid }
     *     
     */
    public void setQuoteId(Guid value) {
        // A null value here drops the QuoteId element entirely when marshalled.
        this.quoteId = value;
    }

}
