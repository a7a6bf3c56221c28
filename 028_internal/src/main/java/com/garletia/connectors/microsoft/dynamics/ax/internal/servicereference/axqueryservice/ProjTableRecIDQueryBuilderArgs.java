package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjTableRecIDQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjTableRecIDQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmProjId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmRecId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjTableRecIDQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmProjId",
        "parmRecId"
})
public class ProjTableRecIDQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable
{


    // Fixed version id for Java serialization.
    private final static long serialVersionUID = 1L;
    // A null project id is written as nil. parmRecId below is not nillable, so when it is null the
    // element is omitted instead.
    @XmlElement(nillable = true)
    protected String parmProjId;
    // Boxed so that an absent record id stays distinguishable from zero. A null value is omitted
    // from the XML.
    protected Long parmRecId;

    /**
     * Gets the value of the parmProjId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getParmProjId() {
        return parmProjId;
    }

    /**
     * Sets the value of the parmProjId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setParmProjId(String value) {
        this.parmProjId = value;
    }

    /**
     * Gets the value of the parmRecId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getParmRecId() {
        return parmRecId;
    }

    /**
     * Sets the value of the parmRecId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setParmRecId(Long value) {
        this.parmRecId = value;
    }

}
