package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for BaseServiceFault complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseServiceFault", propOrder = {"errorCode", "errorDetails", "message", "timestamp"})
@XmlSeeAlso({DiscoveryServiceFault.class, OrganizationServiceFault.class})
public class BaseServiceFault implements Serializable {

    // Serialized form is versioned by this constant; subclasses listed in XmlSeeAlso serialize
    // these fields too.
    private static final long serialVersionUID = 1L;
    // Boxed Integer so an absent ErrorCode stays null instead of becoming 0.
    @XmlElement(name = "ErrorCode")
    protected Integer errorCode;
    @XmlElement(name = "ErrorDetails", nillable = true)
    protected ErrorDetailCollection errorDetails;
    @XmlElement(name = "Message", nillable = true)
    protected String message;
    // Not nillable, so a null timestamp is left out of the XML entirely rather than written as
    // nil.
    @XmlElement(name = "Timestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    /**
     * Gets the value of the errorCode property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getErrorCode() {
        // Null means the fault carried no code; unboxing without a check throws
        // NullPointerException.
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is {@link Integer }
     * 
     */
    public void setErrorCode(Integer value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the errorDetails property.
     * 
     * @return possible object is {@link ErrorDetailCollection }
     * 
     */
    public ErrorDetailCollection getErrorDetails() {
        return errorDetails;
    }

    /**
     * Sets the value of the errorDetails property.
     * 
     * @param value
     *     allowed object is {@link ErrorDetailCollection }
     * 
     */
    public void setErrorDetails(ErrorDetailCollection value) {
        this.errorDetails = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getTimestamp() {
        // May be null when the fault had no Timestamp element.
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

}
