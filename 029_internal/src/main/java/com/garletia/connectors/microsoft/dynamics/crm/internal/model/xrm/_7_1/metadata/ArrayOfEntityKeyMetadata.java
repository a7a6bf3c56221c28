package com.garletia.connectors.microsoft.dynamics.crm.internal.model.xrm._7_1.metadata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfEntityKeyMetadata complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ArrayOfEntityKeyMetadata"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="EntityKeyMetadata" type="{http://schemas.microsoft.com/xrm/7.1/Metadata}EntityKeyMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfEntityKeyMetadata", propOrder = {
    "entityKeyMetadatas"
})
public class ArrayOfEntityKeyMetadata implements Serializable {

    // Fixed at 1 so serialized instances stay compatible while the field set is unchanged; change
    // it if fields are added or removed in an incompatible way.
    private static final long serialVersionUID = 1L;
    // Each list entry maps to one repeated EntityKeyMetadata element; nillable lets a null entry
    // be written as an element marked xsi:nil instead of being dropped, so list positions are
    // kept.
    @XmlElement(name = "EntityKeyMetadata", nillable = true)
    protected List<EntityKeyMetadata> entityKeyMetadatas;

    /**
     * Gets the value of the entityKeyMetadatas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEntityKeyMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EntityKeyMetadata }
     * 
     * 
     */
    public List<EntityKeyMetadata> getEntityKeyMetadatas() {
        // The list is created lazily, so callers never get null, even when no EntityKeyMetadata
        // element was present in the XML.
        if (entityKeyMetadatas == null) {
            entityKeyMetadatas = new ArrayList<EntityKeyMetadata>();
        }
        // The live list is returned, not a copy, so edits by callers change what gets marshalled.
        return this.entityKeyMetadatas;
    }

    // This may store null, and the next getter call then replaces it with a new empty list.
    public void setEntityKeyMetadatas(List<EntityKeyMetadata> value) {
        this.entityKeyMetadatas = value;
    }

}
