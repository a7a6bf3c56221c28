package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfRelatedFieldRelationshipMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfRelatedFieldRelationshipMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RelatedFieldRelationshipMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}RelatedFieldRelationshipMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfRelatedFieldRelationshipMetadata", propOrder = {"relatedFieldRelationshipMetadatas"})
public class ArrayOfRelatedFieldRelationshipMetadata implements Serializable{
	// Fixed serialization version; altering it breaks reading instances serialized before the
	// change.
	private static final long serialVersionUID = 1L;
	
	// One RelatedFieldRelationshipMetadata element is written per entry; a null entry is written
	// as a nil element instead of being skipped, which keeps the count and order of entries
	// intact.
	@XmlElement(name = "RelatedFieldRelationshipMetadata", nillable = true)
    protected List<RelatedFieldRelationshipMetadata> relatedFieldRelationshipMetadatas;

    /**
     * Gets the value of the relatedFieldRelationshipMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relatedFieldRelationshipMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getRelatedFieldRelationshipMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RelatedFieldRelationshipMetadata }
     * 
     * 
     */
    public List<RelatedFieldRelationshipMetadata> getRelatedFieldRelationshipMetadatas() {
        // Lazy creation means callers never receive null, even when the message had zero
        // RelatedFieldRelationshipMetadata elements, and a later add is kept inside this object.
        if (relatedFieldRelationshipMetadatas == null) {
            relatedFieldRelationshipMetadatas = new ArrayList<RelatedFieldRelationshipMetadata>();
        }
        return this.relatedFieldRelationshipMetadatas;
    }
}
