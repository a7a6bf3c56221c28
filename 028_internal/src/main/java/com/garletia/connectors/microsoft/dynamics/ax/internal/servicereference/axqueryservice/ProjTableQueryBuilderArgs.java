package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjTableQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjTableQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmDataAreaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjTableQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmDataAreaId"
})
public class ProjTableQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable {

    // Fixed version id for Java serialization.
    private final static long serialVersionUID = 1L;
    // Nillable, so a null id is sent as an explicit nil element. The field name is also the
    // element name and appears in propOrder.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;

    /**
     * Gets the value of the parmDataAreaId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParmDataAreaId() {
        return parmDataAreaId;
    }

    /**
     * Sets the value of the parmDataAreaId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParmDataAreaId(String value) {
        this.parmDataAreaId = value;
    }

}
