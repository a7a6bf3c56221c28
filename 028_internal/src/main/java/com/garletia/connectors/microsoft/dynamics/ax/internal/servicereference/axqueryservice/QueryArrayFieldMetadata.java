package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axqueryservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QueryArrayFieldMetadata complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryArrayFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts}QueryDataFieldMetadataBase">
 *       &lt;sequence>
 *         &lt;element name="ArrayFieldIndex" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryArrayFieldMetadata", namespace = "http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts", propOrder = {
        "arrayFieldIndex"
})
public class QueryArrayFieldMetadata
        extends QueryDataFieldMetadataBase
        implements Serializable {

    // Fixed version id for Java serialization.
    private final static long serialVersionUID = 1L;
    // Maps to ArrayFieldIndex. The boxed type lets the element be absent, and a null value is not
    // written at all.
    @XmlElement(name = "ArrayFieldIndex")
    protected Integer arrayFieldIndex;

    /**
     * Gets the value of the arrayFieldIndex property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getArrayFieldIndex() {
        return arrayFieldIndex;
    }

    /**
     * Sets the value of the arrayFieldIndex property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setArrayFieldIndex(Integer value) {
        this.arrayFieldIndex = value;
    }

}
