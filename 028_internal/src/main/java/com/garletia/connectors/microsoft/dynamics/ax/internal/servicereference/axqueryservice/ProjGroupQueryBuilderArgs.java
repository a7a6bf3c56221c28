package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjGroupQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjGroupQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmDataAreaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmProjType" type="{http://schemas.datacontract.org/2004/07/XppClasses}ProjType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjGroupQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmDataAreaId",
        "parmProjType"
})
public class ProjGroupQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable {

    private final static long serialVersionUID = 1L;
    // With nillable, a null is written as an element marked xsi:nil instead of being left out.
    // Nothing here maps parmProjType that way, so a null value there is simply omitted.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;
    // Has no XmlElement annotation, so the element name defaults to the field name. The propOrder
    // above also lists it by that field name, so renaming the field changes the wire element and
    // breaks propOrder.
    protected ProjType parmProjType;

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

    /**
     * Gets the value of the parmProjType property.
     *
     * @return
     *     possible object is
     *     {@link ProjType }
     *
     */
    public ProjType getParmProjType() {
        return parmProjType;
    }

    /**
     * Sets the value of the parmProjType property.
     *
     * @param value
     *     allowed object is
     *     {@link ProjType }
     *
     */
    public void setParmProjType(ProjType value) {
        this.parmProjType = value;
    }

}
