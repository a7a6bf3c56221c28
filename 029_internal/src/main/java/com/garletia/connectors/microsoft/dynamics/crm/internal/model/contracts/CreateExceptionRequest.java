package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.Entity;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB binding for the CreateExceptionRequest schema type; propOrder sets the element order
 * isDeleted, originalStartDate, target.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateExceptionRequest", propOrder = {
    "isDeleted",
    "originalStartDate",
    "target"
})
public class CreateExceptionRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // A Boolean wrapper, so null leaves the IsDeleted element out instead of sending false.
    @XmlElement(name = "IsDeleted")
    protected Boolean isDeleted;
    // XmlSchemaType makes the value marshal as an xs:dateTime lexical value, so only the fields
    // that value carries are written.
    @XmlElement(name = "OriginalStartDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar originalStartDate;
    // Nillable, so a null target is sent as an explicit nil element.
    @XmlElement(name = "Target", nillable = true)
    protected Entity target;

    /**
     * Ruft den Wert der isDeleted-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * Legt den Wert der isDeleted-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setIsDeleted(Boolean value) {
        this.isDeleted = value;
    }

    /**
     * Ruft den Wert der originalStartDate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getOriginalStartDate() {
        return originalStartDate;
    }

    /**
     * Legt den Wert der originalStartDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setOriginalStartDate(XMLGregorianCalendar value) {
        this.originalStartDate = value;
    }

    /**
     * Ruft den Wert der target-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Entity }
     *     
     */
    public Entity getTarget() {
        return target;
    }

    /**
     * Legt den Wert der target-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Entity }
     *     
     */
    public void setTarget(Entity value) {
        this.target = value;
    }

}
