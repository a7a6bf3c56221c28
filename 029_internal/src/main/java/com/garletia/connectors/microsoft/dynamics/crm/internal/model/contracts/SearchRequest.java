/*
 * JAXB-bound request type that carries one AppointmentRequest as the AppointmentRequest element,
 * on top of whatever the OrganizationRequest superclass maps. Because access is by field, JAXB
 * fills the field directly, and the getter and setter only read and replace it.
 */
package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "SearchRequest",
        propOrder = {
            "appointmentRequest"
        }
)
public class SearchRequest extends OrganizationRequest implements Serializable {

    private final static long serialVersionUID = 1L;

    // Nillable, so a null value is written as an empty element marked xsi:nil instead of being
    // left out of the XML.
    @XmlElement(name = "AppointmentRequest", nillable = true)
    protected AppointmentRequest appointmentRequest;

    /**
     * @return the appointmentRequest
     */
    public AppointmentRequest getAppointmentRequest() {
        return appointmentRequest;
    }

    /**
     * @param value the appointmentRequest to set
     */
    public void setAppointmentRequest(AppointmentRequest value) {
        this.appointmentRequest = value;
    }
}
