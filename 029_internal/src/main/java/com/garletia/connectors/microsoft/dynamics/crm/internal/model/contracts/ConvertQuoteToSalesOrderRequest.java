package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.serialization.Guid;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.ColumnSet;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OptionSetValue;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder sets the order in which the elements are written, and it must list every bound field
 * by its Java name. Renaming a field without updating this list makes the JAXB context fail to
 * build. The order here is alphabetical by element name, so a new field should be placed to keep
 * that sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertQuoteToSalesOrderRequest", propOrder = {
    "columnSet",
    "quoteCloseDate",
    "quoteCloseDescription",
    "quoteCloseStatus",
    "quoteCloseSubject",
    "quoteId"
})
public class ConvertQuoteToSalesOrderRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // nillable means a null value is written as an element marked xsi:nil rather than left out.
    // That lets the receiver tell an explicit null apart from an absent element.
    @XmlElement(name = "ColumnSet", nillable = true)
    protected ColumnSet columnSet;
    // Not nillable, so a null date is left out of the XML entirely. The value is written in
    // xs:dateTime form; keep the time zone set on the calendar if the server needs one.
    @XmlElement(name = "QuoteCloseDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar quoteCloseDate;
    // Null is written as a nil element, not omitted.
    @XmlElement(name = "QuoteCloseDescription", nillable = true)
    protected String quoteCloseDescription;
    // Null is written as a nil element, not omitted.
    @XmlElement(name = "QuoteCloseStatus", nillable = true)
    protected OptionSetValue quoteCloseStatus;
    @XmlElement(name = "QuoteCloseSubject", nillable = true)
    protected String quoteCloseSubject;
    // Not nillable, so a null id leaves the QuoteId element out altogether.
    @XmlElement(name = "QuoteId")
    protected Guid quoteId;

    /**
     * 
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
     * 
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
     * Gets the value of the quoteCloseDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getQuoteCloseDate() {
        return quoteCloseDate;
    }

    /**
     * Sets the value of the quoteCloseDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setQuoteCloseDate(XMLGregorianCalendar value) {
        this.quoteCloseDate = value;
    }

    /**
     * Gets the value of the quoteCloseDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuoteCloseDescription() {
        return quoteCloseDescription;
    }

    /**
     * Sets the value of the quoteCloseDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuoteCloseDescription(String value) {
        this.quoteCloseDescription = value;
    }

    /**
     * Gets the value of the quoteCloseStatus property.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetValue }
     *     
     */
    public OptionSetValue getQuoteCloseStatus() {
        return quoteCloseStatus;
    }

    /**
     * Sets the value of the quoteCloseStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetValue }
     *     
     */
    public void setQuoteCloseStatus(OptionSetValue value) {
        this.quoteCloseStatus = value;
    }

    /**
     * Gets the value of the quoteCloseSubject property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQuoteCloseSubject() {
        return quoteCloseSubject;
    }

    /**
     * Sets the value of the quoteCloseSubject property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQuoteCloseSubject(String value) {
        this.quoteCloseSubject = value;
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
        this.quoteId = value;
    }

}
