package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfQueryRelationMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfQueryRelationMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="QueryRelationMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}QueryRelationMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfQueryRelationMetadata", propOrder = {"queryRelationMetadatas"})
public class ArrayOfQueryRelationMetadata implements Serializable {
	// Fixed version number for Java serialization; changing it makes previously serialized
	// instances of this wrapper fail to deserialize.
	private static final long serialVersionUID = 1L;
	
	// Each list entry becomes one QueryRelationMetadata child element; nillable lets a null entry
	// round-trip as an element marked xsi:nil rather than being dropped, so list positions are
	// kept.
	@XmlElement(name = "QueryRelationMetadata", nillable = true)
    protected List<QueryRelationMetadata> queryRelationMetadatas;

    /**
     * Gets the value of the queryRelationMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the queryRelationMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getQueryRelationMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link QueryRelationMetadata }
     * 
     * 
     */
    public List<QueryRelationMetadata> getQueryRelationMetadatas() {
        // The field stays null until first access or until unmarshalling fills it, so an absent or
        // empty sequence in the XML reads back as an empty list here.
        if (queryRelationMetadatas == null) {
            queryRelationMetadatas = new ArrayList<QueryRelationMetadata>();
        }
        return this.queryRelationMetadatas;
    }

}
