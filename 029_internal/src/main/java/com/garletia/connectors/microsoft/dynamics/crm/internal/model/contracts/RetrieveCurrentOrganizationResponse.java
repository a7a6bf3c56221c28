package com.garletia.connectors.microsoft.dynamics.crm.internal.model.contracts;

import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2011.contracts.OrganizationResponse;
import com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._2014.contracts.OrganizationDetail;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Class for RetrieveCurrentOrganizationResponse complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p></p>
 * 
 * <pre>
 * &lt;complexType name="RetrieveCurrentOrganizationResponse">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.microsoft.com/xrm/2011/Contracts}OrganizationResponse">
 *       &lt;sequence>
 *         &lt;element name="Detail" type="{http://schemas.microsoft.com/xrm/2014/Contracts}OrganizationDetail" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveCurrentOrganizationResponse", propOrder = {
    "detail"
})
@SuppressWarnings({"WeakerAccess"})
public class RetrieveCurrentOrganizationResponse
    extends OrganizationResponse
    implements Serializable
{

    // Changing this breaks deserialization of previously serialized responses.
    private final static long serialVersionUID = 1L;
    // A null detail marshals as a nil Detail element.
    @XmlElement(name = "Detail", nillable = true)
    protected OrganizationDetail detail;

    /**
     * Gets the value of the detail property.
     * 
     * @return
     *     possible object is
     *     {@link OrganizationDetail }
     *     
     */
    public OrganizationDetail getDetail() {
        // Null when the response carried no Detail or a nil one; callers must check before use.
        return detail;
    }

    /**
     * Sets the value of the detail property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrganizationDetail }
     *     
     */
    public void setDetail(OrganizationDetail value) {
        // The reference is kept without copying.
        this.detail = value;
    }

}
