package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfRelatedFixedFieldRelationshipMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfRelatedFixedFieldRelationshipMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RelatedFixedFieldRelationshipMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}RelatedFixedFieldRelationshipMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRelatedFixedFieldRelationshipMetadata", propOrder = {"relatedFixedFieldRelationshipMetadatas"})
public class ArrayOfRelatedFixedFieldRelationshipMetadata implements Serializable {
	// Fixed serialization version; changing it makes existing serialized forms of this class
	// unreadable.
	private static final long serialVersionUID = 1L;
	
	// Each entry maps to one RelatedFixedFieldRelationshipMetadata element; nillable makes a null
	// entry appear as an explicit nil element, so the receiver sees the same number of items in
	// the same order.
	@XmlElement(name = "RelatedFixedFieldRelationshipMetadata", nillable = true)
    protected List<RelatedFixedFieldRelationshipMetadata> relatedFixedFieldRelationshipMetadatas;
	
	/**
     * Gets the value of the relatedFixedFieldRelationshipMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relatedFixedFieldRelationshipMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRelatedFixedFieldRelationshipMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RelatedFixedFieldRelationshipMetadata }
     * 
     * 
     */
    public List<RelatedFixedFieldRelationshipMetadata> getRelatedFixedFieldRelationshipMetadatas() {
        // An empty or missing sequence leaves the field null; creating the list here ensures
        // callers always get a mutable, non-null list whose changes are marshalled.
        if (relatedFixedFieldRelationshipMetadatas == null) {
            relatedFixedFieldRelationshipMetadatas = new ArrayList<RelatedFixedFieldRelationshipMetadata>();
        }
        return this.relatedFixedFieldRelationshipMetadatas;
    }
}
