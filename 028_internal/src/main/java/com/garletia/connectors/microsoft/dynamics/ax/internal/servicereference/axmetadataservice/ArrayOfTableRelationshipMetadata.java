package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTableRelationshipMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfTableRelationshipMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TableRelationshipMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}TableRelationshipMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTableRelationshipMetadata", propOrder = {"tableRelationshipMetadatas"})
public class ArrayOfTableRelationshipMetadata implements Serializable {
	// Fixed serialization version; keep it constant so existing serialized forms remain readable.
	private static final long serialVersionUID = 1L;

	// One TableRelationshipMetadata element per entry; a null entry is sent as an explicit nil
	// element, so neither entry count nor order changes.
	@XmlElement(name = "TableRelationshipMetadata", nillable = true)
    protected List<TableRelationshipMetadata> tableRelationshipMetadatas;

    /**
     * Gets the value of the tableRelationshipMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tableRelationshipMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTableRelationshipMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TableRelationshipMetadata }
     * 
     * 
     */
    public List<TableRelationshipMetadata> getTableRelationshipMetadatas() {
        // Null until first access; an empty relationship sequence therefore reads as an empty
        // list, and later edits stay inside this object.
        if (tableRelationshipMetadatas == null) {
            tableRelationshipMetadatas = new ArrayList<TableRelationshipMetadata>();
        }
        return this.tableRelationshipMetadatas;
    }

}
