package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Metadata of a group by criterion based on a field.
 * <p>
 * Java class for QueryDataGroupByMetadataBase complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="QueryDataGroupByMetadataBase">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.datacontract.org/2004/07/Microsoft.Dynamics.AX.Framework.Services.Metadata.Contracts.Query}QueryGroupByMetadata">
 *       &lt;sequence>
 *         &lt;element name="FieldId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="FieldName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryDataGroupByMetadataBase", propOrder = {
    "fieldId",
    "fieldName"
})
@XmlSeeAlso({
    // These subclasses are listed so that a context built from the base resolves their xsi:type; a
    // new subclass must be added here.
    QueryArrayFieldGroupByMetadata.class,
    QueryDataGroupByMetadata.class
})
public class QueryDataGroupByMetadataBase extends QueryGroupByMetadata implements Serializable
{

    // Kept at 1 so serialized forms stay compatible while the two fields do not change.
    private final static long serialVersionUID = 1L;
    // Integer instead of int, so a FieldId that is absent reads as null; check before unboxing.
    @XmlElement(name = "FieldId")
    protected Integer fieldId;
    // nillable means a null field name is marshalled as an explicit xsi:nil element.
    @XmlElement(name = "FieldName", nillable = true)
    protected String fieldName;

    /**
     * Gets the value of the fieldId property.
     *
     * @return possible object is {@link Integer }
     */
    public Integer getFieldId()
    {
        return fieldId;
    }

    /**
     * Sets the value of the fieldId property.
     *
     * @param value allowed object is {@link Integer }
     */
    public void setFieldId(Integer value)
    {
        this.fieldId = value;
    }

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
