package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Contains filter criterion metadata.
 * <p>
 * Java class for QueryDataFilterMetadataBase complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryDataFilterMetadataBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryFilterMetadata">
 *       &lt;sequence>
 *         &lt;element name="FieldName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataFilterMetadataBase", propOrder = {
    "fieldName"
})
@XmlSeeAlso({
    // These subclasses are listed so that a context built from the base resolves their xsi:type on
    // unmarshal; a new subclass must be added here.
    QueryArrayFieldFilterMetadata.class,
    QueryDataFilterMetadata.class
})
public class QueryDataFilterMetadataBase extends QueryFilterMetadata implements Serializable
{

    // Kept at 1 so serialized forms stay compatible while the field does not change.
    private final static long serialVersionUID = 1L;
    // nillable means a null field name is written as an explicit xsi:nil element, not left out.
    @XmlElement(name = "FieldName", nillable = true)
    protected String fieldName;

    /**
     * Gets the value of the fieldName property.
     *
     * @return possible object is {@link String }
     */
    public String getFieldName()
    {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFieldName(String value)
    {
        this.fieldName = value;
    }

}
