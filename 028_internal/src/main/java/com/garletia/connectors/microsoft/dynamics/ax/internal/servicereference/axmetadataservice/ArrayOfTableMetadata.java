package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfTableMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfTableMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TableMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}TableMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfTableMetadata", propOrder = {"tableMetadatas"})
public class ArrayOfTableMetadata implements Serializable {
	// Fixed serialization version; changing it breaks deserialization of existing instances.
	private static final long serialVersionUID = 1L;

	// Each entry is one TableMetadata element; nillable lets null entries survive as nil elements,
	// keeping list positions intact.
	@XmlElement(name = "TableMetadata", nillable = true)
    protected List<TableMetadata> tableMetadatas;

    /**
     * Gets the value of the tableMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tableMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTableMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TableMetadata }
     * 
     * 
     */
    public List<TableMetadata> getTableMetadatas() {
        // Guarantees a non-null list even when no TableMetadata elements were present; the list is
        // live, so changes made to it show up in marshalled output.
        if (tableMetadatas == null) {
            tableMetadatas = new ArrayList<TableMetadata>();
        }
        return this.tableMetadatas;
    }

}
