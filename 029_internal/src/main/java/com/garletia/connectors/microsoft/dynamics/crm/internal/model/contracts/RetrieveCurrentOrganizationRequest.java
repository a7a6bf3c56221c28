package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationRequest;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts.EndpointAccessType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveCurrentOrganizationRequest complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveCurrentOrganizationRequest">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationRequest">
 *       &lt;sequence>
 *         &lt;element name="AccessType" type="{http://schemas.microsoft.com/xrm/2014/Contracts}EndpointAccessType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveCurrentOrganizationRequest", propOrder = {
    "accessType"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveCurrentOrganizationRequest
    extends OrganizationRequest
    implements Serializable
{

    // Keep at 1L so serialized requests stay compatible.
    private final static long serialVersionUID = 1L;
    // Not nillable, so a null accessType omits AccessType entirely instead of sending nil.
    @XmlElement(name = "AccessType")
    protected EndpointAccessType accessType;

    /**
     * Gets the value of the accessType property.
     * 
     * @return
     *     possible object is
     *     {@link EndpointAccessType }
     *     
     */
    public EndpointAccessType getAccessType() {
        // Null means no access type was set or received.
        return accessType;
    }

    /**
     * Sets the value of the accessType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EndpointAccessType }
     *     
     */
    public void setAccessType(EndpointAccessType value) {
        // Stores the value as given.
        this.accessType = value;
    }

}
