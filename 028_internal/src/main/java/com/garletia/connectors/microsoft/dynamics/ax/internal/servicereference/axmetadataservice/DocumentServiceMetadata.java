package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>DocumentServiceMetadata</p>
 * 
 * <p><pre>
 * &lt;complexType name="DocumentServiceMetadata">
 *   &lt;complexContent>
 *     &lt;extension base="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}ServiceMetadata">
 *       &lt;sequence>
 *         &lt;element name="ExpandDimensions" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="ExpandSurrogateForeignKeys" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="Key" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}DocumentKeyMetadata" minOccurs="0"/>
 *         &lt;element name="Query" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}QueryMetadata" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre></p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentServiceMetadata", namespace = "http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10", propOrder = {
    "expandDimensions",
    "expandSurrogateForeignKeys",
    "key",
    "query"
})
public class DocumentServiceMetadata
    extends ServiceMetadata
    implements Serializable
{

    // propOrder fixes the element order after the inherited ServiceMetadata fields; it must match
    // the schema sequence.
    private final static long serialVersionUID = 1L;
    // Boxed so an omitted flag stays null, distinct from an explicit false.
    @XmlElement(name = "ExpandDimensions")
    protected Boolean expandDimensions;
    @XmlElement(name = "ExpandSurrogateForeignKeys")
    protected Boolean expandSurrogateForeignKeys;
    // Nested metadata objects are plain references, not copies; changes to a returned object show
    // up in this one.
    @XmlElement(name = "Key", nillable = true)
    protected DocumentKeyMetadata key;
    @XmlElement(name = "Query", nillable = true)
    protected QueryMetadata query;

    /**
     * Gets the value of the expandDimensions property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExpandDimensions() {
        // Returns null when the flag was not sent; unboxing without a check throws
        // NullPointerException.
        return expandDimensions;
    }

    /**
     * Sets the value of the expandDimensions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExpandDimensions(Boolean value) {
        this.expandDimensions = value;
    }

    /**
     * Gets the value of the expandSurrogateForeignKeys property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isExpandSurrogateForeignKeys() {
        // Same three-state rule as expandDimensions: TRUE, FALSE, or null.
        return expandSurrogateForeignKeys;
    }

    /**
     * Sets the value of the expandSurrogateForeignKeys property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setExpandSurrogateForeignKeys(Boolean value) {
        this.expandSurrogateForeignKeys = value;
    }

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentKeyMetadata }
     *     
     */
    public DocumentKeyMetadata getKey() {
        // Null when Key was absent or nil.
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentKeyMetadata }
     *     
     */
    public void setKey(DocumentKeyMetadata value) {
        this.key = value;
    }

    /**
     * Gets the value of the query property.
     * 
     * @return
     *     possible object is
     *     {@link QueryMetadata }
     *     
     */
    public QueryMetadata getQuery() {
        // Null when Query was absent or nil.
        return query;
    }

    /**
     * Sets the value of the query property.
     * 
     * @param value
     *     allowed object is
     *     {@link QueryMetadata }
     *     
     */
    public void setQuery(QueryMetadata value) {
        this.query = value;
    }

}
