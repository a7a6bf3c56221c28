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
 * JAXB binding for the DeleteOpenInstancesRequest schema type; propOrder fixes seriesEndDate,
 * stateOfPastInstances, target as the element order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteOpenInstancesRequest", propOrder = {
    "seriesEndDate",
    "stateOfPastInstances",
    "target"
})
public class DeleteOpenInstancesRequest
    extends OrganizationRequest
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Marshalled as xs:dateTime; a null value leaves the element out.
    @XmlElement(name = "SeriesEndDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar seriesEndDate;
    // A plain Integer whose allowed values are not checked here; null leaves the element out.
    @XmlElement(name = "StateOfPastInstances")
    protected Integer stateOfPastInstances;
    // Nillable, so a null target is sent as an explicit nil element.
    @XmlElement(name = "Target", nillable = true)
    protected Entity target;

    /**
     * Ruft den Wert der seriesEndDate-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getSeriesEndDate() {
        return seriesEndDate;
    }

    /**
     * Legt den Wert der seriesEndDate-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setSeriesEndDate(XMLGregorianCalendar value) {
        this.seriesEndDate = value;
    }

    /**
     * Ruft den Wert der stateOfPastInstances-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getStateOfPastInstances() {
        return stateOfPastInstances;
    }

    /**
     * Legt den Wert der stateOfPastInstances-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setStateOfPastInstances(Integer value) {
        this.stateOfPastInstances = value;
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
