package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjUserCompanyQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjUserCompanyQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmNetworkAlias" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjUserCompanyQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmNetworkAlias"
})
public class ProjUserCompanyQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable {

    // Fixed version id for Java serialization.
    private final static long serialVersionUID = 1L;
    // Nillable, so null is sent as nil. The value is passed through as given, with no format
    // check.
    @XmlElement(nillable = true)
    protected String parmNetworkAlias;

    /**
     * Gets the value of the parmNetworkAlias property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParmNetworkAlias() {
        return parmNetworkAlias;
    }

    /**
     * Sets the value of the parmNetworkAlias property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParmNetworkAlias(String value) {
        this.parmNetworkAlias = value;
    }

}
