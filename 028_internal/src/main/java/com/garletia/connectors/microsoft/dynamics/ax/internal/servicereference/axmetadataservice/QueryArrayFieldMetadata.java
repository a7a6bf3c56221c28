package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Metadata of a field selected by the query.
 *
 * <p>Java class for QueryArrayFieldMetadata complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryArrayFieldMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryDataFieldMetadataBase">
 *       &lt;sequence>
 *         &lt;element name="ArrayFieldIndex" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryArrayFieldMetadata", propOrder = {
    "arrayFieldIndex"
})
public class QueryArrayFieldMetadata extends QueryDataFieldMetadataBase implements Serializable
{

    // Kept at 1 so serialized forms stay compatible while the single field does not change.
    private final static long serialVersionUID = 1L;
    // Integer instead of int, so an ArrayFieldIndex that is absent reads as null; unboxing it
    // without a check throws NullPointerException.
    @XmlElement(name = "ArrayFieldIndex")
    protected Integer arrayFieldIndex;

    /**
     * Gets the value of the arrayFieldIndex property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getArrayFieldIndex()
    {
        return arrayFieldIndex;
    }

    /**
     * Sets the value of the arrayFieldIndex property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setArrayFieldIndex(Integer value)
    {
        this.arrayFieldIndex = value;
    }

}
