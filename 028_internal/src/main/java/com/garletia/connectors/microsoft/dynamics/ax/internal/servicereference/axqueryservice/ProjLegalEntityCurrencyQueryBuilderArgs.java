package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjLegalEntityCurrencyQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjLegalEntityCurrencyQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmDataArea" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjLegalEntityCurrencyQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmDataArea"
})
public class ProjLegalEntityCurrencyQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable {

    // Kept fixed at 1 so that serialized forms stay compatible. Change it only when a field change
    // breaks Java serialization.
    private final static long serialVersionUID = 1L;
    // Nillable, so a null is sent as an explicit nil element. The element name is the field name,
    // which is lowercase-first here, unlike the capitalised names in the metadata classes.
    @XmlElement(nillable = true)
    protected String parmDataArea;

    /**
     * Gets the value of the parmDataArea property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParmDataArea() {
        return parmDataArea;
    }

    /**
     * Sets the value of the parmDataArea property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParmDataArea(String value) {
        this.parmDataArea = value;
    }

}
