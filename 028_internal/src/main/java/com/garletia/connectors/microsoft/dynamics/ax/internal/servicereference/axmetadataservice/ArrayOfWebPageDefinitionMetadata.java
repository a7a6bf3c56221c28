package com.garletia.connectors.microsoft.dynamics.ax.internal.servicereference.axmetadataservice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfWebPageDefinitionMetadata complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfWebPageDefinitionMetadata">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="WebPageDefinitionMetadata" type="{http://schemas.micosoft.com/dynamics/ax/aif/services/metadata/2008/10}WebPageDefinitionMetadata" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWebPageDefinitionMetadata", propOrder = {"webPageDefinitionMetadatas"})
public class ArrayOfWebPageDefinitionMetadata implements Serializable {
	// Fixed serialization version; must stay the same for earlier serialized instances to load.
	private static final long serialVersionUID = 1L;

	// Each entry maps to one WebPageDefinitionMetadata element; nillable lets a null entry survive
	// as a nil element, so indexes stay consistent.
	@XmlElement(name = "WebPageDefinitionMetadata", nillable = true)
    protected List<WebPageDefinitionMetadata> webPageDefinitionMetadatas;

    /**
     * Gets the value of the webPageDefinitionMetadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webPageDefinitionMetadatas property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getWebPageDefinitionMetadatas().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link WebPageDefinitionMetadata }
     * 
     * 
     */
    public List<WebPageDefinitionMetadata> getWebPageDefinitionMetadatas() {
        // The field is null when no definitions were received; the getter substitutes an empty
        // list, keeps it, and returns it live.
        if (webPageDefinitionMetadatas == null) {
            webPageDefinitionMetadatas = new ArrayList<WebPageDefinitionMetadata>();
        }
        return this.webPageDefinitionMetadatas;
    }

}
