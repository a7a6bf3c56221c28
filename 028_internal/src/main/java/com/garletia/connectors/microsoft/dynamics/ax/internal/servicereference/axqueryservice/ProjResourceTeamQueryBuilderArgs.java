package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProjResourceTeamQueryBuilderArgs complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ProjResourceTeamQueryBuilderArgs">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.QueryService}QueryBuilderArgs">
 *       &lt;sequence>
 *         &lt;element name="parmDataAreaId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="parmProjRecId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProjResourceTeamQueryBuilderArgs", namespace = "http://schemas.datacontract.org/2004/07/XppClasses", propOrder = {
        "parmDataAreaId",
        "parmProjRecId"
})
public class ProjResourceTeamQueryBuilderArgs
        extends QueryBuilderArgs
        implements Serializable {

    // Fixed version id for Java serialization of this argument type.
    private final static long serialVersionUID = 1L;
    // A null data area id is written as an explicit nil element, not left out.
    @XmlElement(nillable = true)
    protected String parmDataAreaId;
    // Boxed Long so the optional xs:long can be absent. A null is omitted from the XML, while a
    // zero is sent as the value 0.
    protected Long parmProjRecId;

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
     * Gets the value of the parmProjRecId property.
     *
     * @return
     *     possible object is
     *     {@link Long }
     *
     */
    public Long getParmProjRecId() {
        return parmProjRecId;
    }

    /**
     * Sets the value of the parmProjRecId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setParmProjRecId(Long value) {
        this.parmProjRecId = value;
    }

}
